// Stand-in of the host platform: its enhancement of files.
package gw.lang.enhancements;

import java.io.File;

public class CoreFileEnhancement
{
  public static String getNameSansExtension(File file) {
    String name = file.getName();
    int dot = name.lastIndexOf('.');
    return dot < 0 ? name : name.substring(0, dot);
  }
}
