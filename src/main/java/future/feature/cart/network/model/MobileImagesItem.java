/*
 * Holds a single mobile image URL and moves it through an Android Parcel as its one string.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileImagesItem implements Parcelable {
  private final String mobileUrl;

  /**
   * Reads the one string writeToParcel writes. The field is final, so an instance keeps that URL
   * for its whole lifetime.
   */
  protected MobileImagesItem(Parcel in) {
    mobileUrl = in.readString();
  }

  public String getMobileUrl() {
    return mobileUrl;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mobileUrl);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<MobileImagesItem> CREATOR = new Creator<MobileImagesItem>() {
    @Override public MobileImagesItem createFromParcel(Parcel in) {
      return new MobileImagesItem(in);
    }

    @Override public MobileImagesItem[] newArray(int size) {
      return new MobileImagesItem[size];
    }
  };
}
