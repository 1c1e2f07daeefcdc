package future.chat.network.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0014\u001a\u00020\u000bH\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015",
        d2 = {"Lfuture/chat/network/schema/ContentJsonAdapter;",
                "Lcom/squareup/moshi/JsonAdapter;", "Lfuture/chat/network/schema/Content;", "moshi",
                "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "fromAdapter",
                "Lfuture/chat/network/schema/From;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "",
                "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer",
                "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "chat-network_release"})
public final class ContentJsonAdapter extends JsonAdapter<Content> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<From> fromAdapter;

    public ContentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options optionsValue = JsonReader.Options.of("template", "type", "from", "trackId");
        Intrinsics.checkExpressionValueIsNotNull(optionsValue, "JsonReader.Options.of(\"t\u2026type\", \"from\", \"trackId\")");
        options = optionsValue;
        JsonAdapter stringAdapterValue = moshi.adapter((java.lang.reflect.Type) String.class, SetsKt.emptySet(), "template");
        Intrinsics.checkExpressionValueIsNotNull(stringAdapterValue, "moshi.adapter<String>(St\u2026s.emptySet(), \"template\")");
        stringAdapter = stringAdapterValue;
        JsonAdapter fromAdapterValue = moshi.adapter((java.lang.reflect.Type) From.class, SetsKt.emptySet(), "from");
        Intrinsics.checkExpressionValueIsNotNull(fromAdapterValue, "moshi.adapter<From>(From\u2026tions.emptySet(), \"from\")");
        fromAdapter = fromAdapterValue;
    }

    @Override
    public Content fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            String template = (String) null;
            From from = (From) null;
            reader.beginObject();
            String type = template;
            String trackId = type;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    template = stringAdapter.fromJson(reader);
                    if (template == null) {
                        throw (Throwable) new JsonDataException(
                                "Non-null value 'template' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    type = stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw (Throwable) new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    from = fromAdapter.fromJson(reader);
                    if (from == null) {
                        throw (Throwable) new JsonDataException("Non-null value 'from' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    trackId = stringAdapter.fromJson(reader);
                    if (trackId == null) {
                        throw (Throwable) new JsonDataException(
                                "Non-null value 'trackId' was null at " + reader.getPath());
                    }
                    break;
                }
            }
            reader.endObject();
            if (template == null) {
                throw (Throwable) new JsonDataException("Required property 'template' missing at " + reader.getPath());
            }
            // Properties absent from the JSON take the values of an instance built with all defaults.
            Content defaults = new Content(template, null, null, null, 14, null);
            return new Content(template, type != null ? type : defaults.getType(), from != null ? from : defaults.getFrom(),
                    trackId != null ? trackId : defaults.getTrackId());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Content value) throws IOException {
        try {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            if (value == null) {
                throw (Throwable) new NullPointerException(
                        "value was null! Wrap in .nullSafe() to write nullable values.");
            }
            writer.beginObject();
            writer.name("template");
            stringAdapter.toJson(writer, value.getTemplate());
            writer.name("type");
            stringAdapter.toJson(writer, value.getType());
            writer.name("from");
            fromAdapter.toJson(writer, value.getFrom());
            writer.name("trackId");
            stringAdapter.toJson(writer, value.getTrackId());
            writer.endObject();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "Content)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
