// Stand-in for MoEngage core's ApiUtils (the SDK is not served here): a request succeeded when it
// got a 200 answer. Only the member the app's MoEngage pieces call.
package com.moengage.core;

import com.moengage.core.rest.Response;

public class ApiUtils {

    public static boolean isRequestSuccessful(Response response) {
        return response != null && response.responseCode == 200;
    }
}
