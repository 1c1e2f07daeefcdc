/*
 * Builds the address list rows from four values: the preferred store, the store list, the selected
 * row index and the change-enabled flag. The rows come in this order: a header label, then the
 * addresses, with the add-new entry placed after the first address, or shown alone when the list
 * is empty. Only the selected row gets the real store list; every other row gets an empty one. Row
 * clicks call back into SavedAddressListView. The controller keeps the caller's list object, so
 * updateAddressList changes that list directly.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.Typed4EpoxyController;

import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.deliverystore.model.DeliveryStore;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class AddressesEpoxyController extends
        Typed4EpoxyController<PreferredStoreDetails, List<DeliveryStore>, Integer, Boolean> {
    /**
     * These two fields are recreated by the helper on each reset, with ids -1 and -2. Assigning
     * them directly makes the helper throw.
     */
    AddAddressModelBuilder addAddressModel;
    TextLabelModelBuilder labelModel;
    private final SavedAddressListView view;
    private final Context context;
    private PreferredStoreDetails preferredStore;
    private List<DeliveryStore> storeList;
    /**
     * Set only by the two-argument constructor. buildModels, getItems and updateAddressList all
     * read it.
     */
    private List<SelectedSavedAddress> addressesList;


    public AddressesEpoxyController(SavedAddressListView view) {
        this.view = view;
        this.context = view.getRootView().getContext();
    }

    public AddressesEpoxyController(SavedAddressListView view, List<SelectedSavedAddress> addresses) {
        this.view = view;
        this.context = view.getRootView().getContext();
        this.addressesList = addresses;
    }

    @Override
    protected void buildModels(PreferredStoreDetails preferredStore, List<DeliveryStore> storeList,
                               Integer selectedAddressIndex, Boolean enableChange) {
        // Stored so that getPreferredStore returns the store used in the most recent build.
        this.preferredStore = preferredStore;
        this.storeList = storeList;
        currentAddressHeader();
        // With a single address, the add-new entry follows it and its label is empty.
        if (addressesList.size() == 1) {
            addAddressList(enableChange, 0, selectedAddressIndex);
            addNewAddressModel(enableChange);
        } else if (addressesList.isEmpty()) {
            addNewAddressModel(enableChange);
        } else {
            // The "add new address" entry goes right after the first address.
            for (int i = 0; i < addressesList.size(); i++) {
                if (i == 1) {
                    addNewAddressModel(enableChange);
                }
                addAddressList(enableChange, i, selectedAddressIndex);
            }
        }
    }

    private void addAddressList(Boolean enableChange, int i, Integer selectedAddressIndex) {
        // With an index of -1, no row matches, so every row gets an empty store list.
        if (i == selectedAddressIndex) {
            savedAddressModel(storeList, enableChange, i, true);
        } else {
            savedAddressModel(new ArrayList<>(), enableChange, i, false);
        }
    }

    private void savedAddressModel(List<DeliveryStore> storeList, boolean showChangeStore,
                                   int sadId, boolean isSavedAddressSelected) {
        new SavedAddressItemModelBuilder()
                .withId((long) sadId)
                .setSingleSavedAddress(addressesList.get(sadId))
                .setPreferredStore(preferredStore)
                .setStoreList(storeList)
                .setAddressSelected(isSavedAddressSelected)
                .setFromSavedAddress(showChangeStore)
                .setAddressTypeHome(context.getString(R.string.address_tag_home))
                .setAddressTypeWork(context.getString(R.string.address_tag_work))
                .setViewClickListener((model, holder, view, index) -> {
                    // Tapping the row body selects only a row that is not already selected. The
                    // change-store button selects the row even when it is already selected.
                    switch (view.getId()) {
                        case R.id.clickableLayout:
                            if (holder.savedAddress != null && !holder.selected) {
                                this.view.onAddressSelected(holder.savedAddress);
                            }
                            break;
                        case R.id.change_store:
                            if (holder.savedAddress != null) {
                                this.view.onAddressSelected(holder.savedAddress);
                            }
                            break;
                        case R.id.removeAddressBtn:
                            holder.moreContainer.setVisibility(View.GONE);
                            if (holder.savedAddress != null) {
                                // An address that is both the default billing and the default
                                // shipping address cannot be removed; onBackClicked shows a
                                // message instead. Any other address goes to onEditRequested,
                                // which opens the remove confirmation.
                                if (holder.savedAddress.isDefaultBilling().equalsIgnoreCase("1") && holder.savedAddress.isDefaultShipping().equalsIgnoreCase("1")) {
                                    this.view.onBackClicked();
                                } else
                                    this.view.onEditRequested(holder.savedAddress);
                            }
                            break;
                        case R.id.editAddressBtn:
                            holder.moreContainer.setVisibility(View.GONE);
                            if (holder.savedAddress != null) {
                                // The edit button calls onAddressRemoved, which
                                // SavedAddressListViewImpl forwards to the listener's
                                // onEditRequested.
                                this.view.onAddressRemoved(holder.savedAddress);
                            }
                            break;

                        default:
                            break;
                    }
                })
                .addTo(this);
    }

    private void currentAddressHeader() {
        labelModel.addTo(this);
    }

    private void addNewAddressModel(Boolean showChangeStore) {
        String s = "";
        // Counts the addresses beyond the first. For example, with 4 addresses the label gets "3",
        // while with 1 or 0 addresses it stays empty and is hidden.
        if ((addressesList.size() - 1) > 0) {
            s = context.getString(R.string.other_saved_address_text, String.valueOf(addressesList.size() - 1));
        }
        addAddressModel
                .setSavedAddressLabel(s)
                .setAddNewAddressListener((model, holder, view, index)
                        -> this.view.setAddressChangeEnabled(showChangeStore))
                .addTo(this);
    }

    public List<SelectedSavedAddress> getItems() {
        return addressesList;
    }

    public void updateAddressList(SelectedSavedAddress selectedAddress) {
        // List.remove(Object) drops only the first address that equals the given one. The rows are
        // not rebuilt until setData is called again.
        addressesList.remove(selectedAddress);
    }

    public PreferredStoreDetails getPreferredStore() {
       return preferredStore;
    }
}
