// Stand-in for MoEngage core's TimeUtils (the SDK is not served here). Only the member the app's
// MoEngage pieces call.
package com.moengage.core;

public class TimeUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
