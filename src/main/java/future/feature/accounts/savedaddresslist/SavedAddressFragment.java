/*
 * Hosts the saved-address list. It builds the list view and the controller from the activity
 * component, reading the source screen and fallback fragment from its arguments, and falls back to
 * the account source when there are none. On every start it attaches the controller to its
 * lifecycle, which registers listeners and loads addresses. Loaded addresses go into an
 * activity-scoped LocationViewModel, and the controller's exit call navigates back.
 */
package future.feature.accounts.savedaddresslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import future.commons.fragment.BaseFragment;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliverylocation.LocationViewModel;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;

import java.util.List;

public class SavedAddressFragment
    extends BaseFragment
    implements SavedAddressController.SavedAddressListener
{
    private SavedAddressController controller;
    private LocationViewModel viewModel;
    private String fallbackFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Used when no arguments are given, in which case fallbackFragment stays null.
        SourceScreen sourceScreen = SourceScreen.ACCOUNT;
        if (getArguments() != null) {
            sourceScreen = SavedAddressFragmentArgs.fromBundle(getArguments()).getSourceScreen();
            fallbackFragment = SavedAddressFragmentArgs.fromBundle(getArguments()).getFallbackFragment();
        }
        SavedAddressListView addressListView = getComponent().getViewFactory().createSavedAddressListView(container,
                getComponent().getUserRepository(), getComponent().getCartRepository());
        controller = getComponent().createSavedAddressController(addressListView, getComponent(), sourceScreen, fallbackFragment, this);

        return addressListView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller's observer removes itself on stop, so it is added again on every start.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Scoped to the activity, so the same model instance is returned to every fragment
            // that asks for it from that activity.
            viewModel = ViewModelProviders.of(getActivity()).get(LocationViewModel.class);
        }
    }

    @Override
    public void onAddAddress() {
        navigateBack();
    }

    @Override
    public void setAddresses(List<SelectedSavedAddress> addresses) {
        // Depends on onActivityCreated having set the model, which needs an attached activity.
        viewModel.setSavedAddresses(addresses);
    }
}
