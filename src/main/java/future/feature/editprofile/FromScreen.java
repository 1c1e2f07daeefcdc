/*
 * Screen from which edit profile was opened, used to steer post-save navigation.
 */
package future.feature.editprofile;

public enum FromScreen {
  NONE,
  BASKET,
  ACCOUNT,
  INACTIVE,
  BECOME_MEMBER
}
