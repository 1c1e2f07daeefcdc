/*
 * Mutable profile of the signed-in customer, holding identity, contact and membership fields. The
 * copy constructor makes a separate instance holding the same values. updateProfileDetails
 * overwrites only the editable personal fields in place. Most fields have no setter, so apart from
 * the loyalty flag they change only through that update.
 */
package future.feature.accounts.network.model;

import future.feature.editprofile.network.schema.ProfileDetails;

/**
 * The signed-in customer's profile and membership. Parsed from the profile response, then copied
 * into the cache; an edit that the server accepted is applied in place.
 */
public class UserProfile {

    private String customerId;
    private String firstName;
    private String lastName;
    private String email;
    private String contactNumber;
    private String gender;
    private String dateOfBirth;
    private String pincode;
    private String profilePhoto;
    private String membershipId;
    private String cardNo;
    private String membershipStartDate;
    private String membershipEndDate;
    /**
     * Read through isIsLoyalMember and the only field with a plain setter.
     */
    private boolean isLoyalMember;
    private boolean eligibleForRenew;
    private boolean privacyPolicyAccepted;
    /**
     * A double, so the balance reads 0.0 until it is filled.
     */
    private double availableBalance;

    public UserProfile() {
    }

    /**
     * Copies all seventeen fields one by one; the Strings are shared, which is harmless since they
     * are immutable, and the two instances change independently after that.
     */
    public UserProfile(UserProfile other) {
        customerId = other.customerId;
        firstName = other.firstName;
        lastName = other.lastName;
        email = other.email;
        contactNumber = other.contactNumber;
        gender = other.gender;
        dateOfBirth = other.dateOfBirth;
        pincode = other.pincode;
        profilePhoto = other.profilePhoto;
        membershipId = other.membershipId;
        cardNo = other.cardNo;
        membershipStartDate = other.membershipStartDate;
        membershipEndDate = other.membershipEndDate;
        isLoyalMember = other.isLoyalMember;
        eligibleForRenew = other.eligibleForRenew;
        privacyPolicyAccepted = other.privacyPolicyAccepted;
        availableBalance = other.availableBalance;
    }

    /**
     * Overwrites first and last name, date of birth, email, gender and pincode from the given
     * details; contact number, photo, card and membership fields stay as they were. A null in the
     * details replaces the stored value with null.
     */
    public void updateProfileDetails(ProfileDetails details) {
        firstName = details.getFirstName();
        lastName = details.getLastName();
        dateOfBirth = details.getDateOfBirth();
        email = details.getEmail();
        gender = details.getGender();
        pincode = details.getPincode();
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPincode() {
        return pincode;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMembershipStartDate() {
        return membershipStartDate;
    }

    public String getMembershipEndDate() {
        return membershipEndDate;
    }

    /**
     * The doubled "Is" comes from the field name, isLoyalMember, so keep it when renaming anything
     * that relies on this name.
     */
    public boolean isIsLoyalMember() {
        return isLoyalMember;
    }

    /**
     * The only way besides a fresh instance or the copy constructor to change the loyalty flag.
     */
    public void setIsLoyalMember(boolean isLoyalMember) {
        this.isLoyalMember = isLoyalMember;
    }

    public boolean isEligibleForRenew() {
        return eligibleForRenew;
    }

    public boolean isPrivacyPolicyAccepted() {
        return privacyPolicyAccepted;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }
}
