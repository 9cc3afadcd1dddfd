/*
 * Builds navigation destinations for the NewInboundLocalConfigPopup location, which takes no
 * arguments. createDestination returns the destination without acting on it, while push builds a
 * fresh destination and pushes it right away.
 */
package pcf;

import com.guidewire.pl.web.codegen.LocationBase;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.api.Destination;
import pcf.api.Location;

public class NewInboundLocalConfigPopup extends LocationBase
  implements IGosuClassObject
{
  static
  {
    // Runs once, when the class is loaded, so it always comes before either static navigation
    // method.
    Bootstrap.init();
  }
  
  public NewInboundLocalConfigPopup() {}
  
  public static Destination createDestination()
  {
    return LocationBase.__newDestinationForLocation(NewInboundLocalConfigPopup.class, new Object[0], 0);
  }
  
  public static Location push()
  {
    return LocationBase.__newDestinationForLocation(NewInboundLocalConfigPopup.class, new Object[0], 0).push();
  }
  
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
