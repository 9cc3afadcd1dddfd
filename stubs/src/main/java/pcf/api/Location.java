// Stand-in of the host platform: an open page or popup.
package pcf.api;

public interface Location
{
  void startEditing();

  void commit();

  boolean isInEditMode();
}
