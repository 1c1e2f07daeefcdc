/*
 * Names the sections an order detail screen can offer as tabs.
 */
package future.feature.accounts.orderdetails.ui;

public enum OrderDetailTab {
    ORDER_STATUS, BILLING_AND_REFUND, ITEMS, All_ITEMS, CANCELLED_ITEMS, DELIVERED_ITEMS

}
