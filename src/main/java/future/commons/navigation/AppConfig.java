package future.commons.navigation;

/**
 * Implemented by the activities that host a navigation graph; the navigators find their
 * NavController by this id.
 */
public interface AppConfig {
  int getNavHostId();
}
