/*
 * Names the screen a navigation request comes from, passed to the app navigator.
 */
package future.feature.accounts.editdeliveryaddress;

public enum SourceScreen {NONE, EDIT_PROFILE_BASKET, EDIT_PROFILE_ACCOUNT, BASKET, ACCOUNT,CHECK_OUT, DELIVERY_STORE, SAVED_ADDRESS, BECOME_MEMBER, LOCATION_CHANGE, HOME_SCREEN, GREETINGS_PAGE, EDIT_ADDRESS}
