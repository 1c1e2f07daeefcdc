/*
 * Android view for the saved-address and change-address screen, built on the epoxy list. The
 * constructor inflates the layout and then uses updateAddressButton at once, so the bound views
 * must already be in place after setRootView. showAddresses stores the addresses and the mode;
 * refreshList then builds a new controller over that same list and makes the first address the
 * selected row. Row clicks come back through the view methods and reach the listeners, mostly only
 * when the network is available. The class also acts as the change-address dialog's listener, so
 * the dialog can call onAddressChanged on it.
 */
package future.feature.accounts.savedaddresslist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.commons.factory.ListenerBase;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.epoxy.AddressesEpoxyController;
import future.feature.cart.CartRepository;
import future.feature.changeaddressdialog.ChangeAddressDialogFragment;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class SavedAddressListViewImpl
        extends ListenerBase<SavedAddressListView.SavedAddressListViewListener>
        implements SavedAddressListView, ChangeAddressDialogFragment.Listener {

    private final UserRepository userRepository;
    private final CartRepository cartManager;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.updateAddressButton)
    Button updateAddressButton;

    @BindView(R.id.addressList)
    EpoxyRecyclerView addressesList;

    /**
     * Starts empty, so a refresh that happens before the stores load gives the selected row an
     * empty store list.
     */
    private List<DeliveryStore> storeList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final ViewGroup parent;

    /**
     * The constructor's instance has no address list. refreshList replaces it with one that shares
     * the current addresses list.
     */
    private AddressesEpoxyController addressesController;
    private boolean savedMode;
    private List<SelectedSavedAddress> addresses;
    /**
     * Reset by showAddresses. The first selection afterwards keeps the update button hidden, and
     * every later selection shows it.
     */
    private boolean initialSelectionDone;
    /**
     * The address most recently selected. It is the one sent to listeners in onAddressUpdated and
     * may be null if nothing was selected.
     */
    private SelectedSavedAddress selectedAddress;

    public SavedAddressListViewImpl(LayoutInflater inflater, ViewGroup parent,
                                    UserRepository userRepository, CartRepository cartManager) {
        this.inflater = inflater;
        this.parent = parent;
        this.setRootView(inflater.inflate(R.layout.fragment_saved_change_address, parent, false));
        this.userRepository = userRepository;
        this.cartManager = cartManager;
        // The update button stays hidden until a second address selection.
        updateAddressButton.setVisibility(View.GONE);
        addressesController = new AddressesEpoxyController(this);
    }

    @Override
    public void showAddresses(List<SelectedSavedAddress> addresses, boolean single) {
        this.addresses = addresses;
        this.savedMode = single;
        initialSelectionDone = false;
        // In change mode the list is not built here; it waits for notifyAddressesLoaded.
        if (savedMode) {
            refreshList();
        }
    }

    @Override
    public void notifyAddressesLoaded(List<DeliveryStore> storeList) {
        this.storeList = storeList;
       // The list is refreshed whatever the mode, so in saved mode it is built a second time once
       // the stores arrive.
       refreshList();
    }

    @Override
    public void onRemoveConfirmed(SelectedSavedAddress singleSavedAddress) {
        // The controller holds the same list object as addresses, so this removal shrinks
        // addresses too. The list is not redrawn until setData runs.
        addressesController.updateAddressList(singleSavedAddress);
        List<SelectedSavedAddress> list = addressesController.getItems();
        // Index -1 marks no row as selected once the list is empty. Otherwise the first row
        // becomes selected; for example, 3 addresses minus 1 leaves 2, with index 0 getting the
        // stores.
        addressesController.setData(userRepository.getPreferredStore(), storeList, list.isEmpty() ? -1 : 0, savedMode);

    }

    private void refreshList() {
        setupToolbar();
        addressesController = new AddressesEpoxyController(this, addresses);
        // Index 0 makes the first address the selected row, so only that row receives storeList.
        addressesController.setData(userRepository.getPreferredStore(), storeList, 0, savedMode);
        addressesList.setAdapter(addressesController.getAdapter());
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.svg_back);
        if (savedMode) {
            toolbar.setTitle(getString(R.string.title_saved_addresses));
        } else {
            toolbar.setTitle(getString(R.string.title_change_address));
        }
        // The toolbar arrow calls the listeners' onBackClicked. It does not call this class's
        // onBackClicked, which shows a message instead.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        for (SavedAddressListViewListener listener : getListeners()) {
            listener.onBackClicked();
        }
    }

    @Override
    public void setAddressChangeEnabled(boolean showChangeStore) {
        // Without a network connection the tap is silently ignored.
        if (AppUtils.isNetworkAvailable(getContext())) {
            for (SavedAddressListViewListener listener : getListeners()) {
                listener.onAddressChangeToggled(null, showChangeStore);
            }
        }
    }

    @Override
    public void onAddressRemoved(SelectedSavedAddress selectedAddress) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            for (SavedAddressListViewListener listener : getListeners()) {
                // The edit button's call from the controller ends up here and is forwarded to the
                // listener as onEditRequested.
                listener.onEditRequested(selectedAddress);
            }
        }
    }

    @Override
    public void onEditRequested(final SelectedSavedAddress selectedAddress) {
        // Listeners get onRemoveConfirmed only from the positive button. The dialog is not
        // cancelable, so the user has to tap one of its two buttons.
        if (AppUtils.isNetworkAvailable(getContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View customLayout = inflater.inflate(R.layout.custom_alert_dialog_remove_address, parent, false);
            builder.setView(customLayout);
            Button positiveButton = customLayout.findViewById(R.id.dialog_positive_button);
            Button negativeButton = customLayout.findViewById(R.id.dialog_negative_button);
            negativeButton.setText(R.string.cancel);
            final AlertDialog dialog = builder.create();
            positiveButton.setOnClickListener(v -> {
                for (SavedAddressListViewListener listener : getListeners()) {
                    listener.onRemoveConfirmed(selectedAddress);
                }
                dialog.dismiss();
            });
            negativeButton.setOnClickListener(v -> dialog.dismiss());
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onBackClicked() {
        for (SavedAddressListViewListener listener : getListeners()) {
            // Reached when removal is tried on an address that is both the default billing and the
            // default shipping address. Listeners are asked to show the cannot-remove message.
            listener.showMessage(getString(R.string.default_address_can_not_remove));
        }
    }

    @Override
    public void onAddressSelected(final SelectedSavedAddress selectedAddress) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            this.selectedAddress = selectedAddress;
            // After showAddresses, the first selection keeps the button hidden. For example, the
            // first tap leaves it hidden and the second tap shows it.
            if (!initialSelectionDone) {
                initialSelectionDone = true;
                updateAddressButton.setVisibility(View.GONE);
            }else
            {
                updateAddressButton.setVisibility(View.VISIBLE);
            }
            for (SavedAddressListViewListener listener : getListeners()) {
                listener.onAddressSelected(selectedAddress);
            }
        }
    }

    @OnClick(R.id.updateAddressButton)
    public void onClickOfUpdateAddressButton() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            // If the cart has items, listeners are asked to confirm the change, with this object
            // as the dialog callback. If the cart is empty or its item list is null, the change is
            // applied at once.
            if (cartManager.getItemSkus() != null && cartManager.getItemSkus().size() > 0) {
                for (SavedAddressListViewListener listener : getListeners()) {
                    listener.onChangeAddressRequested(this);
                }
            } else {
                onAddressChanged();
            }
        }
    }

    @Override
    public void onRetry() {
        // Hides the update button after a retry, so a fresh selection is needed to show it again.
        updateAddressButton.setVisibility(View.GONE);
    }

    @Override
    public void onStoreSelected(DeliveryStore store, SelectedSavedAddress currentModel) {
        applyStoreToAddress(store, currentModel);
    }

    @Override
    public void onAddressChanged() {
        for (SavedAddressListViewListener listener : getListeners()) {
            // Sends the preferred store from the controller's last build, which is the store
            // chosen in applyStoreToAddress if one was picked.
            listener.onAddressUpdated(selectedAddress, addressesController.getPreferredStore());
        }
    }


    private void applyStoreToAddress(DeliveryStore store, SelectedSavedAddress clickedModel) {
        for (SavedAddressListViewListener listener : getListeners()) {
            listener.onStoreSelected(store, clickedModel);
        }
        // Listeners hear of the choice before the list is rebuilt. indexOf matches by equals, and
        // if the address is not found it returns -1, so no row is treated as selected.
        int index = addresses.indexOf(clickedModel);
        PreferredStoreDetails preferredStore = new PreferredStoreDetails(store.getStoreId(),
                store.getStoreCode(), store.getStoreName(), store.getStoreStatus(), store.getStorePostalcode());
        // Rebuilds the list with the chosen store as the preferred store and the clicked address
        // as the selected row, so only that row shows the store list.
        addressesController.setData(preferredStore, storeList, index, savedMode);
    }
}
