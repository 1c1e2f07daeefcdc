/*
 * put runs the writer on the response into an okio Buffer and stores its UTF-8 text under the key;
 * get wraps the stored text in a JSON ResponseBody and parses it with the reader, returning null
 * when the key holds nothing.
 */
package future.commons.network.retrofit.cache;

import future.commons.util.CacheStorage;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * Keeps each response as the JSON text its converter writes, in a CacheStorage.
 */
public class RealCacheAdapter<T> implements CacheAdapter<T> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final CacheStorage storage;

    public RealCacheAdapter(CacheStorage storage) {
        this.storage = storage;
    }

    @Override
    public T get(String key, Converter<ResponseBody, T> reader) throws IOException {
        final String json = storage.read(key);
        // The media type is always JSON, whatever the writer produced.
        return json == null ? null : reader.convert(ResponseBody.create(JSON, json));
    }

    @Override
    public void put(String key, T response, Converter<T, RequestBody> writer) throws IOException {
        final Buffer buffer = new Buffer();
        writer.convert(response).writeTo(buffer);
        storage.write(key, buffer.readUtf8());
    }
}
