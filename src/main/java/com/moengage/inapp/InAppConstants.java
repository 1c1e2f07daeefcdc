/*
 * Holds the string keys used by the in-app module, visible only inside the package, along with one
 * lazily created instance whose initialize, trackScreen and setAttribute methods have empty
 * bodies.
 */
package com.moengage.inapp;

import android.content.Context;

public class InAppConstants {

    static String globalDelayKey = "global_delay";

    static String expiredKey = "expired";

    static String alignTypeKey = "align_type";

    static String persistentKey = "persistent";

    static String showCountKey = "show_count";

    static String screenKey = "screen";

    static String minDelayKey = "min_delay";

    static String imageDownloadKey = "image_download";

    static String viewCreationFailureKey = "view_creation_failure";

    static String inAppBlockedOnScreenKey = "inapp_blocked_on_screen";

    static String closeDownloadKey = "close_download";

    /*
        Implements singleton design pattern for this class
    */
    private static InAppConstants instance;

    private InAppConstants() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static InAppConstants getInstance() {
        if (instance == null) {
            instance = new InAppConstants();
        }
        return instance;
    }

    void initialize(Context context) {}

    void trackScreen(String screenName) {}

    void setAttribute(String attrName, String attributeValue) {}
}
