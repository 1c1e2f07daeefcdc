/*
 * Marks whether the address form adds a new address or edits a saved one.
 */
package future.feature.accounts.editdeliveryaddress;

public enum AddressState {
    NEW, EDIT
}
