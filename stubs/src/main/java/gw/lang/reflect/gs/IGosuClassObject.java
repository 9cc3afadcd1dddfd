// Stand-in of the host platform: an object that knows its own type.
package gw.lang.reflect.gs;

import gw.lang.reflect.IType;

public interface IGosuClassObject
{
  IType getIntrinsicType();
}
