/*
 * Holds the conversation-list response body. Moshi maps the JSON keys "conversations" and "total"
 * onto two private fields, which are read through getters. RAVE validation runs through
 * ChatRaveValidatorFactory.
 */
package future.chat.plugin.conversation.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.chat.plugin.ChatRaveValidatorFactory;
import future.chat.plugin.conversation.model.ConversationItem;

import java.util.List;

@Validated(factory = ChatRaveValidatorFactory.class)
public class ConversationSchema {
    @Json(name = "conversations")
    private List<ConversationItem> conversation;
    @Json(name = "total")
    private int total;

    public int getTotal() {
        return total;
    }

    public List<ConversationItem> getConversation() {
        return conversation;
    }
}
