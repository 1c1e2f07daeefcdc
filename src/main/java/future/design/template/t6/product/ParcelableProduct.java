/*
 * A concrete Product that can travel in a Parcel. writeToParcel writes the six fields in a fixed
 * order, and CREATOR reads them back in the same order into a new instance, which passes the
 * ProductValue null checks again.
 */
package future.design.template.t6.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableProduct extends ProductValue {

  ParcelableProduct(
      String name,
      String brand,
      String description,
      String sku,
      List<Simple> simples,
      int previouslyBought) {
    super(name, brand, description, sku, simples, previouslyBought);
  }

  public static final Parcelable.Creator<ParcelableProduct> CREATOR
      = new Parcelable.Creator<ParcelableProduct>() {
    @Override
    public ParcelableProduct createFromParcel(Parcel in) {
      // The reads must follow the write order below. A null string or list read back makes the
      // constructor throw NullPointerException. The simples list is read with Product's class
      // loader.
      return new ParcelableProduct(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readArrayList(Product.class.getClassLoader()),
          in.readInt());
    }
    @Override
    public ParcelableProduct[] newArray(int size) {
      return new ParcelableProduct[size];
    }
  };
  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getBrand());
    dest.writeString(getDescription());
    dest.writeString(getSku());
    dest.writeList(getSimples());
    dest.writeInt(getPreviouslyBought());
  }
  @Override
  public int describeContents() {
    return 0;
  }

}
