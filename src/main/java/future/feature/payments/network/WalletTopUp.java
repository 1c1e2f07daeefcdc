/*
 * Carries one wallet top-up result as ten string fields, each set individually and read back by
 * its getter. The caller therefore decides the text format of amounts, statuses and references.
 * Nothing is defaulted here, so fields left unset stay null.
 */
package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * A wallet top-up as PayU reported it, sent on as form fields.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletTopUp {

    private String storeCode;
    /**
     * The transaction id and the payment reference number are separate fields; setting one does
     * not fill the other.
     */
    private String transId;
    private String mobile;
    /**
     * Amount is text, so its formatting, such as decimal places, is kept exactly as the caller
     * sets it.
     */
    private String amount;
    private String customerId;
    private String paymentMethod;
    private String paymentGateway;
    private String paymentRespMsg;
    /**
     * Status and response message are stored as given, with no mapping to a fixed set of values.
     */
    private String paymentStatus;
    private String paymentRefNo;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPaymentRespMsg() {
        return paymentRespMsg;
    }

    public void setPaymentRespMsg(String paymentRespMsg) {
        this.paymentRespMsg = paymentRespMsg;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentRefNo() {
        return paymentRefNo;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }
}
