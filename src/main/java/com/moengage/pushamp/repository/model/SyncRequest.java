/*
 * Base request extended with the last-updated time and whether the sync started on app open;
 * PushAmpApiManager sends both as query parameters.
 */
package com.moengage.pushamp.repository.model;

import com.moengage.core.model.BaseRequest;

public class SyncRequest extends BaseRequest {
    public final long lastUpdated;
    public final boolean onAppOpen;

    public SyncRequest(BaseRequest baseRequest, long lastUpdated, boolean onAppOpen) {
        super(baseRequest);
        this.lastUpdated = lastUpdated;
        this.onAppOpen = onAppOpen;
    }
}
