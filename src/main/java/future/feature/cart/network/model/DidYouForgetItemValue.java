/*
 * Holds an immutable id and title pair for a suggested item and builds it through a nested
 * builder. The builder's setters reject null immediately, and build() then checks that both values
 * were set, so every instance has non-null fields. equals and hashCode rely on that to call
 * methods on the fields without null checks.
 */
package future.feature.cart.network.model;

final class DidYouForgetItemValue extends DidYouForgetItem {
    private final String itemId;
    private final String itemTitle;

    private DidYouForgetItemValue(
            String itemId,
            String itemTitle) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }

    @Override
    public String id() {
        return itemId;
    }

    @Override
    public String title() {
        return itemTitle;
    }

    @Override
    public String toString() {
        return "DidYouForgetItem{"
                + "id=" + itemId
                + ", title=" + itemTitle
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any DidYouForgetItem, not just this class, through its id() and title()
        // accessors.
        if (o instanceof DidYouForgetItem) {
            DidYouForgetItem that = (DidYouForgetItem) o;
            return (this.itemId.equals(that.id()))
                    && (this.itemTitle.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes with the constant 1000003 by XOR and multiply, so an equal id
        // and title give equal hashes, as equals requires.
        int h = 1000003;
        h ^= itemId.hashCode();
        h *= 1000003;
        h ^= itemTitle.hashCode();
        return h;
    }

    static final class DidYouForgetItemBuilder extends DidYouForgetItem.Builder {
        private String itemId;
        private String itemTitle;

        DidYouForgetItemBuilder() {
        }

        @Override
        public DidYouForgetItem.Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.itemId = id;
            return this;
        }

        @Override
        public DidYouForgetItem.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.itemTitle = title;
            return this;
        }

        @Override
        public DidYouForgetItem build() {
            // Collects every missing name so one exception reports all of them; with neither value
            // set, for example, the message ends "Missing required properties: id title".
            String missing = "";
            if (itemId == null) {
                missing += " id";
            }
            if (itemTitle == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DidYouForgetItemValue(
                    this.itemId,
                    this.itemTitle);
        }
    }
}
