/*
 * Wraps a list of delivery-store response beans and turns it, on request, into StoreDetails
 * objects that hold a store's address, location and distance as strings, plus an int distance and
 * a selection flag that can be changed. StoreDetails can be built from a response bean, from just
 * a name and a code with every other text field empty, or from a UserSavedAddress whose address
 * fields fill the store slots. StoreDetails is Parcelable, and its Parcel constructor reads fields
 * in the same order that writeToParcel writes them. Each getStoreDetails call builds new objects,
 * so a selection set on one returned list is not seen in another.
 */
package future.feature.onboarding.otpverify.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeDeliverableStoreList {

    /**
     * Holds the list reference passed to the constructor as is; it is not copied, so later changes
     * to that list show up in the next getStoreDetails call.
     */
    List<GetDeliveryStoresAtResponse.ResponseDataBean> storeList;

    public HomeDeliverableStoreList (List<GetDeliveryStoresAtResponse.ResponseDataBean> storeList ) {
        this.storeList = storeList;
    }

    /**
     * Builds a new list with one StoreDetails per bean, in the beans' order, and each one starts
     * unselected; an empty input gives an empty list, and a null list throws NullPointerException
     * when the loop starts.
     */
    public List<StoreDetails> getStoreDetails() {
        List<StoreDetails> storeDetails = new ArrayList<>();
        // The loop variable is a single bean even though it shares the field's name.
        for ( GetDeliveryStoresAtResponse.ResponseDataBean storeList  :  storeList ) {
            storeDetails.add((new StoreDetails(storeList)));
        }

        return storeDetails;
    }


    /**
     * One entry for a store or address list. Every field except isSelected is fixed at
     * construction, so only the selection state changes after creation.
     */
    public static class StoreDetails implements Parcelable {

        /**
         * This is the only field with a Moshi key annotation, and the key is the same as the field
         * name.
         */
        @Json(name = "storeId")
        private final String storeId;
        private final String storeStatus;
        private final String storeRegion;
        private final String storeCode;
        private final String storeAddress1;
        private final String storeAddress2;
        private final String storeCity;
        private final String storeContactNumber;
        private final String storeEmail;
        private final String storeLandmark;
        private final String storeLatitude;
        private final String storeLongitude;
        private final String storeName;
        private final String storePostalcode;
        private final String storeAvailableRadius;
        private final String storeDistance;
        private final String storeDrivingDistance;
        private final String storeDrivingTime;
        /**
         * Numeric distance kept apart from the string storeDistance; the name/code and
         * saved-address constructors set it to 0.
         */
        private final int distanceVal;
        /**
         * Starts false in every constructor except the Parcel one, which restores the value that
         * was written.
         */
        private boolean isSelected;

        /**
         * Package-private and used by getStoreDetails. It copies each bean getter straight into a
         * field, so any null the bean returns is stored as null.
         */
        StoreDetails(GetDeliveryStoresAtResponse.ResponseDataBean responseDataBean) {
            storeId = responseDataBean.getStoreId();
            storeStatus = responseDataBean.getStoreStatus();
            storeRegion = responseDataBean.getStoreRegion();
            storeCode = responseDataBean.getStoreCode();
            storeAddress1 = responseDataBean.getStoreAddress1();
            storeAddress2 = responseDataBean.getStoreAddress2();
            storeCity = responseDataBean.getStoreCity();
            storeContactNumber = responseDataBean.getStoreContactNumber();
            storeEmail = responseDataBean.getStoreEmail();
            storeLandmark = responseDataBean.getStoreLandmark();
            storeLatitude = responseDataBean.getStoreLatitude();
            storeLongitude = responseDataBean.getStoreLongitude();
            storeName = responseDataBean.getStoreName();
            storePostalcode = responseDataBean.getStorePostalcode();
            storeAvailableRadius = responseDataBean.getStoreAvailableRadius();
            storeDistance = responseDataBean.getStoreDistance();
            storeDrivingDistance = responseDataBean.getStoreDrivingDistance();
            storeDrivingTime = responseDataBean.getStoreDrivingTime();
            distanceVal = responseDataBean.getDistanceVal();
            isSelected = false;
        }


        /**
         * Builds a placeholder entry that carries only a name and a code. Every other string is
         * empty, so getStoreDistance returns its fallback text for it.
         */
        public StoreDetails (String storeName,String storeCode) {
            this.storeId = "";
            this.storeStatus =  "";
            this.storeRegion =  "";
            this.storeCode = storeCode;
            this.storeAddress1 =  "";
            this.storeAddress2 =  "";
            this.storeCity = "";
            this.storeContactNumber =  "";
            this.storeEmail =  "";
            this.storeLandmark = "";
            this.storeLatitude =  "";
            this.storeLongitude =  "";
            this.storeName =  storeName;
            this.storePostalcode = "";
            this.storeAvailableRadius = "";
            this.storeDistance = "";
            this.storeDrivingDistance =  "";
            this.storeDrivingTime =  "";
            this.distanceVal = 0;
            this.isSelected = false;

        }

        /**
         * Reuses the store slots for a customer address: the address id goes into storeId, and
         * region, address lines, city, landmark and lat/lon fill their store counterparts. Name,
         * code, postal code and every distance field are left empty, and distanceVal is 0.
         */
        public StoreDetails (UserSavedAddress savedAddress) {

            this.storeId = savedAddress.getAddressId();
            this.storeStatus =  "";
            this.storeRegion =  savedAddress.getRegion();
            this.storeCode = "";
            this.storeAddress1 =  savedAddress.getAddress1();
            this.storeAddress2 =  savedAddress.getAddress2();
            this.storeCity = savedAddress.getCity();
            this.storeContactNumber =  "";
            this.storeEmail =  "";
            this.storeLandmark = savedAddress.getLandmark();
            this.storeLatitude =  savedAddress.getLat();
            this.storeLongitude =  savedAddress.getLon();
            this.storeName =  "";
            this.storePostalcode = "";
            this.storeAvailableRadius = "";
            this.storeDistance = "";
            this.storeDrivingDistance =  "";
            this.storeDrivingTime =  "";
            this.distanceVal = 0;
            this.isSelected = false;

        }

        /**
         * The framework uses this to rebuild instances from a Parcel through the protected Parcel
         * constructor; newArray returns an array of nulls with the requested size.
         */
        public static final Creator<HomeDeliverableStoreList.StoreDetails> CREATOR = new Creator<HomeDeliverableStoreList.StoreDetails>() {
            @Override
            public HomeDeliverableStoreList.StoreDetails createFromParcel(Parcel in) {
                return new HomeDeliverableStoreList.StoreDetails(in);
            }

            @Override
            public HomeDeliverableStoreList.StoreDetails[] newArray(int size) {
                return new HomeDeliverableStoreList.StoreDetails[size];
            }
        };

        /**
         * Returns the same static CREATOR instance each time.
         */
        public static Parcelable.Creator<StoreDetails> getCREATOR() {
            return CREATOR;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public String getStoreRegion() {
            return storeRegion;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreAddress1() {
            return storeAddress1;
        }

        public String getStoreAddress2() {
            return storeAddress2;
        }

        public String getStoreCity() {
            return storeCity;
        }

        public String getStoreContactNumber() {
            return storeContactNumber;
        }

        public String getStoreEmail() {
            return storeEmail;
        }

        public String getStoreLandmark() {
            return storeLandmark;
        }

        public String getStoreLatitude() {
            return storeLatitude;
        }

        public String getStoreLongitude() {
            return storeLongitude;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePostalcode() {
            return storePostalcode;
        }

        public String getStoreAvailableRadius() {
            return storeAvailableRadius;
        }

        /**
         * Returns the stored text when it is non-empty, and otherwise the two-line text "0.00\nKm"
         * with a newline between the number and the unit. For example, an entry from the name/code
         * constructor has "" here and so shows "0.00\nKm". A null value, which the bean or Parcel
         * constructors can store, throws NullPointerException on length().
         */
        public String getStoreDistance() {
            if (storeDistance.length() != 0) return storeDistance;
            else return "0.00\nKm";
        }

        public String getStoreDrivingDistance() {
            return storeDrivingDistance;
        }

        public String getStoreDrivingTime() {
            return storeDrivingTime;
        }

        public int getDistanceVal() {
            return distanceVal;
        }

        /**
         * Reports the selection flag that setIsSelected changes.
         */
        public boolean ifIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Reads 18 strings, then an int, then a byte, in exactly the order writeToParcel writes
         * them. Adding or reordering a field without the same change in both methods shifts every
         * later value into the wrong field.
         */
        protected StoreDetails(Parcel in) {
            storeId = in.readString();
            storeStatus = in.readString();
            storeRegion = in.readString();
            storeCode = in.readString();
            storeAddress1 = in.readString();
            storeAddress2 = in.readString();
            storeCity = in.readString();
            storeContactNumber = in.readString();
            storeEmail = in.readString();
            storeLandmark = in.readString();
            storeLatitude = in.readString();
            storeLongitude = in.readString();
            storeName = in.readString();
            storePostalcode = in.readString();
            storeAvailableRadius = in.readString();
            storeDistance = in.readString();
            storeDrivingDistance = in.readString();
            storeDrivingTime = in.readString();
            distanceVal = in.readInt();
            // Any non-zero byte counts as selected; the writer only ever writes 1 or 0.
            isSelected = in.readByte() != 0;
        }

        /**
         * The flags argument is ignored, so every field is written the same way whatever the
         * context.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(storeId);
            dest.writeString(storeStatus);
            dest.writeString(storeRegion);
            dest.writeString(storeCode);
            dest.writeString(storeAddress1);
            dest.writeString(storeAddress2);
            dest.writeString(storeCity);
            dest.writeString(storeContactNumber);
            dest.writeString(storeEmail);
            dest.writeString(storeLandmark);
            dest.writeString(storeLatitude);
            dest.writeString(storeLongitude);
            dest.writeString(storeName);
            dest.writeString(storePostalcode);
            dest.writeString(storeAvailableRadius);
            dest.writeString(storeDistance);
            dest.writeString(storeDrivingDistance);
            dest.writeString(storeDrivingTime);
            dest.writeInt(distanceVal);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
