/*
 * Immutable value holder for user info. Id, name, store code and role are required and checked for
 * null in the constructor, while the conversation ID may be null. Equality and hashing cover all
 * five values and treat a null conversation ID as a value of its own. The nested builder follows
 * the constructor's rules, accepting null only for the conversation ID. build reports every
 * missing required value before creating a ParcelableUserInfo.
 */
package future.chat.plugin.chat;

import future.chat.network.model.Role;

abstract class UserInfoValue extends UserInfo {
    private final String id;

    private final String name;

    private final String storeCode;

    private final Role role;

    /**
     * This is the only field that may be null, so equals, hashCode and toString each handle the
     * null case separately.
     */
    private final String conversationId;

    UserInfoValue(String id, String name, String storeCode, Role role, String conversationId) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (storeCode == null) {
            throw new NullPointerException("Null storeCode");
        }
        this.storeCode = storeCode;
        if (role == null) {
            throw new NullPointerException("Null role");
        }
        this.role = role;
        this.conversationId = conversationId;
    }

    @Override
    public String getUserId() {
        return id;
    }

    @Override
    public String getUserName() {
        return name;
    }

    @Override
    public String getStoreId() {
        return storeCode;
    }

    @Override
    public Role getRole() {
        return role;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public String toString() {
        // String concatenation prints an absent conversation ID as "null".
        return "UserInfo{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "storeCode=" + storeCode + ", "
                + "role=" + role + ", "
                + "conversationId=" + conversationId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UserInfo implementation compares equal when all five getters match. Two null
        // conversation IDs count as equal, while null against a value does not.
        if (o instanceof UserInfo) {
            UserInfo that = (UserInfo) o;
            return (this.id.equals(that.getUserId()))
                    && (this.name.equals(that.getUserName()))
                    && (this.storeCode.equals(that.getStoreId()))
                    && (this.role.equals(that.getRole()))
                    && ((this.conversationId == null)
                    ? (that.getConversationId() == null)
                    : this.conversationId.equals(that.getConversationId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= storeCode.hashCode();
        h$ *= 1000003;
        h$ ^= role.hashCode();
        h$ *= 1000003;
        // A null conversation ID contributes 0, so it hashes like a value whose hashCode is 0,
        // while equals still tells the two apart.
        h$ ^= (conversationId == null) ? 0 : conversationId.hashCode();
        return h$;
    }

    static final class UserInfoBuilder extends UserInfo.Builder {
        private String id;
        private String name;
        private String storeCode;
        private Role role;
        private String conversationId;

        @Override
        public UserInfo.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public UserInfo.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public UserInfo.Builder setStoreCode(String storeCode) {
            if (storeCode == null) {
                throw new NullPointerException("Null storeCode");
            }
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public UserInfo.Builder setRole(Role role) {
            if (role == null) {
                throw new NullPointerException("Null role");
            }
            this.role = role;
            return this;
        }

        @Override
        public UserInfo.Builder setConversationId(String conversationId) {
            // Unlike the other setters this accepts null, which leaves the conversation ID unset
            // in the built object.
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public UserInfo build() {
            // Only the four required fields are checked. For example, with storeCode and role
            // unset the message is "Missing required properties: storeCode role", in that order.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.storeCode == null) {
                missing += " storeCode";
            }
            if (this.role == null) {
                missing += " role";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableUserInfo(
                    this.id,
                    this.name,
                    this.storeCode,
                    this.role,
                    this.conversationId);
        }
    }
}
