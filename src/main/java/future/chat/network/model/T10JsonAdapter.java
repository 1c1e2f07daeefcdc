/*
 * Converts a JSON object with keys cta, url, from and trackId to and from a T10, handing each
 * value to a Moshi adapter that the constructor looks up once and keeps in a final field. fromJson
 * reads the object key by key against a prebuilt name table, builds the T10 from cta and url, and
 * overwrites from and trackId only when they appeared. toJson writes the same four keys in a fixed
 * order. A JSON null for any known key, or a missing cta or url, ends reading with a
 * JsonDataException.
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
 *   "url": "<url>",
 *   "from": <from>,
 *   "trackId": "<track_id>"
 * }
 * ```
 */
public final class T10JsonAdapter extends JsonAdapter<future.chat.network.model.T10> {

    /**
     * Name table whose positions 0 to 3 match the case labels in fromJson, so reordering these
     * names means renumbering those cases.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<Action>> listOfActionAdapter;
    /**
     * Shared by url and trackId, since both are plain strings.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<From> fromAdapter;

    public T10JsonAdapter(Moshi moshi) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("cta", "url", "from", "trackId");
        Intrinsics.checkExpressionValueIsNotNull(of, "JsonReader.Options.of(\"c…\"url\", \"from\", \"trackId\")");
        this.options = of;
        // The list type is built as a parameterized List<Action> so that Moshi uses its Action
        // adapter for each element rather than treating it as a raw list.
        JsonAdapter<List<Action>> adapter = moshi.adapter(Types.newParameterizedType(List.class, Action.class), SetsKt.emptySet(), "cta");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<List<Actio…ctions.emptySet(), \"cta\")");
        this.listOfActionAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "url");
        Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter<String>(St…ctions.emptySet(), \"url\")");
        this.stringAdapter = adapter2;
        JsonAdapter<From> adapter3 = moshi.adapter(From.class, SetsKt.emptySet(), "from");
        Intrinsics.checkExpressionValueIsNotNull(adapter3, "moshi.adapter<From>(From…tions.emptySet(), \"from\")");
        this.fromAdapter = adapter3;
    }

    @Override
    public T10 fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        List<Action> cTa = null;
        String url = null;
        From from = null;
        String trackId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matched name, or -1 for a key not in the table;
            // a repeated key overwrites the earlier value, so the last one wins.
            switch (reader.selectName(options)) {
                case -1:
                    // Both the name and its whole value must be consumed, or the next
                    // hasNext/selectName would land on the leftover value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    cTa = listOfActionAdapter.fromJson(reader);
                    if (cTa == null) {
                        throw new JsonDataException("Non-null value 'cta' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    url = stringAdapter.fromJson(reader);
                    if (url == null) {
                        throw new JsonDataException("Non-null value 'url' was null at " + reader.getPath());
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
        // The required checks run only after the whole object is consumed, because cta and url may
        // appear anywhere in it.
        if (cTa == null) {
            throw new JsonDataException("Required property 'cta' missing at " + reader.getPath());
        }

        if (url == null) {
            throw new JsonDataException("Required property 'url' missing at " + reader.getPath());
        }

        // Only cta and url go to the constructor; for {"cta":[],"url":"u"} the next two lines
        // write back the T10's own from and trackId, so whatever the constructor set survives.
        T10 result = new T10(cTa, url);
        result.setFrom(from == null ? result.getFrom() : from);
        result.setTrackId(trackId == null ? result.getTrackId() : trackId);
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, T10 value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Null values are refused here; a caller that needs null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every call writes all four keys in this order, including from and trackId when they
        // still hold the constructor's values.
        writer.beginObject();
        writer.name("cta");
        listOfActionAdapter.toJson(writer, value.getCta());
        writer.name("url");
        stringAdapter.toJson(writer, value.getUrl());
        writer.name("from");
        fromAdapter.toJson(writer, value.getFrom());
        writer.name("trackId");
        stringAdapter.toJson(writer, value.getTrackId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(T10)";
    }
}
