/*
 * Connects a ProductModel.Holder to the views of one inflated product row. The constructor looks
 * up each required view by id and casts it into the matching holder field. It also hooks four
 * views to the holder's click handlers through debounced listeners, keeping those four in its own
 * fields so unbind can detach them later. unbind may be called only once after construction; it
 * clears every holder field it filled and every listener it set.
 */
package future.feature.cart.network.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import future.design.R;

public class ProductModel$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private ProductModel.Holder target;

  private View addBtnClickView;

  private View rootCardClickView;

  private View negBtnView;

  private View posBtnView;

  /**
   * Each lookup fails with the quoted description when the id is missing from source, so the
   * layout must contain every id listed here.
   */
  public ProductModel$Holder_ViewBinding(final ProductModel.Holder holder, View source) {
    this.target = holder;

    holder.buyTextView = Utils.findRequiredViewAsType(source, R.id.buy_text, "field 'buyTextView'", TextView.class);
    holder.offerTextView = Utils.findRequiredViewAsType(source, R.id.offer_text, "field 'offerTextView'", TextView.class);
    holder.productImgView = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImgView'", ImageView.class);
    holder.delivaryType = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'delivaryType'", ImageView.class);
    holder.brandTextView = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brandTextView'", TextView.class);
    holder.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
    holder.discountPriceView = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPriceView'", TextView.class);
    holder.originalPriceView = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPriceView'", TextView.class);
    holder.netWeightTextView = Utils.findRequiredViewAsType(source, R.id.net_weight_cart, "field 'netWeightTextView'", TextView.class);
    View view;
    // The add button is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.add_btn_cart, "field 'addBtnView' and method 'onAddBtnClicked'");
    holder.addBtnView = Utils.castView(view, R.id.add_btn_cart, "field 'addBtnView'", TextView.class);
    addBtnClickView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a fast double tap reaches onAddBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onAddBtnClicked();
      }
    });
    holder.group = Utils.findRequiredViewAsType(source, R.id.group_cart, "field 'group'", Group.class);
    holder.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv_cart, "field 'countTv'", TextView.class);
    holder.memberStarImageView = Utils.findRequiredViewAsType(source, R.id.member_star, "field 'memberStarImageView'", AppCompatImageView.class);
    holder.variantSpinner = Utils.findRequiredViewAsType(source, R.id.item_product_variant_spinner, "field 'variantSpinner'", Spinner.class);
    View view1;
    // The root card gets the same three treatments as the add button: it fills the rootView field,
    // carries the item click, and is kept for unbinding.
    view1 = Utils.findRequiredView(source, R.id.root_card_view, "field 'rootView' and method 'onItemClicked'");
    holder.rootView = Utils.castView(view1, R.id.root_card_view, "field 'rootView'", CardView.class);
    rootCardClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onItemClicked();
      }
    });
    holder.constraintWeight = Utils.findRequiredViewAsType(source, R.id.constraintWeightCart, "field 'constraintWeight'", ConstraintLayout.class);
    holder.cartAddLayout = Utils.findRequiredViewAsType(source, R.id.cart_product_add, "field 'cartAddLayout'", ConstraintLayout.class);
    View view2;
    // The minus and plus icons have no holder field; only their listeners are set, and the views
    // are kept solely so unbind can remove them.
    view2 = Utils.findRequiredView(source, R.id.iv_negative_cart, "method 'onNegBtnClicked'");
    negBtnView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onNegBtnClicked();
      }
    });
    View view3;
    view3 = Utils.findRequiredView(source, R.id.iv_postive_cart, "method 'onPosBtnClicked'");
    posBtnView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onPosBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductModel.Holder target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the holder after
    // this method.
    this.target = null;

    target.buyTextView = null;
    target.offerTextView = null;
    target.productImgView = null;
    target.delivaryType = null;
    target.brandTextView = null;
    target.productNameTextView = null;
    target.discountPriceView = null;
    target.originalPriceView = null;
    target.netWeightTextView = null;
    target.addBtnView = null;
    target.group = null;
    target.countTv = null;
    target.memberStarImageView = null;
    target.variantSpinner = null;
    target.rootView = null;
    target.constraintWeight = null;
    target.cartAddLayout = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and with them
    // the holder, alive.
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
    rootCardClickView.setOnClickListener(null);
    rootCardClickView = null;
    negBtnView.setOnClickListener(null);
    negBtnView = null;
    posBtnView.setOnClickListener(null);
    posBtnView = null;
  }
}
