package future.feature.cart.util;

import android.text.TextUtils;

import future.commons.network.model.MessageHttpError;
import future.feature.cart.network.schema.CartSchema;

/**
 * Price and error rules of the cart: which price a cart item shows, and which add-to-cart errors
 * are final.
 */
public final class CartPriceCalculator {

    /**
     * Response code of an add-to-cart refusal because the quantity is over the item's limit.
     */
    public static final String QUANTITY_LIMIT = "422";

    private CartPriceCalculator() {
    }

    /**
     * Members see the best price; others the nearest non-member price, or the best price when the
     * item has none.
     */
    public static String getBestPrice(CartSchema.ShipmentType.CartItem item, boolean member) {
        if (member || TextUtils.isEmpty(item.getNonMemberNearestPrice())) {
            return item.getBestPrice();
        }
        return item.getNonMemberNearestPrice();
    }

    public static boolean isQuantityLimitError(MessageHttpError error) {
        return error != null && QUANTITY_LIMIT.equals(error.getResponseCode());
    }

    /**
     * A quantity-limit refusal stays a refusal, so only other failures are worth another attempt.
     */
    public static boolean isRetryable(MessageHttpError error) {
        return !isQuantityLimitError(error);
    }
}
