/*
 * A min, max and type triple, validated through CartRaveValidatorFactory and Parcelable so lists
 * of it can travel in Parcels.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.cart.network.CartRaveValidatorFactory;

@com.uber.rave.annotation.Validated(factory = CartRaveValidatorFactory.class) public class CartMinMaxItem implements Parcelable {

  public int min;
  public int max;
  public String type;

  public CartMinMaxItem(int min, int max, String type) {
    this.min = min;
    this.max = max;
    this.type = type;
  }

  /**
   * Reads min, max, then type, the exact order writeToParcel writes them. The two ints must keep
   * this order or min and max would silently swap.
   */
  protected CartMinMaxItem(Parcel in) {
    min = in.readInt();
    max = in.readInt();
    type = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(min);
    dest.writeInt(max);
    dest.writeString(type);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<CartMinMaxItem> CREATOR = new Creator<CartMinMaxItem>() {
    @Override public CartMinMaxItem createFromParcel(Parcel in) {
      return new CartMinMaxItem(in);
    }

    @Override public CartMinMaxItem[] newArray(int size) {
      return new CartMinMaxItem[size];
    }
  };
}
