/*
 * Converts an Order to and from a JSON object using Moshi. The constructor fetches delegate
 * adapters for strings, lists of Item and Action once, and every fromJson and toJson call reuses
 * them. Reading matches each key against a fixed option table, keeps the last value seen for each
 * field and rejects an explicit JSON null as soon as it is met. Only after the whole object has
 * been consumed does it check that all six fields were present, and then it builds the Order.
 * Writing emits the same six snake_case keys, in table order.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class OrderJsonAdapter extends JsonAdapter<Order> {
    /**
     * Each key's position in this table is the case number that handles it in fromJson, so
     * inserting or reordering a key means renumbering the switch to match.
     */
    private final JsonReader.Options options;
    /**
     * One instance serves itemCount, date and orderNumber, since all three are strings.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<Item>> listOfItemAdapter;
    /**
     * One instance serves both action_view_all and action_btn.
     */
    private final JsonAdapter<Action> actionAdapter;

    public OrderJsonAdapter(Moshi moshi) {
        super();

        JsonReader.Options jsonOptions = JsonReader.Options.of("items_count", "date", "items", "action_view_all", "action_btn", "order_no");
        this.options = jsonOptions;

        // The last argument is only the property name Moshi can report for this adapter; the same
        // instance is still used for every string field, not just itemCount.
        JsonAdapter itemCountAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "itemCount");
        this.stringAdapter = itemCountAdapter;

        JsonAdapter itemsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Item.class), SetsKt.emptySet(), "items");
        this.listOfItemAdapter = itemsAdapter;

        JsonAdapter actionViewAllAdapter = moshi.adapter(Action.class, SetsKt.emptySet(), "actionViewAll");
        this.actionAdapter = actionViewAllAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Order)";
    }

    @Override
    public Order fromJson(JsonReader reader) throws IOException {
        String itemCount = null;
        String date = null;
        List items = null;
        Action actionViewAll = null;
        Action actionButton = null;
        String orderNumber = null;

        reader.beginObject();

        while (reader.hasNext()) {
            // selectName returns the position of the current key in options (for example "items"
            // gives 2), or -1 when the key is not in the table.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String itemCountValue = stringAdapter.fromJson(reader);
                    // If a key appears twice, this assignment replaces the earlier value, so the
                    // last occurrence wins.
                    itemCount = itemCountValue;
                    if (itemCountValue == null) {
                        // An explicit JSON null is rejected here, with the path of that value,
                        // instead of being reported later as a missing property.
                        throw new JsonDataException("Non-null value 'itemCount' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    String dateValue = stringAdapter.fromJson(reader);
                    date = dateValue;
                    if (dateValue == null) {
                        throw new JsonDataException("Non-null value 'date' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    List itemsValue = listOfItemAdapter.fromJson(reader);
                    items = itemsValue;
                    if (itemsValue == null) {
                        throw new JsonDataException("Non-null value 'items' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    Action actionViewAllValue = actionAdapter.fromJson(reader);
                    actionViewAll = actionViewAllValue;
                    if (actionViewAll == null) {
                        throw new JsonDataException("Non-null value 'actionViewAll' was null at " + reader.getPath());
                    }
                    break;
                case 4:
                    Action actionButtonValue = actionAdapter.fromJson(reader);
                    actionButton = actionButtonValue;
                    if (actionButton == null) {
                        throw new JsonDataException("Non-null value 'actionButton' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    String orderNumberValue = stringAdapter.fromJson(reader);
                    orderNumber = orderNumberValue;
                    if (orderNumberValue == null) {
                        throw new JsonDataException("Non-null value 'orderNumber' was null at " + reader.getPath());
                    }
                    break;
            }
        }
        // The whole object, including skipped unknown keys, is consumed before the presence
        // checks, so the reader is positioned after it whether the checks pass or throw.
        reader.endObject();

        // Presence is checked in table order, so when several keys are absent only the first of
        // them, starting with itemCount, is reported.
        if (itemCount == null) {
            throw new JsonDataException("Required property 'itemCount' missing at " + reader.getPath());
        }

        if (date == null) {
            throw new JsonDataException("Required property 'date' missing at " + reader.getPath());
        }

        if (items == null) {
            throw new JsonDataException("Required property 'items' missing at " + reader.getPath());
        }

        if (actionViewAll == null) {
            throw new JsonDataException("Required property 'actionViewAll' missing at " + reader.getPath());
        }

        if (actionButton == null) {
            throw new JsonDataException("Required property 'actionButton' missing at " + reader.getPath());
        }

        if (orderNumber == null) {
            throw new JsonDataException("Required property 'orderNumber' missing at " + reader.getPath());
        }

        return new Order(itemCount, date, items, actionViewAll, actionButton, orderNumber);
    }

    @Override
    public void toJson(JsonWriter writer, Order value_) throws IOException {
        if (value_ == null) {
            // A null Order is refused rather than written as JSON null; callers that need to write
            // null must use the adapter returned by nullSafe().
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();

        // Keys are written with the same spelling and order as the options table, so output read
        // back by fromJson returns each value to its original field.
        writer.name("items_count");
        stringAdapter.toJson(writer, value_.getItemCount());

        writer.name("date");
        stringAdapter.toJson(writer, value_.getDate());

        writer.name("items");
        listOfItemAdapter.toJson(writer, value_.getItems());

        writer.name("action_view_all");
        actionAdapter.toJson(writer, value_.getActionViewAll());

        writer.name("action_btn");
        actionAdapter.toJson(writer, value_.getActionButton());

        writer.name("order_no");
        stringAdapter.toJson(writer, value_.getOrderNumber());

        writer.endObject();
    }
}
