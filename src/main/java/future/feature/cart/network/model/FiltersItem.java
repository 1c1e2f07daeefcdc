/*
 * Holds a filter's range entries and list entries, both restored from a Parcel and validated
 * through CartRaveValidatorFactory. The list entries use the product package's ListItem type.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.product.network.model.ListItem;

import java.util.List;

@com.uber.rave.annotation.Validated(factory = CartRaveValidatorFactory.class) public class FiltersItem implements Parcelable {
  private final List<RangeItem> range;
  private final List<ListItem> list;

  /**
   * Reads the range list before the list entries, the order writeToParcel writes them. Each call
   * rebuilds items with that element type's CREATOR, and a list written as null comes back as
   * null.
   */
  protected FiltersItem(Parcel in) {
    range = in.createTypedArrayList(RangeItem.CREATOR);
    list = in.createTypedArrayList(ListItem.CREATOR);
  }

  public List<RangeItem> getRange() {
    return range;
  }

  public List<ListItem> getList() {
    return list;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(range);
    dest.writeTypedList(list);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<FiltersItem> CREATOR = new Creator<FiltersItem>() {
    @Override public FiltersItem createFromParcel(Parcel in) {
      return new FiltersItem(in);
    }

    @Override public FiltersItem[] newArray(int size) {
      return new FiltersItem[size];
    }
  };
}
