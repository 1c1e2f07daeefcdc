package future.chat.network.schema;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\r\u001a\u00020\u00022\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u001a\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0015\u001a\u00020\fH\u0016R\u001a\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\f0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lfuture/chat/network/schema/MessageReceivedJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Lfuture/chat/network/schema/MessageReceived;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "listOfMessageActivityAdapter", "", "Lfuture/chat/network/schema/MessageActivity;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "chat-network_release"})
public final class MessageReceivedJsonAdapter extends JsonAdapter<MessageReceived> {
    private final JsonAdapter<List<MessageActivity>> listOfMessageActivityAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public MessageReceivedJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("activities", "watermark");
        Intrinsics.checkExpressionValueIsNotNull(selectOptions, "JsonReader.Options.of(\"activities\", \"watermark\")");
        this.options = selectOptions;
        JsonAdapter listJsonAdapter = moshi.adapter(Types.newParameterizedType((Type) List.class, (Type) MessageActivity.class), SetsKt.emptySet(), "activities");
        Intrinsics.checkExpressionValueIsNotNull(listJsonAdapter, "moshi.adapter<List<Messa\u2026emptySet(), \"activities\")");
        this.listOfMessageActivityAdapter = listJsonAdapter;
        JsonAdapter stringJsonAdapter = moshi.adapter((Type) String.class, SetsKt.emptySet(), "watermark");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026.emptySet(), \"watermark\")");
        this.stringAdapter = stringJsonAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MessageReceived)";
    }

    @Override
    public MessageReceived fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        String watermark = null;
        List<MessageActivity> activities = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    List<MessageActivity> readActivities = this.listOfMessageActivityAdapter.fromJson(reader);
                    if (readActivities != null) {
                        activities = readActivities;
                        break;
                    }
                    throw new JsonDataException("Non-null value 'activities' was null at " + reader.getPath());
                case 1:
                    String readWatermark = this.stringAdapter.fromJson(reader);
                    if (readWatermark != null) {
                        watermark = readWatermark;
                        break;
                    }
                    throw new JsonDataException("Non-null value 'watermark' was null at " + reader.getPath());
                default:
                    break;
            }
        }
        reader.endObject();
        if (activities == null) {
            throw new JsonDataException("Required property 'activities' missing at " + reader.getPath());
        } else if (watermark != null) {
            return new MessageReceived(activities, watermark);
        } else {
            throw new JsonDataException("Required property 'watermark' missing at " + reader.getPath());
        }
    }

    @Override
    public void toJson(JsonWriter writer, MessageReceived messageReceived) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (messageReceived == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("activities");
        this.listOfMessageActivityAdapter.toJson(writer, messageReceived.getActivities());
        writer.name("watermark");
        this.stringAdapter.toJson(writer, messageReceived.getWatermark());
        writer.endObject();
    }
}
