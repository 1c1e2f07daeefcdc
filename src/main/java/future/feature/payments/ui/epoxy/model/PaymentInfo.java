/*
 * Holds one payment method's details (UPI, card fields, bank code, token, gateway, mode, category,
 * default flag, list position and hash) as a plain mutable bean that Moshi can map to JSON. Every
 * String field starts as an empty string rather than null, and gateway starts with a fixed
 * non-empty value, so getters return non-null values until a setter stores null. The UPI accessors
 * are split: getUpiId/setUpiId read and write upiIdValue, while getName/setName read and write the
 * field named upiId.
 */
package future.feature.payments.ui.epoxy.model;

import com.squareup.moshi.Json;

public class PaymentInfo {
    /**
     * Backs getName and setName, not getUpiId or setUpiId.
     */
    private String upiId = "";
    /**
     * Backs getUpiId and setUpiId.
     */
    private String upiIdValue = "";
    private String gateway = "Payu";
    private String cardNumber = "";
    private String expiry = "";
    private String cvv = "";
    private String holderName = "";
    private String bankCode = "";
    private String token = "";
    /**
     * Moshi reads and writes this under the JSON key isSavedForFuture; it is an int rather than a
     * boolean and starts at 0.
     */
    @Json(name = "isSavedForFuture")
    private int savedForFuture;
    private String mode = "";
    private String category = "";
    private boolean isDefault;
    private int position;
    private String hash = "";

    public String getUpiId() {
        return upiIdValue;
    }

    public void setUpiId(String upiId) {
        this.upiIdValue = upiId;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSavedForFuture() {
        return savedForFuture;
    }

    public void setSavedForFuture(int savedForFuture) {
        this.savedForFuture = savedForFuture;
    }

    public String getName() {
        return upiId;
    }

    public void setName(String name) {
        this.upiId = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
