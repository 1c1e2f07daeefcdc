package future.chat.network.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0014\u001a\u00020\u000bH\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lfuture/chat/network/schema/MessageActivityJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Lfuture/chat/network/schema/MessageActivity;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "idAdapter", "Lfuture/chat/network/schema/Id;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "chat-network_release"})
public final class MessageActivityJsonAdapter extends JsonAdapter<MessageActivity> {
    private final JsonAdapter<Id> idAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public MessageActivityJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("type", "id", "timestamp", "localTimestamp", "channelId", "from", "conversation", "text", "inputHint", "replyToId");
        Intrinsics.checkExpressionValueIsNotNull(selectOptions, "JsonReader.Options.of(\"t\u2026\"inputHint\", \"replyToId\")");
        this.options = selectOptions;
        JsonAdapter stringJsonAdapter = moshi.adapter((Type) String.class, SetsKt.emptySet(), "type");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"type\")");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter idJsonAdapter = moshi.adapter((Type) Id.class, SetsKt.emptySet(), "from");
        Intrinsics.checkExpressionValueIsNotNull(idJsonAdapter, "moshi.adapter<Id>(Id::cl\u2026tions.emptySet(), \"from\")");
        this.idAdapter = idJsonAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MessageActivity)";
    }

    @Override
    public MessageActivity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        String type = null;
        String id = null;
        String timestamp = null;
        String localTimestamp = null;
        String channelId = null;
        String text = null;
        String inputHint = null;
        String replyToId = null;
        Id from = null;
        Id conversation = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    type = this.stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw new JsonDataException("Non-null value 'id' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    timestamp = this.stringAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw new JsonDataException("Non-null value 'timestamp' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    localTimestamp = this.stringAdapter.fromJson(reader);
                    if (localTimestamp == null) {
                        throw new JsonDataException("Non-null value 'localTimestamp' was null at " + reader.getPath());
                    }
                    break;
                case 4:
                    channelId = this.stringAdapter.fromJson(reader);
                    if (channelId == null) {
                        throw new JsonDataException("Non-null value 'channelId' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    from = this.idAdapter.fromJson(reader);
                    if (from == null) {
                        throw new JsonDataException("Non-null value 'from' was null at " + reader.getPath());
                    }
                    break;
                case 6:
                    conversation = this.idAdapter.fromJson(reader);
                    if (conversation == null) {
                        throw new JsonDataException("Non-null value 'conversation' was null at " + reader.getPath());
                    }
                    break;
                case 7:
                    text = this.stringAdapter.fromJson(reader);
                    if (text == null) {
                        throw new JsonDataException("Non-null value 'text' was null at " + reader.getPath());
                    }
                    break;
                case 8:
                    inputHint = this.stringAdapter.fromJson(reader);
                    if (inputHint == null) {
                        throw new JsonDataException("Non-null value 'inputHint' was null at " + reader.getPath());
                    }
                    break;
                case 9:
                    replyToId = this.stringAdapter.fromJson(reader);
                    if (replyToId == null) {
                        throw new JsonDataException("Non-null value 'replyToId' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (type == null) {
            throw new JsonDataException("Required property 'type' missing at " + reader.getPath());
        } else if (id == null) {
            throw new JsonDataException("Required property 'id' missing at " + reader.getPath());
        } else if (timestamp == null) {
            throw new JsonDataException("Required property 'timestamp' missing at " + reader.getPath());
        } else if (localTimestamp == null) {
            throw new JsonDataException("Required property 'localTimestamp' missing at " + reader.getPath());
        } else if (channelId == null) {
            throw new JsonDataException("Required property 'channelId' missing at " + reader.getPath());
        } else if (from == null) {
            throw new JsonDataException("Required property 'from' missing at " + reader.getPath());
        } else if (conversation == null) {
            throw new JsonDataException("Required property 'conversation' missing at " + reader.getPath());
        } else if (text == null) {
            throw new JsonDataException("Required property 'text' missing at " + reader.getPath());
        } else if (inputHint == null) {
            throw new JsonDataException("Required property 'inputHint' missing at " + reader.getPath());
        } else if (replyToId != null) {
            return new MessageActivity(type, id, timestamp, localTimestamp, channelId, from, conversation, text, inputHint, replyToId);
        } else {
            throw new JsonDataException("Required property 'replyToId' missing at " + reader.getPath());
        }
    }

    @Override
    public void toJson(JsonWriter writer, MessageActivity messageActivity) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (messageActivity == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.stringAdapter.toJson(writer, messageActivity.getType());
        writer.name("id");
        this.stringAdapter.toJson(writer, messageActivity.getId());
        writer.name("timestamp");
        this.stringAdapter.toJson(writer, messageActivity.getTimestamp());
        writer.name("localTimestamp");
        this.stringAdapter.toJson(writer, messageActivity.getLocalTimestamp());
        writer.name("channelId");
        this.stringAdapter.toJson(writer, messageActivity.getChannelId());
        writer.name("from");
        this.idAdapter.toJson(writer, messageActivity.getFrom());
        writer.name("conversation");
        this.idAdapter.toJson(writer, messageActivity.getConversation());
        writer.name("text");
        this.stringAdapter.toJson(writer, messageActivity.getText());
        writer.name("inputHint");
        this.stringAdapter.toJson(writer, messageActivity.getInputHint());
        writer.name("replyToId");
        this.stringAdapter.toJson(writer, messageActivity.getReplyToId());
        writer.endObject();
    }
}
