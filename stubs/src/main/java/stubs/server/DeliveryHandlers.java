// Stand-in for the shop's backend, delivery part: serviceable stores by pincode or position, the
// stores delivering to a point, and the customer's saved delivery addresses (list, save, delete,
// set default, default shipping). Addresses live in memory for the server's life. It also stands in
// for the place search of Google Places: the places are the seeded stores' landmarks.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

final class DeliveryHandlers {

    private final State state;
    /** customerId -> saved addresses, oldest first */
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    private int nextAddressId = 5001;

    DeliveryHandlers(State state) {
        this.state = state;
        try (java.io.Reader in = new java.io.InputStreamReader(DeliveryHandlers.class.getResourceAsStream(
                "/stubs/server/seed.json"), java.nio.charset.StandardCharsets.UTF_8)) {
            JsonObject seed = com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
            if (seed.has("addresses")) {
                for (JsonElement e : seed.getAsJsonArray("addresses")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    String customerId = a.remove("customerId").getAsString();
                    addresses.computeIfAbsent(customerId, k -> new ArrayList<>()).add(a);
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.post("api/v1/stores/fetchserviceablestores", this::serviceableStores);
        router.get("api/v2/stores/delivery/{latitude}/{longitude}/{storeType}", this::deliveryStores);
        router.get("api/v1/customer/{customerId}/{storeType}/addresses", this::list);
        router.get("api/v1/customer/{customerId}/{storeType}/address/default-shipping", this::defaultShipping);
        router.post("api/v2/customer/{customerId}/address", this::save);
        router.post("api/v1/customer/delete-address", this::delete);
        router.post("api/v1/customer/set-default-address", this::setDefault);
        router.get("places/autocomplete", this::placePredictions);
        router.get("places/details/{placeId}", this::placeDetails);
    }

    /** ?input= -> {predictions: [{placeId, primaryText, secondaryText, fullText}]}, by landmark or city */
    private JsonElement placePredictions(Request req) {
        String input = req.query.get("input");
        if (input == null || input.trim().isEmpty()) {
            throw new ApiError(400, Errors.BAD_REQUEST, "input is required");
        }
        String q = input.trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        synchronized (state) {
            for (State.Store s : state.stores.values()) {
                String secondary = s.storeCity + ", " + s.storeRegion;
                if ((s.storeLandmark + " " + secondary).toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("placeId", "place-" + s.storeCode);
                    p.addProperty("primaryText", s.storeLandmark);
                    p.addProperty("secondaryText", secondary);
                    p.addProperty("fullText", s.storeLandmark + ", " + secondary);
                    predictions.add(p);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("predictions", predictions);
        return out;
    }

    /** -> {placeId, displayName, latitude, longitude} */
    private JsonElement placeDetails(Request req) {
        String placeId = req.param("placeId");
        State.Store s;
        synchronized (state) {
            s = placeId.startsWith("place-") ? state.stores.get(placeId.substring(6)) : null;
        }
        if (s == null) {
            throw new ApiError(404, Errors.NOT_FOUND, "No place " + placeId);
        }
        JsonObject p = new JsonObject();
        p.addProperty("placeId", placeId);
        p.addProperty("displayName", s.storeLandmark);
        p.addProperty("latitude", number(s.storeLatitude));
        p.addProperty("longitude", number(s.storeLongitude));
        return p;
    }

    /**
     * {latitude, longitude, pincode, storeType} -> {responseCode, responseMessage, responseData:
     * {storeList}}: the active stores within their delivery radius of the position, or, without a
     * position, the active stores of the pincode. An empty list means not serviceable.
     */
    private JsonElement serviceableStores(Request req) {
        String lat = req.field("latitude");
        String lng = req.field("longitude");
        List<JsonObject> stores;
        if (lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty()) {
            stores = storesNear(number(lat), number(lng), "storeID");
        } else {
            String pincode = req.required("pincode");
            if (!pincode.matches("[1-9][0-9]{5}")) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Enter a valid 6 digit pincode");
            }
            stores = new ArrayList<>();
            synchronized (state) {
                for (State.Store s : state.stores.values()) {
                    if (active(s) && s.storePostalcode.equals(pincode)) {
                        stores.add(store(s, 0, "storeID"));
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("storeList", array(stores));
        return OnboardingHandlers.ok(stores.isEmpty() ? "No serviceable store" : "Serviceable stores", data);
    }

    /** -> {responseCode, responseMessage, responseData: [store]}, nearest first */
    private JsonElement deliveryStores(Request req) {
        List<JsonObject> stores = storesNear(number(req.param("latitude")), number(req.param("longitude")), "storeId");
        return OnboardingHandlers.ok(stores.isEmpty() ? "No store delivers here" : "Delivery stores", array(stores));
    }

    /** -> {responseCode, responseMessage, responseData: {addresses}} */
    private JsonElement list(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonObject data = new JsonObject();
        synchronized (this) {
            data.add("addresses", array(addressesOf(c)));
        }
        return OnboardingHandlers.ok("Addresses fetched", data);
    }

    /** -> {responseCode, responseMessage, responseData: {defaultShippingAddress}}; {} with none saved */
    private JsonElement defaultShipping(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonObject data = new JsonObject();
        synchronized (this) {
            List<JsonObject> list = addressesOf(c);
            for (JsonObject a : list) {
                if ("1".equals(a.get("isDefaultShipping").getAsString())) {
                    JsonObject d = a.deepCopy();
                    d.addProperty("totalAddresses", String.valueOf(list.size()));
                    data.add("defaultShippingAddress", d);
                }
            }
        }
        return OnboardingHandlers.ok("Default shipping address", data);
    }

    /**
     * {addressId?, tag, address1, address2, address3, postcode, latitude, longitude, city, region,
     * country} -> {responseCode, responseMessage}. A known addressId is updated; otherwise a new
     * address is added, and the first one becomes the default.
     */
    private JsonElement save(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        String pincode = req.required("postcode");
        if (!pincode.matches("[1-9][0-9]{5}")) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Enter a valid 6 digit pincode");
        }
        JsonObject a = new JsonObject();
        a.addProperty("address1", req.required("address1"));
        a.addProperty("address2", req.field("address2"));
        a.addProperty("address3", req.field("address3"));
        a.addProperty("city", req.required("city"));
        a.addProperty("pincode", pincode);
        a.addProperty("lat", req.required("latitude"));
        a.addProperty("lon", req.required("longitude"));
        a.addProperty("tag", req.field("tag"));
        a.addProperty("region", req.field("region"));
        a.addProperty("country", req.field("country"));
        synchronized (this) {
            List<JsonObject> list = addressesOf(c);
            JsonObject old = find(list, req.field("addressId"));
            if (old != null) {
                for (String k : a.keySet()) {
                    old.add(k, a.get(k));
                }
                return OnboardingHandlers.ok("Address updated", null);
            }
            String flag = list.isEmpty() ? "1" : "0";
            a.addProperty("addressId", String.valueOf(nextAddressId++));
            a.addProperty("isDefaultShipping", flag);
            a.addProperty("isDefaultBilling", flag);
            list.add(a);
        }
        return OnboardingHandlers.ok("Address saved", null);
    }

    /** {storeType, customerId, addressId} -> {responseCode, responseMessage}; the next one becomes default */
    private JsonElement delete(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        synchronized (this) {
            List<JsonObject> list = addressesOf(c);
            JsonObject a = known(list, req.required("addressId"));
            list.remove(a);
            if ("1".equals(a.get("isDefaultShipping").getAsString()) && !list.isEmpty()) {
                markDefault(list, list.get(0));
            }
        }
        return OnboardingHandlers.ok("Address deleted", null);
    }

    /** {storeType, customerId, addressId} -> {responseCode, responseMessage} */
    private JsonElement setDefault(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        synchronized (this) {
            List<JsonObject> list = addressesOf(c);
            markDefault(list, known(list, req.required("addressId")));
        }
        return OnboardingHandlers.ok("Default address set", null);
    }

    private List<JsonObject> storesNear(double lat, double lng, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        List<double[]> order = new ArrayList<>();
        synchronized (state) {
            for (State.Store s : state.stores.values()) {
                double km = km(lat, lng, number(s.storeLatitude), number(s.storeLongitude));
                if (active(s) && km <= number(s.storeAvailableRadius)) {
                    order.add(new double[] {km, out.size()});
                    out.add(store(s, km, idKey));
                }
            }
        }
        order.sort(Comparator.comparingDouble(o -> o[0]));
        List<JsonObject> sorted = new ArrayList<>();
        for (double[] o : order) {
            sorted.add(out.get((int) o[1]));
        }
        return sorted;
    }

    private static JsonObject store(State.Store s, double km, String idKey) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, s.storeId);
        o.addProperty("storeCode", s.storeCode);
        o.addProperty("storeName", s.storeName);
        o.addProperty("storeStatus", s.storeStatus);
        o.addProperty("storeAddress1", s.storeAddress1);
        o.addProperty("storeAddress2", s.storeAddress2);
        o.addProperty("storeLandmark", s.storeLandmark);
        o.addProperty("storeCity", s.storeCity);
        o.addProperty("storeRegion", s.storeRegion);
        o.addProperty("storePostalcode", s.storePostalcode);
        o.addProperty("storeLatitude", s.storeLatitude);
        o.addProperty("storeLongitude", s.storeLongitude);
        o.addProperty("storeAvailableRadius", s.storeAvailableRadius);
        o.addProperty("storeContactNumber", s.storeContactNumber);
        o.addProperty("storeEmail", s.storeEmail);
        o.addProperty("storeDistance", String.format(Locale.US, "%.1f", km));
        return o;
    }

    /** The app reads a storeStatus of "1" as open. */
    private static boolean active(State.Store s) {
        return "1".equals(s.storeStatus);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Not a number: " + s);
        }
    }

    private List<JsonObject> addressesOf(State.Customer c) {
        return addresses.computeIfAbsent(c.customerId, k -> new ArrayList<>());
    }

    private static JsonObject find(List<JsonObject> list, String addressId) {
        for (JsonObject a : list) {
            if (a.get("addressId").getAsString().equals(addressId)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject known(List<JsonObject> list, String addressId) {
        JsonObject a = find(list, addressId);
        if (a == null) {
            throw new ApiError(404, Errors.NOT_FOUND, "No address " + addressId);
        }
        return a;
    }

    private static void markDefault(List<JsonObject> list, JsonObject chosen) {
        for (JsonObject a : list) {
            String flag = a == chosen ? "1" : "0";
            a.addProperty("isDefaultShipping", flag);
            a.addProperty("isDefaultBilling", flag);
        }
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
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
