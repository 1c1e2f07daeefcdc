/*
 * Main screen view contract: a listener registry that can show a message.
 */
package future.feature.main.view;

import future.commons.factory.ListenerRegistry;

public interface MainView extends ListenerRegistry<Object> {

  void showMessage(String msg);

}
