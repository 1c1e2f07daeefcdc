/*
 * Parcelable contract for a chat's user, conversation and store ids, handed to ChatFragment as an
 * argument and built through the MetaInfoValue.MetaInfoBuilder that builder returns.
 */
package future.chat.plugin.chat;

import android.os.Parcelable;

public abstract class ChatMetaInfo implements Parcelable {

    public static Builder builder() {
        return new MetaInfoValue.MetaInfoBuilder();
    }

    public abstract String getUserId();

    public abstract String getConversationId();

    public abstract String getStoreId();

    public abstract static class Builder {
        public abstract Builder setId(String id);

        public abstract ChatMetaInfo build();

        public abstract Builder setName(String name);

        public abstract Builder setPhone(String storeId);
    }
}
