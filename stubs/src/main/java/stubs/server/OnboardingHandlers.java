// Stand-in for the shop's backend, onboarding part: the older OTP endpoints on the main REST base
// (responseCode/responseMessage/responseData bodies), sharing the OTP logic of the auth host.
package stubs.server;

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
