/*
 * Holds a suggested term name with a total count, read from and written to a Parcel and validated
 * through CartRaveValidatorFactory.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.cart.network.CartRaveValidatorFactory;

@com.uber.rave.annotation.Validated(factory = CartRaveValidatorFactory.class) public class DidYouMean implements Parcelable {

  private final int total;

  private final String name;

  /**
   * The sole constructor reads from a Parcel, total before name, matching writeToParcel. Both
   * fields are final, so they cannot change after unparcelling.
   */
  protected DidYouMean(Parcel in) {
    total = in.readInt();
    name = in.readString();
  }

  public int getTotal() {
    return total;
  }

  public String getName() {
    return name;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(total);
    dest.writeString(name);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<DidYouMean> CREATOR = new Creator<DidYouMean>() {
    @Override public DidYouMean createFromParcel(Parcel in) {
      return new DidYouMean(in);
    }

    @Override public DidYouMean[] newArray(int size) {
      return new DidYouMean[size];
    }
  };
}
