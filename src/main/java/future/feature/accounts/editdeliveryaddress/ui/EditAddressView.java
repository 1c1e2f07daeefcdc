/*
 * Declares what the edit-address screen can be told to show and which user actions it reports. A
 * presenter pushes a saved or newly located address and the store list into the view. Registered
 * EditAddressListener instances receive back presses, requests for the change-address dialog,
 * submitted address requests and continue actions.
 */
package future.feature.accounts.editdeliveryaddress.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.changeaddressdialog.ChangeAddressDialogFragment;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList.StoreDetails;
import future.feature.userrespository.GeoAddress;

import java.util.List;

public interface EditAddressView extends ListenerRegistry<EditAddressView.EditAddressListener> {

  /**
   * The implementation uses isStandardOrder to choose which input field gets address1 and which
   * gets address2.
   */
  void showSavedAddress(SelectedSavedAddress selectedSavedAddress, boolean isStandardOrder);

  void showAddAddress(SelectedSavedAddress selectedSavedAddress, GeoAddress address,
      List<SelectedSavedAddress> savedAddressList);
  /**
   * When false, submissions carry no store and store validation always passes.
   */
  void setStoreSelectionRequired(boolean storeSelectionRequired);

  void showStores(List<StoreDetails> storeList, String defaultStoreCode);

  void showNoStores();

  void hidePreferredStore();

  void dismissKeyboard();

  interface EditAddressListener {
    /**
     * The implementation's back navigation passes false here.
     */
    void onStoreCancelled(boolean isDeltaForStoreList);
    /**
     * The passed listener gets the dialog's store change, which leads to onStoreSelected.
     */
    void onAddressSelectionRequested(ChangeAddressDialogFragment.Listener listener);
    /**
     * selectedStore is null when store selection is not required.
     */
    void onAddressSubmitted(SaveAddressRequest addressRequest, StoreDetails selectedStore);
    /**
     * In EDIT state the implementation passes a rebuilt address and a null source; in other states
     * it passes a null address and the source screen name.
     */
    void onAddressContinue(AddressState addressState,
        SelectedSavedAddress selectedSavedAddress, String addressSource);
  }
}
