// Stand-in of the host platform: the display texts, read from display.properties.
package gw.api.locale;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class DisplayKey
{
  public static String get(String key, Object... args) {
    return MessageFormat.format(ResourceBundle.getBundle("display").getString(key), args);
  }
}
