/*
 * Connects RealProductDetailView's view fields to the widgets of an inflated layout and
 * disconnects them later. The constructor looks up each id in the source view and assigns the
 * result straight to the target's package-visible field. unbind clears the same fields and drops
 * the target, so the binding is used once and unbound at most once. A field added to the view with
 * a binding annotation needs a matching line in both methods.
 */
package future.feature.productdetail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import in.pkd.easyday.futuregroup.R;

public class RealProductDetailView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; its null state is how a repeated unbind is
     * detected.
     */
    private RealProductDetailView target;

    public RealProductDetailView_ViewBinding(RealProductDetailView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the source or
        // the view found has another type, so a layout mismatch surfaces at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.halfBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.half_bottom_sheet_title, "field 'halfBottomSheetTitle'", LinearLayoutCompat.class);
        target.productNameTitle = Utils.findRequiredViewAsType(source, R.id.pdp_bottom_sheet_title, "field 'productNameTitle'", AppCompatTextView.class);
        target.productBrand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'productBrand'", AppCompatTextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
        target.productAttributes = Utils.findRequiredViewAsType(source, R.id.product_details_items, "field 'productAttributes'", LinearLayoutCompat.class);
        // Looked up as a plain View, so any widget type is accepted for this id.
        target.viewMoreAttributes = Utils.findRequiredView(source, R.id.product_info_more, "field 'viewMoreAttributes'");
        target.productAttributesParent = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'productAttributesParent'", LinearLayoutCompat.class);
        target.homeDeliverySlot = Utils.findRequiredViewAsType(source, R.id.homeDeliverySlot, "field 'homeDeliverySlot'", AppCompatTextView.class);
        target.pickupFromStoreSlot = Utils.findRequiredViewAsType(source, R.id.pickupFromStoreSlot, "field 'pickupFromStoreSlot'", AppCompatTextView.class);
        target.productVariantRecyclerView = Utils.findRequiredViewAsType(source, R.id.productVariantListItem, "field 'productVariantRecyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.sliderDotsPanel = Utils.findRequiredViewAsType(source, R.id.slider_dots, "field 'sliderDotsPanel'", LinearLayoutCompat.class);
        target.epoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.similarOrInterested_rv, "field 'epoxyRecyclerView'", EpoxyRecyclerView.class);
        target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_to_basket, "field 'proceedButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        RealProductDetailView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the view object holding no widgets from the inflated layout.
        target.toolbar = null;
        target.halfBottomSheetTitle = null;
        target.productNameTitle = null;
        target.productBrand = null;
        target.productName = null;
        target.productAttributes = null;
        target.viewMoreAttributes = null;
        target.productAttributesParent = null;
        target.homeDeliverySlot = null;
        target.pickupFromStoreSlot = null;
        target.productVariantRecyclerView = null;
        target.viewPager = null;
        target.sliderDotsPanel = null;
        target.epoxyRecyclerView = null;
        target.proceedButton = null;
    }
}
