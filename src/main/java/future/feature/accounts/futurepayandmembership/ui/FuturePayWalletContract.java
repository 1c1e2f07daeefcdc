/*
 * Marker contract for the wallet view; it adds nothing beyond listener registration over Object.
 */
package future.feature.accounts.futurepayandmembership.ui;

import future.commons.factory.ListenerRegistry;

public interface FuturePayWalletContract extends ListenerRegistry<Object> {

}
