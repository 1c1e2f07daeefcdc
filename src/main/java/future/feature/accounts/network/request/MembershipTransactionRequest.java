/*
 * Carries the page, date range and mobile number of a membership transaction query, using the same
 * accessor names as the wallet request but storing them in differently named fields.
 */
package future.feature.accounts.network.request;

public class MembershipTransactionRequest {

    private String pageNo;

    private String transactionStartDate;

    private String transactionEndDate;

    private String mobileNo;

    public void setPageNumber(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNumber() {
        return pageNo;
    }

    public void setFromDate(String fromDate) {
        this.transactionStartDate = fromDate;
    }

    public String getFromDate() {
        return transactionStartDate;
    }

    public void setToDate(String toDate) {
        this.transactionEndDate = toDate;
    }

    public String getToDate() {
        return transactionEndDate;
    }

    public void setMobile(String mobile) {
        this.mobileNo= mobile;
    }

    public String getMobile() {
        return mobileNo;
    }
}
