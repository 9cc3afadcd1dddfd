// Stand-in of the host platform: a type that is resolved when it is first asked for.
package gw.lang.reflect;

import java.util.function.Supplier;

public class LazyTypeResolver
{
  private final Supplier<IType> resolver;

  public LazyTypeResolver(Supplier<IType> resolver) {
    this.resolver = resolver;
  }

  public IType get() {
    return resolver.get();
  }
}
