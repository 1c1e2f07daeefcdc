/*
 * What the controller needs from the retry screen: listeners, closing, no-internet state.
 */
package future.feature.retrydialog.ui;

import future.commons.factory.ListenerRegistry;

public interface RetryViewContract extends ListenerRegistry<Object> {

  void close();

  void showNoInternet();
}
