// Stand-in of the host platform: the system permissions of the signed-in user.
package perm;

import entity.User;

public class System
{
  public static boolean isviewinboundfiles() {
    return holds("viewinboundfiles");
  }

  public static boolean iseditinboundfiles() {
    return holds("editinboundfiles");
  }

  private static boolean holds(String permission) {
    User user = User.getCurrent();
    return user != null && user.holds(permission);
  }
}
