/*
 * Converts T9 text messages to and from JSON objects with Moshi. fromJson reads text, from and
 * trackId through delegate adapters fixed in the constructor and skips any other property. It
 * builds a T9 from the required text, and from and trackId override the constructor's values only
 * when present. toJson writes the three properties under the same names it reads.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import future.chat.network.schema.From;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class T9JsonAdapter extends JsonAdapter<T9> {
    /**
     * Holds the names text, from and trackId in that order; switch cases 0 to 2 depend on these
     * positions.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<From> fromAdapter;

    @Override
    public T9 fromJson(JsonReader reader) throws IOException {
        String text = null;
        From from = null;
        String trackId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated property overwrites the earlier value, so the last one wins; an explicit
            // JSON null for a known property throws rather than counting as missing.
            switch (reader.selectName(options)) {
                case -1: {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                }

                case 0: {
                    String parsed = stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw new JsonDataException("Non-null value 'text' was null at " + reader.getPath());
                    }

                    text = parsed;
                    break;
                }

                case 1: {
                    From parsedFrom = fromAdapter.fromJson(reader);
                    if (parsedFrom == null) {
                        throw new JsonDataException("Non-null value 'from' was null at " + reader.getPath());
                    }

                    from = parsedFrom;
                    break;
                }

                case 2: {
                    String parsed = stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw new JsonDataException("Non-null value 'trackId' was null at " + reader.getPath());
                    }

                    trackId = parsed;
                    break;
                }
            }
        }

        reader.endObject();
        // text is the one required property, so an object carrying only from and trackId is
        // rejected.
        if (text == null) {
            throw new JsonDataException("Required property 'text' missing at " + reader.getPath());
        } else {
            T9 message = new T9(text);
            // For {"text":"hi","trackId":"t1"}, from keeps the value its getter already returns
            // and trackId becomes "t1".
            message.setFrom(from == null ? message.getFrom() : from);
            message.setTrackId(trackId == null ? message.getTrackId() : trackId);
            return message;
        }
    }

    @Override
    public void toJson(JsonWriter writer, T9 value) throws IOException {
        if (value == null) {
            // Null is refused here; wrapping this adapter with Moshi's nullSafe() makes a null
            // value write as JSON null instead of reaching this method.
            throw (new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."));
        } else {
            writer.beginObject();
            writer.name("text");
            stringAdapter.toJson(writer, value.getText());
            writer.name("from");
            fromAdapter.toJson(writer, value.getFrom());
            writer.name("trackId");
            stringAdapter.toJson(writer, value.getTrackId());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(T9)";
    }

    /**
     * One String adapter serves both text and trackId, and both delegates are resolved once here.
     */
    public T9JsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options jsonOptions = JsonReader.Options.of(new String[]{"text", "from", "trackId"});
        this.options = jsonOptions;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "text");
        this.stringAdapter = adapter;
        adapter = moshi.adapter(From.class, SetsKt.emptySet(), "from");
        this.fromAdapter = adapter;
    }
}
