// Stand-in of the host platform: a page or popup that can be opened, with its arguments.
package pcf.api;

public interface Destination
{
  Location push();

  Location go();

  Location drilldown();

  Location goInMain();

  Location printPage();
}
