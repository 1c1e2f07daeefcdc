/*
 * Exposes one URL; create returns a CartImage, a subtype and therefore Parcelable.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

public abstract class MobileImagesItemModel implements Parcelable {

  public abstract String url();

  public static MobileImagesItemModel create(String url){
    return new CartImage(url);
  }

}
