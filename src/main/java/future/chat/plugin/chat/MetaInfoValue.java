/*
 * Immutable value holder for chat meta info. The constructor checks its three required strings for
 * null once, and the ChatMetaInfo getters expose them, with equals and hashCode built from all
 * three. The nested builder collects the same values, rejects null in each setter, and reports
 * every unset value at build time before creating a ParcelableMetaInfo.
 */
package future.chat.plugin.chat;

abstract class MetaInfoValue extends ChatMetaInfo {
    private final String id;

    private final String name;

    private final String phone;

    /**
     * The name field is what getConversationId returns. The storeCode argument is kept in phone,
     * which getStoreId returns, and a null one fails with the message "Null phone".
     */
    MetaInfoValue(String id, String name, String storeCode) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (storeCode == null) {
            throw new NullPointerException("Null phone");
        }
        this.phone = storeCode;
    }

    @Override
    public String getUserId() {
        return id;
    }

    @Override
    public String getConversationId() {
        return name;
    }

    @Override
    public String getStoreId() {
        return phone;
    }

    @Override
    public String toString() {
        return "MetaInfo{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "phone=" + phone
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ChatMetaInfo, not only this class, compares equal when its three getters return
        // equal strings.
        if (o instanceof ChatMetaInfo) {
            ChatMetaInfo that = (ChatMetaInfo) o;
            return (this.id.equals(that.getUserId()))
                    && (this.name.equals(that.getConversationId()))
                    && (this.phone.equals(that.getStoreId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is mixed in by multiplying by 1000003 and then XOR-ing. For example,
        // with an id hash of 0 the value after the first field is still 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= phone.hashCode();
        return h$;
    }

    static final class MetaInfoBuilder extends ChatMetaInfo.Builder {
        private String id;
        private String name;
        private String phone;

        @Override
        public ChatMetaInfo.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public ChatMetaInfo.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public ChatMetaInfo.Builder setPhone(String phone) {
            if (phone == null) {
                throw new NullPointerException("Null phone");
            }
            this.phone = phone;
            return this;
        }

        @Override
        public ChatMetaInfo build() {
            // The setters reject null, so a field is null here only if its setter was never
            // called. For example, with only setId called the message ends in " name phone".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.phone == null) {
                missing += " phone";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableMetaInfo(
                    this.id,
                    this.name,
                    this.phone);
        }
    }
}
