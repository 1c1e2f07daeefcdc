// Stand-in for MoEngage core's rest Response (the SDK is not served here): the status code, and
// the body or the error text. Only the fields the app's MoEngage pieces read.
package com.moengage.core.rest;

public class Response {

    public final int responseCode;
    public final String responseBody;
    public final String errorMessage;

    public Response(int responseCode, String responseBody, String errorMessage) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
        this.errorMessage = errorMessage;
    }
}
