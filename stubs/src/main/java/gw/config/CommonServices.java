// Stand-in of the host platform: its common services, here the coercion manager alone.
package gw.config;

public class CommonServices
{
  private static final CoercionManager COERCION_MANAGER = new CoercionManager();

  public static CoercionManager getCoercionManager() {
    return COERCION_MANAGER;
  }

  public static class CoercionManager
  {
    /**
     * The value's text; a typekey's text is its code.
     */
    public String makeStringFrom(Object value) {
      return value == null ? null : value.toString();
    }
  }
}
