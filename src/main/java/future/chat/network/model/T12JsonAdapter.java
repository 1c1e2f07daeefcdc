/*
 * Maps a JSON object with keys text, actions, from and trackId to a T12 and back, through Moshi
 * adapters fetched once at construction. fromJson gathers values in one pass over the object,
 * demands text and actions, builds the T12 from them, and then replaces from and trackId only when
 * they were read. toJson writes the four keys in the same order as the name table. Any known key
 * holding JSON null stops parsing with JsonDataException.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import future.chat.network.schema.From;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * ```
 * {
 *   "text": "<text>",
 *   "actions": [ <action>, ... ],
 *   "from": <from>,
 *   "trackId": "<track_id>"
 * }
 * ```
 */
public final class T12JsonAdapter extends JsonAdapter<future.chat.network.model.T12> {
    /**
     * Positions 0 to 3 (text, actions, from, trackId) correspond to the switch cases in fromJson.
     */
    private final JsonReader.Options options;
    /**
     * Looked up under the name text but also used for trackId, since one String adapter fits both.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<Action>> listOfActionAdapter;
    private final JsonAdapter<From> fromAdapter;

    public T12JsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("text", "actions", "from", "trackId");
        Intrinsics.checkExpressionValueIsNotNull(of, "JsonReader.Options.of(\"t…ions\", \"from\", \"trackId\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "text");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St…tions.emptySet(), \"text\")");
        this.stringAdapter = adapter;
        // Built from a parameterized List<Action> type so that each element goes through Moshi's
        // Action adapter.
        JsonAdapter<List<Action>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, Action.class), SetsKt.emptySet(), "actions");
        Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter<List<Actio…ns.emptySet(), \"actions\")");
        this.listOfActionAdapter = adapter2;
        JsonAdapter<From> adapter3 = moshi.adapter(From.class, SetsKt.emptySet(), "from");
        Intrinsics.checkExpressionValueIsNotNull(adapter3, "moshi.adapter<From>(From…tions.emptySet(), \"from\")");
        this.fromAdapter = adapter3;
    }

    @Override
    public T12 fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        String text = null;
        List<Action> actions = null;
        From from = null;
        String trackId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown keys are skipped name first, then value, so the stream stays aligned
                    // on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    text = stringAdapter.fromJson(reader);
                    if (text == null) {
                        throw new JsonDataException("Non-null value 'text' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    actions = listOfActionAdapter.fromJson(reader);
                    if (actions == null) {
                        throw new JsonDataException("Non-null value 'actions' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    from = fromAdapter.fromJson(reader);
                    if (from == null) {
                        throw new JsonDataException("Non-null value 'from' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    trackId = stringAdapter.fromJson(reader);
                    if (trackId == null) {
                        throw new JsonDataException("Non-null value 'trackId' was null at " + reader.getPath());
                    }
                    break;
            }
        }
        reader.endObject();
        // Both required checks follow endObject, so {"actions":[]} is read to its end before
        // failing for text.
        if (text == null) {
            throw new JsonDataException("Required property 'text' missing at " + reader.getPath());
        }

        if (actions == null) {
            throw new JsonDataException("Required property 'actions' missing at " + reader.getPath());
        }

        // The constructor takes only the required pair; the next lines restore the T12's own from
        // and trackId when the input lacked them, so {"text":"hi","actions":[]} keeps both
        // constructor values.
        T12 result = new T12(text, actions);
        result.setFrom(from == null ? result.getFrom() : from);
        result.setTrackId(trackId == null ? result.getTrackId() : trackId);
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, T12 value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Null is not written as JSON null here; the adapter must be wrapped with nullSafe() for
        // that.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Output always includes from and trackId, so reading and then writing an object emits
        // keys the input may not have had.
        writer.beginObject();
        writer.name("text");
        stringAdapter.toJson(writer, value.getText());
        writer.name("actions");
        listOfActionAdapter.toJson(writer, value.getActions());
        writer.name("from");
        fromAdapter.toJson(writer, value.getFrom());
        writer.name("trackId");
        stringAdapter.toJson(writer, value.getTrackId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(T12)";
    }
}
