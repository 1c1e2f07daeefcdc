/*
 * Wraps one page of a member's transactions: the membership id, the page number, a record count
 * and the MembershipTransactionList entries for that page.
 */
package future.feature.accounts.network.model;

import java.util.List;

public class MembershipTransactionResponse {

    private String membershipId;
    /**
     * Both ints read 0 when never set and the list stays null, so iterating the list of an unset
     * response throws NullPointerException.
     */
    private int currentPageNo;
    private int recordCount;
    private List<MembershipTransactionList> transactionList;

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<MembershipTransactionList> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<MembershipTransactionList> transactionList) {
        this.transactionList = transactionList;
    }
}
