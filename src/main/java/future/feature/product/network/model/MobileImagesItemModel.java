/*
 * Parcelable mobile-image URL contract; create passes its argument to an ImageUrlParcel.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

public abstract class MobileImagesItemModel implements Parcelable {

  public abstract String url();

  public static MobileImagesItemModel create(String urls) {
    return new ImageUrlParcel(urls);
  }
}
