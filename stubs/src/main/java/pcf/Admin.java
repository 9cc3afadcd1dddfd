// Stand-in of the host platform: its admin page, the parent of the inbound file search.
package pcf;

import com.guidewire.pl.web.codegen.LocationBase;

import pcf.api.Destination;

public class Admin extends LocationBase
{
  public static Destination createDestination() {
    return LocationBase.__newDestinationForLocation(Admin.class, new Object[0], 0);
  }
}
