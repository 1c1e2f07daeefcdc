// Stand-in for MoEngage core's RestUtils (the SDK is not served here): the base URI of the SDK's
// host (settable, so a run can point it at a local server), the request builder with the app id
// header, and the default request of this app and device. Only the members the app's pieces call.
package com.moengage.core.utils;

import android.content.Context;
import android.net.Uri;

import com.moengage.core.model.BaseRequest;
import com.moengage.core.rest.RequestBuilder;

import org.json.JSONException;

public class RestUtils {

    public static String baseUrl = "https://sdk-01.moengage.com";
    public static String appId = "";

    public static Uri.Builder getBaseUriBuilder() {
        return Uri.parse(baseUrl).buildUpon();
    }

    public static RequestBuilder createRequestBuilder(Uri uri, RequestBuilder.RequestType type, String appId) {
        return new RequestBuilder(uri, type).addHeader("MOE-APPKEY", appId);
    }

    public static BaseRequest getDefaultRequest(Context context) throws JSONException {
        RequestParamsBuilder params = new RequestParamsBuilder()
                .putString("os", "ANDROID")
                .putString("app_id", appId)
                .putString("pkg", context.getPackageName());
        return new BaseRequest(appId, params);
    }
}
