/*
 * Response body holding a ProductList payload, a message and an int code, made Parcelable so it
 * can move between Android components. The constructor reads the fields from a Parcel in the same
 * order that writeToParcel writes them. CREATOR calls that constructor.
 */
package future.feature.cart.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.model.ProductList;

@Validated(factory = CartRaveValidatorFactory.class)
public class ProductListSchema implements Parcelable {

    private final ProductList responseData;
    private final String responseMessage;
    private final int responseCode;

    protected ProductListSchema(Parcel in) {
        // Uses the thread's context class loader to rebuild the ProductList. The field stays null
        // when null was written.
        responseData = in.readParcelable(Thread.currentThread().getContextClassLoader());
        responseMessage = in.readString();
        responseCode = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to recreate the object from a Parcel.
     */
    public static final Creator<ProductListSchema> CREATOR = new Creator<ProductListSchema>() {
        @Override
        public ProductListSchema createFromParcel(Parcel in) {
            return new ProductListSchema(in);
        }

        @Override
        public ProductListSchema[] newArray(int size) {
            return new ProductListSchema[size];
        }
    };

    public ProductList getProductList() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the payload, then the message, then the code. This order must stay the same as the
     * reads in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(responseData, i);
        parcel.writeString(responseMessage);
        parcel.writeInt(responseCode);
    }
}
