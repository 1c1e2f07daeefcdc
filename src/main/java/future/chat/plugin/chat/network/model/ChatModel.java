/*
 * Abstract value type for one chat message: its content, sender role, timestamp, template and id.
 * The static create factory returns a ChatModelValue, whose constructor throws
 * NullPointerException if any field is null.
 */
package future.chat.plugin.chat.network.model;

import future.chat.network.model.Template;
import future.chat.network.schema.Content;
import future.design.UserRole;

public abstract class ChatModel {
    public static ChatModel create(Content content, UserRole role, String timeStamp, Template template, String id){
        return new ChatModelValue(content, role, timeStamp, template, id);
    }

    public abstract Content content();

    public abstract UserRole messageFrom();

    public abstract String timeStamp();

    public abstract Template template();

    public abstract String id();
}
