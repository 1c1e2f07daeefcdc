/*
 * Immutable chat history entry. create is the only factory and returns ChatHistoryModelImpl, which
 * rejects a null value for any of the five fields.
 */
package future.chat.plugin.chathistory;

import future.chat.network.model.Template;
import future.chat.network.schema.Content;
import future.design.UserRole;

public abstract class ChatHistoryModel {
    public abstract Content getContent();

    public abstract UserRole getMessageFrom();

    public abstract String getTimeStamp();

    public abstract Template getTemplate();

    public abstract String getId();

    public static ChatHistoryModel create(Content content, UserRole messageFrom, String timeStamp, Template template, String id) {

        return new ChatHistoryModelImpl(content, messageFrom, timeStamp, template, id);

    }
}
