/*
 * Immutable view of one bot activity for the chat screens. It holds the template enum, the
 * activity type, the timestamp and id as strings, the decoded Content and its sender.
 */
package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;

/** A bot activity as the chat screens use it. */
public class Message {
    private final Template template;
    private final String type;
    private final String timeStamp;
    private final String id;
    /**
     * The template and data are passed in separately, and nothing here checks that they agree. For
     * example, data is expected to be a T7 when the template is T7.
     */
    private final Content data;
    private final From from;

    public Message(Template template, String type, String timeStamp, String id, Content data, From from) {
        this.template = template;
        this.type = type;
        this.timeStamp = timeStamp;
        this.id = id;
        this.data = data;
        this.from = from;
    }

    public final Template getTemplate() {
        return template;
    }

    public final String getType() {
        return type;
    }

    public final String getTimeStamp() {
        return timeStamp;
    }

    public final String getId() {
        return id;
    }

    public final Content getData() {
        return data;
    }

    public final From getFrom() {
        return from;
    }
}
