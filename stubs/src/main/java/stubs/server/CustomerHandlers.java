// Stand-in for the shop's backend, customer part: profile read and edit, preferred store read and
// set. Every endpoint here needs a live access token of the customer it names.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

final class CustomerHandlers {

    private final State state;

    CustomerHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("api/v3/customer/{customerId}/profile", this::profile);
        router.post("api/v1/customer/{customerId}/profile", this::editProfile);
        router.get("api/v1/customer/{customerId}/{storeType}/preferred-store", this::preferredStore);
        router.post("api/v1/customer/preferred-store", this::setPreferredStore);
    }

    /** -> {responseCode, responseMessage, responseData: profile} */
    private JsonElement profile(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonObject p = new JsonObject();
        synchronized (state) {
            p.addProperty("customerId", c.customerId);
            p.addProperty("firstName", c.firstName);
            p.addProperty("lastName", c.lastName);
            p.addProperty("email", c.email);
            p.addProperty("contactNumber", c.mobile);
            p.addProperty("gender", c.gender);
            p.addProperty("dateOfBirth", c.dateOfBirth);
            p.addProperty("pincode", c.pincode);
            p.addProperty("profilePhoto", c.profilePhoto);
            p.addProperty("isLoyalMember", c.isLoyalMember);
            p.addProperty("membershipId", c.membershipId);
            p.addProperty("cardNo", c.cardNo);
            p.addProperty("membershipStartDate", c.membershipStartDate);
            p.addProperty("membershipEndDate", c.membershipEndDate);
            p.addProperty("eligibleForRenew", c.eligibleForRenew);
            p.addProperty("availableBalance", c.availableBalance);
            p.addProperty("privacyPolicyAccepted", c.privacyPolicyAccepted);
        }
        return OnboardingHandlers.ok("Profile fetched", p);
    }

    /**
     * {customerId, firstName, lastName, dateOfBirth, email, gender, pincode} -> {responseCode,
     * responseMessage, responseData: {customerId}}. Absent fields are left as they are.
     */
    private JsonElement editProfile(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        String bodyId = req.field("customerId");
        if (bodyId != null && !bodyId.equals(c.customerId)) {
            throw new ApiError(400, Errors.BAD_REQUEST, "customerId does not match the path");
        }
        String email = req.field("email");
        String gender = req.field("gender");
        String dob = req.field("dateOfBirth");
        String pincode = req.field("pincode");
        check(email, ".+@.+\\..+", "Enter a valid email address");
        check(gender, "[MF]", "gender must be M or F");
        // Day and month as the app's date picker writes them, without a leading zero.
        check(dob, "[0-3]?[0-9]-[01]?[0-9]-[12][0-9]{3}", "dateOfBirth must be dd-MM-yyyy");
        check(pincode, "[1-9][0-9]{5}", "Enter a valid 6 digit pincode");
        synchronized (state) {
            c.firstName = keep(req.field("firstName"), c.firstName);
            c.lastName = keep(req.field("lastName"), c.lastName);
            c.email = keep(email, c.email);
            c.gender = keep(gender, c.gender);
            c.dateOfBirth = keep(dob, c.dateOfBirth);
            c.pincode = keep(pincode, c.pincode);
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerId", c.customerId);
        return OnboardingHandlers.ok("Profile updated", data);
    }

    /**
     * -> {responseCode, responseMessage, responseData: store}; with no preferred store set, the
     * store fields are absent (the app reads that as "no preferred store").
     */
    private JsonElement preferredStore(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        State.Store s;
        synchronized (state) {
            s = c.preferredStore == null ? null : state.stores.get(c.preferredStore);
        }
        if (s == null) {
            return OnboardingHandlers.ok("No preferred store", new JsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("storeId", s.storeId);
        data.addProperty("storeCode", s.storeCode);
        data.addProperty("storeName", s.storeName);
        data.addProperty("storeStatus", s.storeStatus);
        data.addProperty("storePostalcode", s.storePostalcode);
        data.addProperty("storeAddress1", s.storeAddress1);
        data.addProperty("storeAddress2", s.storeAddress2);
        data.addProperty("storeCity", s.storeCity);
        data.addProperty("storeRegion", s.storeRegion);
        data.addProperty("storeLatitude", s.storeLatitude);
        data.addProperty("storeLongitude", s.storeLongitude);
        return OnboardingHandlers.ok("Preferred store fetched", data);
    }

    /** {storeType, customerId, preferredStore, source} -> {responseCode, responseMessage} */
    private JsonElement setPreferredStore(Request req) {
        State.Customer c = owner(req, req.required("customerId"));
        String code = req.required("preferredStore");
        synchronized (state) {
            if (!state.stores.containsKey(code)) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Unknown store " + code);
            }
            c.preferredStore = code;
        }
        return OnboardingHandlers.ok("Preferred store saved", null);
    }

    /** The caller's customer, which must be the one the request names. */
    private State.Customer owner(Request req, String customerId) {
        State.Customer c = AuthHandlers.authorize(state, req);
        if (!c.customerId.equals(customerId)) {
            throw new ApiError(403, Errors.FORBIDDEN, "Access to another customer is not allowed");
        }
        return c;
    }

    private static void check(String value, String pattern, String message) {
        if (value != null && !value.isEmpty() && !value.matches(pattern)) {
            throw new ApiError(400, Errors.BAD_REQUEST, message);
        }
    }

    private static String keep(String value, String old) {
        return value != null ? value : old;
    }
}
