/*
 * Where an order detail screen was opened from. CHECKOUT makes back open home.
 */
package future.feature.accounts.orderdetails;

public enum SourceType {
    CHECKOUT,
    ORDER_LISTING,
    NONE
}
