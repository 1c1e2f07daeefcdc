/*
 * Moshi model of one past order in a T8 carousel. It holds the item count and date as strings, the
 * order's lines, two buttons and the order number.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import java.util.List;

/** A past order in template T8. */
@JsonClass(generateAdapter = true)
public class Order {
    /**
     * A string as received, so nothing here ties it to items.size().
     */
    private final String itemCount;
    private final String date;
    private final List<Item> items;
    private final Action actionViewAll;
    private final Action actionButton;
    private final String orderNumber;

    /**
     * The two Action arguments sit next to each other, so swapping actionViewAll and actionButton
     * compiles but moves the buttons.
     */
    public Order(String itemCount, String date, List<Item> items, Action actionViewAll, Action actionButton, String orderNumber) {
        this.itemCount = itemCount;
        this.date = date;
        this.items = items;
        this.actionViewAll = actionViewAll;
        this.actionButton = actionButton;
        this.orderNumber = orderNumber;
    }

    public final String getItemCount() {
        return itemCount;
    }

    public final String getDate() {
        return date;
    }

    public final List<Item> getItems() {
        return items;
    }

    public final Action getActionViewAll() {
        return actionViewAll;
    }

    public final Action getActionButton() {
        return actionButton;
    }

    public final String getOrderNumber() {
        return orderNumber;
    }
}
