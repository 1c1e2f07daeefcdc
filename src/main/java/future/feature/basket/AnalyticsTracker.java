/*
 * Builds Android Bundles of analytics parameters from cart, cart-item and product data and passes
 * each one, with an event name, to EventTracker.logEventWithParams. Every public method except
 * trackPageSelection starts from createBasicBundle, which stamps the store code and channel, and
 * then adds fields for its event. Price strings go through parsePrice, which strips commas before
 * Double.parseDouble. Position strings go through Integer.parseInt, so non-numeric input throws
 * NumberFormatException before anything is logged. Cart and cart-item fields are added only when
 * that object is non-null.
 */
package future.feature.basket;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.EventTracker;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.Product;

import java.util.List;

public class AnalyticsTracker {

    /**
     * Set once in the constructor and written as "store_code" into every bundle built by
     * createBasicBundle.
     */
    private final String storeCode;
    private final EventTracker analytics;

    public AnalyticsTracker(EventTracker analytics, String storeCode) {
        this.storeCode = storeCode;
        this.analytics = analytics;
    }

    /**
     * The conversation id is put before the cart fields, so a null cart still logs the base fields
     * plus "conversation_id".
     */
    public void trackCheckout(Cart cart, String conversationId) {
        Bundle bundle = getCartItemsBundle(cart, conversationId);
        analytics.logEventWithParams("proceed_to_checkout", bundle);
    }

    /**
     * Passes an empty conversation id. "orderId" is added only when both the cart and its modified
     * order exist, but "orderMergeAction" is always put, even when cartAction is null.
     */
    public void trackAddItemsOrder(Cart cart, String cartAction) {
        Bundle bundle = getCartItemsBundle(cart, "");
        if (cart != null && cart.modifiedOrder() != null){
            bundle.putInt("orderId", cart.modifiedOrder().orderId());
        }
        bundle.putString("orderMergeAction", cartAction);
        analytics.logEventWithParams("add_items_order_clicked", bundle);
    }

    /**
     * The caller chooses the event name. A null item still logs an event, but with only the store
     * code and channel.
     */
    public void trackCartItemEvent(String event, CartItem item, String pageSelection, String position, String conversationId) {
        Bundle bundle = getCartItemBundle(item, pageSelection, position, conversationId);
        analytics.logEventWithParams(event, bundle);
    }

    /**
     * All values arrive as strings; price, bestPrice and position are converted by
     * getProductViewBundle and must be numeric.
     */
    public void trackProductView(String event,
                                 String productName,
                                 String packSize,
                                 String price,
                                 String bestPrice,
                                 String pageSelection,
                                 String position,
                                 String searchTerm,
                                 String searchType,
                                 String filtered) {
        Bundle bundle = getProductViewBundle(productName, packSize, price, bestPrice, pageSelection, position, searchTerm, searchType, filtered);
        analytics.logEventWithParams(event, bundle);

    }

    /**
     * Shared by the checkout, add-items, cart-event and coupon trackers; each passes its own
     * conversation id or an empty string.
     */
    private Bundle getCartItemsBundle(Cart cart, String conversationId) {
        Bundle bundle = createBasicBundle();
        bundle.putString("conversation_id", conversationId);
        bundle = addCartFields(bundle, cart);
        return bundle;
    }

    /**
     * page_selection and conversation_id are put only inside the null check, so a null item yields
     * just the base bundle.
     */
    private Bundle getCartItemBundle(CartItem item, String pageSelection, String position, String conversationId) {
        Bundle bundle = createBasicBundle();
        if (item != null) {
            bundle.putString("page_selection", pageSelection);
            bundle.putString("conversation_id", conversationId);
            bundle = addCartItemFields(item, bundle, position);
        }
        return bundle;
    }

    /**
     * The prices become doubles and position becomes an int, while the search fields pass through
     * unchanged. A null price string throws NullPointerException inside parsePrice.
     */
    private Bundle getProductViewBundle(String productName,
                                        String packSize,
                                        String price,
                                        String bestPrice,
                                        String pageSelection,
                                        String position,
                                        String searchTerm,
                                        String searchType,
                                        String filtered) {
        Bundle bundle = createBasicBundle();

        bundle.putString("product_name", productName);
        bundle.putString("pack_size", packSize);
        bundle.putDouble("price", parsePrice(price));
        bundle.putDouble("member_price", parsePrice(bestPrice));
        bundle.putInt("position", Integer.parseInt(position));
        bundle.putString("page_selection", pageSelection);
        bundle.putString("search_term", searchTerm);
        bundle.putString("search_type", searchType);
        bundle.putString("filtered", filtered);

        return bundle;
    }


    /**
     * cart_item_count counts list entries in both shipment lists, and cart_quantity_count sums
     * their quantities. For example, standard items with quantities 1 and 3 plus one express item
     * with quantity 2 give an item count of 3 and a quantity count of 6. Both shipment lists must
     * be non-null.
     */
    private Bundle addCartFields(Bundle bundle, Cart cart) {

        if (cart != null) {
            int itemCount = cart.cartShipmentType().standard().size() + cart.cartShipmentType().express().size();
            bundle.putInt("cart_item_count", itemCount);

            int itemQuantityCount = totalQuantity(cart.cartShipmentType().express()) +
                    totalQuantity(cart.cartShipmentType().standard());
            bundle.putInt("cart_quantity_count", itemQuantityCount);

            bundle.putDouble("total_cart_price", parsePrice(cart.totalCartPrice()));
            bundle.putDouble("final_cart_price", parsePrice(cart.finalCartPrice()));

            // total_savings is written only when discountAmount is non-empty, and it then adds
            // memberShipDiscount, which must also parse. For example, "1,200" and "50" give
            // 1250.0.
            if (!TextUtils.isEmpty(cart.discountAmount())) {
                bundle.putDouble("total_savings",
                        parsePrice(cart.discountAmount()) + parsePrice(cart.memberShipDiscount()));
            }
        }
        return bundle;
    }

    private Bundle addCartItemFields(CartItem item, Bundle bundle, String position) {
        if (item != null) {
            bundle.putString("product_name", item.name());
            bundle.putDouble("price", parsePrice(item.totalPrice()));
            bundle.putInt("position", Integer.parseInt(position));
            bundle.putDouble("member_price", parsePrice(item.bestPrice()));
        }
        return bundle;
    }

    /**
     * Used only by trackCouponResult, after the cart fields are in place.
     */
    private Bundle addStatusFields(Bundle bundle, String status, String reason) {
        bundle.putString("status", status);
        bundle.putString("reason", reason);
        return bundle;
    }

    /**
     * Returns 0 for an empty list.
     */
    private int totalQuantity(List<CartItem> items) {
        int quantity = 0;
        for (CartItem item : items) {
            quantity += item.quantity();
        }
        return quantity;
    }

    /**
     * Removes every comma, then parses. For example, "1,299.50" becomes 1299.5. A currency symbol
     * or any other non-numeric character throws NumberFormatException.
     */
    private Double parsePrice(String price) {
        return Double.parseDouble(price.replace(",", ""));
    }

    public void trackCartEvent(String name, Cart cart) {
        Bundle bundle = getCartItemsBundle(cart, "");
        analytics.logEventWithParams(name, bundle);
    }

    /**
     * A null reason is replaced with a fixed marker, so the logged bundle always carries a
     * non-null "reason" string.
     */
    public void trackCouponResult(String name, String status, String reason, Cart cart) {

        if (reason == null) {
            reason = "coupon_fail_response_null";
        }

        Bundle bundle = getCartItemsBundle(cart, "");
        bundle = addStatusFields(bundle, status, reason);
        analytics.logEventWithParams(name, bundle);
    }

    /**
     * Every event bundle except the one built in trackPageSelection starts here.
     */
    private Bundle createBasicBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", storeCode);
        bundle.putString("channel", "Android App");
        return bundle;
    }

    /**
     * Fills the same keys as trackProductView, using a fixed page selection and "NA" for the
     * search fields, so suggestion events share one parameter layout.
     */
    public void trackSuggestedProduct(String event, String position, Product product) {
        Bundle bundle = createBasicBundle();
        bundle.putString("page_selection", "Did you forget");
        bundle.putInt("position", Integer.parseInt(position));
        bundle.putString("product_name", product.name());
        bundle.putString("pack_size", product.packSize());
        bundle.putDouble("price", parsePrice(product.originalPrice()));
        bundle.putDouble("member_price", parsePrice(product.nearestPrice()));
        bundle.putString("search_term", "NA");
        bundle.putString("search_type", "NA");
        bundle.putString("filtered", "NA");

        analytics.logEventWithParams(event, bundle);
    }

    /**
     * The name comes from the parent product, while the pack size and both prices come from the
     * chosen variant.
     */
    public void trackSuggestedItem(String event, String position, SimplesItem simple, ProductInfo product) {
        Bundle bundle = createBasicBundle();
        bundle.putString("page_selection", "Did you forget");
        bundle.putInt("position", Integer.parseInt(position));
        bundle.putString("product_name", product.getName());
        bundle.putString("pack_size", simple.getPackSize());
        bundle.putDouble("price", parsePrice(simple.getPrice()));
        bundle.putDouble("member_price", parsePrice(simple.getNearestPrice()));
        bundle.putString("search_term", "NA");
        bundle.putString("search_type", "NA");
        bundle.putString("filtered", "NA");

        analytics.logEventWithParams(event, bundle);
    }

    /**
     * Builds a bare Bundle, so this event carries no store_code or channel.
     */
    public void trackPageSelection(String event, String pageSelection) {
        Bundle bundle = new Bundle();
        bundle.putString("page_selection", pageSelection);
        analytics.logEventWithParams(event, bundle);
    }
}
