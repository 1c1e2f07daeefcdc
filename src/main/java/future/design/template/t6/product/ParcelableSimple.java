/*
 * The Parcelable form of a Simple. writeToParcel writes the eight fields, as strings, two lists
 * and two ints, in a fixed order. CREATOR reads them back in that order into a new instance, which
 * reruns the SimpleValue null checks.
 */
package future.design.template.t6.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableSimple extends SimpleValue {

  ParcelableSimple(
      String specialPrice,
      String sku,
      List<String> promotions,
      int availableQuantity,
      List<String> mobileImages,
      String packSize,
      int cartQuantity,
      String storeCode) {
    super(specialPrice, sku, promotions, availableQuantity, mobileImages, packSize, cartQuantity, storeCode);
  }

  public static final Parcelable.Creator<ParcelableSimple> CREATOR
      = new Parcelable.Creator<ParcelableSimple>() {
    @Override
    public ParcelableSimple createFromParcel(Parcel in) {
      // Each read must match the slot written in writeToParcel. Swapping two reads of the same
      // kind, such as sku and specialPrice, would not fail but would exchange their values. Both
      // string lists are read with Simple's class loader.
      return new ParcelableSimple(
          in.readString(),
          in.readString(),
          in.readArrayList(Simple.class.getClassLoader()),
          in.readInt(),
          in.readArrayList(Simple.class.getClassLoader()),
          in.readString(),
          in.readInt(),
          in.readString());
    }
    @Override
    public ParcelableSimple[] newArray(int size) {
      return new ParcelableSimple[size];
    }
  };
  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeString(getSpecialPrice());
    dest.writeString(getSku());
    dest.writeList(getPromotions());
    dest.writeInt(getAvailableQuantity());
    dest.writeList(getMobileImages());
    dest.writeString(getPackSize());
    dest.writeInt(getCartQuantity());
    dest.writeString(getStoreCode());
  }
  @Override
  public int describeContents() {
    return 0;
  }

}
