// Stand-in for Google Places' entry class (Places of places 6.x, left out of android-libs): its
// place service can't be had here, and the served createClient needs Java 21 classes. The app's own
// calls stay as they are; createClient hands back a StandInPlacesClient on the stand-in server,
// whose address the start and the tests set with setServer, as they set the app's base URL.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import stubs.places.StandInPlacesClient;

public final class Places {

    private static boolean initialized;
    private static String serverUrl;
    private static String serverApiKey;

    private Places() {
    }

    /** The stand-in server's url (ending in "/") and the apiKey it checks. */
    public static synchronized void setServer(String url, String apiKey) {
        serverUrl = url;
        serverApiKey = apiKey;
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** As the served one: a client only after initialize. */
    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new StandInPlacesClient(serverUrl, serverApiKey);
    }
}
