/*
 * Mutable holder, passed from the model to the view, for the current and past order lists and
 * their headers.
 */
package future.feature.accounts.myorder.network.uimodel;

import java.util.List;

public class OrderEpoxyItems {

    public List<Order> currentOrders;
    public List<Order> pastOrders;
    public String pastOrderHeader;
    public String currentOrderHeader;

}
