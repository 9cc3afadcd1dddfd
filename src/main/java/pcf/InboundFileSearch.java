/*
 * Builds navigation destinations for the InboundFileSearch location, which takes no arguments, so
 * every method gives LocationBase an empty argument array. createDestination returns the
 * destination without acting on it. drilldown, go, goInMain, printPage and push each build a fresh
 * destination and do that one action on it.
 */
package pcf;

import com.guidewire.pl.system.expression.WebImmediate;
import com.guidewire.pl.web.codegen.LocationBase;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.api.Destination;
import pcf.api.Location;

public class InboundFileSearch extends LocationBase
  implements IGosuClassObject
{
  static
  {
    // Runs once, when the class is loaded, so it always comes before any static navigation method.
    Bootstrap.init();
  }
  
  public InboundFileSearch() {}
  
  public static Destination createDestination()
  {
    return LocationBase.__newDestinationForLocation(InboundFileSearch.class, new Object[0], 0);
  }
  
  public static Location drilldown()
  {
    return LocationBase.__newDestinationForLocation(InboundFileSearch.class, new Object[0], 0).drilldown();
  }
  
  @WebImmediate
  public static Location go()
  {
    return LocationBase.__newDestinationForLocation(InboundFileSearch.class, new Object[0], 0).go();
  }
  
  @WebImmediate
  public static Location goInMain()
  {
    return LocationBase.__newDestinationForLocation(InboundFileSearch.class, new Object[0], 0).goInMain();
  }
  
  public static Location printPage()
  {
    return LocationBase.__newDestinationForLocation(InboundFileSearch.class, new Object[0], 0).printPage();
  }
  
  public static Location push()
  {
    return LocationBase.__newDestinationForLocation(InboundFileSearch.class, new Object[0], 0).push();
  }
  
  public IType getIntrinsicType()
  {
    // Returns the type of this instance as GosuRuntimeMethods resolves it.
    return GosuRuntimeMethods.getType(this);
  }
}
