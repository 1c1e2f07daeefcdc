package future.commons.network.retrofit.cache;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Stores and reads cached responses of @Cacheable calls, converting them with the API's own
 * converters.
 */
public interface CacheAdapter<T> {

    /** The cached response for the key, or null when there is none. */
    T get(String key, Converter<ResponseBody, T> reader) throws IOException;

    void put(String key, T response, Converter<T, RequestBody> writer) throws IOException;
}
