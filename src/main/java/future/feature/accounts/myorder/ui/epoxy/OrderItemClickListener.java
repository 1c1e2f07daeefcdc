/*
 * Callbacks from order rows, split by section, each carrying the order number.
 */
package future.feature.accounts.myorder.ui.epoxy;

public interface OrderItemClickListener {
    void onCurrentOrderClick(String orderNo);

    void onPastOrderClick(String orderNo);
}
