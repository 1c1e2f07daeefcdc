/*
 * Parsed body of a delivery-stores lookup: a response message and a list of stores, each described
 * entirely by strings except for one integer distance value. Coordinates, distances, radius and
 * driving time arrive as text, so callers must parse them before doing arithmetic.
 */
package future.feature.onboarding.otpverify.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class GetDeliveryStoresAtResponse {

    private String responseMessage;

    /**
     * A list, unlike the single-object payloads of the other onboarding responses; it may be null
     * or empty when no store comes back.
     */
    private List<ResponseDataBean> responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {

        /**
         * Each store carries both storeId and storeCode, both kept as strings exactly as sent.
         */
        private String storeId;
        private String storeStatus;
        private String storeRegion;
        private String storeCode;
        private String storeAddress1;
        private String storeAddress2;
        private String storeCity;
        private String storeContactNumber;
        private String storeEmail;
        private String storeLandmark;
        /**
         * Latitude and longitude are strings; parsing them fails when the field is missing or
         * blank.
         */
        private String storeLatitude;
        private String storeLongitude;
        private String storeName;
        private String storePostalcode;
        private String storeAvailableRadius;
        /**
         * Kept as delivered; nothing here ties it to distanceVal.
         */
        private String storeDistance;
        private String storeDrivingDistance;
        private String storeDrivingTime;
        /**
         * The only numeric field; it stays zero when the response omits it, which looks the same
         * as a real zero.
         */
        private int distanceVal;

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

        public String getStoreDistance() {
            return storeDistance;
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
    }
}
