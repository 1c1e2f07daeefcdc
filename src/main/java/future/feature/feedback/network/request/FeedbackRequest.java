/*
 * Holds the body of an order-feedback request as Moshi writes it. The order number, customer id,
 * rating, message and status come through the constructor. The optional fields are set through
 * chaining setters that return the same object, and platformId starts as Android App unless
 * replaced.
 */
package future.feature.feedback.network.request;

import com.squareup.moshi.Json;

public class FeedbackRequest {

    @Json(name = "orderNr")
    private String orderNr;

    private String platformId = "Android App";

    @Json(name = "customerId")
    private String customerId;

    @Json(name = "rating")
    private Integer rating;

    @Json(name = "message")
    private String message;

    @Json(name = "status")
    private String status;

    /**
     * These stay null until set through the chaining setters below.
     */
    private String question;
    private String tags;
    private String title;
    private String feedBackType;
    private String emailId;
    private String storeCode;
    private String deviceId;
    private String storeType;

    public FeedbackRequest(String orderNr,
                           String customerId,
                           Integer rating,
                           String message,
                           String status) {
        this.orderNr = orderNr;
        this.customerId = customerId;
        this.rating = rating;
        this.message = message;
        this.status = status;
    }

    public String getOrderNr() {
        return orderNr;
    }

    /**
     * Unlike the optional-field setters below, the constructor-field setters return nothing and
     * cannot be chained.
     */
    public void setOrderNr(String orderNr) {
        this.orderNr = orderNr;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns the boxed rating, which is null if the constructor was given null.
     */
    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each optional-field setter returns this, so calls chain, as in new
     * FeedbackRequest(...).setStoreCode(code).setDeviceId(id).
     */
    public FeedbackRequest setQuestion(String question) {
        this.question = question;
        return this;
    }

    public FeedbackRequest setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public FeedbackRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public FeedbackRequest setFeedBackType(String feedBackType) {
        this.feedBackType = feedBackType;
        return this;
    }

    public FeedbackRequest setEmailId(String emailId) {
        this.emailId = emailId;
        return this;
    }

    public FeedbackRequest setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public FeedbackRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public FeedbackRequest setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    public String getQuestion() {
        return question;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getFeedBackType() {
        return feedBackType;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getStoreType() {
        return storeType;
    }
}
