/*
 * Maps an order-feedback response: a top-level code and message, plus a nested record whose fields
 * take their values from the JSON keys named in the @Json annotations. All fields are private and
 * read only through getters, so a Moshi adapter fills them by reflection. Numbers use boxed types,
 * so any key missing from the JSON leaves null rather than zero.
 */
package future.feature.home.network.schema;

import com.squareup.moshi.Json;

public class OrderFeedbackSchema {

    /**
     * Integer rather than int: an absent code is null here, so callers must check it before
     * unboxing.
     */
    private Integer responseCode;
    private String responseMessage;
    private ResponseData responseData;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * Feedback record for one order; most values, including timestamps and identifiers, are kept
     * as the raw text sent by the server.
     */
    public static class ResponseData {

        @Json(name = "id_feedback")
        private String idFeedback;
        @Json(name = "feedback_type")
        private String feedbackType;
        @Json(name = "title")
        private String title;
        @Json(name = "message")
        private String message;
        @Json(name = "image_url")
        private String imageUrl;
        @Json(name = "mobile_no")
        private String mobileNo;
        @Json(name = "email")
        private String email;
        @Json(name = "store_code")
        private String storeCode;
        @Json(name = "device_id")
        private String deviceId;
        @Json(name = "status")
        private String status;
        @Json(name = "created_at")
        private String createdAt;
        @Json(name = "updated_at")
        private String updatedAt;
        /**
         * Declared as Object, so Moshi stores whatever JSON type arrives: a number becomes Double,
         * a string String, an object a Map, or null.
         */
        @Json(name = "rating")
        private Object rating;
        @Json(name = "customer_id")
        private String customerId;
        @Json(name = "order_nr")
        private String orderNr;
        @Json(name = "platform_id")
        private String platformId;
        /**
         * These two keys are camelCase in the JSON, unlike the rest; the total amount arrives as
         * text while the item count is numeric.
         */
        @Json(name = "totalAmount")
        private String totalAmount;
        @Json(name = "totalItems")
        private Integer totalItems;

        public String getIdFeedback() {
            return idFeedback;
        }

        public String getFeedbackType() {
            return feedbackType;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getEmail() {
            return email;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public Object getRating() {
            return rating;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getOrderNr() {
            return orderNr;
        }

        public String getPlatformId() {
            return platformId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public Integer getTotalItems() {
            return totalItems;
        }

    }
}
