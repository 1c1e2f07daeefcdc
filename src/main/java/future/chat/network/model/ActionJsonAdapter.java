/*
 * Converts an Action to and from a JSON object with the keys cta_name, action_type and data, where
 * data is a nested object handled by the Data adapter Moshi supplies. The constructor resolves the
 * options table and both delegate adapters once, and fromJson and toJson reuse them on every call.
 * Reading accepts keys in any order and skips unknown ones, then requires all three values, so a
 * missing key or an explicit JSON null ends in JsonDataException.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ActionJsonAdapter extends JsonAdapter<Action> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Data> dataAdapter;
    
    public ActionJsonAdapter(Moshi moshi) {
        super();
        // Order matters: selectName returns the position of a matched key in this table, so
        // cta_name is 0, action_type 1 and data 2, matching the switch cases in fromJson.
        this.options = JsonReader.Options.of("cta_name", "action_type", "data");
        // One String adapter serves both cta_name and action_type.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "ctaName");
        this.dataAdapter = moshi.adapter(Data.class, SetsKt.emptySet(), "data");
    }
    
    @Override()
    public Action fromJson(JsonReader reader) throws IOException {
        String ctaName = null;
        Data data = null;
        reader.beginObject();
        // Starts as null like ctaName; if a key repeats, the later value overwrites the earlier
        // one.
        String actionType = ctaName;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown property: skip it
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    ctaName = stringAdapter.fromJson(reader);
                    if (ctaName == null) {
                        throw new JsonDataException("Non-null value 'ctaName' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    actionType = stringAdapter.fromJson(reader);
                    if (actionType == null) {
                        throw new JsonDataException("Non-null value 'actionType' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    data = dataAdapter.fromJson(reader);
                    if (data == null) {
                        throw new JsonDataException("Non-null value 'data' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Reached only when a key never appeared, since a present null already threw inside the
        // loop; for example {"cta_name":"Buy","action_type":"open","data":{"data":"x"}} passes all
        // three checks.
        if (ctaName == null) {
            throw new JsonDataException("Required property 'ctaName' missing at " + reader.getPath());
        }
        if (actionType == null) {
            throw new JsonDataException("Required property 'actionType' missing at " + reader.getPath());
        }
        if (data == null) {
            throw new JsonDataException("Required property 'data' missing at " + reader.getPath());
        }
        return new Action(ctaName, actionType, data);
    }
    
    @Override()
    public void toJson(JsonWriter writer, Action value) throws IOException {
        // Null is rejected rather than written as JSON null, and the keys are written in the same
        // order as the options table.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("cta_name");
        stringAdapter.toJson(writer, value.getCtaName());
        writer.name("action_type");
        stringAdapter.toJson(writer, value.getActionType());
        writer.name("data");
        dataAdapter.toJson(writer, value.getData());
        writer.endObject();
    }
    
    @Override()
    public java.lang.String toString() {
        return "GeneratedJsonAdapter(Action)";
    }
}
