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

@Metadata(mv = {1, 1, 13}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0012\u001a\u00020\u0013H\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014",
        d2 = {"Lfuture/chat/network/schema/BotRequestJsonAdapter;",
                "Lcom/squareup/moshi/JsonAdapter;", "Lfuture/chat/network/schema/BotRequest;", "moshi",
                "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "options",
                "Lcom/squareup/moshi/JsonReader$Options;", "requestTypeAdapter", "Lfuture/chat/network/schema/RequestType;",
                "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer",
                "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "", "chat-network_release"})

public final class BotRequestJsonAdapter extends JsonAdapter<BotRequest> {

    private final JsonReader.Options options;

    private final JsonAdapter<RequestType> requestTypeAdapter;

    public BotRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options optionsValue = JsonReader.Options.of("type");
        Intrinsics.checkExpressionValueIsNotNull(optionsValue, "JsonReader.Options.of(\"type\")");
        options = optionsValue;
        JsonAdapter typeAdapter = moshi.adapter((java.lang.reflect.Type) RequestType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkExpressionValueIsNotNull(typeAdapter, "moshi.adapter<RequestTyp\u2026tions.emptySet(), \"type\")");
        requestTypeAdapter = typeAdapter;
    }

    @Override
    public BotRequest fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            RequestType type = (RequestType) null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    type = requestTypeAdapter.fromJson(reader);
                    if (type == null) {
                        throw (Throwable) new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
                    }
                    break;
                }
            }
            reader.endObject();
            if (type == null) {
                throw (Throwable) new JsonDataException("Required property 'type' missing at " + reader.getPath());
            }
            return new BotRequest(type);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BotRequest value) throws IOException {
        try {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            if (value == null) {
                throw (Throwable) new NullPointerException(
                        "value was null! Wrap in .nullSafe() to write nullable values.");
            }
            writer.beginObject();
            writer.name("type");
            requestTypeAdapter.toJson(writer, value.getType());
            writer.endObject();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "BotRequest)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
