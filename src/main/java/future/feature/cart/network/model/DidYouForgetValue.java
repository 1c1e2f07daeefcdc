/*
 * Wraps a non-null list of forgotten-item suggestions as a value whose equality and hash follow
 * the list's own equals and hashCode.
 */
package future.feature.cart.network.model;

import java.util.List;

final class DidYouForgetValue extends DidYouForget {
    private final List<DidYouForgetItem> didYouForgetItems;

    DidYouForgetValue(List<DidYouForgetItem> didYouForgetItems) {
        // Rejecting null here lets equals and hashCode call the list's methods without checks; the
        // list is stored as given, not copied.
        if (didYouForgetItems == null) {
            throw new NullPointerException("Null didYouForgetItems");
        }
        this.didYouForgetItems = didYouForgetItems;
    }

    @Override
    public List<DidYouForgetItem> didYouForgetItems() {
        return didYouForgetItems;
    }

    @Override
    public String toString() {
        return "DidYouForget{"
                + "didYouForgetItems=" + didYouForgetItems
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DidYouForget) {
            DidYouForget that = (DidYouForget) o;
            return this.didYouForgetItems.equals(that.didYouForgetItems());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1000003 is XORed with the list's hash, so equal lists give equal hashes.
        int h = 1000003;
        h ^= didYouForgetItems.hashCode();
        return h;
    }
}
