/*
 * Value class behind ChatHistoryModel. It holds five required fields and defines equality and
 * hashing over all of them.
 */
package future.chat.plugin.chathistory;

import future.chat.network.model.Template;
import future.chat.network.schema.Content;
import future.design.UserRole;

final class ChatHistoryModelImpl extends ChatHistoryModel {
  private final Content content;
  private final UserRole messageFrom;
  private final String timeStamp;
  private final Template template;
  private final String id;

  ChatHistoryModelImpl(
      Content content,
      UserRole messageFrom,
      String timeStamp,
      Template template,
      String id) {
    // Each field is checked in turn, so the first null argument raises NullPointerException naming
    // that field.
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    if (messageFrom == null) {
      throw new NullPointerException("Null messageFrom");
    }
    this.messageFrom = messageFrom;
    if (timeStamp == null) {
      throw new NullPointerException("Null timeStamp");
    }
    this.timeStamp = timeStamp;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public Content getContent() {
    return content;
  }

  @Override
  public UserRole getMessageFrom() {
    return messageFrom;
  }

  @Override
  public String getTimeStamp() {
    return timeStamp;
  }

  @Override
  public Template getTemplate() {
    return template;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "ChatHistoryModel{"
        + "content=" + content + ", "
        + "messageFrom=" + messageFrom + ", "
        + "timeStamp=" + timeStamp + ", "
        + "template=" + template + ", "
        + "id=" + id
        + "}";

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds against any ChatHistoryModel implementation, comparing all five fields
    // through the getters.
    if (o instanceof ChatHistoryModel) {
      ChatHistoryModel that = (ChatHistoryModel) o;
      return !(this.content.equals(that.getContent()) && this.messageFrom.equals(that.getMessageFrom()) && this.timeStamp.equals(that.getTimeStamp()) && this.template.equals(that.getTemplate()) && this.id.equals(that.getId())) ? false : true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field's hash in with multiply-then-xor by 1000003, over the same fields equals
    // uses, so equal models hash alike.
    int h = 1;
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= messageFrom.hashCode();
    h *= 1000003;
    h ^= timeStamp.hashCode();
    h *= 1000003;
    h ^= template.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }

}
