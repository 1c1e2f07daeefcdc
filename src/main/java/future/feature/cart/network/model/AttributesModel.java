/*
 * An abstract name and value pair; create passes both strings to a NameValuePair.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

public abstract class AttributesModel implements Parcelable {

  public abstract String name();
  public abstract String value();

  public static AttributesModel create(String name, String value) {
    return new NameValuePair(name, value);
  }
}
