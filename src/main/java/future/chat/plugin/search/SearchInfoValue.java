/*
 * Holds the seven SearchInfo fields with value semantics. The constructor rejects null for the
 * five required fields, equals and hashCode cover all seven, and toString lists them. The builder
 * collects fields one by one and rejects null on required setters at once. On build, it reports
 * every required field still unset in one exception before creating a ParcelableSearchInfo, and
 * parceling is left to that subclass.
 */
package future.chat.plugin.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.chat.plugin.ContentType;
import future.chat.plugin.chat.UserInfo;

abstract class SearchInfoValue extends SearchInfo {

    private final UserInfo userInfo;
    private final String imageUrl;
    private final String customerId;
    private final String ean;
    private final ContentType searchType;
    private final String secretToken;
    private final String conversationId;

    /**
     * Image URL and ean may be null; any other null throws a NullPointerException naming the
     * field. Checks run in parameter order, so only the first null field is reported.
     */
    SearchInfoValue(UserInfo userInfo, @Nullable String imageUrl, String customerId, @Nullable String ean, ContentType searchType, String secretToken, String conversationId) {
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
        this.imageUrl = imageUrl;
        if (customerId == null) {
            throw new NullPointerException("Null customerId");
        }
        this.customerId = customerId;
        this.ean = ean;
        if (searchType == null) {
            throw new NullPointerException("Null searchType");
        }
        this.searchType = searchType;
        if (secretToken == null) {
            throw new NullPointerException("Null secretToken");
        }
        this.secretToken = secretToken;
        if (conversationId == null) {
            throw new NullPointerException("Null conversationId");
        }
        this.conversationId = conversationId;
    }

    @Override
    @NonNull
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    @NonNull
    public String getCustomerId() {
        return customerId;
    }

    @Override
    @Nullable
    public String getEan() {
        return ean;
    }

    @Override
    @NonNull
    public ContentType getSearchType() {
        return searchType;
    }

    @Override
    @NonNull
    public String getSecretToken() {
        return secretToken;
    }

    @Override
    @NonNull
    public String getConversationId() {
        return conversationId;
    }

    /**
     * Prints every field by name, with a null field shown as "null".
     */
    @Override
    public String toString() {
        return "SearchInfo{"
                + "userInfo=" + userInfo + ", "
                + "imageUrl=" + imageUrl + ", "
                + "customerId=" + customerId + ", "
                + "ean=" + ean + ", "
                + "searchType=" + searchType + ", "
                + "secretToken=" + secretToken + ", "
                + "conversationId=" + conversationId
                + "}";
    }

    /**
     * Compares against any SearchInfo through its getters, not only this class. Nullable fields
     * match when both are null, so two infos equal in every field except an ean of "123" against
     * null are not equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchInfo) {
            SearchInfo that = (SearchInfo) o;
            return (this.userInfo.equals(that.getUserInfo()))
                    && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
                    && (this.customerId.equals(that.getCustomerId()))
                    && ((this.ean == null) ? (that.getEan() == null) : this.ean.equals(that.getEan()))
                    && (this.searchType.equals(that.getSearchType()))
                    && (this.secretToken.equals(that.getSecretToken()))
                    && (this.conversationId.equals(that.getConversationId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by the constant and
        // XORs in the field's hash, wrapping on int overflow. A null image URL or ean contributes
        // 0. It uses the same fields as equals, so equal infos give equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= userInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= customerId.hashCode();
        h$ *= 1000003;
        h$ ^= (ean == null) ? 0 : ean.hashCode();
        h$ *= 1000003;
        h$ ^= searchType.hashCode();
        h$ *= 1000003;
        h$ ^= secretToken.hashCode();
        h$ *= 1000003;
        h$ ^= conversationId.hashCode();
        return h$;
    }

    /**
     * Starts with every field null. Setters return the builder for chaining and may be called
     * again, with the last value kept.
     */
    static final class SearchInfoValueBuilder extends SearchInfo.Builder {

        private UserInfo userInfo;
        private String imageUrl;
        private String customerId;
        private String ean;
        private ContentType searchType;
        private String secretToken;
        private String conversationId;

        /**
         * Required setters throw on null right away, so a required field can be null at build only
         * if its setter was never called.
         */
        @Override
        public SearchInfo.Builder setUserInfo(UserInfo userInfo) {
            if (userInfo == null) {
                throw new NullPointerException("Null userInfo");
            }
            this.userInfo = userInfo;
            return this;
        }

        /**
         * Accepts null, which is also the default, so skipping this call leaves the info with no
         * image URL.
         */
        @Override
        public SearchInfo.Builder setImageUrl(@Nullable String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public SearchInfo.Builder setCustomerId(String customerId) {
            if (customerId == null) {
                throw new NullPointerException("Null customerId");
            }
            this.customerId = customerId;
            return this;
        }

        /**
         * Null is allowed and stays the default; a scan search passes the scanned code here.
         */
        @Override
        public SearchInfo.Builder setEan(@Nullable String ean) {
            this.ean = ean;
            return this;
        }

        @Override
        public SearchInfo.Builder setSearchType(ContentType searchType) {
            if (searchType == null) {
                throw new NullPointerException("Null searchType");
            }
            this.searchType = searchType;
            return this;
        }

        @Override
        public SearchInfo.Builder setSecretToken(String secretToken) {
            if (secretToken == null) {
                throw new NullPointerException("Null secretToken");
            }
            this.secretToken = secretToken;
            return this;
        }

        @Override
        public SearchInfo.Builder setConversationId(String conversationId) {
            if (conversationId == null) {
                throw new NullPointerException("Null conversationId");
            }
            this.conversationId = conversationId;
            return this;
        }

        @Override
        public SearchInfo build() {
            // Appends each unset required field after a space, in a fixed order. For example, if
            // only userInfo and customerId were set, the message reads "Missing required
            // properties: searchType secretToken conversationId".
            String missing = "";
            if (this.userInfo == null) {
                missing += " userInfo";
            }
            if (this.customerId == null) {
                missing += " customerId";
            }
            if (this.searchType == null) {
                missing += " searchType";
            }
            if (this.secretToken == null) {
                missing += " secretToken";
            }
            if (this.conversationId == null) {
                missing += " conversationId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the parcelable subclass, so any built info can be put into a Bundle or an
            // Intent.
            return new ParcelableSearchInfo(
                    this.userInfo,
                    this.imageUrl,
                    this.customerId,
                    this.ean,
                    this.searchType,
                    this.secretToken,
                    this.conversationId);
        }
    }
}
