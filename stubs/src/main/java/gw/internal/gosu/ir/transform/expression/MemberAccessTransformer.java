// Stand-in of the host platform: creates the entity of a foreign key that is read while unset.
package gw.internal.gosu.ir.transform.expression;

import java.lang.reflect.Method;

public class MemberAccessTransformer
{
  public static Object autoCreateEntityInstance(Object root, String rootTypeName, String property) {
    try {
      Class<?> rootType = Class.forName(rootTypeName);
      Class<?> propertyType = rootType.getMethod("get" + property).getReturnType();
      Object created = propertyType.getConstructor().newInstance();
      rootType.getMethod("set" + property, propertyType).invoke(root, created);
      return created;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
