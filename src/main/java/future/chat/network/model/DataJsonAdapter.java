/*
 * Converts a Data value to and from a JSON object whose only key is data, holding a non-null
 * string. Reading skips unknown keys and throws JsonDataException when data is absent or null, so
 * {"data":"x"} becomes new Data("x") while {} or {"data":null} is rejected.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class DataJsonAdapter extends JsonAdapter<Data> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    
    public DataJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("data");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "data");
    }
    
    @Override()
    public Data fromJson(JsonReader reader) throws IOException {
        String data = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // With one option, selectName yields 0 for the data key and -1 for any other key,
            // which is then skipped.
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown property: skip it
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    data = stringAdapter.fromJson(reader);
                    if (data == null) {
                        throw new JsonDataException("Non-null value 'data' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Reached when the loop never saw the data key; a present null already threw inside the
        // loop.
        if (data == null) {
            throw new JsonDataException("Required property 'data' missing at " + reader.getPath());
        }
        return new Data(data);
    }
    
    @Override()
    public void toJson(JsonWriter writer, Data value) throws IOException {
        // Null is rejected rather than written as JSON null; otherwise the single data key is
        // written.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        stringAdapter.toJson(writer, value.getData());
        writer.endObject();
    }
    
    @Override()
    public java.lang.String toString() {
        return "GeneratedJsonAdapter(Data)";
    }
}
