/*
 * Runs the store-scan screen: it starts the scanner view, fetches the scan configuration and then
 * loads the customer's cart, turning on store detection only when that cart is empty or could not
 * be loaded. If the cart has items, a dialog lets the user clear it and scan, or cancel. When a
 * store is scanned, its name and id are merged with the cart limits from the configuration and
 * handed to the hosting activity through StoreListener. The host activity must implement
 * StoreListener. onStart and onStop pair up listener registration, the config request and the
 * camera.
 */
package future.feature.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import future.commons.fragment.BaseFragment;
import future.commons.network.model.HttpError;
import future.feature.cart.CartUpdateListener;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.schema.ScanConfigScheme;
import future.feature.scan.ui.RealScanStoreView;
import future.feature.scan.ui.StoreScanView;

import in.pkd.easyday.futuregroup.R;

public class ScanAndGoFragment extends BaseFragment
        implements CartUpdateListener, ResponseCallback, ScanConfigPresenter.ScanConfigListener, StoreScanView.StoreScanListener {


    /**
     * Created in onCreateView; onStart and onStop assume it is already set.
     */
    private RealScanStoreView storeView;

    /**
     * The hosting activity cast in onCreateView; the cast fails if that activity does not
     * implement StoreListener.
     */
    private StoreListener storeListener;
    /**
     * Holds values from two calls: onScanConfigLoaded writes the cart limits and onStoreScanned
     * adds the name and id. It is renewed on each onCreateView.
     */
    private StoreInfo storeInfo;

    private ScanConfigPresenter configPresenter;

    @Override
    public void onError(Object data, Throwable error) {
        // Cart repository failures arrive here because this fragment is the ResponseCallback
        // passed to loadCartForCustomer.
        onCartError((HttpError) data, error);
    }

    @Override
    public void onSuccess(Object data) {
        // A cart loaded by loadCartForCustomer arrives here and is passed on to the empty-cart
        // check in onCartLoaded.
        onCartLoaded((Cart) data);
    }

    /**
     * contract for hosting activity
     */
    public interface StoreListener {
        void onStoreInfoReady(StoreInfo storeInfo);

        void onScanCancelled();
    }

    /**
     * @return an instance of {@link ScanAndGoFragment}
     */
    public static ScanAndGoFragment newInstance() {
        return new ScanAndGoFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configPresenter = getCompositionRoot().getScanConfigPresenter();

        storeInfo = new StoreInfo();

        storeListener = (StoreListener) getActivity();
        storeView = getCompositionRoot().getViewFactory().createScanStoreView(container, inflater);
        return storeView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();

        storeView.initScanner();
        storeView.startScanAnimation();
        // Both listeners are registered before fetchConfig, so the config result can reach
        // onScanConfigLoaded or onScanConfigError.
        storeView.registerListener(this);
        configPresenter.registerListener(this);
        configPresenter.fetchConfig();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels the pending config request before unregistering, so a late response does not
        // touch a stopped screen.
        configPresenter.cancelRequests();

        configPresenter.unregisterListener(this);

        releaseStoreView();
    }

    @Override
    public void showLoader() {
    }

    @Override
    public void onScanConfigLoaded(ScanConfigScheme.ResponseData responseData) {
        // The limits are stored as text; for example, a maximum of 20 SKUs becomes "20".
        storeInfo.setMaxSkuInScanCart(String.valueOf(responseData.getMaxSkuInScanAndGoCart()));
        storeInfo.setMaxQuantityInScanCart(String.valueOf(responseData.getMaxSkuQuantityInScanAndGoCart()));

        // Chains the second request: the cart of the user's preferred store is loaded only after
        // the configuration succeeds, and the result returns through onSuccess or onError.
        getCompositionRoot().getCartRepository().loadCartForCustomer(
                getCompositionRoot().getUserRepository().getPreferredStore().getStoreCode(), "", this);
    }

    @Override
    public void onScanConfigError() {
        // Even without a configuration, store detection is still enabled so scanning can go on.
        storeView.setDetectionListener();
    }

    @Override
    public void onStoreScanned(StoreInfo storeInfo) {
        this.storeInfo.setStoreName(storeInfo.getStoreName());
        this.storeInfo.setStoreId(storeInfo.getStoreId());
        // Passes the shared storeInfo, not the scanned instance, so the host also receives the
        // limits from the configuration.
        storeListener.onStoreInfoReady(this.storeInfo);
    }

    @Override
    public void onScanError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

        // close the hosting activity if scanning did not work
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * release store view instance
     */
    public void releaseStoreView() {
        storeView.stopCamera();
    }

    @Override
    public void onCartUpdated(boolean flag) {
    }

    /**
     * executed when cart is loaded
     *
     * @param cart cart instance
     */
    public void onCartLoaded(Cart cart) {
        // Detection starts at once only when both the standard and the express shipment lists are
        // empty; any item in either list opens the confirmation dialog.
        if (cart.cartShipmentType().standard().isEmpty() && cart.cartShipmentType().express().isEmpty()) {
            storeView.setDetectionListener();
        } else {
            showClearCartDialog();
        }
    }

    /**
     * executed when cart threw an error
     *
     * @param errorData error model instance
     * @param exception error cause
     */
    public void onCartError(HttpError errorData, Throwable exception) {
        // A failed cart load is handled like an empty cart, and scanning is allowed.
        storeView.setDetectionListener();
    }

    /**
     * show dialog to confirm whether current cart should be cleared or not
     */
    public void showClearCartDialog() {
        // If the fragment has no context, no dialog is shown.
        if (getContext() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            View inflate = getLayoutInflater().inflate(R.layout.cart_clear_alert_dialog, null, false);
            dialogBuilder.setView(inflate);
            TextView dialogTextView = inflate.findViewById(R.id.dialogTextViewTitle);
            dialogTextView.setText(R.string.text_items_clear_confirmation_msg);

            Button negativeButton = inflate.findViewById(R.id.dialog_negative_button);
            negativeButton.setText(R.string.text_no);

            Button positiveButton = inflate.findViewById(R.id.dialog_positive_button);
            positiveButton.setText(R.string.text_yes_continue);

            // The dialog is built before the click listeners are attached so both listeners can
            // capture it and close it.
            AlertDialog dialog = dialogBuilder.create();
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining keeps the cart and reports a cancelled scan to the host.
                    storeListener.onScanCancelled();
                    dialog.cancel();
                }
            });

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting enables detection and clears the existing cart before the new
                    // scan.
                    storeView.setDetectionListener();
                    getCompositionRoot().getCartRepository().clear();
                    dialog.cancel();
                }
            });

            // Not cancelable, so the dialog can only be closed with one of its two buttons.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
