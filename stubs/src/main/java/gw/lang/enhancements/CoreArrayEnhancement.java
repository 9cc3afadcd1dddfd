// Stand-in of the host platform: its enhancement of arrays.
package gw.lang.enhancements;

import gw.lang.function.Function1;

import java.util.Arrays;
import java.util.Comparator;

public class CoreArrayEnhancement
{
  /**
   * A sorted copy, ordered by the keys; a null comparator means their natural order, nulls first.
   */
  public static <T> T[] sortBy(T[] array, Function1 key, Comparator comparator) {
    Comparator order = comparator == null ? Comparator.nullsFirst(Comparator.naturalOrder()) : comparator;
    T[] sorted = array.clone();
    Arrays.sort(sorted, (a, b) -> order.compare(key.invoke(a), key.invoke(b)));
    return sorted;
  }
}
