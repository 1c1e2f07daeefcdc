package future.auth.interceptor;

import com.squareup.moshi.JsonAdapter;

/**
 * Provides the Moshi adapter factory for the auth schemas.
 */
public abstract class AdapterFactory implements JsonAdapter.Factory {

    /**
     * Creates a new AdapterFactory.
     *
     * @return a new AdapterFactory
     */
    public static JsonAdapter.Factory createAdapterFactory() {
        // The refresh request factory is the only factory provided. Each call creates a new
        // instance.
        return new RefreshTokenRequestAdapterFactory();
    }
}
