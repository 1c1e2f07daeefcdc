/*
 * Builds the checkout header: a toolbar plus a block showing either the saved delivery address or
 * the preferred pickup store, chosen by the isDelivery flag given at construction. The constructor
 * inflates the layout and runs setUp, which attaches the view to the CheckoutPresenter; the
 * presenter then drives the view through the CheckoutView methods. Toolbar back and change-address
 * taps reach the presenter only when a network connection is available. Later title updates depend
 * on the store config's ecosystem flag and on whether the store is in-store.
 */
package future.feature.checkout.ui.checkoutmain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.commons.schema.PreferredStoreDetails;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class RealCheckoutFragment extends ListenerBase<Object> implements CheckoutView {

    /**
     * RealCheckoutFragment_ViewBinding assigns these fields from the root view and clears them on
     * unbind.
     */
    @BindView(R.id.change_address_lay)
    RelativeLayout changeAddressLay;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.deliver_to_Home)
    AppCompatTextView deliveryType;

    @BindView(R.id.home_address)
    AppCompatTextView homeAddress;

    @BindView(R.id.change_address_button)
    AppCompatButton changeAddress;

    @BindView(R.id.delivery_frame)
    FrameLayout frameView;

    /**
     * Fixed for the lifetime of the view; it selects the texts, the address source and the set of
     * titles.
     */
    private final boolean isDelivery;
    private final UserRepository userData;
    private final CheckoutPresenter presenter;
    private final StoreConfigRepository storeConfig;

    public RealCheckoutFragment(LayoutInflater inflater,
                                ViewGroup container, boolean isDelivery,
                                final UserRepository userData,
                                final StoreConfigRepository storeConfig,
                                final CheckoutPresenter presenter) {
        View rootView = inflater.inflate(R.layout.fragment_delivery, container, false);
        setRootView(rootView);
        this.isDelivery = isDelivery;
        this.userData = userData;
        this.presenter = presenter;
        this.storeConfig = storeConfig;
        setUp();
    }

    /**
     * Runs from the constructor and again from onReload, so each run re-attaches the presenter and
     * resets the title, texts and listeners.
     */
    private void setUp() {
        toolbar.setTitle(R.string.delivery_text);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        presenter.attachView(this);
        // Without user data the whole address block is hidden and no change-address listener is
        // set.
        if (userData != null) {
            if (isDelivery) {
                deliveryType.setText(getString(R.string.your_delivery_address));
                changeAddress.setVisibility(View.VISIBLE);
                changeAddress.setOnClickListener(this::onChangeAddressClicked);
            } else {
                deliveryType.setText(getString(R.string.your_pickup_store));
                // Pickup never offers an address change, and setChangeAddressVisible keeps the
                // button hidden in this mode.
                changeAddress.setVisibility(View.GONE);
            }
            showAddress(userData);
        } else {
            changeAddressLay.setVisibility(View.GONE);
        }

    }

    /**
     * Offline taps are ignored with no message; onBackPressed calls the presenter without this
     * check.
     */
    private void onNavigationClicked(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            presenter.onBackRequested();
        }
    }

    private void onChangeAddressClicked(View view) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            presenter.onChangeAddressRequested();
        }
    }

    /**
     * In delivery mode this prints address2, a comma, then address1, with address3 on a new line
     * when present; lines A, B and C show as "B, A" then "C". A null address ID or a missing store
     * leaves the text empty, but the block is still made visible.
     */
    private void showAddress(UserRepository user) {
        StringBuilder builder = new StringBuilder();
        if (isDelivery) {
            UserSavedAddress savedAddress = user.getSavedAddress();
            if (savedAddress != null && savedAddress.getAddressId() != null) {
                builder.append(savedAddress.getAddress2());
                builder.append(", ");
                builder.append(savedAddress.getAddress1());
                if (savedAddress.getAddress3() != null) {
                    builder.append('\n');
                    builder.append(savedAddress.getAddress3());
                }
            }
        } else {
            final PreferredStoreDetails preferredStore = user.getPreferredStore();
            if (preferredStore != null && preferredStore.getStoreId() != null) {
                builder.append(preferredStore.getStoreName());
            }
        }
        homeAddress.setText(builder.toString());
        changeAddressLay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackRequested();
    }

    @Override
    public void onRefresh() {
        presenter.refreshCart();
    }

    @Override
    public void showSomethingWrong() {
        presenter.showMessage(getString(R.string.something_wrong));
    }

    @Override
    public void showCartModified() {
        presenter.showMessage(getString(R.string.cart_modified_msg));
    }

    @Override
    public void onReload() {
        setUp();
    }

    /**
     * The button shows only when the mode is delivery and visible is true; in every other case it
     * is hidden.
     */
    @Override
    public void setChangeAddressVisible(boolean visible) {
        if (isDelivery && visible) {
            changeAddress.setVisibility(View.VISIBLE);
        } else {
            changeAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTitle(boolean isInStore) {
        if (isDelivery) {
            updateDeliveryTitle(isInStore);
        } else {
            updatePickupTitle(isInStore);
        }
    }

    /**
     * With the ecosystem flag on, the title names the in-store or super-store delivery; with it
     * off, the plain delivery title set in setUp is restored.
     */
    private void updateDeliveryTitle(boolean isInStore) {
        if (storeConfig.getEcosystem().getValue()) {
            if (isInStore) {
                toolbar.setTitle(R.string.in_store_header_delivery);
            } else {
                toolbar.setTitle(R.string.super_store_header_delivery);
            }
        } else {
            toolbar.setTitle(R.string.delivery_text);
        }
    }

    /**
     * Same choice as updateDeliveryTitle for pickup, falling back to the store pickup title.
     */
    private void updatePickupTitle(boolean isInStore) {
        if (storeConfig.getEcosystem().getValue()) {
            if (isInStore) {
                toolbar.setTitle(R.string.in_store_header_pickup);
            } else {
                toolbar.setTitle(R.string.super_store_header_pickup);
            }
        } else {
            toolbar.setTitle(R.string.store_pickup);
        }
    }

    /**
     * setUp calls attachView before any user action can reach the other methods.
     */
    public interface CheckoutPresenter {

        void attachView(CheckoutView view);

        void showMessage(String message);

        void onBackRequested();

        void onChangeAddressRequested();

        void refreshCart();
    }
}
