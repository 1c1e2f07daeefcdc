/*
 * Converts T8 messages, which carry text, a list of Order items and a card Action, to and from
 * JSON objects with Moshi. The constructor resolves a name table and one delegate adapter per
 * value type. fromJson walks the object's properties and passes each known value to its delegate.
 * After the object closes, it requires text, orders and last_card_action, constructs T8 from them,
 * and applies from and trackId only if they appeared. toJson writes all five properties in the
 * name table's order.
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
import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.SetsKt;

public final class T8JsonAdapter extends JsonAdapter<T8> {
    /**
     * Holds the names text, orders, last_card_action, from and trackId in that order; switch cases
     * 0 to 4 depend on these positions. The card action is keyed in snake_case in JSON although
     * the Java property is lastCardAction.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Built for the parameterized type List<Order>, so each element goes through Moshi's adapter
     * for Order.
     */
    private final JsonAdapter<List<Order>> listOfOrderAdapter;
    private final JsonAdapter<Action> actionAdapter;
    private final JsonAdapter<From> fromAdapter;

    @Override
    public T8 fromJson(JsonReader reader) throws IOException {
        String text = null;
        List orders = null;
        Action lastCardAction = null;
        From from = null;
        String trackId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated property overwrites the earlier value, so the last one wins; an explicit
            // JSON null for any known property throws at once.
            switch (reader.selectName(options)) {
                case -1: {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                }

                case 0: {
                    String parsed = stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw new JsonDataException("Non-null value 'text' was null at " + reader.getPath());
                    }

                    text = parsed;
                    break;
                }

                case 1: {
                    // Only a null result is rejected, so an empty JSON array passes as an empty
                    // list.
                    List parsed = listOfOrderAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw new JsonDataException("Non-null value 'orders' was null at " + reader.getPath());
                    }

                    orders = parsed;
                    break;
                }

                case 2: {
                    Action parsed = actionAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw (new JsonDataException("Non-null value \'lastCardAction\' was null at " + reader.getPath()));
                    }

                    lastCardAction = parsed;
                    break;
                }

                case 3: {
                    From parsedFrom = fromAdapter.fromJson(reader);
                    if (parsedFrom == null) {
                        throw new JsonDataException("Non-null value 'from' was null at " + reader.getPath());
                    }

                    from = parsedFrom;
                    break;
                }

                case 4: {
                    String parsed = stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw new JsonDataException("Non-null value 'trackId' was null at " + reader.getPath());
                    }

                    trackId = parsed;
                    break;
                }
            }
        }

        reader.endObject();
        // The checks run in this order, so input lacking both text and orders reports only the
        // missing text.
        if (text == null) {
            throw new JsonDataException("Required property 'text' missing at " + reader.getPath());
        } else if (orders == null) {
            throw new JsonDataException("Required property 'orders' missing at " + reader.getPath());
        } else if (lastCardAction == null) {
            throw (new JsonDataException("Required property \'lastCardAction\' missing at " + reader.getPath()));
        } else {
            // The three required values go to the constructor; from and trackId keep the
            // constructor's values unless the input supplied them.
            T8 message = new T8(text, orders, lastCardAction);
            message.setFrom(from == null ? message.getFrom() : from);
            message.setTrackId(trackId == null ? message.getTrackId() : trackId);
            return message;
        }
    }

    @Override
    public void toJson(JsonWriter writer, T8 value) throws IOException {
        if (value == null) {
            throw (new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."));
        } else {
            writer.beginObject();
            writer.name("text");
            stringAdapter.toJson(writer, value.getText());
            writer.name("orders");
            listOfOrderAdapter.toJson(writer, value.getOrders());
            // Written under the same snake_case key that fromJson reads, not the Java property
            // name.
            writer.name("last_card_action");
            actionAdapter.toJson(writer, value.getLastCardAction());
            writer.name("from");
            fromAdapter.toJson(writer, value.getFrom());
            writer.name("trackId");
            stringAdapter.toJson(writer, value.getTrackId());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(T8)";
    }

    public T8JsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options jsonOptions = JsonReader.Options.of(new String[]{"text", "orders", "last_card_action", "from", "trackId"});
        this.options = jsonOptions;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "text");
        this.stringAdapter = adapter;
        // Types.newParameterizedType keeps the element type Order, which a plain List.class lookup
        // would lose.
        adapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{Order.class}), SetsKt.emptySet(), "orders");
        this.listOfOrderAdapter = adapter;
        adapter = moshi.adapter(Action.class, SetsKt.emptySet(), "lastCardAction");
        this.actionAdapter = adapter;
        adapter = moshi.adapter(From.class, SetsKt.emptySet(), "from");
        this.fromAdapter = adapter;
    }
}
