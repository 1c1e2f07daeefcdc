package future.feature.accounts.orderdetails.ui;

import future.commons.factory.ListenerRegistry;

/**
 * Raw ListenerRegistry, so listener types go unchecked here.
 */
public interface RefundListView extends ListenerRegistry {

}
