// Stand-in for the shop's backend, cart part: one in-memory cart per customer (add, change or
// remove an item, recalculate with the seeded catalogue's prices and stock, empty, move to another
// store, apply and remove a coupon) and the cart min/max content. Rules come from seed.json "cart".
// Every endpoint here needs a live access token of the customer it names.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

final class CartHandlers {

    /** The "cart" section of seed.json. */
    static final class Rules {
        int maxQuantityPerItem;
        double deliveryCharge, freeDeliveryAbove;
        List<Coupon> coupons = new ArrayList<>();
        JsonObject minMax;
    }

    static final class Coupon {
        String code;
        double percent, flat, minCartValue;
    }

    /** One customer's cart: the store it is priced at, quantities by sku, the coupon applied. */
    static final class Cart {
        String storeCode;
        final Map<String, Integer> items = new LinkedHashMap<>();
        String coupon;
    }

    private final State state;
    private final Rules rules;
    private final Map<String, Cart> carts = new HashMap<>();

    CartHandlers(State state) {
        this.state = state;
        try (InputStream in = State.class.getResourceAsStream("/stubs/server/seed.json")) {
            JsonObject seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            rules = new Gson().fromJson(seed.get("cart"), Rules.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the cart seed", e);
        }
    }

    void register(Router router) {
        router.post("api/v1/cart/add", this::add);
        router.get("api/v2/cart/{userType}/{customerId}/recalculate/{storeType}", this::recalculate);
        router.get("api/v1/cart/empty/{userType}/{customerId}/{storeType}", this::empty);
        router.post("api/v2/cart/modify/customer/{customerId}", this::modify);
        router.post("api/v1/promotions/mcoupon/add", this::addCoupon);
        router.post("api/v1/promotions/mcoupon/remove", this::removeCoupon);
        router.get("api/v2/content/min_max_cart", this::minMax);
    }

    /**
     * {customerId, sku, quantity, storeCode, storeType} -> {responseData: {availableInventory}}.
     * Quantity is the new total; 0 removes the item. Over the stock or the per-item limit -> 422.
     */
    private JsonElement add(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        String sku = req.required("sku");
        int quantity = number(req.required("quantity"));
        State.Product p = product(sku);
        synchronized (this) {
            Cart cart = cart(c);
            String store = req.field("storeCode");
            if (store != null && !store.isEmpty()) {
                cart.storeCode = store;
            }
            int stock = stock(p, cart.storeCode);
            if (quantity <= 0) {
                cart.items.remove(sku);
            } else if (quantity > stock || quantity > rules.maxQuantityPerItem) {
                throw new ApiError(422, Errors.BAD_REQUEST, "Only " + Math.min(stock, rules.maxQuantityPerItem)
                        + " of " + p.name + " can be added");
            } else {
                cart.items.put(sku, quantity);
            }
            JsonObject data = new JsonObject();
            data.addProperty("availableInventory", stock);
            return OnboardingHandlers.ok("Cart updated", data);
        }
    }

    private JsonElement recalculate(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        synchronized (this) {
            return OnboardingHandlers.ok("Cart recalculated", cartData(c, cart(c)));
        }
    }

    private JsonElement empty(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        synchronized (this) {
            Cart cart = cart(c);
            cart.items.clear();
            cart.coupon = null;
            return OnboardingHandlers.ok("Cart emptied", cartData(c, cart));
        }
    }

    /**
     * {store: {storeCode}, storeType} -> {responseData: {isUpdated, updateMessage}}. Moves the cart
     * to the store; items it cannot supply are dropped and quantities cut to its stock.
     */
    private JsonElement modify(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonElement store = req.body.get("store");
        String code = store != null && store.isJsonObject() && store.getAsJsonObject().has("storeCode")
                ? store.getAsJsonObject().get("storeCode").getAsString() : null;
        if (code == null || !state.stores.containsKey(code)) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Unknown store " + code);
        }
        boolean updated = false;
        synchronized (this) {
            Cart cart = cart(c);
            if (!code.equals(cart.storeCode)) {
                cart.storeCode = code;
                for (String sku : new ArrayList<>(cart.items.keySet())) {
                    int stock = stock(product(sku), code);
                    if (stock < cart.items.get(sku)) {
                        updated = true;
                        if (stock <= 0) {
                            cart.items.remove(sku);
                        } else {
                            cart.items.put(sku, stock);
                        }
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isUpdated", updated);
        data.addProperty("updateMessage", updated ? "Some items are not available at the new store" : "");
        return OnboardingHandlers.ok("Cart modified", data);
    }

    /** {customerId, couponCode, storeCode} -> {responseData: {displayMessage}}; refusals -> 400. */
    private JsonElement addCoupon(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        String code = req.required("couponCode");
        Coupon coupon = null;
        for (Coupon k : rules.coupons) {
            if (k.code.equalsIgnoreCase(code)) {
                coupon = k;
            }
        }
        if (coupon == null) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Coupon " + code + " is not valid");
        }
        synchronized (this) {
            Cart cart = cart(c);
            double total = total(c, cart);
            if (total < coupon.minCartValue) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Add items worth " + money(coupon.minCartValue - total)
                        + " more to use " + coupon.code);
            }
            cart.coupon = coupon.code;
        }
        JsonObject data = new JsonObject();
        data.addProperty("displayMessage", "Coupon " + coupon.code + " applied");
        return OnboardingHandlers.ok("Coupon applied", data);
    }

    /** {customerId, storeCode} -> {responseData: {responseStatus, displayMessage}}. */
    private JsonElement removeCoupon(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        boolean had;
        synchronized (this) {
            Cart cart = cart(c);
            had = cart.coupon != null;
            cart.coupon = null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("responseStatus", had);
        data.addProperty("displayMessage", had ? "Coupon removed" : "No coupon to remove");
        return OnboardingHandlers.ok("Coupon removed", data);
    }

    private JsonElement minMax(Request req) {
        AuthHandlers.authorize(state, req);
        return OnboardingHandlers.ok("Cart min max", rules.minMax);
    }

    /** The CartSchema responseData of a cart, priced for the customer at the cart's store. */
    private JsonObject cartData(State.Customer c, Cart cart) {
        JsonArray standard = new JsonArray();
        int count = 0;
        for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
            State.Product p = product(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("storeCode", cart.storeCode);
            item.addProperty("quantity", e.getValue());
            item.addProperty("sku", p.sku);
            item.addProperty("deliveryTypeId", 2);
            item.addProperty("totalPrice", money(price(c, p) * e.getValue()));
            item.addProperty("bestPrice", money(p.price));
            item.addProperty("nonMemberNearestPrice", money(p.mrp));
            item.addProperty("brand", brand(p.brandId));
            item.addProperty("name", p.name);
            item.addProperty("image", "");
            item.addProperty("packSize", "");
            item.addProperty("availableInventory", stock(p, cart.storeCode));
            item.add("promotions", new JsonArray());
            item.add("lesserMrps", new JsonArray());
            standard.add(item);
            count += e.getValue();
        }
        double total = total(c, cart);
        double discount = discount(cart, total);
        double shipping = cart.items.isEmpty() || total - discount >= rules.freeDeliveryAbove ? 0 : rules.deliveryCharge;
        JsonObject shipment = new JsonObject();
        shipment.add("standard", standard);
        shipment.add("express", new JsonArray());
        JsonObject tier = new JsonObject();
        tier.addProperty("charges", money(shipping));
        tier.addProperty("next", shipping > 0);
        tier.addProperty("remainingAmount", money(Math.max(0, rules.freeDeliveryAbove - (total - discount))));
        JsonObject d = new JsonObject();
        d.addProperty("customerId", Integer.parseInt(c.customerId));
        d.addProperty("storeCode", cart.storeCode);
        d.addProperty("cartType", "Default");
        d.addProperty("cartItemCount", cart.items.size());
        d.addProperty("cartQuantityCount", count);
        d.addProperty("totalCartPrice", money(total));
        d.addProperty("undiscountedtotal", money(total));
        d.addProperty("discountAmount", money(discount));
        d.addProperty("mcouponCode", cart.coupon == null ? "" : cart.coupon);
        d.addProperty("loyaltyDiscount", "0");
        d.addProperty("loyaltyBalance", "0");
        d.addProperty("homeDeliveryShippingCharge", money(shipping));
        d.addProperty("totalShippingCharge", money(shipping));
        d.addProperty("finalCartPrice", money(total - discount + shipping));
        d.addProperty("isCartUpdated", false);
        d.addProperty("isOrderModifiable", false);
        d.addProperty("isMemberSkuInCart", false);
        d.add("shipmentType", shipment);
        d.add("shippingTier", tier);
        return d;
    }

    /** A coupon whose minimum the cart no longer reaches gives no discount. */
    private double discount(Cart cart, double total) {
        for (Coupon k : rules.coupons) {
            if (k.code.equals(cart.coupon) && total >= k.minCartValue) {
                return Math.min(total, k.flat + total * k.percent / 100);
            }
        }
        return 0;
    }

    private double total(State.Customer c, Cart cart) {
        double total = 0;
        for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
            total += price(c, product(e.getKey())) * e.getValue();
        }
        return total;
    }

    /** Members pay the offer price, others the MRP. */
    private static double price(State.Customer c, State.Product p) {
        return c.isLoyalMember ? p.price : p.mrp;
    }

    private Cart cart(State.Customer c) {
        Cart cart = carts.get(c.customerId);
        if (cart == null) {
            cart = new Cart();
            cart.storeCode = c.preferredStore;
            carts.put(c.customerId, cart);
        }
        return cart;
    }

    private State.Product product(String sku) {
        for (State.Product p : state.products) {
            if (p.sku.equals(sku)) {
                return p;
            }
        }
        throw new ApiError(404, Errors.NOT_FOUND, "Unknown sku " + sku);
    }

    private static int stock(State.Product p, String storeCode) {
        Integer n = storeCode == null ? null : p.stock.get(storeCode);
        return n == null ? 0 : n;
    }

    private String brand(String brandId) {
        for (State.Brand b : state.brands) {
            if (b.id.equals(brandId)) {
                return b.name;
            }
        }
        return "";
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "quantity must be a number");
        }
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** The caller's customer, which must be the one the request names. */
    private State.Customer owner(Request req, String customerId) {
        State.Customer c = AuthHandlers.authorize(state, req);
        if (!c.customerId.equals(customerId)) {
            throw new ApiError(403, Errors.FORBIDDEN, "Access to another customer is not allowed");
        }
        return c;
    }
}
