/*
 * Attaches a PaymentHeaderModel.Holder to its inflated view: the constructor fills
 * textViewPaymentHeader by id and unbind clears it.
 */
package future.feature.payments.ui.epoxy.model;

import android.view.View;

import androidx.annotation.CallSuper;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class PaymentHeaderModel$Holder_ViewBinding implements Unbinder {
    private PaymentHeaderModel.Holder target;

    public PaymentHeaderModel$Holder_ViewBinding(PaymentHeaderModel.Holder target, View source) {
        this.target = target;

        // Throws if the view is missing or not an AppCompatTextView, so a layout lacking that id
        // fails here.
        target.textViewPaymentHeader = Utils.findRequiredViewAsType(source, R.id.textViewPaymentHeader, "field 'textViewPaymentHeader'", AppCompatTextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        PaymentHeaderModel.Holder target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewPaymentHeader = null;
    }
}
