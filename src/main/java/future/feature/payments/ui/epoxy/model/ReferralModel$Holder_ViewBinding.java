/*
 * Attaches a ReferralModel.Holder to its view by finding editTextReferral by id; unbind sets that
 * field back to null.
 */
package future.feature.payments.ui.epoxy.model;

import android.view.View;

import androidx.annotation.CallSuper;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class ReferralModel$Holder_ViewBinding implements Unbinder {
    private ReferralModel.Holder target;

    public ReferralModel$Holder_ViewBinding(ReferralModel.Holder target, View source) {
        this.target = target;

        // Throws if the view is absent or is not an AppCompatEditText.
        target.editTextReferral = Utils.findRequiredViewAsType(source, R.id.editTextReferral, "field 'editTextReferral'", AppCompatEditText.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        ReferralModel.Holder target = this.target;
        // A second unbind on the same binding throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextReferral = null;
    }
}
