/*
 * Flattens a cart product into an Android Parcel and rebuilds it field by field, in one fixed
 * order shared by writeToParcel and the CREATOR's readFromParcel. Five nullable fields carry a
 * leading int marker, 1 for null and 0 when a value follows: the shipment id, both float
 * quantities, the image and the status id. The other fields are written bare. Any change to a
 * field's position or null handling must be made on both sides, or every later read shifts and
 * picks up the wrong values.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class CartProduct extends CartItemValue {
   public static final Parcelable.Creator<CartProduct> CREATOR = new Parcelable.Creator<CartProduct>() {
        @Override
        public CartProduct createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public CartProduct[] newArray(int size) {
            return createArray(size);
        }

        // Arguments are evaluated left to right, so each read matches the write at the same
        // position. For a marker field the ternary reads the int first and only then reads the
        // value; for example, marker 1 yields null and consumes nothing more.
        public CartProduct readFromParcel(Parcel in) {
            return new CartProduct(in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt() == 0 ? in.readFloat() : null,
                    in.readInt() == 0 ? in.readFloat() : null,
                    in.readFloat(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readArrayList(CartItem.class.getClassLoader()),
                    in.readInt(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        public CartProduct[] createArray(int size) {
            return new CartProduct[size];
        }
    };

    CartProduct(String sku,
                String name,
                String brandName,
                String packSize,
                String shipmentId,
                int quantity,
                Float quantityInFloat,
                Float modifiedQuantity,
                float availableInventory,
                String image,
                String totalPrice,
                String totalMemberPrice,
                String bestPrice,
                List<String> promotions,
                int deliveryTypeId,
                String storeCode,
                String statusId
    ){
        super(sku,name,brandName,packSize,shipmentId,quantity,quantityInFloat,modifiedQuantity,availableInventory,image,totalPrice,totalMemberPrice,bestPrice,promotions,deliveryTypeId,storeCode,statusId);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(sku());
        out.writeString(name());
        out.writeString(brandName());
        out.writeString(packSize());
        // Marker 1 means null and nothing is written after it; marker 0 is followed by the string,
        // which matches the ternary on the read side.
        if (shipmentID() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(shipmentID());
        }
        out.writeInt(quantity());
        if (quantityInFloat() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeFloat(quantityInFloat());
        }
        if (modifiedQuantity() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeFloat(modifiedQuantity());
        }
        // Written with no null marker, unlike the two Float quantities above.
        out.writeFloat(availableInventory());
        if (image() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(image());
        }
        out.writeString(totalPrice());
        out.writeString(totalMemberPrice());
        out.writeString(bestPrice());
        out.writeList(promotions());
        out.writeInt(deliveryTypeId());
        out.writeString(storeCode());
        if (statusId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(statusId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
