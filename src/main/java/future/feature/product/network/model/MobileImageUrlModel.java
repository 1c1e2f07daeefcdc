/*
 * Wraps one required, non-null image URL string and bases equality, hashing and the printed form
 * on it alone.
 */
package future.feature.product.network.model;

public abstract class MobileImageUrlModel extends MobileImagesItemModel {

    private final String url;

    protected MobileImageUrlModel(String url) {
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
        return "MobileImagesItemModel{url=" + url + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MobileImagesItemModel whose url() returns an equal string is equal, whatever its
        // concrete class.
        if (o instanceof MobileImagesItemModel) {
            MobileImagesItemModel model = (MobileImagesItemModel) o;
            return url.equals(model.url());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: for url "a", whose hash is 97, h becomes 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= url.hashCode();
        return h;
    }
}
