/*
 * Two delivery kinds that BasketTimeSlotEpoxyModel stores, compares and hashes.
 */
package future.feature.basket;

public enum DeliveryType
{
    IN_STORE,
    SUPER_STORE;
}
