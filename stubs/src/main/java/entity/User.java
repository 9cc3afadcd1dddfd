// Stand-in of the host platform's users and sign-in: a user, its permission codes, and who is
// signed in.
package entity;

import java.util.Set;

public class User
{
  private static User current;

  private final String displayName;
  private final Set<String> permissions;

  public User(String displayName, String... permissions) {
    this.displayName = displayName;
    this.permissions = Set.of(permissions);
  }

  public static User getCurrent() {
    return current;
  }

  public static void signIn(User user) {
    current = user;
  }

  public String getDisplayName() {
    return displayName;
  }

  public boolean holds(String permission) {
    return permissions.contains(permission);
  }
}
