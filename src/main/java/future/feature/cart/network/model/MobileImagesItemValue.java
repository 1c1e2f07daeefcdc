/*
 * Wraps one image URL string that must not be null and bases equality, hashing and the
 * "MobileImagesItemModel{url=...}" text on it alone.
 */
package future.feature.cart.network.model;

abstract class MobileImagesItemValue extends MobileImagesItemModel {

  private final String url;

  MobileImagesItemValue(String url) {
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
    return "MobileImagesItemModel{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MobileImagesItemModel) {
      MobileImagesItemModel that = (MobileImagesItemModel) o;
      return (url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a url of "a" (hash 97) the result is 1000003 XOR 97, which is 999970.
    h ^= url.hashCode();
    return h;
  }

}
