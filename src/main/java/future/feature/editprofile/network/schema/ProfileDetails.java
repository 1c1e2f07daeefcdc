/*
 * Holds one set of profile values for an edit-profile request; each field is final and set once in
 * the constructor, so an instance can't change and a new edit needs a new object.
 */
package future.feature.editprofile.network.schema;

/**
 * Body of the edit-profile call: the profile fields the user can change.
 */
public class ProfileDetails {
  private final String customerId;
  private final String firstName;
  private final String lastName;
  private final String dateOfBirth;
  private final String email;
  private final String gender;
  private final String pincode;

  /**
   * All seven parameters are strings taken in this order with no checks, so swapped arguments or
   * nulls are stored as given.
   */
  public ProfileDetails(String customerId, String firstName, String lastName, String dateOfBirth,
      String email, String gender, String pincode) {
    this.customerId = customerId;
    this.firstName = firstName;
    this.lastName = lastName;
    this.dateOfBirth = dateOfBirth;
    this.email = email;
    this.gender = gender;
    this.pincode = pincode;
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

  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public String getEmail() {
    return email;
  }

  public String getGender() {
    return gender;
  }

  public String getPincode() {
    return pincode;
  }
}
