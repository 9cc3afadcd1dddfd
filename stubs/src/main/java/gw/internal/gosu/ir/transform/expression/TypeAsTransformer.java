// Stand-in of the host platform: the run-time coercions of compiled page code.
package gw.internal.gosu.ir.transform.expression;

import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

public class TypeAsTransformer
{
  /**
   * A value of the type is returned as it is; text becomes an Integer, or a typekey by its code.
   */
  public static Object coerceValue(Object value, IType type, RuntimeCoercer coercer) {
    Class<?> target = ((TypeSystem.JavaType) type).javaClass();
    if (target.isInstance(value)) {
      return value;
    }
    if (value instanceof String && target == Integer.class) {
      return Integer.valueOf(((String) value).trim());
    }
    if (value instanceof String && target.isEnum()) {
      for (Object typeKey : target.getEnumConstants()) {
        if (typeKey.toString().equals(value)) {
          return typeKey;
        }
      }
    }
    throw new ClassCastException(value.getClass().getName() + " cannot be coerced to " + target.getName());
  }

  public static int convertToPrimitiveFromBoxOrString_int(Object value) {
    return value == null ? 0 : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
  }
}
