// Stand-in for MoEngage core's RequestBuilder (the SDK is not served here): the URI, method,
// headers and JSON body of a request. Only the members the app's MoEngage pieces call.
package com.moengage.core.rest;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestBuilder {

    public enum RequestType { GET, POST }

    private final Uri uri;
    private final RequestType type;
    private final Map<String, String> headers = new HashMap<>();
    private JSONObject body;

    public RequestBuilder(Uri uri, RequestType type) {
        this.uri = uri;
        this.type = type;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestBuilder addBody(JSONObject body) {
        this.body = body;
        return this;
    }

    public Request build() {
        return new Request(uri, type, headers, body);
    }

    public static class Request {
        final Uri uri;
        final RequestType type;
        final Map<String, String> headers;
        final JSONObject body;

        Request(Uri uri, RequestType type, Map<String, String> headers, JSONObject body) {
            this.uri = uri;
            this.type = type;
            this.headers = headers;
            this.body = body;
        }
    }
}
