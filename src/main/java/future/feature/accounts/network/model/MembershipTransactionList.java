/*
 * Holds one membership transaction: store, till and cash-memo identifiers, dates, invoice amount
 * and type, card number and payment detail, plus nested lists of MediaDetail, McDetail and
 * CardDiscountAmount entries. State passes only through paired getters and setters, with no
 * checks. The setters store list references as passed, so later changes to a caller's list show
 * through here.
 */
package future.feature.accounts.network.model;

import java.util.List;

public class MembershipTransactionList {
    /**
     * When never set, the int fields read 0 and the String and list fields read null, so an absent
     * value looks the same as a real zero.
     */
    private int transactionId;
    /**
     * Dates are kept as raw strings, and no format is parsed here.
     */
    private String transactionDate;
    private int storeCode;
    private int tillNo;
    private int cashMemoNo;
    private String cashMemoDate;
    /**
     * Stored as a double, so summing amounts can drift: 0.1 + 0.2 gives 0.30000000000000004 rather
     * than exactly 0.3.
     */
    private double invoiceAmount;
    private String transactionType;
    private String storeName;
    /**
     * A long holds values past the int limit of 2,147,483,647; a 16-digit number fits, since long
     * reaches about 9.2 × 10^18.
     */
    private long cardNo;
    private String paymentCardDetail;
    private List<MediaDetail> mediaDetail;
    private List<McDetail> mcDetail;
    private List<CardDiscountAmount> cardDiscountAmount;

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public long getCardNo() {
        return cardNo;
    }

    public void setCardNo(long cardNo) {
        this.cardNo = cardNo;
    }

    public int getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(int storeCode) {
        this.storeCode = storeCode;
    }

    public int getTillNo() {
        return tillNo;
    }

    public void setTillNo(int tillNo) {
        this.tillNo = tillNo;
    }

    public int getCashMemoNo() {
        return cashMemoNo;
    }

    public void setCashMemoNo(int cashMemoNo) {
        this.cashMemoNo = cashMemoNo;
    }

    public String getCashMemoDate() {
        return cashMemoDate;
    }

    public void setCashMemoDate(String cashMemoDate) {
        this.cashMemoDate = cashMemoDate;
    }

    public String getPaymentCardDetail() {
        return paymentCardDetail;
    }

    public void setPaymentCardDetail(String paymentCardDetail) {
        this.paymentCardDetail = paymentCardDetail;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<MediaDetail> getMediaDetail() {
        return mediaDetail;
    }

    public void setMediaDetail(List<MediaDetail> mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public List<McDetail> getMcDetail() {
        return mcDetail;
    }

    public void setMcDetail(List<McDetail> mcDetail) {
        this.mcDetail = mcDetail;
    }

    public List<CardDiscountAmount> getCardDiscountAmount() {
        return cardDiscountAmount;
    }

    public void setCardDiscountAmount(List<CardDiscountAmount> cardDiscountAmount) {
        this.cardDiscountAmount = cardDiscountAmount;
    }
}
