package future.chat.network.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0011\u001a\u00020\u00022\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u001a\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0019\u001a\u00020\u0010H\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\n\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\u000b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00100\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a",
        d2 = {"Lfuture/chat/network/schema/BotActivityJsonAdapter;",
                "Lcom/squareup/moshi/JsonAdapter;", "Lfuture/chat/network/schema/BotActivity;", "moshi",
                "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "fromAdapter",
                "Lfuture/chat/network/schema/From;", "idAdapter", "Lfuture/chat/network/schema/Id;", "listOfAttachmentAdapter",
                "", "Lfuture/chat/network/schema/Attachment;", "options", "Lcom/squareup/moshi/JsonReader$Options;",
                "stringAdapter", "", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer",
                "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "chat-network_release"})

public final class BotActivityJsonAdapter extends JsonAdapter<BotActivity> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<From> fromAdapter;

    private final JsonAdapter<Id> idAdapter;

    private final JsonAdapter<List<Attachment>> listOfAttachmentAdapter;

    public BotActivityJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options optionsValue = JsonReader.Options.of("type", "id", "timestamp", "from", "conversation", "attachments");
        Intrinsics.checkExpressionValueIsNotNull(optionsValue, "JsonReader.Options.of(\"t\u2026ersation\", \"attachments\")");
        options = optionsValue;
        JsonAdapter stringAdapterValue = moshi.adapter((java.lang.reflect.Type) String.class, SetsKt.emptySet(), "type");
        Intrinsics.checkExpressionValueIsNotNull(stringAdapterValue, "moshi.adapter<String>(St\u2026tions.emptySet(), \"type\")");
        stringAdapter = stringAdapterValue;
        JsonAdapter fromAdapterValue = moshi.adapter((java.lang.reflect.Type) From.class, SetsKt.emptySet(), "from");
        Intrinsics.checkExpressionValueIsNotNull(fromAdapterValue, "moshi.adapter<From>(From\u2026tions.emptySet(), \"from\")");
        fromAdapter = fromAdapterValue;
        JsonAdapter idAdapterValue = moshi.adapter((java.lang.reflect.Type) Id.class, SetsKt.emptySet(), "conversation");
        Intrinsics.checkExpressionValueIsNotNull(idAdapterValue, "moshi.adapter<Id>(Id::cl\u2026ptySet(), \"conversation\")");
        idAdapter = idAdapterValue;
        JsonAdapter attachmentsAdapterValue = moshi.adapter(
                (java.lang.reflect.Type) Types.newParameterizedType((java.lang.reflect.Type) List.class,
                        (java.lang.reflect.Type) Attachment.class), SetsKt.emptySet(), "attachments");
        Intrinsics.checkExpressionValueIsNotNull(attachmentsAdapterValue, "moshi.adapter<List<Attac\u2026mptySet(), \"attachments\")");
        listOfAttachmentAdapter = attachmentsAdapterValue;
    }

    @Override
    public BotActivity fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            String type = (String) null;
            From from = (From) null;
            Id conversation = (Id) null;
            List attachments = (List) null;
            reader.beginObject();
            String id = type;
            String timestamp = id;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    type = stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw (Throwable) new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    id = stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw (Throwable) new JsonDataException("Non-null value 'id' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    timestamp = stringAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw (Throwable) new JsonDataException(
                                "Non-null value 'timestamp' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    from = fromAdapter.fromJson(reader);
                    if (from == null) {
                        throw (Throwable) new JsonDataException("Non-null value 'from' was null at " + reader.getPath());
                    }
                    break;
                case 4:
                    conversation = idAdapter.fromJson(reader);
                    if (conversation == null) {
                        throw (Throwable) new JsonDataException(
                                "Non-null value 'conversation' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    attachments = listOfAttachmentAdapter.fromJson(reader);
                    if (attachments == null) {
                        throw (Throwable) new JsonDataException(
                                "Non-null value 'attachments' was null at " + reader.getPath());
                    }
                    break;
                }
            }
            reader.endObject();
            if (type == null) {
                throw (Throwable) new JsonDataException("Required property 'type' missing at " + reader.getPath());
            }
            if (id == null) {
                throw (Throwable) new JsonDataException("Required property 'id' missing at " + reader.getPath());
            }
            if (timestamp == null) {
                throw (Throwable) new JsonDataException("Required property 'timestamp' missing at " + reader.getPath());
            }
            if (from == null) {
                throw (Throwable) new JsonDataException("Required property 'from' missing at " + reader.getPath());
            }
            if (conversation == null) {
                throw (Throwable) new JsonDataException(
                        "Required property 'conversation' missing at " + reader.getPath());
            }
            if (attachments == null) {
                throw (Throwable) new JsonDataException(
                        "Required property 'attachments' missing at " + reader.getPath());
            }
            return new BotActivity(type, id, timestamp, from, conversation, attachments);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BotActivity value) throws IOException {
        try {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            if (value == null) {
                throw (Throwable) new NullPointerException(
                        "value was null! Wrap in .nullSafe() to write nullable values.");
            }
            writer.beginObject();
            writer.name("type");
            stringAdapter.toJson(writer, value.getType());
            writer.name("id");
            stringAdapter.toJson(writer, value.getId());
            writer.name("timestamp");
            stringAdapter.toJson(writer, value.getTimestamp());
            writer.name("from");
            fromAdapter.toJson(writer, value.getFrom());
            writer.name("conversation");
            idAdapter.toJson(writer, value.getConversation());
            writer.name("attachments");
            listOfAttachmentAdapter.toJson(writer, value.getAttachments());
            writer.endObject();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "BotActivity)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
