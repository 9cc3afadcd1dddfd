/*
 * Builds navigation destinations for the InboundConfigPopup location, which takes no arguments.
 * createDestination returns the destination without acting on it, while push builds the same
 * destination and pushes it right away.
 */
package pcf;

import com.guidewire.pl.web.codegen.LocationBase;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.api.Destination;
import pcf.api.Location;

public class InboundConfigPopup extends LocationBase
  implements IGosuClassObject
{
  static
  {
    // Bootstrap.init runs once, when the class is loaded, so it always comes before either static
    // navigation method.
    Bootstrap.init();
  }
  
  public InboundConfigPopup() {}
  
  public static Destination createDestination()
  {
    return LocationBase.__newDestinationForLocation(InboundConfigPopup.class, new Object[0], 0);
  }
  
  public static Location push()
  {
    return LocationBase.__newDestinationForLocation(InboundConfigPopup.class, new Object[0], 0).push();
  }
  
  public IType getIntrinsicType()
  {
    // Returns the type of this instance as GosuRuntimeMethods resolves it.
    return GosuRuntimeMethods.getType(this);
  }
}
