/*
 * Converts a CommandMessageData to and from a JSON object with the keys command, from and trackId,
 * with from handled by a Moshi adapter for the From schema type. When reading, only command is
 * required: from and trackId may be absent, and then the object keeps whatever its one-argument
 * constructor sets. A key that is present but holds JSON null still fails for all three. Writing
 * emits all three keys in a fixed order.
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

public final class CommandMessageDataJsonAdapter extends JsonAdapter<CommandMessageData> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<From> fromAdapter;
    
    public CommandMessageDataJsonAdapter(Moshi moshi) {
        super();
        // Positions 0, 1 and 2 in this table are the switch cases in fromJson; the String adapter
        // is shared by command and trackId.
        this.options = JsonReader.Options.of("command", "from", "trackId");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "command");
        this.fromAdapter = moshi.adapter(From.class, SetsKt.emptySet(), "from");
    }
    
    @Override()
    public CommandMessageData fromJson(JsonReader reader) throws IOException {
        String command = null;
        From from = null;
        reader.beginObject();
        // Starts null so that, after the loop, null means the trackId key never appeared.
        String trackId = command;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown property: skip it
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    command = stringAdapter.fromJson(reader);
                    if (command == null) {
                        throw new JsonDataException("Non-null value 'command' was null at " + reader.getPath());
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
                default:
                    break;
            }
        }
        reader.endObject();
        if (command == null) {
            throw new JsonDataException("Required property 'command' missing at " + reader.getPath());
        }
        // Optional properties keep their defaults when absent
        CommandMessageData result = new CommandMessageData(command);
        // Falling back to the getter keeps the constructor's default, so {"command":"stop"} yields
        // an object whose from and trackId equal those of new CommandMessageData("stop").
        result.setFrom(from == null ? result.getFrom() : from);
        result.setTrackId(trackId == null ? result.getTrackId() : trackId);
        return result;
    }
    
    @Override()
    public void toJson(JsonWriter writer, CommandMessageData value) throws IOException {
        // Null is rejected rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("command");
        stringAdapter.toJson(writer, value.getCommand());
        writer.name("from");
        fromAdapter.toJson(writer, value.getFrom());
        writer.name("trackId");
        stringAdapter.toJson(writer, value.getTrackId());
        writer.endObject();
    }
    
    @Override()
    public java.lang.String toString() {
        // Returns a fixed label, C1, shown when the adapter is printed.
        return "GeneratedJsonAdapter(C1)";
    }
}
