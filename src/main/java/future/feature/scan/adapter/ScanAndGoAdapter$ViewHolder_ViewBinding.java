/*
 * Binds the views of a ScanAndGoAdapter.ViewHolder and releases them again, through ButterKnife's
 * Unbinder contract. The constructor looks up each view by id in the inflated row and assigns it
 * to the holder's public field of the same name. unbind sets those fields back to null.
 * ButterKnife.bind in the ViewHolder constructor finds this class by its name, so the name and the
 * ids must stay in line with the holder's @BindView annotations.
 */
package future.feature.scan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class ScanAndGoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private ScanAndGoAdapter.ViewHolder target;

    public ScanAndGoAdapter$ViewHolder_ViewBinding(ScanAndGoAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the row layout or the view is not
        // of the given class; the quoted field description is used in that error message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'imageView'", ImageView.class);
        target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.iv_postive, "field 'buttonPlus'", AppCompatImageView.class);
        target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.iv_negative, "field 'buttonMinus'", AppCompatImageView.class);
        target.textviewProductname = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'textviewProductname'", TextView.class);
        target.textviewItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_itemquantity, "field 'textviewItemQuantity'", TextView.class);
        target.textviewBrandName = Utils.findRequiredViewAsType(source, R.id.textViewProductBrand, "field 'textviewBrandName'", TextView.class);
        target.textviewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountprice, "field 'textviewDiscountPrice'", TextView.class);
        target.textviewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'textviewPrice'", TextView.class);
        target.textviewItemCount = Utils.findRequiredViewAsType(source, R.id.count_tv_bp, "field 'textviewItemCount'", AppCompatTextView.class);
        target.layoutMultipleMrp = Utils.findRequiredViewAsType(source, R.id.multipleMrpLayout, "field 'layoutMultipleMrp'", LinearLayout.class);
        target.buttonEditMrp = Utils.findRequiredViewAsType(source, R.id.edit_mrp_button, "field 'buttonEditMrp'", Button.class);
    }

    @Override
    public void unbind() {
        ScanAndGoAdapter.ViewHolder target = this.target;
        // Unbinding twice is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so any later unbind call hits the
        // check above.
        this.target = null;

        target.imageView = null;
        target.buttonPlus = null;
        target.buttonMinus = null;
        target.textviewProductname = null;
        target.textviewItemQuantity = null;
        target.textviewBrandName = null;
        target.textviewDiscountPrice = null;
        target.textviewPrice = null;
        target.textviewItemCount = null;
        target.layoutMultipleMrp = null;
        target.buttonEditMrp = null;
    }
}
