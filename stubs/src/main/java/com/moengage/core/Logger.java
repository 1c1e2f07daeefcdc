// Stand-in for MoEngage core's Logger (the SDK is not served here): writes to android.util.Log
// under the tag MoEngage. Only the members the app's MoEngage pieces call.
package com.moengage.core;

import android.util.Log;

public class Logger {

    private static final String TAG = "MoEngage";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
