/*
 * Content for template T8: a heading text, a list of Orders and one extra Action. The base fields
 * are fixed to T8, the CONVERSATION response type and a bot From with empty ids.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;
import java.util.List;

/** Template T8: past orders carousel. */
@JsonClass(generateAdapter = true)
public class T8 extends Content {
    private final String text;
    /**
     * Each Order brings its own lines and two buttons.
     */
    private final List<Order> orders;
    /**
     * A single Action that belongs to the carousel, apart from every order's own buttons.
     */
    private final Action lastCardAction;

    public T8(String text, List<Order> orders, Action lastCardAction) {
        super(Template.T8.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.text = text;
        this.orders = orders;
        this.lastCardAction = lastCardAction;
    }

    public final String getText() {
        return text;
    }

    public final List<Order> getOrders() {
        return orders;
    }

    public final Action getLastCardAction() {
        return lastCardAction;
    }
}
