/*
 * Immutable implementation behind ChatModel.create that holds five fields and gives value-based
 * toString, equals and hashCode. The constructor rejects a null value for every field, so the
 * accessors, equals and hashCode can dereference the fields without null guards.
 */
package future.chat.plugin.chat.network.model;

import future.chat.network.model.Template;
import future.chat.network.schema.Content;
import future.design.UserRole;

final class ChatModelValue extends ChatModel {

    private final Content content;
    private final UserRole messageFrom;
    private final String timeStamp;
    private final Template template;
    private final String id;

    /**
     * Checks the arguments in declaration order and throws on the first null one, so a call with
     * both content and id null reports only "Null content".
     */
    ChatModelValue(Content content, UserRole messageFrom, String timeStamp, Template template, String id) {
        if (content == null) {
            throw new NullPointerException("Null content");
        } else {
            this.content = content;
            if (messageFrom == null) {
                throw new NullPointerException("Null messageFrom");
            } else {
                this.messageFrom = messageFrom;
                if (timeStamp == null) {
                    throw new NullPointerException("Null timeStamp");
                } else {
                    this.timeStamp = timeStamp;
                    if (template == null) {
                        throw new NullPointerException("Null template");
                    } else {
                        this.template = template;
                        if (id == null) {
                            throw new NullPointerException("Null id");
                        } else {
                            this.id = id;
                        }
                    }
                }
            }
        }
    }

    public Content content() {
        return this.content;
    }

    public UserRole messageFrom() {
        return this.messageFrom;
    }

    public String timeStamp() {
        return this.timeStamp;
    }

    public Template template() {
        return this.template;
    }

    public String id() {
        return this.id;
    }

    public String toString() {
        return "ChatModel{content=" + this.content + ", messageFrom=" + this.messageFrom + ", timeStamp=" + this.timeStamp + ", template=" + this.template + ", id=" + this.id + "}";
    }

    /**
     * Equality is structural: any ChatModel, including other subclasses, matches when all five
     * values read through its accessors are equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ChatModel) {
                ChatModel other = (ChatModel) o;
                // Stops at the first field that differs, comparing in the same order that the
                // constructor checks them.
                if (!this.content.equals(other.content()) || !this.messageFrom.equals(other.messageFrom()) || !this.timeStamp.equals(other.timeStamp()) || !this.template.equals(other.template()) || !this.id.equals(other.id())) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Folds the fields in the same order as equals by starting at 1 and, for each field,
     * multiplying by 1000003 and then XOR-ing in that field's hash. After the first step h is
     * 1000003 ^ content.hashCode(), and int overflow simply wraps. Equal models therefore always
     * get equal hashes.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= this.messageFrom.hashCode();
        h *= 1000003;
        h ^= this.timeStamp.hashCode();
        h *= 1000003;
        h ^= this.template.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        return h;
    }
}
