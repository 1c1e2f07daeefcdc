/*
 * Hosts the main checkout screen. It reads order merge, order id and delivery type from the
 * arguments, builds the checkout view and a CheckoutController tied to this fragment's lifecycle,
 * and routes the view's requests to the controller or the activity. The view is also published to
 * the activity component as the checkout main state, which CheckoutSlotFragment reads, and that
 * state is cleared when the view is destroyed.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import future.commons.fragment.BaseFragment;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.checkout.ui.checkoutmain.RealCheckoutFragment;

public class CheckoutFragment extends BaseFragment implements RealCheckoutFragment.CheckoutPresenter {
    private CheckoutController checkoutController;
    /**
     * Stays true, meaning home delivery, when the fragment has no arguments.
     */
    private boolean isHomeDelivery = true;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        boolean isOrderMerge;
        String orderId;
        if (getArguments() != null) {
            isOrderMerge = getArguments().getBoolean("order_merge");
            // order_id is read as an int and turned into text, so a missing key gives "0".
            orderId = String.valueOf(getArguments().getInt("order_id"));
            isHomeDelivery = getArguments().getBoolean("is_home_delivery");

        } else {
            orderId = "";
            isOrderMerge = false;
        }

        RealCheckoutFragment view = getActivityComponent()
                .getViewFactory().createCheckoutView(container, isHomeDelivery,
                        getActivityComponent().getUserRepository(), getActivityComponent().getStoreConfig(), this);

        checkoutController = getActivityComponent().createCheckoutController(view, getActivityComponent(),
                isOrderMerge, orderId, isHomeDelivery);
        checkoutController.registerLifecycle(getLifecycle());
        return view.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, CheckoutSlotFragment finds no main view and skips its title and address
        // updates.
        getActivityComponent().setCheckoutMainState((CheckoutView) null);
    }

    @Override
    public void onBackRequested() {
        // Skips the back press when the fragment is not added, because requireActivity would
        // throw.
        if (isAdded()) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void showMessage(String message) {
        if(isVisible()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onChangeAddressRequested() {
        checkoutController.openSavedAddresses(CheckoutFragment.class.getName());
    }

    @Override
    public void attachView(CheckoutView view) {
        getActivityComponent().setCheckoutMainState(view);
    }

    /**
     * Opens the new-address screen rather than reloading here. Because openNewAddress registers
     * the controller for cart updates, the reload happens in onCartUpdated.
     */
    @Override
    public void refreshCart() {
        checkoutController.openNewAddress(CheckoutFragment.class.getName());
    }

}
