package future.feature.accounts.network.model;

/**
 * One entry of a membership transaction's CardDiscountAmount list.
 */
public class CardDiscountAmount {
}
