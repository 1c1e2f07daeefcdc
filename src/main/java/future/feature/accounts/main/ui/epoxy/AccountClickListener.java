package future.feature.accounts.main.ui.epoxy;

/**
 * Told which row of the accounts list was clicked.
 */
public interface AccountClickListener {
  void onProfileEditClick();

  void onMyOrdersClick();

  void onFuturePayClick();

  void onMembershipClick();

  void onSavedAddressClick();

  void onScanAndGoClick();

  void onCallClick();

  void onHelpClick();

  void onTermsClick();

  void onSignOutClick();
}
