// Stand-in for the shop's backend, auth host part: OTP login (/otp/generate, /otp/resend,
// /otp/verify) issuing access and refresh tokens, token refresh (/auth/refresh), and the header
// check that every protected endpoint of the main REST base runs.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

final class AuthHandlers {

    private final State state;

    AuthHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.post("otp/generate", this::generate);
        router.post("otp/resend", this::resend);
        router.post("otp/verify", this::verify);
        router.post("auth/refresh", this::refresh);
    }

    /** {mobile_number, tenant} -> {request_id}; a new random code per call. */
    private JsonElement generate(Request req) {
        checkTenant(req.required("tenant"));
        JsonObject out = new JsonObject();
        out.addProperty("request_id", state.generateOtp(checkMobile(req.required("mobile_number"))).requestId);
        return out;
    }

    /** {request_id, tenant} -> {request_id, message}; the pending code is sent again. */
    private JsonElement resend(Request req) {
        checkTenant(req.required("tenant"));
        State.Otp otp = state.resendOtp(req.required("request_id"));
        if (otp == null) {
            throw new ApiError(400, Errors.UNKNOWN_OTP_REQUEST, "Unknown or used OTP request");
        }
        JsonObject out = new JsonObject();
        out.addProperty("request_id", otp.requestId);
        out.addProperty("message", "OTP sent again to " + otp.mobile);
        return out;
    }

    /**
     * {mobile_number, request_id, otp, tenant, platform} -> tokens, user id and the customer record
     * of the main backend (bob_response).
     */
    private JsonElement verify(Request req) {
        checkTenant(req.required("tenant"));
        req.required("platform");
        String mobile = req.required("mobile_number");
        checkOtp(state.checkOtp(req.required("request_id"), mobile, req.required("otp")));
        boolean existing = state.customerByMobile(mobile) != null;
        State.Customer c = state.loginCustomer(mobile);
        State.Tokens t = state.issueTokens(c);

        JsonObject out = tokens(t);
        JsonObject user = new JsonObject();
        user.addProperty("id", c.userId);
        out.add("user", user);
        JsonObject data = new JsonObject();
        data.addProperty("customerId", c.customerId);
        data.addProperty("isFPCustomer", c.isFpCustomer);
        data.addProperty("isAnExistingCustomer", existing);
        JsonObject bob = new JsonObject();
        bob.add("responseData", data);
        out.add("bob_response", bob);
        return out;
    }

    /**
     * {access_token, refresh_token, tenant, url} -> {access_token, refresh_token, token_type,
     * expires_in}. An unknown refresh token is refused with error code 103.
     */
    private JsonElement refresh(Request req) {
        checkTenant(req.header("X-Tenant"));
        checkTenant(req.required("tenant"));
        State.Tokens t = state.refresh(req.field("refresh_token"));
        if (t == null) {
            throw new ApiError(401, Errors.INVALID_REFRESH_TOKEN, "Invalid refresh token");
        }
        return tokens(t);
    }

    private static JsonObject tokens(State.Tokens t) {
        JsonObject out = new JsonObject();
        out.addProperty("access_token", t.accessToken);
        out.addProperty("refresh_token", t.refreshToken);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", t.expiresIn);
        return out;
    }

    private void checkTenant(String tenant) {
        if (!state.tenant.equals(tenant)) {
            throw new ApiError(403, Errors.FORBIDDEN, "Unknown tenant");
        }
    }

    static String checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("[0-9]{10}")) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Enter a valid 10 digit mobile number");
        }
        return mobile;
    }

    /** Turns a failed OTP check into the error the caller gets. */
    static void checkOtp(State.OtpCheck check) {
        switch (check) {
            case OK:
                return;
            case EXPIRED:
                throw new ApiError(400, Errors.OTP_EXPIRED, "OTP has expired, please request a new one");
            case WRONG_CODE:
                throw new ApiError(400, Errors.WRONG_OTP, "Invalid OTP");
            default:
                throw new ApiError(400, Errors.UNKNOWN_OTP_REQUEST, "Unknown or used OTP request");
        }
    }

    /**
     * The check a protected endpoint runs on the headers the app's interceptors add: a live bearer
     * token, the tenant, and, when sent, the user id of that token's customer.
     */
    static State.Customer authorize(State state, Request req) {
        String auth = req.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        State.Customer c = state.customerForAccessToken(token);
        if (c == null) {
            throw new ApiError(401, Errors.INVALID_ACCESS_TOKEN, "Missing, invalid or expired access token");
        }
        if (!state.tenant.equals(req.header("X-Tenant"))) {
            throw new ApiError(403, Errors.FORBIDDEN, "Unknown tenant");
        }
        String userId = req.header("X-User-Id");
        if (userId != null && !userId.equals(c.userId)) {
            throw new ApiError(403, Errors.FORBIDDEN, "User id does not match the access token");
        }
        return c;
    }
}
