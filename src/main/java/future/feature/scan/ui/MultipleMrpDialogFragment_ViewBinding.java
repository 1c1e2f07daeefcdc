/*
 * Connects MultipleMrpDialogFragment's view fields to the views inside the given source view. It
 * also routes the update button's clicks to onbuttonupdateclick. The constructor does all lookups
 * once; unbind clears them and may be called only once.
 */
package future.feature.scan.ui;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class MultipleMrpDialogFragment_ViewBinding implements Unbinder {

    private MultipleMrpDialogFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View updateButtonView;

    public MultipleMrpDialogFragment_ViewBinding(final MultipleMrpDialogFragment target, View source) {
        this.target = target;
        // Each required lookup fails at once if the id is missing from the layout or the view has
        // a different type. The quoted text names the field in that failure.
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name_textview, "field 'productName'", TextView.class);
        target.brandName = Utils.findRequiredViewAsType(source, R.id.product_brand_textview, "field 'brandName'", TextView.class);
        target.currentMrp = Utils.findRequiredViewAsType(source, R.id.current_mrp_textview, "field 'currentMrp'", TextView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_textVew, "field 'errorTextView'", TextView.class);
        target.newMrp = Utils.findRequiredViewAsType(source, R.id.new_mrp_edittext, "field 'newMrp'", EditText.class);
        target.imageViewItem = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'imageViewItem'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.update_mrp_button, "field 'updateButton'");
        target.updateButton = Utils.castView(view, R.id.update_mrp_button, "field 'updateButton'", Button.class);
        updateButtonView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbuttonupdateclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleMrpDialogFragment target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productName = null;
        target.brandName = null;
        target.currentMrp = null;
        target.errorTextView = null;
        target.newMrp = null;
        target.imageViewItem = null;
        target.updateButton = null;

        // Detaching the listener stops the button from holding a reference back to the dialog.
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
