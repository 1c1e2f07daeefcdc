/*
 * Reads and writes a request object as a JSON object holding one optional string property,
 * "trackId". A missing key and an explicit JSON null both leave trackId null. toJson writes
 * whatever the getter returns, including null, through the nullable string adapter.
 */
package future.chat.network.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class TraceRequestJsonAdapter extends JsonAdapter<TraceRequest> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    
    @java.lang.Override public void toJson(JsonWriter writer, TraceRequest request) throws IOException {
        if (request == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("trackId");
        nullableStringAdapter.toJson(writer, request.getTrackId());
        writer.endObject();
    }
    
    public TraceRequestJsonAdapter(Moshi moshi) {
        super();
        // Index 0 of this table is "trackId", and fromJson's case 0 relies on it.
        options = JsonReader.Options.of("trackId");
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "trackId");
    }
    
    @java.lang.Override public java.lang.String toString() {
        return "GeneratedJsonAdapter(TraceRequest)";
    }
    
    @java.lang.Override public TraceRequest fromJson(JsonReader reader) throws IOException {
        // Starts null, so an object without "trackId", such as {}, yields a request with a null
        // id.
        String trackId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Keys not in the options table are skipped along with their values, so extra
                // properties never make parsing fail.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    trackId = nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        return new TraceRequest(trackId);
    }
}
