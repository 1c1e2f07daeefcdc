package future.feature.accounts.orderdetails.ui;

import future.commons.factory.ListenerRegistry;

/**
 * Registry of Object listeners, as RealRefundListView registers.
 */
public interface RefundListView extends ListenerRegistry<Object> {

}
