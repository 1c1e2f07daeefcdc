/*
 * Drives the scan-and-pay screen. It shows the store and its scan limit, runs a barcode detector
 * on the camera preview, lists cart items in a bottom sheet and starts payment. A detected barcode
 * flows from BarcodeProcessor on the detector's thread, through sendBarcodeMessage, to
 * barcodeHandler. There handleBarcodeMessage closes the scanner and asks the constructor's
 * listener to raise that SKU's quantity. initScanner must run before the camera starts, and
 * setupBottomSheet must run before showCartItems so each adapter gets its action listener.
 * scanEnabled is shared by both threads and lets through one barcode per scan session.
 */
package future.feature.scan.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.factory.ListenerBase;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.scan.analytics.ScanAnalytics;
import future.feature.scan.adapter.ScanAndGoAdapter;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.ui.PaymentScanView.PaymentScanListener;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

public class RealScanProductView extends ListenerBase<PaymentScanListener> implements SurfaceHolder.Callback, PaymentScanView {

    @BindView(R.id.recyclerViewScanItems)
    public RecyclerView recyclerViewScanItems;
    @BindView(R.id.textViewScanInfoUptoTwoItem)
    public TextView textViewScanInfoUptoTwoItem;
    @BindView(R.id.textViewScanLimit)
    public TextView textViewScanLimit;
    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R.id.scannerLayout)
    public LinearLayout qrCodeScannerLayout;
    @BindView(R.id.scannerBar)
    public View scannerBar;
    @BindView(R.id.constraintLayoutBottomSection)
    public ConstraintLayout constraintLayoutBottomSection;
    @BindView(R.id.layoutScanInfo)
    public ConstraintLayout layoutScanInfo;
    @BindView(R.id.textViewStoreName)
    public TextView textViewStoreName;
    @BindView(R.id.layoutScanInfoRecylcerView)
    public RelativeLayout layoutScanInfoRecylcerView;
    @BindView(R.id.textViewChange)
    public TextView textViewChange;
    @BindView(R.id.buttonScanItem)
    public Button buttonScanItem;
    @BindView(R.id.buttonPayFor2Items)
    public Button buttonPayFor2Items;
    @BindView(R.id.sl_product_listing)
    public ShimmerFrameLayout slProductListing;


    /**
     * Map of SKU to count, set from outside. Only its size and emptiness are read, by
     * updateScanLimitVisibility.
     */
    public Map<String, Integer> scannedCounts;
    public SurfaceHolder surfaceHolder;
    private BottomSheetBehavior bottomSheetBehavior;
    private com.google.android.gms.vision.CameraSource cameraSource;
    private com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector;
    /**
     * Store limit as text. "3" is used only when no StoreInfo is given; a store's value replaces
     * it, even a null one.
     */
    private String maxScanItems = "3";
    private String storeId;
    private String storeName;
    /**
     * Wallet balance and cart total as text. buttonPayClick does nothing until both are set.
     */
    private String availableBalance;
    private String finalCartPrice;
    private ScanAndGoAdapter.CartActionListener adapterListener;
    /**
     * Gate for the detector: true while the scanner is open and cleared after one barcode is
     * accepted. btnScanItemClick sets it again, as does updateScanLimitVisibility on an empty
     * cart.
     */
    private boolean scanEnabled = true;
    private Handler barcodeHandler;
    /**
     * Receives quantity changes directly. Payment, top-up, method change and MRP updates instead
     * go to every listener registered through ListenerBase.
     */
    private final PaymentScanListener listener;
    private final ScanAnalytics analytics;
    /**
     * Compared with the parsed limit, so any limit of 0 or more passes, e.g. "3" gives 3 > -1.
     */
    private final int scanThreshold = -1;

    @SuppressLint("InflateParams")
    public RealScanProductView(LayoutInflater inflater, ViewGroup container, StoreInfo storeInfo, PaymentScanListener scanListener, ScanAnalytics analytics) {
        if (storeInfo != null) {
            storeId = storeInfo.getStoreId();
            storeName = storeInfo.getStoreName();
            maxScanItems = storeInfo.getMaxSkuInScanCart();
        }
        this.listener = scanListener;
        this.analytics = analytics;

        setRootView(inflater.inflate(R.layout.fragment_scan_product, container, false));
        // Both texts use the same string, with the limit (e.g. "3") filled in.
        textViewScanInfoUptoTwoItem.setText(getContext().getString(R.string.text_you_can_scan_upto_2_items, maxScanItems));
        textViewScanLimit.setText(getContext().getString(R.string.text_you_can_scan_upto_2_items, maxScanItems));
    }
    /**
     * Swaps the list out for the animated placeholder. hideShimmer stops the animation and swaps
     * them back.
     */
    public void showShimmer(){
        slProductListing.setVisibility(View.VISIBLE);
        slProductListing.startShimmer();
        recyclerViewScanItems.setVisibility(View.GONE);
    }
    public void hideShimmer(){
        slProductListing.stopShimmer();
        slProductListing.setVisibility(View.GONE);
        recyclerViewScanItems.setVisibility(View.VISIBLE);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @OnClick(R.id.buttonScanItem)
    public void btnScanItemClick() {
        // Reopens the scanner for another item by turning detection back on and hiding this
        // button.
        analytics.trackScreen("sng_another_event");
        scanEnabled = true;
        qrCodeScannerLayout.setVisibility(View.VISIBLE);
        buttonScanItem.setVisibility(View.GONE);
    }

    @OnClick(R.id.buttonPayFor2Items)
    public void buttonPayClick() {
        // Without both the balance and the cart total, a tap does nothing.
        if(availableBalance != null && finalCartPrice != null) {
            // The total may carry thousands separators, which Double.parseDouble rejects. Commas
            // are stripped, and the stripped text is kept in the field.
            finalCartPrice = finalCartPrice.replace(",", "");
            // A balance equal to the total is enough to pay from the wallet.
            if (Double.parseDouble(availableBalance) >= Double.parseDouble(finalCartPrice)) {
                PaymentInfo paymentInfo = new PaymentInfo();
                paymentInfo.setName("Wallet");
                paymentInfo.setGateway("FuturePay");
                for (PaymentScanListener listener : getListeners()) {
                    listener.placeOrder(paymentInfo);
                }
            } else {
                // Shortfall for the top-up. E.g. total "1,250.75" and balance "100.50" give
                // 1250.75 − 100.50 = 1150.25. BigDecimal.valueOf uses each double's shortest
                // decimal text, so the subtraction avoids binary noise before rounding half-up to
                // 2 places.
                double balance = BigDecimal.valueOf(Double.parseDouble(finalCartPrice))
                        .subtract(BigDecimal.valueOf(Double.parseDouble(availableBalance)))
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                for (PaymentScanListener listener : getListeners()) {
                    // Without a store id, no top-up is requested and no preference is saved.
                    if(storeId != null) {
                        // Saved once per registered listener, just before that listener is asked
                        // to top up.
                        AppUtils.savePreference(getContext(), "AddMoney", "addMoneyClicked");
                        listener.topUp("top_up", String.valueOf(balance),storeId);
                    }
                }
            }
        }
    }

    @OnClick(R.id.textViewChange)
    public void onChangeTextClick() {
        for (PaymentScanListener listener : getListeners()) {
            // Changing the method also needs a store id; with none, the tap is ignored.
            if(storeId != null) {
                listener.changePaymentMethod(storeId);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview when this surface goes away. The source itself is kept and is released
        // only by stopCamera.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void startScanBarAnimation() {
        // The dimension comes back in pixels, and the bar travels that length minus 20 px, e.g.
        // 284 px gives a 264 px sweep.
        float dp_142 = getContext().getResources().getDimension(R.dimen.dp_142dp);
        ObjectAnimator translateAnim =
                ObjectAnimator.ofFloat(scannerBar, "translationY", 0, dp_142 - 20);
        // Reverse mode with infinite repeats makes the bar sweep down and up without end, 2
        // seconds each way.
        translateAnim.setRepeatMode(ObjectAnimator.REVERSE);
        translateAnim.setRepeatCount(ObjectAnimator.INFINITE);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.setDuration(2000);
        translateAnim.start();
    }

    public void setupSurface() {
        // The surface view is an optional binding, so it may be null and leave the holder unset.
        if (surfaceView != null) {
            surfaceHolder = surfaceView.getHolder();
        }
        // A camera source can only be built once the detector exists, so this step does nothing if
        // initScanner has not created one.
        if (barcodeDetector != null) {
            createCameraSource(barcodeDetector);
        }
        if (surfaceHolder != null) {
            // The preview starts only when the surface is created, since the camera needs a live
            // surface to draw on.
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    surfaceHolder = holder;
                    startCameraPreview();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    surfaceHolder = holder;
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
        }
    }

    public void createCameraSource(com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector) {
        // Requests a 1920×1080 preview with autofocus. The camera source uses the closest size the
        // device supports.
        cameraSource = new com.google.android.gms.vision.CameraSource.Builder(getContext(), barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();
    }

    /**
     * The camera permission must already be granted before this runs. A failure to open the camera
     * is only logged.
     */
    @SuppressLint("MissingPermission")
    public void startCameraPreview() {
        try {
            if (cameraSource != null) {
                cameraSource.start(surfaceHolder);
            }
        } catch (IOException ie) {
            timber.log.Timber.i(ie, "IOException");
        }
    }

    @SuppressLint("SetTextI18n")
    public void initScanner() {
        textViewStoreName.setText(getContext().getString(R.string.text_shopping_at) + " " + storeName);
        // 7935 is the mask of barcode formats to detect
        barcodeDetector = new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(getContext()).setBarcodeFormats(7935).build();
        // The factory gives each barcode the detector starts tracking its own BarcodeProcessor.
        barcodeDetector.setProcessor(new MultiProcessor.Builder(new RealScanProductView.BarcodeProcessorFactory()).build());
        // The handler must exist before the surface starts the camera, or early detections are
        // dropped by sendBarcodeMessage.
        createBarcodeHandler();
        setupSurface();
    }

    private void createBarcodeHandler() {

        // A Handler built with only a callback uses the looper of the thread that calls
        // initScanner. handleBarcodeMessage therefore runs there rather than on the detector's
        // thread.
        barcodeHandler = new Handler(this::handleBarcodeMessage);
    }


    private boolean handleBarcodeMessage(Message msg) {
        // With no limit at all, barcodes are silently ignored.
        if (maxScanItems != null) {
            String sku = msg.getData().getString("barcode");
            // Accepts a barcode only while scanning is on. E.g. limit "3" with scanning on hides
            // the scanner, turns scanning off and requests +1 for the trimmed SKU. A barcode
            // already queued when scanEnabled turned false ends up in the else branch and shows
            // the limit toast instead.
            if (maxScanItems.length() > 0 && Integer.valueOf(maxScanItems) > scanThreshold && scanEnabled) {
                qrCodeScannerLayout.setVisibility(View.GONE);
                scanEnabled = false;
                notifyQuantityChange(sku.trim(), true);
            } else {
                Toast.makeText(getContext(), R.string.text_scan_and_go_limit, Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true tells the Handler the message is fully handled.
        return true;
    }

    private void notifyQuantityChange(String sku, boolean isIncreased) {
        // Goes only to the listener passed to the constructor, not to the ListenerBase list.
        listener.changeQuantity(sku, isIncreased);
    }

    private void sendBarcodeMessage(String message) {
        // Before initScanner there is no handler, so detections are dropped.
        if (barcodeHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("barcode", message);
            Message msg = barcodeHandler.obtainMessage();

            msg.setData(bundle);
            msg.arg1 = 1;
            msg.what = 1;
            // Posting hands the value from the detector's thread to the handler's thread.
            barcodeHandler.sendMessage(msg);
        }
    }

    public void setAvailableBalance(ResponseData availableBalance) {
        // Stores only the balance text, which is read on the next pay tap.
        this.availableBalance = availableBalance.getAvailableBalance();
    }

    public void setupBottomSheet() {
        layoutScanInfoRecylcerView.setVisibility(View.VISIBLE);
        // Uses layoutScanInfo's current height. This needs to run after layout has measured it,
        // otherwise the sheet gets height 0.
        layoutScanInfoRecylcerView.getLayoutParams().height = layoutScanInfo.getHeight();
        layoutScanInfoRecylcerView.requestLayout();
        bottomSheetBehavior = BottomSheetBehavior.from(layoutScanInfoRecylcerView);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        bottomSheetBehavior.setBottomSheetCallback((new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any drag jumps the sheet straight to expanded instead of following the finger.
                if (bottomSheetBehavior != null && newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slidePercent) {
            }
        }));


        // Built here and handed to each adapter that showCartItems creates. Calling showCartItems
        // before this leaves the adapter with a null listener.
        adapterListener = new ScanAndGoAdapter.CartActionListener() {
            @Override
            public void onQuantityChanged(String sku, boolean increase) {
                if (maxScanItems != null) {

                    // Same limit check as for scanned barcodes, but without the scanEnabled gate.
                    // An empty limit string shows the reached-limit toast.
                    if (maxScanItems.length() > 0 && Integer.valueOf(maxScanItems) > scanThreshold) {
                        notifyQuantityChange(sku, increase);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.reached_limit), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onMrpUpdated(String sku, String newMrp, String quantity) {
                // MRP edits go to all registered listeners, together with the row's quantity.
                for (PaymentScanListener listener : getListeners()) {
                    listener.updateMrp(sku, newMrp, quantity);
                }
            }
        };


    }

    public void showCartItems(CartDetailScheme.ResponseData cartTotalDetails) {
        // A null or empty cart leaves the list, button and sheet as they were.
        ArrayList<CartDatum> cartItems = (ArrayList<CartDatum>) cartTotalDetails.getCartData();
        if (cartItems != null && !cartItems.isEmpty()) {
            finalCartPrice = cartTotalDetails.getFinalCartPrice();
            if (finalCartPrice != null) {
                // Fills the pay button template with the pay word, the rupee symbol, the total
                // (e.g. "1,250.75") and the item count (e.g. 2).
                buttonPayFor2Items.setText(com.squareup.phrase.Phrase.from(getContext().getString(R.string.text_pay_for_scan_and_go))
                        .put("pay", getContext().getString(R.string.text_pay))
                        .put("rupees", getContext().getString(R.string.rupee_symbol))
                        .put("cart_total", cartTotalDetails.getFinalCartPrice())
                        .put("count", cartTotalDetails.getCartQuantityCount().intValue())
                        .format()
                        .toString());
            }

            recyclerViewScanItems.setLayoutManager(new LinearLayoutManager(getContext()));
            // Keeps the sheet collapsed and non-hideable, peeking at layoutScanInfo's height with
            // animation.
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheetBehavior.setHideable(false);
                bottomSheetBehavior.setPeekHeight(layoutScanInfo.getHeight(), true);
            }
            // A new adapter is created for each cart response rather than updating the old one.
            ScanAndGoAdapter scanAndGoAdapter = new ScanAndGoAdapter(cartItems, getContext(), adapterListener, analytics);
            recyclerViewScanItems.setAdapter(scanAndGoAdapter);
            scanAndGoAdapter.notifyDataSetChanged();
        }

    }

    public void updateScanLimitVisibility() {
        // The scanner stays available only while the number of distinct scanned entries is below
        // the limit. E.g. with limit "3", 2 entries pass and 3 entries show the limit text.
        if (scannedCounts != null && maxScanItems != null && maxScanItems.length() > 0
                && scannedCounts.size() < Integer.parseInt(maxScanItems)) {
            // If the scanner is already open, this only hides the scan-another button.
            if (qrCodeScannerLayout.getVisibility() != View.VISIBLE) {
                // An empty cart reopens the scanner at once; otherwise the user must tap to scan
                // another item.
                if (scannedCounts.isEmpty()) {
                    scanEnabled = true;
                    qrCodeScannerLayout.setVisibility(View.VISIBLE);
                    buttonScanItem.setVisibility(View.GONE);
                } else {
                    buttonScanItem.setVisibility(View.VISIBLE);
                    textViewScanLimit.setVisibility(View.GONE);
                }
            } else {
                buttonScanItem.setVisibility(View.GONE);
            }
        } else {
            // Also reached when the counts or the limit are unknown.
            textViewScanLimit.setVisibility(View.VISIBLE);
            buttonScanItem.setVisibility(View.GONE);
        }
    }

    public void stopCamera() {
        // Releases the camera for good. A new source is built only through createCameraSource.
        if (cameraSource != null) {
            cameraSource.release();
        }
        if (barcodeHandler != null) {
            // Drops queued barcode messages so none reach handleBarcodeMessage after the camera
            // stops.
            barcodeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the detector's thread for each barcode it starts tracking.
     */
    class BarcodeProcessor extends Tracker<com.google.android.gms.vision.barcode.Barcode> {
        @Override
        public void onNewItem(int id, com.google.android.gms.vision.barcode.Barcode barcode) {
            if (scanEnabled) {
                // Values containing "||" are skipped and never reach the handler.
                if (!barcode.displayValue.contains("||")) {
                    sendBarcodeMessage(barcode.displayValue);
                }
            }
        }
    }

    /**
     * MultiProcessor asks this factory for one tracker per newly detected barcode.
     */
    public class BarcodeProcessorFactory implements MultiProcessor.Factory<com.google.android.gms.vision.barcode.Barcode> {

        @Override
        public Tracker<com.google.android.gms.vision.barcode.Barcode> create(com.google.android.gms.vision.barcode.Barcode barcode) {
            return new BarcodeProcessor();
        }
    }


}
