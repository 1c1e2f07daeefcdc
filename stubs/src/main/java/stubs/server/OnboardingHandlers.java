// Stand-in for the shop's backend, onboarding part: the older OTP endpoints on the main REST base
// (responseCode/responseMessage/responseData bodies), sharing the OTP logic of the auth host, and
// the onboarding carousel and member-benefits content pages.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

final class OnboardingHandlers {

    private final State state;

    OnboardingHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("api/v1/customer/{mobileNumber}/loginOtpInitiate/{buildType}", this::initiate);
        router.post("api/v1/customer/{mobileNumber}/loginOtpValidate", this::validate);
        router.post("api/v1/customer/resendOtp", this::resend);
        router.get("api/v2/content/portraitonboarding", req -> ok("Content fetched", masterPage()));
        router.get("api/v2/content/mobile_member_benefits_portraitapp",
                req -> ok("Content fetched", memberBenefits()));
    }

    /** The onboarding carousel: {images: [{url, header, subheader}]} */
    private static JsonObject masterPage() {
        JsonArray images = new JsonArray();
        String[][] pages = {{"Groceries at your door", "Order from your nearby store"},
                {"Members save more", "Member prices on every order"},
                {"Scan and go", "Skip the queue in the store"}};
        for (int i = 0; i < pages.length; i++) {
            JsonObject page = new JsonObject();
            page.addProperty("url", "images/onboarding_" + (i + 1) + ".png");
            page.addProperty("header", pages[i][0]);
            page.addProperty("subheader", pages[i][1]);
            images.add(page);
        }
        JsonObject data = new JsonObject();
        data.add("images", images);
        return data;
    }

    /** The become-member page: the banner first, then the four benefits the screen lists. */
    private static JsonObject memberBenefits() {
        String[] titles = {"Become a member", "Shopping as a non-member", "Save on every order",
                "Free home delivery", "Member-only products"};
        JsonArray items = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("imageURL", "images/member_" + i + ".png");
            item.addProperty("title", titles[i]);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("container_id", "member_benefits");
        data.addProperty("title", "Member benefits");
        data.add("container_data", items);
        return data;
    }

    /** -> {responseCode, responseMessage, responseData: {requestId}} */
    private JsonElement initiate(Request req) {
        String mobile = AuthHandlers.checkMobile(req.param("mobileNumber"));
        return ok("OTP sent to " + mobile, requestId(state.generateOtp(mobile)));
    }

    /** {requestId} -> {responseCode, responseMessage, responseData: {requestId}} */
    private JsonElement resend(Request req) {
        State.Otp otp = state.resendOtp(req.required("requestId"));
        if (otp == null) {
            throw new ApiError(400, Errors.UNKNOWN_OTP_REQUEST, "Unknown or used OTP request");
        }
        return ok("OTP sent again to " + otp.mobile, requestId(otp));
    }

    /**
     * {mobileNumber, requestId, otp, platform} -> {responseCode, responseMessage, responseData:
     * {customerId, isAnExistingCustomer, isFPCustomer}}
     */
    private JsonElement validate(Request req) {
        String mobile = req.param("mobileNumber");
        String bodyMobile = req.field("mobileNumber");
        if (bodyMobile != null && !bodyMobile.equals(mobile)) {
            throw new ApiError(400, Errors.BAD_REQUEST, "mobileNumber does not match the path");
        }
        req.required("platform");
        AuthHandlers.checkOtp(state.checkOtp(req.required("requestId"), mobile, req.required("otp")));
        boolean existing = state.customerByMobile(mobile) != null;
        State.Customer c = state.loginCustomer(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("customerId", c.customerId);
        data.addProperty("isAnExistingCustomer", existing);
        data.addProperty("isFPCustomer", c.isFpCustomer);
        return ok("OTP verified", data);
    }

    private static JsonObject requestId(State.Otp otp) {
        JsonObject data = new JsonObject();
        data.addProperty("requestId", otp.requestId);
        return data;
    }

    /** The success wrapper of the main REST base. */
    static JsonObject ok(String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("responseCode", 200);
        out.addProperty("responseMessage", message);
        if (data != null) {
            out.add("responseData", data);
        }
        return out;
    }
}
