// Stand-in of the host platform: its enhancement of iterables.
package gw.lang.enhancements;

import gw.lang.reflect.LazyTypeResolver;

import java.util.ArrayList;
import java.util.List;

public class CoreIterableEnhancement
{
  public static <T> List<T> toList(Iterable<T> iterable, LazyTypeResolver elementType) {
    List<T> list = new ArrayList<>();
    iterable.forEach(list::add);
    return list;
  }
}
