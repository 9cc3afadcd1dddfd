/*
 * Builds navigation destinations for the InboundFile location, each bound to one InboundFileView
 * that is passed as the only location argument. Every static method puts the file in a one-element
 * array and asks LocationBase for a destination. Except for createDestination, each method then
 * does one navigation action on that destination: drilldown, go, goInMain, printPage or push. Each
 * call builds a fresh destination, and no state is kept between calls.
 */
package pcf;

import com.guidewire.pl.system.expression.WebImmediate;
import com.guidewire.pl.web.codegen.LocationBase;

import entity.InboundFileView;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import pcf.api.Destination;
import pcf.api.Location;

public class InboundFile extends LocationBase
  implements IGosuClassObject
{
  static
  {
    // Runs once, when the class is loaded, so it always comes before any of the static navigation
    // methods below.
    Bootstrap.init();
  }
  
  public InboundFile() {}
  
  public static Destination createDestination(InboundFileView file)
  {
    // The array always has exactly one element. A null file is not rejected here and is passed on
    // as that element.
    return LocationBase.__newDestinationForLocation(InboundFile.class, new InboundFileView[] { file }, 0);
  }
  
  public static Location drilldown(InboundFileView file)
  {
    return LocationBase.__newDestinationForLocation(InboundFile.class, new InboundFileView[] { file }, 0).drilldown();
  }
  
  @WebImmediate
  public static Location go(InboundFileView file)
  {
    return LocationBase.__newDestinationForLocation(InboundFile.class, new InboundFileView[] { file }, 0).go();
  }
  
  @WebImmediate
  public static Location goInMain(InboundFileView file)
  {
    return LocationBase.__newDestinationForLocation(InboundFile.class, new InboundFileView[] { file }, 0).goInMain();
  }
  
  public static Location printPage(InboundFileView file)
  {
    return LocationBase.__newDestinationForLocation(InboundFile.class, new InboundFileView[] { file }, 0).printPage();
  }
  
  public static Location push(InboundFileView file)
  {
    return LocationBase.__newDestinationForLocation(InboundFile.class, new InboundFileView[] { file }, 0).push();
  }
  
  public IType getIntrinsicType()
  {
    // Returns the type of this instance as GosuRuntimeMethods resolves it.
    return GosuRuntimeMethods.getType(this);
  }
}
