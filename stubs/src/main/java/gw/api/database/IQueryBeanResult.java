// Stand-in of the host platform: the beans a query selects.
package gw.api.database;

public interface IQueryBeanResult<T> extends Iterable<T>
{
}
