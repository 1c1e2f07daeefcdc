/*
 * Assigns each @BindView field of RealProductListView by finding its id in a source view and
 * checking its type, and clears those fields again on unbind. findRequiredViewAsType fails when a
 * view is missing or of another type, and the quoted field description names the field in that
 * error. unbind works only once, because the first call drops the target reference and a second
 * call throws.
 */
package future.feature.product.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.pkd.easyday.futuregroup.R;

public class RealProductListView_ViewBinding implements Unbinder {
  private RealProductListView target;

  /**
   * Must run before the target uses any bound view, since all of them are null until assigned
   * here.
   */
  public RealProductListView_ViewBinding(RealProductListView target, View source) {
    this.target = target;

    // The third argument only labels the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", AppCompatTextView.class);
    target.rvProductListing = Utils.findRequiredViewAsType(source, R.id.rv_product_listing, "field 'rvProductListing'", RecyclerView.class);
    target.slProductListing = Utils.findRequiredViewAsType(source, R.id.sl_product_listing, "field 'slProductListing'", ShimmerFrameLayout.class);
    target.tvSearchSuggest = Utils.findRequiredViewAsType(source, R.id.tv_search_suggest, "field 'tvSearchSuggest'", AppCompatTextView.class);
    target.llRefillErrorState = Utils.findRequiredViewAsType(source, R.id.ll_refill_error_state, "field 'llRefillErrorState'", LinearLayout.class);
    target.btnKnowMore = Utils.findRequiredViewAsType(source, R.id.btnKnowMore, "field 'btnKnowMore'", AppCompatTextView.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.tvHeaderText, "field 'textViewHeader'", AppCompatTextView.class);
    target.tvExpressDelivery = Utils.findRequiredViewAsType(source, R.id.textExpressDelivery, "field 'tvExpressDelivery'", AppCompatTextView.class);
    target.tvNormalDelivery = Utils.findRequiredViewAsType(source, R.id.textNormalDelivery, "field 'tvNormalDelivery'", AppCompatTextView.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.txtSearchResult, "field 'tvSearchResult'", AppCompatTextView.class);
    target.switchInStore = Utils.findRequiredViewAsType(source, R.id.switchInStore, "field 'switchInStore'", SwitchCompat.class);
    target.constraintLayoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'constraintLayoutMoreInfo'", ConstraintLayout.class);
    target.constraintLayoutResultView = Utils.findRequiredViewAsType(source, R.id.layout_result_view, "field 'constraintLayoutResultView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RealProductListView target = this.target;
    // A second unbind, or one after a failed bind that left no target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call throws instead of nulling the
    // fields twice.
    this.target = null;

    // Nulling each view lets the view hierarchy be released; any later use of these fields on the
    // target throws NullPointerException.
    target.filterButton = null;
    target.rvProductListing = null;
    target.slProductListing = null;
    target.tvSearchSuggest = null;
    target.llRefillErrorState = null;
    target.btnKnowMore = null;
    target.textViewHeader = null;
    target.tvExpressDelivery = null;
    target.tvNormalDelivery = null;
    target.tvSearchResult = null;
    target.switchInStore = null;
    target.constraintLayoutMoreInfo = null;
    target.constraintLayoutResultView = null;
  }
}
