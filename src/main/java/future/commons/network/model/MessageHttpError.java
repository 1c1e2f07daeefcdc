/*
 * Adds a response code and an accessor that turns a null response message into an empty string.
 */
package future.commons.network.model;

public class MessageHttpError extends HttpError {

    private String responseCode;

    public String getResponseMessage() {
        if (responseMessage != null) return responseMessage;
        return "";
    }

    public String getResponseCode() {
        return responseCode;
    }
}
