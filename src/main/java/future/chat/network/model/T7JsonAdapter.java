/*
 * Converts T7 messages to and from JSON objects with Moshi. The constructor builds a property-name
 * table and two delegate adapters once, and both directions reuse them. fromJson matches each
 * property name against the table and hands the value to the String or From adapter. It then
 * builds a T7 from the required image URL and applies from and trackId only when they appeared.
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

public final class T7JsonAdapter extends JsonAdapter<T7> {
    /**
     * Holds the names url, from and trackId in that order; selectName returns a name's position
     * here, and switch cases 0 to 2 depend on it, so reordering the array means reordering the
     * cases.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<From> fromAdapter;

    @Override
    public T7 fromJson(JsonReader reader) throws IOException {
        String imageUrl = null;
        From from = null;
        String trackId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated property overwrites the earlier value, so the last occurrence wins; an
            // explicit JSON null for any known property throws rather than counting as absent.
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
                        throw new JsonDataException("Non-null value 'imageUrl' was null at " + reader.getPath());
                    }

                    imageUrl = parsed;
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
        // Only imageUrl is required; from and trackId may be missing.
        if (imageUrl == null) {
            throw new JsonDataException("Required property 'imageUrl' missing at " + reader.getPath());
        }

        // For input {"url":"a"}, this builds T7("a"), and the two setters below write back the
        // getters' own values, leaving whatever the constructor set.
        T7 message = new T7(imageUrl);
        message.setFrom(from == null ? message.getFrom() : from);
        message.setTrackId(trackId == null ? message.getTrackId() : trackId);
        T7 result = message;
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, T7 value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            // The JSON key is url, not imageUrl, matching the name table used when reading.
            writer.name("url");
            stringAdapter.toJson(writer, value.getImageUrl());
            writer.name("from");
            fromAdapter.toJson(writer, value.getFrom());
            writer.name("trackId");
            stringAdapter.toJson(writer, value.getTrackId());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(T7)";
    }

    /**
     * Delegate adapters are resolved here once per adapter instance, so reads and writes need no
     * Moshi lookups; one String adapter serves both imageUrl and trackId.
     */
    public T7JsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options jsonOptions = JsonReader.Options.of(new String[]{"url", "from", "trackId"});
        this.options = jsonOptions;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.stringAdapter = adapter;
        adapter = moshi.adapter(From.class, SetsKt.emptySet(), "from");
        this.fromAdapter = adapter;
    }
}
