// Stand-in of the host platform: the type of an entity.
package gw.entity;

import gw.lang.reflect.IType;

public interface IEntityType extends IType
{
  String getRelativeName();
}
