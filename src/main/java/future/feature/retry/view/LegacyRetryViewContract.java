/*
 * What the controller needs from the retry screen: listeners, closing, no-internet state.
 */
package future.feature.retry.view;

import future.commons.factory.ListenerRegistry;

public interface LegacyRetryViewContract extends ListenerRegistry<Object> {

  void close();

  void showNoInternet();
}
