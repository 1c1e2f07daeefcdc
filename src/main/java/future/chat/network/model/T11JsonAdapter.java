/*
 * Reads and writes a T11 as a JSON object with keys cta, from and trackId, using three Moshi
 * adapters that the constructor looks up once. fromJson walks the object key by key, requires cta
 * to be present, and applies from and trackId only when the input carried them; otherwise it keeps
 * the values the T11 constructor set. toJson emits all three keys in a fixed order. An explicit
 * JSON null for a known key is rejected with JsonDataException rather than stored.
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
 *   "cta": [ <action>, ... ],
 *   "from": <from>,
 *   "trackId": "<track_id>"
 * }
 * ```
 */
public final class T11JsonAdapter extends JsonAdapter<future.chat.network.model.T11> {

    /**
     * Index 0 is cta, 1 is from and 2 is trackId, matching the switch cases in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<Action>> listOfActionAdapter;
    private final JsonAdapter<From> fromAdapter;
    private final JsonAdapter<String> stringAdapter;

    public T11JsonAdapter(Moshi moshi) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("cta", "from", "trackId");
        Intrinsics.checkExpressionValueIsNotNull(of, "JsonReader.Options.of(\"cta\", \"from\", \"trackId\")");
        this.options = of;
        JsonAdapter<List<Action>> adapter = moshi.adapter(Types.newParameterizedType(List.class, Action.class), SetsKt.emptySet(), "cta");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<List<Actio…ctions.emptySet(), \"cta\")");
        this.listOfActionAdapter = adapter;
        JsonAdapter<From> adapter2 = moshi.adapter(From.class, SetsKt.emptySet(), "from");
        Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter<From>(From…tions.emptySet(), \"from\")");
        this.fromAdapter = adapter2;
        // Here the String adapter serves only trackId, the single string-valued key of this
        // object.
        JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "trackId");
        Intrinsics.checkExpressionValueIsNotNull(adapter3, "moshi.adapter<String>(St…ns.emptySet(), \"trackId\")");
        this.stringAdapter = adapter3;
    }

    @Override
    public T11 fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        List<Action> cta = null;
        From from = null;
        String trackId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys can arrive in any order, and an unmatched name yields -1 and is skipped along
            // with its value; for example {"cta":[],"x":{}} reads cta and discards x.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    cta = listOfActionAdapter.fromJson(reader);
                    // A cta key that is present but null fails here, which is reported differently
                    // from the missing case checked after the loop.
                    if (cta == null) {
                        throw new JsonDataException("Non-null value 'cta' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    from = fromAdapter.fromJson(reader);
                    if (from == null) {
                        throw new JsonDataException("Non-null value 'from' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    trackId = stringAdapter.fromJson(reader);
                    if (trackId == null) {
                        throw new JsonDataException("Non-null value 'trackId' was null at " + reader.getPath());
                    }
                    break;
            }
        }
        reader.endObject();
        // cta is the only required key, so an empty object {} is fully consumed and then fails
        // here.
        if (cta == null) {
            throw new JsonDataException("Required property 'cta' missing at " + reader.getPath());
        }

        T11 result = new T11(cta);
        // Writing back getFrom() when from was absent keeps the constructor's value instead of
        // setting null.
        result.setFrom(from == null ? result.getFrom() : from);
        result.setTrackId(trackId == null ? result.getTrackId() : trackId);
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, T11 value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // A null T11 is refused; wrapping with nullSafe() allows it.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("cta");
        listOfActionAdapter.toJson(writer, value.getCta());
        writer.name("from");
        fromAdapter.toJson(writer, value.getFrom());
        writer.name("trackId");
        stringAdapter.toJson(writer, value.getTrackId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(T11)";
    }
}
