/*
 * Reads and writes a request object as a JSON object holding one required string property, "text".
 * toJson writes that single property through a Moshi string adapter. fromJson loops over the
 * object's properties, keeps only "text", and rejects the result if that value was null or never
 * appeared.
 */
package future.chat.network.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class TextRequestJsonAdapter extends JsonAdapter<TextRequest> {
    /**
     * Name table for selectName; index 0 matches "text", so case 0 in fromJson depends on this
     * order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    
    @java.lang.Override public void toJson(JsonWriter writer, TextRequest request) throws IOException {
        // A null request cannot be written as an object; the message tells callers to wrap this
        // adapter with nullSafe.
        if (request == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("text");
        stringAdapter.toJson(writer, request.getText());
        writer.endObject();
    }
    
    public TextRequestJsonAdapter(Moshi moshi) {
        super();
        options = JsonReader.Options.of("text");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "text");
    }
    
    @java.lang.Override public java.lang.String toString() {
        return "GeneratedJsonAdapter(TextRequest)";
    }
    
    @java.lang.Override public TextRequest fromJson(JsonReader reader) throws IOException {
        String text = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    text = stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here, at the path where it appeared,
                    // without reading the rest of the object.
                    if (text == null) {
                        throw new JsonDataException("Non-null value 'text' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Reached when the object had no "text" key at all; for example, {"other": 1} is read
        // without error but fails here.
        if (text == null) {
            throw new JsonDataException("Required property 'text' missing at " + reader.getPath());
        }
        return new TextRequest(text);
    }
}
