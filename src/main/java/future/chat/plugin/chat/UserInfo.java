/*
 * Parcelable description of the chatting user (id, name, store id, role and conversation id),
 * built through the UserInfoValue.UserInfoBuilder returned by builder.
 */
package future.chat.plugin.chat;

import android.os.Parcelable;

import future.chat.network.model.Role;

public abstract class UserInfo implements Parcelable {

    public static Builder builder() {
        return new UserInfoValue.UserInfoBuilder();
    }

    public abstract String getUserId();

    public abstract String getUserName();

    public abstract String getStoreId();

    /**
     * ChatPresenter loads store info only for CUSTOMER and uploads images under the meta info's
     * user id for STOREMANAGER.
     */
    public abstract Role getRole();

    public abstract String getConversationId();

    public abstract static class Builder {

        public abstract Builder setRole(Role role);

        public abstract Builder setId(String id);

        public abstract UserInfo build();

        public abstract Builder setName(String name);

        public abstract Builder setStoreCode(String storeId);

        public abstract Builder setConversationId(String conversationId);

    }
}
