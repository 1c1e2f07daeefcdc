/*
 * Carries the cart totals, flags and nested order and shipment data across an Android Parcel.
 * writeToParcel emits twenty values in a fixed order, and readFromParcel in the CREATOR consumes
 * them in the same order to rebuild the constructor's arguments. Booleans travel as ints, 1 for
 * true and 0 for false. The two nested objects go through writeParcelable and readParcelable. The
 * undiscounted total and the loyalty balance each carry a leading int that is 1 for null and 0
 * before a string.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CartSummary extends CartValue {
    public static final Parcelable.Creator<CartSummary> CREATOR = new Parcelable.Creator<CartSummary>() {
        @Override
        public CartSummary createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public CartSummary[] newArray(int size) {
            return createArray(size);
        }

        public CartSummary readFromParcel(Parcel in) {
            // Each argument consumes the next value from the parcel, so their order mirrors
            // writeToParcel exactly. Booleans are rebuilt with == 1, so any value other than 1
            // reads as false.
            return new CartSummary(in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readParcelable(Cart.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(Cart.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        public CartSummary[] createArray(int size) {
            return new CartSummary[size];
        }
    };

    CartSummary(String discAmount,
                String finCartPrice,
                String ttlCartPrice,
                String membDiscount,
                int cartCount,
                boolean cartUpd,
                boolean memSkuIncart,
                boolean orderModifiable,
                ModifiedOrder modifyOrder,
                String adjustableAmount,
                CartShipmentType shipmentType,
                String strCode,
                String  shipCharg,
                String remainingAmt,
                String slotChar,
                boolean hasNextPage,
                boolean isPickPointOrder,
                String totalShipmentCharg,
                String couponCode,
                String loyaltyBalance
    ){
        super( discAmount,
                finCartPrice,
                ttlCartPrice,
                membDiscount,
                cartCount,
                cartUpd,
                memSkuIncart,
                orderModifiable,
                modifyOrder,
                adjustableAmount,
                shipmentType,
                strCode,
                shipCharg,
                remainingAmt,
                slotChar,
                hasNextPage,
                isPickPointOrder,
                totalShipmentCharg,
                couponCode,
                loyaltyBalance
        );
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(discountAmount());
        out.writeString(finalCartPrice());
        out.writeString(totalCartPrice());
        out.writeString(memberShipDiscount());
        out.writeInt(cartQuantityCount());
        // Booleans become 1 or 0 so that the reader's == 1 test restores them.
        out.writeInt(cartUpdated() ? 1 : 0);
        out.writeInt(memberSkuInCart() ? 1 : 0);
        out.writeInt(isOrderModifiable() ? 1 : 0);
        // flags is passed on so the nested object's writeToParcel receives the same flags.
        out.writeParcelable(modifiedOrder(), flags);
        if (undiscountedtotal() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(undiscountedtotal());
        }
        out.writeParcelable(cartShipmentType(), flags);
        out.writeString(storeCode());
        out.writeString(shipmentCharges());
        out.writeString(remainingAmount());
        out.writeString(slotCharges());
        // next() fills the hasNextPage slot on the read side.
        out.writeInt(next() ? 1 : 0);
        out.writeInt(isPickupOrder() ? 1 : 0);
        out.writeString(totalShipmentCharges());
        out.writeString(mCouponCode());
        // This is the last field; a null loyalty balance writes only the marker 1, so the reader
        // returns null without reading a string.
        if (loyaltyBalance() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(loyaltyBalance());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
