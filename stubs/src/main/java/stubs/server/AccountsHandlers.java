// Stand-in for the shop's backend, accounts part: my orders (paged), order detail, cancel reasons,
// cancel, reorder, order feedback, content pages (customer care, terms, rating reasons), help and
// support queries, the app version check and the push device-token register. Orders start from
// the seed's pastOrders; every customer endpoint needs a live access token of that customer.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

/**
 * Serves the account endpoints from in-memory state: the constructor loads the seed's past orders
 * into a map keyed by order number in file order, and register binds each route to its handler.
 * Customer handlers first resolve the caller with AuthHandlers.authorize, owner adds a 403 when
 * the path or body names another customer, and order gives a 404 for an unknown order or one of
 * someone else. Changes to orders, feedback, queries and devices are made under this object's
 * lock, so the cancel and rating checks happen together with their updates. Totals are summed from
 * each item's total_price to two decimals, and dates are rewritten day first for the order
 * screens. Reorder relies on carts having been set, and merge eligibility stays false until
 * mergeable is replaced.
 */
final class AccountsHandlers {

    /** Statuses from which an order can still be cancelled. */
    private static final List<String> CANCELABLE = List.of("pending", "confirmed");

    private final State state;
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> queries = new ArrayList<>();
    private final Map<String, String> devices = new HashMap<>();
    /** The carts a reorder fills (set by StubServer). */
    CartHandlers carts;
    /** Whether the customer's basket can still join the order (PaymentsHandlers sets the rule). */
    java.util.function.BiPredicate<State.Customer, String> mergeable = (c, orderNumber) -> false;

    AccountsHandlers(State state) {
        this.state = state;
        try (Reader in = new InputStreamReader(
                AccountsHandlers.class.getResourceAsStream("/stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            if (seed.has("pastOrders")) {
                for (JsonElement e : seed.getAsJsonArray("pastOrders")) {
                    JsonObject o = e.getAsJsonObject();
                    orders.put(o.get("orderNumber").getAsString(), o);
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.get("api/v1/customer/{customerId}/{storeType}/orders/{page}/{limit}", this::orders);
        router.get("api/v1/customer/{customerId}/order/{orderNumber}", this::orderDetail);
        router.get("api/v1/order/reason/cancel", this::cancelReasons);
        router.post("api/v1/order/reason/cancel", this::cancelReasons);
        router.post("api/v2/order/cancel", this::cancel);
        router.post("api/v1/customer/reorder-cart", this::reorder);
        router.get("api/v1/feedback/{customerId}/order-feedback", this::pendingFeedback);
        router.post("api/v1/feedback/save-order-feedback", this::saveFeedback);
        router.post("api/v1/feedback/add", this::helpQuery);
        router.get("api/v2/content/customer_care", req -> OnboardingHandlers.ok("Content fetched",
                object("customerCareNumber", "1800000000")));
        router.get("api/v1/content/mobile-terms", req -> OnboardingHandlers.ok("Content fetched",
                new JsonPrimitive("Terms and conditions of the stub shop.")));
        router.get("api/v1/content/order_rating_reasons", this::ratingReasons);
        router.get("na/v1/version", this::version);
        router.post("api/v1/notification/device/register", this::registerDevice);
        router.post("api/v1/notification/device/unregister", this::unregisterDevice);
    }

    /** One page (1-based) of the customer's orders, newest first: {orderTotal, orders}. */
    private JsonElement orders(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        int page = number(req.param("page"));
        int limit = number(req.param("limit"));
        if (page < 1 || limit < 1) {
            throw new ApiError(400, Errors.BAD_REQUEST, "page and limit must be positive");
        }
        List<JsonObject> mine = new ArrayList<>();
        synchronized (this) {
            for (JsonObject o : orders.values()) {
                if (c.customerId.equals(o.get("customerId").getAsString())) mine.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            JsonObject o = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("orderID", o.get("orderNumber").getAsString());
            for (String k : new String[] {"orderNumber", "orderStatus", "orderStatDispName"}) {
                row.add(k, o.get(k));
            }
            row.addProperty("orderDate", appDate(o));
            row.addProperty("orderAmount", total(o));
            row.addProperty("orderItemsCount", String.valueOf(o.getAsJsonArray("items").size()));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderTotal", mine.size());
        data.add("orders", list);
        return OnboardingHandlers.ok("Orders fetched", data);
    }

    private JsonElement orderDetail(Request req) {
        owner(req, req.param("customerId"));
        JsonObject o = order(req.param("orderNumber"), req.param("customerId"));
        JsonObject data = new JsonObject();
        boolean eligibleToMerge = mergeable.test(AuthHandlers.authorize(state, req), req.param("orderNumber"));
        synchronized (this) {
            for (String k : new String[] {"orderNumber", "orderStatus", "paymentType"}) {
                data.add(k, o.get(k));
            }
            data.addProperty("orderDate", appDate(o));
            data.addProperty("deliveryStore", o.get("storeCode").getAsString());
            data.addProperty("totalItems", o.getAsJsonArray("items").size());
            data.addProperty("totalAmount", total(o));
            data.addProperty("isCancelable", CANCELABLE.contains(o.get("orderStatus").getAsString()));
            data.addProperty("isEligibleToMerge", eligibleToMerge);
            data.addProperty("totalItemsAmount", total(o));
            for (String k : new String[] {"totalDiscount", "discount", "loyaltyDiscountAmount", "totalShipmentCharges"}) {
                data.addProperty(k, "0.00");
            }
            State.Customer c = AuthHandlers.authorize(state, req);
            data.addProperty("customerName", c.firstName + " " + c.lastName);
            data.addProperty("email", c.email);
            JsonObject address = object("firstName", c.firstName);
            address.addProperty("lastName", c.lastName);
            address.addProperty("phone", c.mobile);
            address.addProperty("addressLine1", "Flat 5, Sea View");
            address.addProperty("city", "Mumbai");
            address.addProperty("postcode", c.pincode);
            data.add("shippingAddress", address);
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("status", o.get("orderStatus").getAsString());
                item.addProperty("statusId", "1");
                item.addProperty("store_code", o.get("storeCode").getAsString());
                item.addProperty("shipmentType", "standard");
                item.addProperty("shippingId", "2");
                item.addProperty("deliverySlot", "");
                item.addProperty("modifiedQty", item.get("qty").getAsString());
                item.addProperty("brand_name", "");
                item.addProperty("image", "");
                item.addProperty("packSize", "");
                item.add("promotion", new JsonArray());
                items.add(item);
            }
            data.add("items", items);
            data.add("orderTimeline", new JsonArray());
            data.add("order_audit", audit(o));
        }
        return OnboardingHandlers.ok("Order fetched", data);
    }

    private JsonElement cancelReasons(Request req) {
        JsonArray reasons = new JsonArray();
        String[] texts = {"Ordered by mistake", "Delivery slot does not suit me", "Found a better price"};
        for (int i = 0; i < texts.length; i++) {
            JsonObject r = object("id_sales_order_reason", String.valueOf(i + 1));
            r.addProperty("reason_text", texts[i]);
            reasons.add(r);
        }
        return OnboardingHandlers.ok("Reasons fetched", reasons);
    }

    /** {reason, orderNumber}: refused unless the order is still pending or confirmed. */
    private JsonElement cancel(Request req) {
        State.Customer c = AuthHandlers.authorize(state, req);
        String reason = req.required("reason");
        JsonObject o = order(req.required("orderNumber"), c.customerId);
        synchronized (this) {
            if (!CANCELABLE.contains(o.get("orderStatus").getAsString())) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Order can no longer be cancelled");
            }
            o.addProperty("orderStatus", "canceled");
            o.addProperty("orderStatDispName", "Cancelled");
            o.addProperty("cancelReason", reason);
        }
        return OnboardingHandlers.ok("Order cancelled", object("message", "success"));
    }

    /**
     * {customerId, storeCode, orderNumber} -> {itemsAdded, itemsDiscarded} (skus): the order's items
     * go into the customer's cart again, as far as the store has them.
     */
    private JsonElement reorder(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        JsonObject o = order(req.required("orderNumber"), c.customerId);
        String store = req.required("storeCode");
        JsonArray added = new JsonArray();
        JsonArray discarded = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            String sku = e.getAsJsonObject().get("sku").getAsString();
            int quantity = (int) Double.parseDouble(e.getAsJsonObject().get("qty").getAsString());
            (carts.addAgain(c, store, sku, quantity) ? added : discarded).add(sku);
        }
        JsonObject data = new JsonObject();
        data.add("itemsAdded", added);
        data.add("itemsDiscarded", discarded);
        return OnboardingHandlers.ok(added.size() == 0 ? "No items could be added" : "Items added to cart", data);
    }

    /** The latest delivered order not yet rated, or a responseData without an order_nr. */
    private JsonElement pendingFeedback(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        synchronized (this) {
            List<JsonObject> all = new ArrayList<>(orders.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                if (c.customerId.equals(o.get("customerId").getAsString())
                        && "delivered".equals(o.get("orderStatus").getAsString()) && !o.has("rating")) {
                    JsonObject data = object("order_nr", o.get("orderNumber").getAsString());
                    data.addProperty("id_feedback", "F" + o.get("orderNumber").getAsString());
                    data.addProperty("updated_at", o.get("orderDate").getAsString());
                    data.addProperty("customer_id", c.customerId);
                    data.addProperty("store_code", o.get("storeCode").getAsString());
                    data.addProperty("totalAmount", total(o));
                    data.addProperty("totalItems", o.getAsJsonArray("items").size());
                    return OnboardingHandlers.ok("Feedback pending", data);
                }
            }
        }
        return OnboardingHandlers.ok("No feedback pending", new JsonObject());
    }

    /** {orderNr, customerId, rating 1..5 (0 with status "skipped"), message, ...}: rates a delivered order once. */
    private JsonElement saveFeedback(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        JsonObject o = order(req.required("orderNr"), c.customerId);
        int rating = number(req.required("rating"));
        if ((rating < 1 && !(rating == 0 && "skipped".equals(req.field("status")))) || rating > 5) {
            throw new ApiError(400, Errors.BAD_REQUEST, "rating must be 1 to 5");
        }
        synchronized (this) {
            if (o.has("rating")) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Order already rated");
            }
            o.addProperty("rating", rating);
            feedback.add(req.body);
        }
        return OnboardingHandlers.ok("Feedback saved", object("message", "Thank you for your feedback"));
    }

    /** A help and support query; it needs a message and a way to answer (mobile or email). */
    private JsonElement helpQuery(Request req) {
        String message = req.required("message");
        if (req.field("mobileNumber") == null && req.field("emailId") == null) {
            throw new ApiError(400, Errors.BAD_REQUEST, "mobileNumber or emailId is required");
        }
        synchronized (this) {
            queries.add(req.body);
        }
        return OnboardingHandlers.ok("Query submitted", object("message", "We will get back to you: " + message));
    }

    /** responseData is a JSON text: {response: [{rating, title, imageUrl, Message, reasons}]}. */
    private JsonElement ratingReasons(Request req) {
        JsonArray list = new JsonArray();
        String[] titles = {"Terrible", "Bad", "Okay", "Good", "Great"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("rating", i + 1);
            r.addProperty("title", titles[i]);
            r.addProperty("imageUrl", "");
            r.addProperty("Message", i < 3 ? "What went wrong?" : "What did you like?");
            JsonArray reasons = new JsonArray();
            reasons.add(i < 3 ? "Late delivery" : "On time delivery");
            reasons.add(i < 3 ? "Damaged items" : "Fresh items");
            r.add("reasons", reasons);
            list.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("responseCode", 200);
        out.addProperty("responseMessage", "Content fetched");
        out.addProperty("responseData", new Gson().toJson(object("response", list)));
        return out;
    }

    /** The latest app version; is_version_upgrade "Yes" marks it as a forced upgrade. */
    private JsonElement version(Request req) {
        JsonObject data = object("version_name", "1.8.6");
        data.addProperty("version_code", "1080600");
        data.addProperty("version_severity", "high");
        data.addProperty("is_version_upgrade", "Yes");
        data.addProperty("app_download_url", "market://details");
        return OnboardingHandlers.ok("Version fetched", data);
    }

    private JsonElement registerDevice(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        synchronized (this) {
            devices.put(req.required("deviceId"), req.required("deviceToken") + "/" + c.customerId);
        }
        return OnboardingHandlers.ok("Device registered", null);
    }

    /** The app unregisters with the push token it registered, sent as deviceId. */
    private JsonElement unregisterDevice(Request req) {
        String id = req.required("deviceId");
        synchronized (this) {
            if (devices.remove(id) == null && !devices.values().removeIf(v -> v.startsWith(id + "/"))) {
                throw new ApiError(404, Errors.NOT_FOUND, "Device not registered");
            }
        }
        return OnboardingHandlers.ok("Device unregistered", null);
    }

    /** The customer's order, or 404. */
    private synchronized JsonObject order(String orderNumber, String customerId) {
        JsonObject o = orders.get(orderNumber);
        if (o == null || !o.get("customerId").getAsString().equals(customerId)) {
            throw new ApiError(404, Errors.NOT_FOUND, "Order " + orderNumber + " not found");
        }
        return o;
    }

    /** The refunds of an order (seed "refunds", in the app's refundStatus shape; none by default) with their totals. */
    private static JsonObject audit(JsonObject o) {
        JsonArray refunds = o.has("refunds") ? o.getAsJsonArray("refunds") : new JsonArray();
        double due = 0;
        double initiated = 0;
        for (JsonElement e : refunds) {
            double amount = Double.parseDouble(e.getAsJsonObject().get("amount").getAsString());
            due += amount;
            if (!e.getAsJsonObject().get("refundInitiatedDate").getAsString().isEmpty()) {
                initiated += amount;
            }
        }
        JsonObject audit = object("originalGrandTotal", total(o));
        audit.addProperty("totalRefundDue", String.format(java.util.Locale.ROOT, "%.2f", due));
        audit.addProperty("totalRefundInitiated", String.format(java.util.Locale.ROOT, "%.2f", initiated));
        audit.addProperty("totalRefundPending", String.format(java.util.Locale.ROOT, "%.2f", due - initiated));
        audit.add("refundStatus", refunds);
        return audit;
    }

    /** The order's date (seeded as yyyy-MM-dd HH:mm:ss) as the order screens read it: dd-MM-yyyy HH:mm:ss. */
    private static String appDate(JsonObject o) {
        String d = o.get("orderDate").getAsString();
        return d.substring(8, 10) + "-" + d.substring(5, 7) + "-" + d.substring(0, 4) + d.substring(10);
    }

    private static String total(JsonObject o) {
        double sum = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            sum += Double.parseDouble(e.getAsJsonObject().get("total_price").getAsString());
        }
        return String.format(java.util.Locale.ROOT, "%.2f", sum);
    }

    private State.Customer owner(Request req, String customerId) {
        State.Customer c = AuthHandlers.authorize(state, req);
        if (!c.customerId.equals(customerId)) {
            throw new ApiError(403, Errors.FORBIDDEN, "Access to another customer is not allowed");
        }
        return c;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Not a number: " + s);
        }
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
