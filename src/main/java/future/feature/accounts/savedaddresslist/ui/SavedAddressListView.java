/*
 * Contract for the saved/change-address screen. The epoxy controller's row clicks call the view
 * methods, and so does the screen owner through showAddresses, notifyAddressesLoaded and onRetry.
 * The implementation passes user actions on to the registered SavedAddressListViewListener
 * instances.
 */
package future.feature.accounts.savedaddresslist.ui;

import future.commons.factory.ListenerRegistry;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.changeaddressdialog.ChangeAddressDialogFragment;
import future.feature.deliverystore.model.DeliveryStore;

import java.util.List;

public interface SavedAddressListView
        extends ListenerRegistry<SavedAddressListView.SavedAddressListViewListener> {

    /**
     * In SavedAddressListViewImpl this shows the default-address-cannot-be-removed message to
     * listeners. The controller calls it when remove is tapped on an address that is both the
     * default billing and the default shipping address.
     */
    void onBackClicked();

    /**
     * When savedMode is true, the list is rebuilt at once. Otherwise it appears only after
     * notifyAddressesLoaded supplies the stores.
     */
    void showAddresses(List<SelectedSavedAddress> addresses, boolean savedMode);

    /**
     * The implementation forwards this to the listener's onEditRequested. The controller calls it
     * from the edit button.
     */
    void onAddressRemoved(SelectedSavedAddress singleSavedAddress);

    /**
     * The implementation opens a remove-confirmation dialog. The controller calls it from the
     * remove button.
     */
    void onEditRequested(SelectedSavedAddress singleSavedAddress);

    void onRemoveConfirmed(SelectedSavedAddress singleSavedAddress);

    void onAddressSelected(SelectedSavedAddress singleSavedAddress);

    void onStoreSelected(DeliveryStore store, SelectedSavedAddress singleSavedAddress);

    void notifyAddressesLoaded(List<DeliveryStore> stores);

    void setAddressChangeEnabled(boolean b);

    void onRetry();

    public interface SavedAddressListViewListener {
        void onBackClicked();

        void showMessage(String message);

        void onRemoveConfirmed(SelectedSavedAddress selectedAddress);

        void onEditRequested(SelectedSavedAddress selectedAddress);

        void onAddressSelected(SelectedSavedAddress selectedAddress);

        void onStoreSelected(DeliveryStore store, SelectedSavedAddress selectedAddress);

        void onChangeAddressRequested(ChangeAddressDialogFragment.Listener listener);

        void onAddressUpdated(SelectedSavedAddress selectedAddress, PreferredStoreDetails preferredStore);

        /**
         * SavedAddressListViewImpl calls this with a null address, passing only the change-enabled
         * flag.
         */
        void onAddressChangeToggled(SelectedSavedAddress selectedAddress, boolean b);
    }

}
