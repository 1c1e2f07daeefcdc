/*
 * Connects the views of a product tile layout to ProductModel.Holder fields and wires four click
 * targets to the holder's handlers. The constructor looks up each required view, casts it and
 * assigns it to the holder. The add, root, minus and plus views are kept in this binding so that
 * unbind can detach their listeners and clear the holder's fields.
 */
package future.feature.home.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import in.pkd.easyday.futuregroup.R;

public class ProductModel$Holder_ViewBinding implements Unbinder {
    private ProductModel.Holder target;

    private View negClickView;

    private View posClickView;

    private View addButtonView;

    private View rootClickView;

    /**
     * Each findRequired call fails when the layout lacks the id, so every id listed here must
     * exist in any layout bound to ProductModel.Holder.
     */
    public ProductModel$Holder_ViewBinding(final ProductModel.Holder target, View view) {
        this.target = target;

        target.buyTextView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.buy_text, "field 'buyTextView'", TextView.class);
        target.offerTextView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.offer_text, "field 'offerTextView'", TextView.class);
        target.productImgView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.product_img, "field 'productImgView'", ImageView.class);
        target.delivaryType = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_delivery_type, "field 'delivaryType'", ImageView.class);
        target.brandTextView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.brand, "field 'brandTextView'", TextView.class);
        target.productNameTextView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.product_name, "field 'productNameTextView'", TextView.class);
        target.discountPriceView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.discount_price, "field 'discountPriceView'", TextView.class);
        target.originalPriceView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.original_price, "field 'originalPriceView'", TextView.class);
        target.netWeightTextView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.net_weight, "field 'netWeightTextView'", TextView.class);
        // The add button needs both a field and a click handler. It is therefore found once as a
        // plain View, cast for the field, and kept for unbind.
        View addButton = butterknife.internal.Utils.findRequiredView(view, R.id.add_btn, "field 'addBtnView' and method 'onAddBtnClicked'");
        target.addBtnView = butterknife.internal.Utils.castView(addButton, R.id.add_btn, "field 'addBtnView'", TextView.class);
        addButtonView = addButton;
        // DebouncingOnClickListener ignores any click that arrives before the main thread has run
        // the re-enable step posted by the previous click. That flag is shared by all such
        // listeners, so a quick double tap reaches the handler once.
        addButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onAddBtnClicked();
            }
        });

        target.group = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.group, "field 'group'", Group.class);
        target.countTv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.count_tv, "field 'countTv'", TextView.class);
        target.arrowImgView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_packsize_arrow, "field 'arrowImgView'", ImageView.class);
        View rootView = butterknife.internal.Utils.findRequiredView(view, R.id.root, "field 'rootView' and method 'onItemClicked'");
        target.rootView = butterknife.internal.Utils.castView(rootView, R.id.root, "field 'rootView'", ConstraintLayout.class);
        rootClickView = rootView;
        rootView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onItemClicked();
            }
        });

        // The minus button has no holder field; only its click handler is bound, and the view is
        // kept so unbind can remove the handler.
        View negativeBtn = butterknife.internal.Utils.findRequiredView(view, R.id.iv_negative, "method 'onNegBtnClicked'");
        negClickView = negativeBtn;
        negativeBtn.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onNegBtnClicked();
            }
        });

        // Likewise, the plus button is bound only for its click.
        View postiveBtn = butterknife.internal.Utils.findRequiredView(view, R.id.iv_postive, "method 'onPosBtnClicked'");
        posClickView = postiveBtn;
        postiveBtn.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onPosBtnClicked();
            }
        });

    }

    /**
     * Clears the holder's view fields and removes each click listener so the views stop calling
     * the holder. It must run only once: a second call finds the kept click views already null and
     * throws NullPointerException.
     */
    @Override
    public void unbind() {
        ProductModel.Holder target = this.target;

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
        target.arrowImgView = null;
        target.rootView = null;

        negClickView.setOnClickListener(null);
        negClickView = null;
        posClickView.setOnClickListener(null);
        posClickView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        rootClickView.setOnClickListener(null);
        rootClickView = null;
    }
}
