/*
 * Holds a name and value string pair that moves through an Android Parcel. The constructor reads
 * the fields in the order writeToParcel writes them: value first, then name.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Attributes implements Parcelable {
  public String value;
  public String name;

  /**
   * Reads value before name. Swapping the order here or in writeToParcel would silently exchange
   * the two fields.
   */
  protected Attributes(Parcel in) {
    value = in.readString();
    name = in.readString();
  }

  public String getValue() {
    return value;
  }

  public String getName() {
    return name;
  }

  @Override public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(value);
    parcel.writeString(name);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
    @Override public Attributes createFromParcel(Parcel in) {
      return new Attributes(in);
    }

    @Override public Attributes[] newArray(int size) {
      return new Attributes[size];
    }
  };
}
