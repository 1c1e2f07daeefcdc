/*
 * Holds a single image URL string and moves it through an Android Parcel as its one field.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesItem implements Parcelable {
  private final String url;

  /**
   * The final field is set here alone, from the next string in the Parcel.
   */
  protected ImagesItem(Parcel in) {
    url = in.readString();
  }

  public String getUrl() {
    return url;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<ImagesItem> CREATOR = new Creator<ImagesItem>() {
    @Override public ImagesItem createFromParcel(Parcel in) {
      return new ImagesItem(in);
    }

    @Override public ImagesItem[] newArray(int size) {
      return new ImagesItem[size];
    }
  };
}
