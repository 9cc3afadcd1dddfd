/*
 * Builds navigation destinations for the InboundRecordPopup location, each bound to one
 * KeyableBean passed as the only argument. createDestination returns the destination without
 * acting on it, while push builds the same destination and pushes it right away.
 */
package pcf;

import com.guidewire.pl.web.codegen.LocationBase;

import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.api.Destination;
import pcf.api.Location;

public class InboundRecordPopup extends LocationBase
  implements IGosuClassObject
{
  static
  {
    // Runs once, when the class is loaded, before either static method.
    Bootstrap.init();
  }
  
  public InboundRecordPopup() {}
  
  public static Destination createDestination(KeyableBean bean)
  {
    // The array always holds exactly one element, and a null bean is passed on as that element.
    return LocationBase.__newDestinationForLocation(InboundRecordPopup.class, new KeyableBean[] { bean }, 0);
  }
  
  public static Location push(KeyableBean bean)
  {
    return LocationBase.__newDestinationForLocation(InboundRecordPopup.class, new KeyableBean[] { bean }, 0).push();
  }
  
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
