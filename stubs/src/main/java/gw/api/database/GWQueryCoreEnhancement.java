// Stand-in of the host platform: queries over the stored entities of one type.
package gw.api.database;

import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;

import java.util.Iterator;

public class GWQueryCoreEnhancement
{
  public static <T> Query<T> make(LazyTypeResolver resolver, IType type) {
    return () -> () -> (Iterator<T>) Bundle.getStoredBeans().stream()
        .filter(((TypeSystem.JavaType) resolver.get()).javaClass()::isInstance).iterator();
  }

  public interface Query<T>
  {
    IQueryBeanResult<T> select();
  }
}
