// Stand-in of the host platform: the coercer handed to run-time coercions.
package gw.lang.parser.coercers;

public class RuntimeCoercer
{
  private static final RuntimeCoercer INSTANCE = new RuntimeCoercer();

  public static RuntimeCoercer instance() {
    return INSTANCE;
  }
}
