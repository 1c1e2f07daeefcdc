/*
 * Pairs an attachment's content type string with its Content; both fields are final, set once in
 * the constructor and only read through getters.
 */
package future.chat.network.schema;

/** An activity attachment holding a template message. */
public class Attachment {
    private final String contentType;
    private final Content content;

    public Attachment(String contentType, Content content) {
        this.contentType = contentType;
        this.content = content;
    }

    public final String getContentType() {
        return contentType;
    }

    public final Content getContent() {
        return content;
    }
}
