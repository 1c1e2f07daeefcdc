/*
 * Connects RealScanProductView's bound fields to views in the inflated root. Taps on the scan, pay
 * and change controls are routed to btnScanItemClick, buttonPayClick and onChangeTextClick. Most
 * lookups are required and fail at once if the id is missing. surfaceView and scannerBar are
 * looked up leniently and may be left null. unbind clears every field and listener and may run
 * only once.
 */
package future.feature.scan.ui;

import androidx.annotation.CallSuper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.pkd.easyday.futuregroup.R;

public class RealScanProductView_ViewBinding implements Unbinder {

    private RealScanProductView target;

    /**
     * The three views with listeners are kept so unbind can detach them.
     */
    private View buttonScanItemView;

    private View buttonPayView;

    private View textViewChangeView;

    public RealScanProductView_ViewBinding(final RealScanProductView target, View source) {
        this.target = target;
        // Optional lookup: it gives null when the layout has no surface view, which is why
        // setupSurface checks for it.
        target.surfaceView = Utils.findOptionalViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.textViewStoreName = Utils.findRequiredViewAsType(source, R.id.textViewStoreName, "field 'textViewStoreName'", TextView.class);
        target.qrCodeScannerLayout = Utils.findRequiredViewAsType(source, R.id.scannerLayout, "field 'qrCodeScannerLayout'", LinearLayout.class);
        // Plain findViewById, so a missing scanner bar leaves the field null without an error.
        target.scannerBar = source.findViewById(R.id.scannerBar);
        target.constraintLayoutBottomSection = Utils.findRequiredViewAsType(source, R.id.constraintLayoutBottomSection, "field 'constraintLayoutBottomSection'", ConstraintLayout.class);
        target.layoutScanInfo = Utils.findRequiredViewAsType(source, R.id.layoutScanInfo, "field 'layoutScanInfo'", ConstraintLayout.class);
        View view;
        // The failure text names both the field and the handler, since this one view serves both.
        view = Utils.findRequiredView(source, R.id.buttonScanItem, "field 'buttonScanItem' and method 'btnScanItemClick'");
        target.buttonScanItem = Utils.castView(view, R.id.buttonScanItem, "field 'buttonScanItem'", Button.class);
        buttonScanItemView = view;
        // Debouncing drops a repeat tap that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnScanItemClick();
            }
        });
        // Views without handlers only have their field assigned.
        target.recyclerViewScanItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewScanItems, "field 'recyclerViewScanItems'", RecyclerView.class);
        target.layoutScanInfoRecylcerView = Utils.findRequiredViewAsType(source, R.id.layoutScanInfoRecylcerView, "field 'layoutScanInfoRecylcerView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.buttonPayFor2Items, "field 'buttonPayFor2Items' and method 'buttonPayClick'");
        target.buttonPayFor2Items = Utils.castView(view, R.id.buttonPayFor2Items, "field 'buttonPayFor2Items'", Button.class);
        buttonPayView = view;
        // A quick double tap on the pay button results in a single buttonPayClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonPayClick();
            }
        });
        target.slProductListing = Utils.findRequiredViewAsType(source, R.id.sl_product_listing, "field 'slProductListing'", ShimmerFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.textViewChange, "field 'textViewChange' and method 'onChangeTextClick'");
        target.textViewChange = Utils.castView(view, R.id.textViewChange, "field 'textViewChange'", TextView.class);
        textViewChangeView = view;
        // Same debounced wiring for the change link, which calls onChangeTextClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeTextClick();
            }
        });
        target.textViewScanLimit = Utils.findRequiredViewAsType(source, R.id.textViewScanLimit, "field 'textViewScanLimit'", TextView.class);
        target.textViewScanInfoUptoTwoItem = Utils.findRequiredViewAsType(source, R.id.textViewScanInfoUptoTwoItem, "field 'textViewScanInfoUptoTwoItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealScanProductView target = this.target;
        // A second call is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the view object from holding the old views after unbind.
        target.surfaceView = null;
        target.textViewStoreName = null;
        target.qrCodeScannerLayout = null;
        target.scannerBar = null;
        target.constraintLayoutBottomSection = null;
        target.layoutScanInfo = null;
        target.buttonScanItem = null;
        target.recyclerViewScanItems = null;
        target.layoutScanInfoRecylcerView = null;
        target.buttonPayFor2Items = null;
        target.slProductListing = null;
        target.textViewChange = null;
        target.textViewScanLimit = null;
        target.textViewScanInfoUptoTwoItem = null;

        // Detaching the listeners removes the views' references back to the view object.
        buttonScanItemView.setOnClickListener(null);
        buttonScanItemView = null;
        buttonPayView.setOnClickListener(null);
        buttonPayView = null;
        textViewChangeView.setOnClickListener(null);
        textViewChangeView = null;
    }
}
