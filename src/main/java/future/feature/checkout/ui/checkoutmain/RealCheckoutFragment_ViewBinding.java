/*
 * ButterKnife Unbinder for RealCheckoutFragment: the constructor finds six views in the source
 * view and assigns them to the fragment's bound fields, and unbind clears them. Each lookup
 * requires the view to exist with the expected type and otherwise fails with a message naming the
 * field.
 */
package future.feature.checkout.ui.checkoutmain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealCheckoutFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the fields can be cleared, then set to null.
     */
    private RealCheckoutFragment target;

    public RealCheckoutFragment_ViewBinding(RealCheckoutFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.deliveryType = Utils.findRequiredViewAsType(source, R.id.deliver_to_Home, "field 'deliveryType'", AppCompatTextView.class);
        target.homeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'homeAddress'", AppCompatTextView.class);
        target.changeAddress = Utils.findRequiredViewAsType(source, R.id.change_address_button, "field 'changeAddress'", AppCompatButton.class);
        target.changeAddressLay = Utils.findRequiredViewAsType(source, R.id.change_address_lay, "field 'changeAddressLay'", RelativeLayout.class);
        target.frameView = Utils.findRequiredViewAsType(source, R.id.delivery_frame, "field 'frameView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        RealCheckoutFragment target = this.target;
        // A second unbind returns here and does nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.toolbar = null;
        target.deliveryType = null;
        target.homeAddress = null;
        target.changeAddress = null;
        target.changeAddressLay = null;
        target.frameView = null;
    }

}
