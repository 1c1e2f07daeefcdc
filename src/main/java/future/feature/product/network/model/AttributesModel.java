/*
 * Abstract name/value contract whose create factory returns a NameValueItem built from the given
 * name and value.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

public abstract class AttributesModel implements Parcelable {
  public static AttributesModel create(String name, String value) {
    return new NameValueItem(name, value);
  }

  public abstract String value();

  public abstract String name();
}
