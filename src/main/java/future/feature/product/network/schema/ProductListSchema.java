/*
 * Response wrapper for a product list call, carrying a code, a message and the ProductList
 * payload. It is Parcelable so it can be passed between Android components. The CREATOR rebuilds
 * it through the protected Parcel constructor.
 */
package future.feature.product.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.ProductList;

@Validated(factory = RaveValidatorFactory.class)
public class ProductListSchema implements Parcelable {
  public static final Parcelable.Creator<ProductListSchema> CREATOR = new Parcelable.Creator<ProductListSchema>() {
    @Override
    public ProductListSchema createFromParcel(Parcel source) {
      return new ProductListSchema(source);
    }

    @Override
    public ProductListSchema[] newArray(int size) {
      return new ProductListSchema[size];
    }
  };
  private final int responseCode;

  private final ProductList responseData;
  private final String             responseMessage;

  /**
   * Reads must follow the same order as writeToParcel (payload, message, then code), or every
   * field after the first mismatch gets another field's bytes.
   */
  protected ProductListSchema(Parcel source) {
    // The thread's context class loader is used to find the ProductList class when the parcelable
    // is unpacked.
    this.responseData = source.readParcelable(Thread.currentThread().getContextClassLoader());
    this.responseMessage = source.readString();
    responseCode = source.readInt();
  }

  public ProductList getProductList() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the payload first, then the message, then the code, matching the constructor.
    dest.writeParcelable(this.responseData, flags);
    dest.writeString(this.responseMessage);
    dest.writeInt(this.responseCode);
  }
}
