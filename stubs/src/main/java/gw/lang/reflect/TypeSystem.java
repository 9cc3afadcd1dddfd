// Stand-in of the host platform: the type system, here the Java classes themselves.
package gw.lang.reflect;

import gw.entity.IEntityType;

public class TypeSystem
{
  public static IType getByFullName(String name, String module) {
    try {
      return get(Class.forName(name));
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("No type " + name, e);
    }
  }

  public static IType get(Class<?> javaClass) {
    return new JavaType(javaClass);
  }

  /**
   * A Java class seen as a type. Type arguments are erased, as they are at run time.
   */
  public record JavaType(Class<?> javaClass) implements IEntityType
  {
    public String getRelativeName() {
      return javaClass.getSimpleName();
    }

    public IType getParameterizedType(IType... typeArguments) {
      return this;
    }
  }
}
