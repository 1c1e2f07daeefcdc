package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** Template T2: a bubble showing the name of the button the customer picked. */
public class T2 extends Content {
    private final String ctaName;

    public T2(String ctaName) {
        super(Template.T2.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.ctaName = ctaName;
    }

    public final String getCtaName() {
        return ctaName;
    }
}
