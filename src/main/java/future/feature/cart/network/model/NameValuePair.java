/*
 * Makes an AttributesModelValue Parcelable by writing name and then value as two strings and
 * reading them back in that same order, which both sides must keep in step.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NameValuePair extends AttributesModelValue {

  public static final Parcelable.Creator<NameValuePair> CREATOR
      = new Parcelable.Creator<NameValuePair>() {
      @Override
      public NameValuePair createFromParcel(Parcel in) {
        return new NameValuePair(in.readString(), in.readString());
      }

      @Override
      public NameValuePair[] newArray(int size) {
        return new NameValuePair[size];
      }
  };

  NameValuePair(String name, String value) {
    super(name, value);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeString(value());
  }

  @Override
  public int describeContents() {
    // 0 marks the parcel as holding no file descriptors.
    return 0;
  }
}
