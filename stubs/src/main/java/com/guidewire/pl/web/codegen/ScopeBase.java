// Stand-in of the host platform: the values of a page or a section, kept by kind, name and depth.
package com.guidewire.pl.web.codegen;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ScopeBase
{
  private final Map<List<Object>, Object> values = new HashMap<>();

  public Object getValue(String kind, String name, int depth) {
    return values.get(List.of(kind, name, depth));
  }

  public void setValue(String kind, String name, int depth, Object value) {
    values.put(List.of(kind, name, depth), value);
  }

  /**
   * Keeps each argument at depth 0, named after the matching parameter of the type's entry method.
   */
  public void setValues(String kind, Class<?> type, String entryMethod, Object[] args) {
    Parameter[] parameters = Arrays.stream(type.getMethods())
        .filter(method -> method.getName().equals(entryMethod) && method.getParameterCount() == args.length)
        .findFirst().map(Method::getParameters).orElseThrow();
    for (int i = 0; i < args.length; i++) {
      setValue(kind, parameters[i].getName(), 0, args[i]);
    }
  }
}
