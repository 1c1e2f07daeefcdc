package future.commons.action;

/**
 * An action that runs once the navigator has opened the screen it needs.
 */
public interface NavigationAction {
  void execute();
}
