/*
 * Write-only body for a support query: every field has a setter and none has a getter here. Only
 * setCustomerId returns the request, so it alone can start a chain; the other setters return
 * nothing.
 */
package future.feature.accounts.helpandsupport.network.request;

/**
 * A customer query for support, sent to the feedback endpoint.
 */
public class HelpAndSupportRequest {

    private String emailId;
    private String mobileNumber;
    private String message;
    private String title;
    private String storeCode;
    private String imageUrl;
    /**
     * A primitive that reads 0 until setStatus is called, unlike the String fields, which stay
     * null.
     */
    private int status;
    private String customerId;
    private String orderNr;
    private String storeType;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns this so the next call can chain onto it.
     */
    public HelpAndSupportRequest setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public void setOrderNr(String orderNr) {
        this.orderNr = orderNr;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }
}
