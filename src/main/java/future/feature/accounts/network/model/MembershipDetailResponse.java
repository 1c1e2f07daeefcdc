package future.feature.accounts.network.model;

/**
 * The membership card of a customer and the savings balance on it.
 */
public class MembershipDetailResponse {

    private String membershipId;
    private String membershipStartDate;
    private String membershipEndDate;
    private double availableBalance;

    public String getMembershipId() {
        return membershipId;
    }

    public String getMembershipStartDate() {
        return membershipStartDate;
    }

    public String getMembershipEndDate() {
        return membershipEndDate;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }
}
