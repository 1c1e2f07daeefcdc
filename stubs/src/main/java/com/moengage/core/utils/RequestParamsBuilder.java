// Stand-in for MoEngage core's RequestParamsBuilder (the SDK is not served here): builds the JSON
// query params of a request. Only the members the app's MoEngage pieces call.
package com.moengage.core.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParamsBuilder {

    private final JSONObject params = new JSONObject();

    public RequestParamsBuilder putString(String key, String value) throws JSONException {
        params.put(key, value);
        return this;
    }

    public RequestParamsBuilder putBoolean(String key, boolean value) throws JSONException {
        params.put(key, value);
        return this;
    }

    public JSONObject build() {
        return params;
    }
}
