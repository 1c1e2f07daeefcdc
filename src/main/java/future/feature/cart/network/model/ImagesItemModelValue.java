/*
 * Immutable holder for one image url, with value equality against any ImagesItemModel that has the
 * same url.
 */
package future.feature.cart.network.model;

final class ImagesItemModelValue extends ImagesItemModel {
    private final String url;

    ImagesItemModelValue(String url) {
        // Null is refused at construction, so equals and hashCode can call the url's methods
        // directly.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "ImagesItemModel{"
                + "url=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImagesItemModel) {
            ImagesItemModel that = (ImagesItemModel) o;
            return this.url.equals(that.url());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 seed as the sibling value classes, XORed with the url's hash.
        int h = 1000003;
        h ^= url.hashCode();
        return h;
    }
}
