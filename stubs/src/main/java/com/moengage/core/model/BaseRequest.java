// Stand-in for MoEngage core's BaseRequest (the SDK is not served here): the app id and the
// default query params every request carries. Only the members the app's MoEngage pieces use.
package com.moengage.core.model;

import com.moengage.core.utils.RequestParamsBuilder;

public class BaseRequest {

    public final String appId;
    public final RequestParamsBuilder defaultParams;

    public BaseRequest(String appId, RequestParamsBuilder defaultParams) {
        this.appId = appId;
        this.defaultParams = defaultParams;
    }

    public BaseRequest(BaseRequest request) {
        this(request.appId, request.defaultParams);
    }
}
