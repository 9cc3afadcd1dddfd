// Stand-in of the host platform: the runtime helpers that compiled page code calls.
package gw.internal.gosu.runtime;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GosuRuntimeMethods
{
  public static IType getType(Object object) {
    return TypeSystem.get(object.getClass());
  }

  /**
   * Calls the declared method reflectively, whatever its access; a null target makes a static call.
   */
  public static Object invokeMethod(Class<?> type, String name, Class<?>[] parameterTypes, Object target, Object[] args) throws Throwable {
    Method method = type.getDeclaredMethod(name, parameterTypes);
    method.setAccessible(true);
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
