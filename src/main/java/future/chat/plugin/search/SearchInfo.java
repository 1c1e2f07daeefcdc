/*
 * Describes one search request: the user, customer, conversation and token, the search type, and
 * an optional image URL and barcode. builder() returns the one concrete builder, whose build
 * creates a parcelable value, so callers never name the concrete classes. The package-private
 * constructor keeps subclasses inside this package.
 */
package future.chat.plugin.search;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.chat.plugin.ContentType;
import future.chat.plugin.chat.UserInfo;

public abstract class SearchInfo implements Parcelable {

    SearchInfo() {
    }

    public static Builder builder() {
        return new SearchInfoValue.SearchInfoValueBuilder();
    }

    @NonNull
    public abstract UserInfo getUserInfo();

    @Nullable
    public abstract String getImageUrl();

    @NonNull
    public abstract String getCustomerId();

    @Nullable
    public abstract String getEan();

    @NonNull
    public abstract ContentType getSearchType();

    @NonNull
    public abstract String getSecretToken();

    @NonNull
    public abstract String getConversationId();

    /**
     * Setters may be called in any order; build then checks that every required field was set.
     */
    public abstract static class Builder {

        public abstract Builder setUserInfo(UserInfo userInfo);

        public abstract Builder setSearchType(ContentType searchType);

        public abstract Builder setImageUrl(@Nullable String imageUrl);

        public abstract SearchInfo build();

        public abstract Builder setCustomerId(String customerId);

        public abstract Builder setEan(@Nullable String ean);

        public abstract Builder setSecretToken(String secretToken);

        public abstract Builder setConversationId(String conversationId);
    }
}
