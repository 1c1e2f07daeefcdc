/*
 * Hosts the add-or-edit address screen. It reads the address, store list and return target from
 * its arguments, builds the view and controller once, and feeds them addresses and store results
 * from an activity-scoped view model. When the controller reports a store result, it chooses where
 * to navigate from the fallback fragment name. For checkout, it also checks whether the cart
 * update it listens for succeeded. The view model's selected address is cleared on destroy.
 */
package future.feature.accounts.editdeliveryaddress;

import static androidx.navigation.Navigation.findNavController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import future.commons.fragment.BaseFragment;
import future.commons.factory.AppNavigator;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.accounts.editdeliverylocation.LocationViewModel;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.main.AccountsFragment;
import future.feature.accounts.savedaddresslist.SavedAddressFragment;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.becomemember.BecomeMemberFragment;
import future.feature.cart.CartRepository;
import future.feature.cart.CartUpdateListener;
import future.feature.checkout.CheckoutFragment;
import future.feature.editprofile.EditProfileFragment;
import future.feature.home.HomeFragment;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

import timber.log.Timber;

public class EditAddressFragment extends BaseFragment implements EditAddressController.EditAddressListener, CartUpdateListener {
    private EditAddressView addressView;
    private EditAddressController controller;
    private AppNavigator navigator;
    private CartRepository cartRepository;
    /**
     * Read from the arguments and only passed to the view factory.
     */
    private boolean becomeMember;
    private SelectedSavedAddress selectedAddress;
    private List<HomeDeliverableStoreList.StoreDetails> storeList;
    private LocationViewModel viewModel;
    /**
     * Class name of the screen to return to. It is read in onViewCreated and used only in
     * onStoreSelectionResult.
     */
    private String fallbackFragment;
    /**
     * Set by the one-shot cart callback; it stays false until a successful update arrives.
     */
    private boolean cartUpdated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            becomeMember = EditAddressFragmentArgs.fromBundle(getArguments()).getBecomeMember();
            selectedAddress = EditAddressFragmentArgs.fromBundle(getArguments()).getSelectedSavedAddress();
            storeList = getArguments().getParcelableArrayList("storeList");
        }

        if (getActivity() != null) {
            // Scoped to the activity, so other screens in the flow share the same selected address
            // and store results.
            viewModel = ViewModelProviders.of(getActivity()).get(LocationViewModel.class);
        }
        navigator = getComponent().createFlowRouter();
        cartRepository = getComponent().getCartRepository();
        cartUpdated = false;
        // Registered in onCreate, so a cart update during the flow is caught even before the view
        // exists.
        observeCart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and controller are built once and reused when the view is created again.
        if (addressView == null) {
            addressView = getComponent().getViewFactory().createEditAddressView(container, becomeMember, getComponent().getCartRepository());
            controller = getComponent().createEditAddressController(
                    addressView,
                    selectedAddress,
                    getComponent().createSavedAddressAnalytics(),
                    storeList,
                    this,
                    viewModel != null ? viewModel.getSavedAddresses() : null
            );
        }
        return addressView.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null)
            fallbackFragment = EditAddressFragmentArgs.fromBundle(getArguments()).getFallbackFragment();
        // The selected address is observed with the fragment's lifecycle, and store results with
        // the view's.
        viewModel.getSelectedAddress().observe(this,this::showSelectedAddress);
        viewModel.getStoreResults().observe(getViewLifecycleOwner(), this::onAddressesLoaded);
    }

    private void showSelectedAddress(SelectedSavedAddress selectedAddress) {
        if (selectedAddress != null) {
            // Sets both copies so the controller's save and analytics logic see the new address.
            controller.selectedAddress = this.selectedAddress = selectedAddress;
            addressView.showSavedAddress(selectedAddress, true);
            // A default address reloads stores for its position and makes a store pick required.
            if (selectedAddress.isDefaultAddress())
                saveLocation(selectedAddress.lat(), selectedAddress.lon());
        }
    }

    private void onAddressesLoaded(Pair<SelectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails>> result) {
        if (result != null) {
            // Rebinds the form as a new address with the loaded stores.
            controller.setAddressAndStores(result.first, result.second);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start because the controller's observer removes itself on stop.
        controller.observeLifecycle(getLifecycle());
    }

    private void saveLocation(String latitude, String longitude) {
        controller.updateLocation(latitude, longitude);
        addressView.setStoreSelectionRequired(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so a later observer of the activity-scoped model does not
        // get this address.
        viewModel.setSelectedAddress(null);
    }

    @Override
    public void onAddressSelected(SelectedSavedAddress selectedAddress) {
        // Passed to the activity-scoped view model, where other screens in the flow can read it.
        this.viewModel.setSelectedAddress(selectedAddress);
    }

    @Override
    public void onStoreSelectionResult(boolean isStoreSelected) {
        Timber.d("FallBackFragment = %s",fallbackFragment);
        // A result can arrive after the fragment is detached; nothing is done then.
        if (!isAdded())
            return;
        NavController navController = findNavController(addressView.getRootView());
        // False goes back. True picks a destination by fallback name, compared without case: a
        // null name or the saved-address list pops back to that list, and a name matching no
        // branch does nothing. For example, checkout with a successful cart update opens the
        // basket, and otherwise pops to checkout.
        if (!isStoreSelected) {
            goBack();
        } else if (navController != null) {
            if (fallbackFragment != null && !fallbackFragment.equalsIgnoreCase(SavedAddressFragment.class.getName())) {
                if (fallbackFragment.equalsIgnoreCase(CheckoutFragment.class.getName())) {
                    if (cartUpdated) {
                        returnToCheckout();
                    } else {
                        navController.popBackStack(R.id.checkoutFragment, false);
                    }
                } else if (fallbackFragment.equalsIgnoreCase(HomeFragment.class.getName())) {
                    navController.popBackStack(R.id.mainFragment, false);
                } else if (fallbackFragment.equalsIgnoreCase(EditProfileFragment.class.getName())) {
                    // Edit profile, become member and change location each pop a screen and then
                    // open checkout. Accounts opens the saved address list instead.
                    navController.popBackStack(R.id.editProfileFragment, true);
                    navigator.openCheckout();
                } else if (fallbackFragment.equalsIgnoreCase(BecomeMemberFragment.class.getName())) {
                    navController.popBackStack(R.id.changeLocationFragment, true);
                    navigator.openCheckout();
                } else if (fallbackFragment.equalsIgnoreCase(ChangeLocationFragment.class.getName())) {
                    navController.popBackStack(R.id.changeLocationFragment, true);
                    navigator.openCheckout();
                } else if (fallbackFragment.equalsIgnoreCase(AccountsFragment.class.getName())) {
                    navController.popBackStack(R.id.changeLocationFragment, true);
                    navigator.openSavedAddresses(SourceScreen.ACCOUNT, fallbackFragment);
                }
            } else {
                navController.popBackStack(R.id.savedAddressesFragment, false);
            }
        }
    }


    private void returnToCheckout() {
        navigator.openBasket(false, false);
    }

    private void observeCart() {
        cartRepository.setCartUpdateListener(this);
    }

    @Override
    public void onCartUpdated(boolean successful) {
        // One-shot: the listener is removed on the first update, so only the first result is kept.
        cartRepository.setCartUpdateListener(null);
        this.cartUpdated = successful;
    }
}
