// Stand-in of the host platform: a function of one argument.
package gw.lang.function;

public abstract class Function1
{
  public abstract Object invoke(Object argument);
}
