// Stand-in for MoEngage core's RemoteConfig (the SDK is not served here): the time the inbox was
// last updated on the server. Only the member the app's MoEngage pieces call.
package com.moengage.core.model;

public class RemoteConfig {

    public long inboxLastUpdated;

    public long getInboxLastUpdated() {
        return inboxLastUpdated;
    }
}
