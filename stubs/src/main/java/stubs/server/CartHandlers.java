// Stand-in for the shop's backend, cart part: one in-memory cart per customer (add, change or
// remove an item, recalculate with the seeded catalogue's prices and stock, empty, move to another
// store, apply and remove a coupon), the cart min/max content, delivery slots of a store, the
// delivery type and slot of each cart shipment, previously bought items, and the scheduled orders'
// timeline with delivery reschedule; a reorder fills the cart again, and the cart names the placed
// order it can join (PaymentsHandlers); the basket's did-you-forget tabs and non-member slider.
// A customer with no store yet can put the membership in the cart, which then goes to the store they choose.
// Rules and data come from seed.json "cart" and "basketContent".
// Every endpoint here needs a live access token of the customer it names.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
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
        int slotDays;
        List<Slot> slots = new ArrayList<>();
        List<Purchase> purchases = new ArrayList<>();
        List<Order> scheduledOrders = new ArrayList<>();
    }

    static final class Slot {
        String start, end;
        int capacity;
    }

    static final class Purchase {
        String customerId, sku, lastPurchasedOn, frequency;
    }

    /** A scheduled shipment; slotDay/slot place its delivery slot relative to today. */
    static final class Order {
        String customerId, orderNr, shipmentId, orderDate, title, shippingType, shipmentType, shipmentFormat,
                currentState, storeCode, slotId;
        boolean isHomeDelivery, isInStore, isReschedulable;
        int slotDay, slot;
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
        /** Shipping type id by sku ("2" home delivery, "1" store pickup) and booked slot by type. */
        final Map<String, String> types = new HashMap<>();
        final Map<String, String> slots = new HashMap<>();
    }

    private final State state;
    private final Rules rules;
    private final JsonObject basketContent;
    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<String, Integer> booked = new HashMap<>();
    /** The customer's placed order that the cart can still be added to at a store (PaymentsHandlers), as modifiedOrder; null when none. */
    java.util.function.BiFunction<State.Customer, String, JsonObject> modifiableOrder = (c, store) -> null;

    CartHandlers(State state) {
        this.state = state;
        try (InputStream in = State.class.getResourceAsStream("/stubs/server/seed.json")) {
            JsonObject seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            rules = new Gson().fromJson(seed.get("cart"), Rules.class);
            basketContent = seed.getAsJsonObject("basketContent");
            for (Order o : rules.scheduledOrders) {
                o.slotId = slotId(o.storeCode, o.shippingType, LocalDate.now().plusDays(o.slotDay), o.slot);
                booked.merge(o.slotId, 1, Integer::sum);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the cart seed", e);
        }
    }

    void register(Router router) {
        router.post("api/v1/cart/add", this::add);
        router.get("api/v2/cart/{userType}/{customerId}/recalculate/{storeType}", this::recalculate);
        router.get("api/v1/cart/empty/{userType}/{customerId}/{storeType}", this::empty);
        router.post("api/v1/cart/modify/{customerId}", this::modify);
        router.post("api/v1/promotions/mcoupon/add", this::addCoupon);
        router.post("api/v1/promotions/mcoupon/remove", this::removeCoupon);
        router.get("api/v2/content/min_max_cart", this::minMax);
        router.get("api/v2/content/did_you_forget_data", this::didYouForget);
        router.get("api/v2/content/non_member_slider", this::nonMemberSlider);
        router.get("api/v1/order/delivery/slots/{storeCode}", this::slots);
        router.get("api/v1/order/delivery/slots/{storeCode}/1", this::slots);
        router.get("api/v1/cart/delivery-method/{customerId}/reset/{storeType}", this::resetDeliveryMethod);
        router.post("api/v2/cart/delivery-method/{customerId}", this::changeDeliveryMethod);
        router.post("api/v2/cart/delivery-slots", this::bookSlot);
        router.post("api/v1/customer/purchase-items", this::purchases);
        router.get("api/v1/customer/{customerId}/{storeType}/order-timeline", this::timeline);
        router.post("api/v1/order/delivery-reschedule/{shipment_id}", this::reschedule);
    }

    /**
     * {customerId, sku, quantity, storeCode, storeType} -> {responseData: {availableInventory}}.
     * Quantity is the new total; 0 removes the item. Over the stock or the per-item limit -> 422.
     */
    private JsonElement add(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        String sku = req.required("sku");
        int quantity = number(req.required("quantity"));
        State.Product p = state.product(sku);
        synchronized (this) {
            Cart cart = cart(c);
            String store = req.field("storeCode");
            if (store != null && !store.isEmpty()) {
                cart.storeCode = store;
            }
            // A customer with no store yet can still put the membership, which no store stocks, in the cart.
            int stock = cart.storeCode == null && "membership".equals(p.categoryId)
                    ? rules.maxQuantityPerItem : stock(p, cart.storeCode);
            if (quantity <= 0) {
                cart.items.remove(sku);
                cart.types.remove(sku);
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
            cart.types.clear();
            for (String slot : cart.slots.values()) {
                release(slot);
            }
            cart.slots.clear();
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
        boolean updated = false;
        if (code == null || code.isEmpty()) {
            // A customer with no store yet (a new user, or one who hasn't picked): the cart has no
            // store to move to and stays as it is.
            JsonObject data = new JsonObject();
            data.addProperty("isUpdated", false);
            data.addProperty("updateMessage", "");
            return OnboardingHandlers.ok("Cart not modified", data);
        }
        if (!state.stores.containsKey(code)) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Unknown store " + code);
        }
        synchronized (this) {
            Cart cart = cart(c);
            if (!code.equals(cart.storeCode)) {
                cart.storeCode = code;
                for (String sku : new ArrayList<>(cart.items.keySet())) {
                    int stock = stock(state.product(sku), code);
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

    /** -> responseData.did_you_forget: [{id, title}], the basket's tabs (ids the app lists: recently_viewed, under_99, offers). */
    private JsonElement didYouForget(Request req) {
        AuthHandlers.authorize(state, req);
        JsonObject data = new JsonObject();
        data.add("did_you_forget", basketContent.get("didYouForget").deepCopy());
        return OnboardingHandlers.ok("Did you forget", data);
    }

    /** -> responseData.nonmember_data: {container_id, container_data: [{imageURL}]}, the slides shown to non-members. */
    private JsonElement nonMemberSlider(Request req) {
        AuthHandlers.authorize(state, req);
        JsonObject data = new JsonObject();
        data.add("nonmember_data", basketContent.get("nonMemberSlider").deepCopy());
        return OnboardingHandlers.ok("Non member slider", data);
    }

    /** The CartSchema responseData of a cart, priced for the customer at the cart's store. */
    private JsonObject cartData(State.Customer c, Cart cart) {
        JsonArray standard = new JsonArray();
        int count = 0;
        for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
            State.Product p = state.product(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("storeCode", cart.storeCode);
            item.addProperty("quantity", e.getValue());
            item.addProperty("sku", p.sku);
            item.addProperty("deliveryTypeId", Integer.parseInt(type(cart, p.sku)));
            item.addProperty("totalPrice", money(price(c, p) * e.getValue()));
            item.addProperty("bestPrice", money(p.price));
            item.addProperty("nonMemberNearestPrice", money(p.mrp));
            item.addProperty("brand", brand(p.brandId));
            item.addProperty("name", p.name);
            item.addProperty("image", "");
            item.addProperty("packSize", "");
            item.addProperty("availableInventory", stock(p, cart.storeCode));
            item.add("promotions", CatalogueHandlers.strings(p.promotions));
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
        JsonObject modified = modifiableOrder.apply(c, cart.storeCode);
        d.addProperty("isOrderModifiable", modified != null);
        d.add("modifiedOrder", modified);
        d.addProperty("isMemberSkuInCart", false);
        d.add("shipmentType", shipment);
        d.add("shippingTier", tier);
        d.add("multipleShipmentData", shipments(cart));
        return d;
    }

    /** The app's shipping type ids: 2 (and 5) home delivery, 1 (and 6) store pickup (CartManager.isPickupOrder). */
    private static final String HOME = "2";
    private static final String PICKUP = "1";

    private static String kind(String type) {
        return "5".equals(type) ? HOME : "6".equals(type) ? PICKUP : type;
    }
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /**
     * -> {responseData: [slot]}: the store's home delivery and pickup slots still ahead in the next
     * slotDays days and with a place left, times as HH:mm:ss.
     */
    private JsonElement slots(Request req) {
        AuthHandlers.authorize(state, req);
        String store = req.param("storeCode");
        State.Store s = state.stores.get(store);
        if (s == null) {
            throw new ApiError(404, Errors.NOT_FOUND, "Unknown store " + store);
        }
        JsonArray out = new JsonArray();
        synchronized (this) {
            for (String type : new String[] {HOME, PICKUP}) {
                for (int day = 0; day < rules.slotDays; day++) {
                    LocalDate date = LocalDate.now().plusDays(day);
                    for (int i = 0; i < rules.slots.size(); i++) {
                        Slot slot = rules.slots.get(i);
                        if (day == 0 && !LocalTime.parse(slot.start).isAfter(LocalTime.now())) {
                            continue; // today's slots that have begun are no longer offered
                        }
                        String id = slotId(store, type, date, i);
                        int left = slot.capacity - booked.getOrDefault(id, 0);
                        if (left <= 0) {
                            continue; // nor are full ones
                        }
                        JsonObject o = new JsonObject();
                        o.addProperty("date", date.format(DAY));
                        o.addProperty("deliveryTypeId", type);
                        o.addProperty("deliverySlotCalenderId", id);
                        o.addProperty("pickupMethod", type.equals(HOME) ? "home" : "store");
                        o.addProperty("startTime", slot.start);
                        o.addProperty("endTime", slot.end);
                        o.addProperty("availableSlots", String.valueOf(left));
                        o.addProperty("capacity", String.valueOf(slot.capacity));
                        o.addProperty("status", "open");
                        o.addProperty("storeId", s.storeId);
                        o.addProperty("deliveryStoreSlotId", String.valueOf(i));
                        o.addProperty("storeCode", store);
                        out.add(o);
                    }
                }
            }
        }
        return OnboardingHandlers.ok("Delivery slots fetched", out);
    }

    /** Puts every cart item back on home delivery -> {responseData: {success: [sku], failed: []}}. */
    private JsonElement resetDeliveryMethod(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonArray success = new JsonArray();
        synchronized (this) {
            Cart cart = cart(c);
            for (String sku : cart.items.keySet()) {
                cart.types.put(sku, HOME);
                success.add(sku);
            }
            release(cart.slots.remove(PICKUP));
        }
        JsonObject data = new JsonObject();
        data.add("success", success);
        data.add("failed", new JsonArray());
        return OnboardingHandlers.ok("Delivery method reset", data);
    }

    /**
     * {storeType, changeDelivery: [{shippingTypeId, sku: [...], deliverySlotCalenderId_Cancel}]} ->
     * {responseData: {success, failed, isCartUpdated}}; skus not in the cart fail.
     */
    private JsonElement changeDeliveryMethod(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonElement changes = req.body.get("changeDelivery");
        if (changes == null || !changes.isJsonArray()) {
            throw new ApiError(400, Errors.BAD_REQUEST, "changeDelivery is required");
        }
        JsonArray success = new JsonArray();
        JsonArray failed = new JsonArray();
        boolean updated = false;
        synchronized (this) {
            Cart cart = cart(c);
            for (JsonElement e : changes.getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                String type = kind(change.get("shippingTypeId").getAsString());
                if (!type.equals(HOME) && !type.equals(PICKUP)) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "Unknown shipping type " + type);
                }
                if (change.has("deliverySlotCalenderId_Cancel") && !change.get("deliverySlotCalenderId_Cancel").isJsonNull()) {
                    String cancel = change.get("deliverySlotCalenderId_Cancel").getAsString();
                    if (cart.slots.values().remove(cancel)) {
                        release(cancel);
                    }
                }
                for (JsonElement sku : change.getAsJsonArray("sku")) {
                    if (cart.items.containsKey(sku.getAsString())) {
                        updated |= !type.equals(cart.types.put(sku.getAsString(), type));
                        success.add(sku);
                    } else {
                        failed.add(sku);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("success", success);
        data.add("failed", failed);
        data.addProperty("isCartUpdated", updated);
        return OnboardingHandlers.ok("Delivery method changed", data);
    }

    /**
     * {deliverySlotCalenderId_Book, deliverySlotCalenderId_Cancel, customerId, shippingTypeId,
     * slotId, storeCode} -> {responseData: {shippingTypeId, changedDeliverySlots}}; a full slot -> 400.
     */
    private JsonElement bookSlot(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        String type = kind(req.required("shippingTypeId"));
        String book = req.required("deliverySlotCalenderId_Book");
        synchronized (this) {
            Cart cart = cart(c);
            if (!book.equals(cart.slots.get(type))) {
                take(book, cart.storeCode, type);
                release(cart.slots.put(type, book));
            }
            return OnboardingHandlers.ok("Delivery slot booked", slotResult(type, skus(cart, type)));
        }
    }

    /**
     * Puts up to quantity more of the sku in the customer's cart, priced at the store, within its
     * stock there and the per-item limit; false when none could be added (a reorder).
     */
    synchronized boolean addAgain(State.Customer c, String store, String sku, int quantity) {
        Cart cart = cart(c);
        cart.storeCode = store;
        int have = cart.items.getOrDefault(sku, 0);
        int total = Math.min(have + quantity, Math.min(stock(state.product(sku), store), rules.maxQuantityPerItem));
        if (total > have) {
            cart.items.put(sku, total);
            return true;
        }
        return false;
    }

    /** Form {storeCode, customerId, perPage, pageNo} -> {responseData: {items, itemsCount}}. */
    private JsonElement purchases(Request req) {
        State.Customer c = owner(req, param(req, "customerId"));
        String store = param(req, "storeCode");
        int perPage = Math.max(1, number(param(req, "perPage")));
        int page = Math.max(1, number(param(req, "pageNo")));
        List<Purchase> mine = new ArrayList<>();
        for (Purchase p : rules.purchases) {
            if (p.customerId.equals(c.customerId)) {
                mine.add(p);
            }
        }
        JsonArray items = new JsonArray();
        for (Purchase pu : mine.subList(Math.min(mine.size(), (page - 1) * perPage), Math.min(mine.size(), page * perPage))) {
            State.Product p = state.product(pu.sku);
            int stock = stock(p, store);
            JsonObject simple = new JsonObject();
            simple.addProperty("sku", p.sku);
            simple.addProperty("availableQuantity", stock);
            simple.addProperty("packSize", "");
            simple.add("promotions", CatalogueHandlers.strings(p.promotions));
            simple.add("images", CatalogueHandlers.strings(p.images));
            simple.add("mobileImages", CatalogueHandlers.strings(p.images));
            JsonArray ean = new JsonArray();
            ean.add(p.ean);
            simple.add("ean", ean);
            simple.addProperty("price", money(p.mrp));
            simple.addProperty("memberPrice", money(p.price));
            simple.addProperty("nearestPrice", money(price(c, p)));
            simple.addProperty("nonMemberNearestPrice", money(p.mrp));
            simple.addProperty("specialPrice", money(p.price));
            simple.addProperty("shipmentType", "standard");
            simple.addProperty("storeCode", store);
            JsonArray simples = new JsonArray();
            simples.add(simple);
            JsonObject item = new JsonObject();
            item.addProperty("sku", p.sku);
            item.addProperty("simpleSku", p.sku);
            item.addProperty("name", p.name);
            item.addProperty("brand", brand(p.brandId));
            item.addProperty("inStock", stock > 0);
            item.addProperty("lastPurchasedOn", pu.lastPurchasedOn);
            item.addProperty("frequency", pu.frequency);
            item.addProperty("description", "");
            item.addProperty("imageOrientation", "portrait");
            item.add("images", new JsonArray());
            item.add("mobileImages", new JsonArray());
            item.add("attributes", new JsonArray());
            item.add("simples", simples);
            JsonArray categories = new JsonArray();
            categories.add(p.categoryId);
            item.add("categories", categories);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("itemsCount", mine.size());
        return OnboardingHandlers.ok("Previously bought items", data);
    }

    /** -> {responseMessage, orders: [shipment with its states]}. */
    private JsonElement timeline(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonArray orders = new JsonArray();
        synchronized (this) {
            for (Order o : rules.scheduledOrders) {
                if (!o.customerId.equals(c.customerId)) {
                    continue;
                }
                JsonObject j = new JsonObject();
                j.addProperty("orderNr", o.orderNr);
                j.addProperty("shippingId", o.shipmentId);
                j.addProperty("shipmentId", o.shipmentId);
                j.addProperty("orderDate", o.orderDate);
                j.addProperty("title", o.title);
                j.addProperty("shippingType", o.shippingType);
                j.addProperty("shipmentType", o.shipmentType);
                j.addProperty("shipmentFormat", o.shipmentFormat);
                j.addProperty("currentState", o.currentState);
                j.addProperty("deliverySlot", slotDate(o.slotId));
                j.addProperty("isHomeDelivery", o.isHomeDelivery);
                j.addProperty("isInStore", o.isInStore);
                j.addProperty("isReschedulable", o.isReschedulable);
                JsonArray states = new JsonArray();
                states.add(orderState(o.orderDate, "placed", "Order placed"));
                states.add(orderState(o.orderDate, o.currentState, "Order " + o.currentState));
                states.add(orderState(slotDate(o.slotId), "scheduled", o.isInStore ? "Pickup" : "Delivery"));
                j.add("states", states);
                orders.add(j);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("responseCode", 200);
        out.addProperty("responseMessage", "Order timeline");
        out.add("orders", orders);
        return out;
    }

    /**
     * UpdateDeliverySlots body -> {responseData: {shippingTypeId, changedDeliverySlots}}. Only the
     * customer's own reschedulable shipment moves, and only to an open slot of its store and type.
     */
    private JsonElement reschedule(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        String shipment = req.param("shipment_id");
        String book = req.required("deliverySlotCalenderId_Book");
        synchronized (this) {
            for (Order o : rules.scheduledOrders) {
                if (o.shipmentId.equals(shipment) && o.customerId.equals(c.customerId)) {
                    if (!o.isReschedulable) {
                        throw new ApiError(400, Errors.BAD_REQUEST, "Shipment " + shipment + " cannot be rescheduled");
                    }
                    take(book, o.storeCode, o.shippingType);
                    release(o.slotId);
                    o.slotId = book;
                    JsonArray orders = new JsonArray();
                    orders.add(o.orderNr);
                    return OnboardingHandlers.ok("Delivery rescheduled", slotResult(o.shippingType, orders));
                }
            }
        }
        throw new ApiError(404, Errors.NOT_FOUND, "Unknown shipment " + shipment);
    }

    private static JsonObject orderState(String date, String state, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("state", state);
        o.addProperty("title", title);
        return o;
    }

    private static JsonObject slotResult(String type, JsonArray skus) {
        JsonObject changed = new JsonObject();
        changed.add("Doorstep Delivery", type.equals(HOME) ? skus : new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("shippingTypeId", Integer.parseInt(type));
        data.add("changedDeliverySlots", changed);
        return data;
    }

    /** Books one place of a slot id of the store and type, refusing unknown, past or full slots. */
    private void take(String id, String storeCode, String type) {
        String[] p = id.split("_");
        int index = -1;
        LocalDate date = null;
        try {
            index = Integer.parseInt(p[3]);
            date = LocalDate.parse(p[2], DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            // stays unknown
        }
        if (p.length != 4 || !p[0].equals(storeCode) || !p[1].equals(type) || date == null || index < 0
                || index >= rules.slots.size() || date.isBefore(LocalDate.now())) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Unknown delivery slot " + id);
        }
        if (booked.getOrDefault(id, 0) >= rules.slots.get(index).capacity) {
            throw new ApiError(400, Errors.BAD_REQUEST, "This delivery slot is full, please pick another");
        }
        booked.merge(id, 1, Integer::sum);
    }

    private void release(String id) {
        if (id != null) {
            booked.computeIfPresent(id, (k, n) -> n > 1 ? n - 1 : null);
        }
    }

    private static String slotId(String storeCode, String type, LocalDate date, int index) {
        return storeCode + "_" + type + "_" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "_" + index;
    }

    private static String slotDate(String id) {
        return LocalDate.parse(id.split("_")[2], DateTimeFormatter.BASIC_ISO_DATE).format(DAY);
    }

    /** Items by shipping type, with the slot booked for each type. */
    private JsonObject shipments(Cart cart) {
        JsonObject out = new JsonObject();
        for (String type : new String[] {HOME, PICKUP}) {
            JsonArray skus = skus(cart, type);
            if (skus.size() == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("sku", skus);
            String slot = cart.slots.get(type);
            if (slot != null) {
                Slot s = rules.slots.get(Integer.parseInt(slot.split("_")[3]));
                o.addProperty("deliverySlotDate", slotDate(slot));
                o.addProperty("deliverySlotStartTime", s.start);
                o.addProperty("deliverySlotEndTime", s.end);
            }
            out.add(type, o);
        }
        return out;
    }

    private static JsonArray skus(Cart cart, String type) {
        JsonArray skus = new JsonArray();
        for (String sku : cart.items.keySet()) {
            if (type(cart, sku).equals(type)) {
                skus.add(sku);
            }
        }
        return skus;
    }

    private static String type(Cart cart, String sku) {
        return cart.types.getOrDefault(sku, HOME);
    }

    private static String param(Request req, String name) {
        String v = req.query.containsKey(name) ? req.query.get(name) : req.field(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, Errors.BAD_REQUEST, name + " is required");
        }
        return v;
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
            total += price(c, state.product(e.getKey())) * e.getValue();
        }
        return total;
    }

    /** Members pay the offer price, others the MRP. */
    private static double price(State.Customer c, State.Product p) {
        return c.isLoyalMember ? p.price : p.mrp;
    }

    Cart cart(State.Customer c) {
        Cart cart = carts.get(c.customerId);
        if (cart == null) {
            cart = new Cart();
            carts.put(c.customerId, cart);
        }
        // A cart with no store yet (the membership bought before choosing one) is at the store the customer chooses.
        if (cart.storeCode == null) {
            cart.storeCode = c.preferredStore;
        }
        return cart;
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
            throw new ApiError(400, Errors.BAD_REQUEST, "not a number: " + value);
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
