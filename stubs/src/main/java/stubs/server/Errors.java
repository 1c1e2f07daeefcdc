// Stand-in for the shop's backend: the error codes it uses and the error body it sends. One body
// serves both hosts: the auth host's error schema reads message/error_code/title, the main REST
// error types read message/responseMessage/responseCode.
package stubs.server;

import com.google.gson.JsonObject;

final class Errors {
    static final int BAD_REQUEST = 100;
    static final int INVALID_ACCESS_TOKEN = 101;
    static final int FORBIDDEN = 102;
    /** Unknown refresh token: the app logs the user out on this code. */
    static final int INVALID_REFRESH_TOKEN = 103;
    static final int WRONG_OTP = 104;
    static final int OTP_EXPIRED = 105;
    static final int UNKNOWN_OTP_REQUEST = 106;
    static final int API_KEY = 107;
    static final int NOT_FOUND = 108;
    static final int SERVER = 500;

    private Errors() {
    }

    static JsonObject body(int status, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("error_code", code);
        o.addProperty("title", title(status));
        o.addProperty("responseCode", status);
        o.addProperty("responseMessage", message);
        return o;
    }

    private static String title(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            default: return "Error";
        }
    }
}
