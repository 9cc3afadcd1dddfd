// Stand-in of the host platform: helpers about locations.
package gw.api.util;

import com.guidewire.pl.web.codegen.LocationBase;

import pcf.api.Location;

public class LocationUtil
{
  public static boolean hasOwnBundle(Location location) {
    return ((LocationBase) location).getBundle() != null;
  }
}
