/*
 * Shows the scanned cart for one store and turns user actions into cart requests through the
 * shared ScanCartPresenter, which answers through the ScanCartListener callbacks here. The view's
 * scannedCounts map mirrors the cart from code to quantity. It is rebuilt from every cart detail
 * response and read by changeQuantity, which checks the store's SKU and per-item limits before
 * sending an absolute quantity. Presenter and view are created in onCreateView and listen only
 * between onStart and onStop, so answers that arrive outside that window are not delivered here.
 * Payment actions go to the host, and a placed order ends through its finishWithOrder.
 */
package future.feature.scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import future.commons.fragment.BaseFragment;
import future.feature.dialog.LoadingDialog;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.scan.analytics.ScanPaymentHost;
import future.feature.scan.network.model.RequestBodyAddToCart;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.model.modifymrp.ModifyCartItemMrp;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.ui.PaymentScanView;
import future.feature.scan.ui.RealScanProductView;

import in.pkd.easyday.futuregroup.R;

import java.util.HashMap;

/**
 * Shows scanned items and drives cart changes through ScanCartPresenter. The host activity must
 * implement ScanPaymentHost.
 */
public class ScanProductFragment extends BaseFragment implements ScanCartPresenter.ScanCartListener,
        PaymentScanView.PaymentScanListener {

    private RealScanProductView productView;
    private ScanCartPresenter cartPresenter;
    /**
     * Null when no arguments were set, in which case changeQuantity does nothing.
     */
    private StoreInfo storeInfo;
    private LoadingDialog loadingDialog;

    /**
     * Set from the host context in onAttach. The null checks before each use cover calls made
     * before attach.
     */
    private ScanPaymentHost listener;

    /**
     * Use this factory method to create a new instance of this Fragment
     *
     * @return A new instance of fragment ScanProductFragment.
     */
    public static ScanProductFragment newInstance(StoreInfo storeInfo) {
        // The store travels as a parcelable argument, so it comes back with the fragment's
        // arguments when the fragment is recreated.
        ScanProductFragment fragment = new ScanProductFragment();
        Bundle args = new Bundle();
        args.putParcelable("storeInfo", storeInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeInfo = getArguments().getParcelable("storeInfo");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement ScanPaymentHost.
        listener = (ScanPaymentHost) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        cartPresenter = getCompositionRoot().getScanCartPresenter();
        productView = getCompositionRoot().getViewFactory().createScanProductView(container, inflater,
                storeInfo, this, getCompositionRoot().getScanAndGoAnalytics());
        // A fresh empty map on every view creation, so counts start empty until the first cart
        // detail arrives.
        productView.scannedCounts = new HashMap<>();
        loadingDialog = LoadingDialog.newInstance();
        return productView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The scanner is set up before the listeners are registered.
        productView.initScanner();
        cartPresenter.registerListener(this);
        productView.registerListener(this);
        productView.startScanBarAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A request still in flight when the fragment stops is not reported to it.
        cartPresenter.unregisterListener(this);
        productView.unregisterListener(this);
    }

    public void addToCart(String sku, String storeId, String quantity) {
        RequestBodyAddToCart bodyAddToCart = new RequestBodyAddToCart();
        bodyAddToCart.setSku(sku);
        bodyAddToCart.setCartType("scanAndGo");
        // The quantity is an absolute count for the SKU, not an increment. changeQuantity sends 1
        // for a new item and the new total for a known one.
        bodyAddToCart.setCustomerId(getCompositionRoot().getUserRepository().getCustomerId());
        bodyAddToCart.setStoreCode(storeId);
        bodyAddToCart.setQuantity(quantity);
        productView.showShimmer();
        cartPresenter.addToCart(bodyAddToCart);
    }

    @Override
    public void updateMrp(String sku, String mrp, String quantity) {
        ModifyCartItemMrp modifyCartItemMrp = new ModifyCartItemMrp();
        ModifyCartItemMrp.ItemPriceBean.ItemBean item = new ModifyCartItemMrp.ItemPriceBean.ItemBean();
        // Double.parseDouble throws NumberFormatException for a non-numeric mrp; "49.50" becomes
        // 49.5.
        item.setMrp(Double.parseDouble(mrp));
        item.setSku(sku);
        modifyCartItemMrp.getItemPrice().setItem(item);
        productView.showShimmer();
        // A quantity of "0" makes a failed recalculation report the item as removed.
        cartPresenter.updateMrp(modifyCartItemMrp, getCompositionRoot().getUserRepository().getCustomerId(), quantity);
    }


    private void showLoadingDialog() {
        if (getFragmentManager() != null) {
            // Any loading dialog shown earlier under this tag is removed before a new one is
            // shown, so at most one is present.
            Fragment productSheetFragment = getFragmentManager().findFragmentByTag("ScanProductFragment");
            if (productSheetFragment != null) {
                getFragmentManager().beginTransaction().remove(productSheetFragment).commit();
            }
            getFragmentManager().beginTransaction().addToBackStack(null);
            // The tag used here is what the lookup above searches for.
            loadingDialog.show(getFragmentManager().beginTransaction(), "ScanProductFragment");
        }
    }

    private void hideLoadingDialog() {
        // Dismisses only a visible dialog, so an order result with no dialog showing changes
        // nothing here.
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void placeOrder(PaymentInfo paymentInfo) {
        showLoadingDialog();
        // place order
        cartPresenter.placeOrder(paymentInfo, "true");
    }

    @Override
    public void changePaymentMethod(String storeId) {
        if (listener != null && storeId != null) {
            // In ScanActivity this starts a PLACE_ORDER payment for the store, with an empty
            // amount.
            listener.startPayment("place_order", "", storeId, false);
        }
    }

    @Override
    public void topUp(String purpose, String payableAmount, String storeId) {
        // here isPartialPayment is always true.
        if (listener != null) {
            listener.startPayment(purpose, payableAmount, storeId, true);
        }
    }

    @Override
    public void onCartDetailLoaded(CartDetailScheme.ResponseData response) {
        productView.hideShimmer();
        // Counts are rebuilt before the view is updated, so later quantity changes start from the
        // server's cart.
        populateScannedCounts(response);
        productView.layoutScanInfo.setVisibility(View.GONE);
        productView.setupBottomSheet();
        productView.updateScanLimitVisibility();
        productView.showCartItems(response);
        // Tracks the whole cart response on every load, not just the latest scan.
        getCompositionRoot().getScanAndGoAnalytics().trackScanItem(response);
        // fetch wallet response after fetching cart detail.
        cartPresenter.fetchFuturePayBalance(getCompositionRoot().getUserRepository().getProfile().getContactNumber());
    }

    @Override
    public void onCartError() {
        getCompositionRoot().getScanAndGoAnalytics().trackScreen("sng_add_to_cart_failure");
        productView.hideShimmer();
        productView.updateScanLimitVisibility();
        // Every presenter failure lands here, so this EAN-not-found text also appears for failed
        // reloads, MRP edits and order calls.
        Toast.makeText(getContext(), getContext().getString(R.string.scan_n_go_ean_not_found_error_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemRemoved(String sku) {
        productView.hideShimmer();
        // The removed sku leaves the map. Once the map is empty, the empty-scan layout replaces
        // the list.
        updateScannedCount(sku, 0);
        if (productView.scannedCounts != null && productView.scannedCounts.isEmpty()) {
            productView.layoutScanInfoRecylcerView.setVisibility(View.GONE);
            productView.layoutScanInfo.setVisibility(View.VISIBLE);
            productView.updateScanLimitVisibility();
        }
    }

    @Override
    public void onOrderPlaced(String txnId) {
        hideLoadingDialog();
        if (listener != null) {
            // In ScanActivity this sets result code 100 with the txnid and finishes.
            listener.finishWithOrder(txnId);
            // The amount is logged as 0. Nothing is logged when no host is attached.
            getCompositionRoot().getPaymentAnalytics().trackOrderCreated("Payments", txnId, 0,
                    PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN);
        }
    }

    @Override
    public void onAddToCartSuccess(AddToCartScheme response) {
        getCompositionRoot().getScanAndGoAnalytics().trackScreen("sng_add_to_cart_success");
        productView.hideShimmer();
    }

    @Override
    public void onFuturePayLoaded(ResponseData response) {
        productView.hideShimmer();
        productView.setAvailableBalance(response);
        // A linked-wallet value of 0 clears the customer flag. No value sets the flag back to true
        // here.
        if (response!=null && response.getLinkedwallet() == 0) {
            getCompositionRoot().getUserRepository().setFuturePayCustomerFlag(false);
        }
    }

    public void refreshCart() {
        // Only stops the camera; no cart request is made.
        productView.stopCamera();
    }

    /**
     * Returns 0 for a null or empty map and for an unknown sku.
     */
    private int getQuantityInCart(String sku) {
        if (productView.scannedCounts != null && productView.scannedCounts.size() > 0) {
            if (productView.scannedCounts.containsKey(sku)) {
                return productView.scannedCounts.get(sku);
            } else {
                return 0;
            }
        }
        return 0;
    }

    private void updateScannedCount(String sku, int quantity) {
        if (productView.scannedCounts == null) {
            return;
        }
        // A zero count removes the entry, so this path never leaves a zero in the map.
        if (quantity == 0) {
            productView.scannedCounts.remove(sku);
        } else {
            productView.scannedCounts.put(sku, quantity);
        }
    }

    private void populateScannedCounts(CartDetailScheme.ResponseData response) {
        if (productView.scannedCounts != null) {
            // Cleared even when the response or its cart data is null, which leaves the map empty.
            productView.scannedCounts.clear();
        }
        if (response != null) {
            if (response.getCartData() == null) {
                return;
            }
            if (productView.scannedCounts == null) {
                return;
            }
            for (CartDatum cartDatum : response.getCartData()) {
                // Keys are the cart's EAN values, while changeQuantity looks them up by the
                // scanned sku, so both must be the same code. A repeated EAN keeps its last
                // quantity.
                productView.scannedCounts.put(cartDatum.getEan(), cartDatum.getQuantity());
            }
        }
    }

    @Override
    public void changeQuantity(String sku, boolean isIncreased) {
        if (storeInfo == null) {
            return;
        }
        // Both limits are strings. Integer.parseInt below throws NumberFormatException unless they
        // hold decimal integers.
        String maxSkuInScanCart = storeInfo.getMaxSkuInScanCart();
        String maxQuantityLimit = storeInfo.getMaxQuantityInScanCart();
        String storeId =storeInfo.getStoreId();

        // A new code is accepted only while the cart holds fewer distinct codes than
        // maxSkuInScanCart, and it is added with quantity 1. With a limit of 5 and 5 codes
        // present, a sixth is refused with a toast.
        if (!(productView.scannedCounts != null && productView.scannedCounts.containsKey(sku))) {
            if (productView.scannedCounts != null && productView.scannedCounts.size() < Integer.parseInt(maxSkuInScanCart)) {
                addToCart(sku, storeId, String.valueOf(1));
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.scan_limit_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A known code sends its new total, and only the upper limit is checked, so decreases
            // are never refused. Example with maxQuantityLimit 3: a count of 3 plus one gives 4,
            // which is refused with a toast. A count of 1 minus one gives 0, which is sent as "0";
            // if the reload then fails, onItemRemoved drops the code.
            int quantity = getQuantityInCart(sku);
            if (isIncreased) {
                quantity += 1;
            } else {
                quantity -= 1;
            }
            if (quantity <= Integer.parseInt(maxQuantityLimit)) {
                addToCart(sku, storeId, String.valueOf(quantity));
            } else {
                String errorMessage = getString(R.string.item_already_in_your_basket_error_msg, maxQuantityLimit);
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                productView.updateScanLimitVisibility();
            }
        }
    }
}
