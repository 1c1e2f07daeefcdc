/*
 * Fills the two view fields of a RealTermsAndConditionsView from a source view hierarchy and later
 * clears them. findRequiredViewAsType looks up each id and casts it, and fails if the view is
 * missing or of another type. unbind nulls both fields and may run only once per binding.
 */
package future.feature.termsandconditions.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealTermsAndConditionsView_ViewBinding implements Unbinder {
    private RealTermsAndConditionsView target;

    public RealTermsAndConditionsView_ViewBinding(RealTermsAndConditionsView target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndConditions'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RealTermsAndConditionsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields is what makes a second unbind call throw at the
        // check above.
        this.target = null;

        target.ivClose = null;
        target.tvTermsAndConditions = null;
    }
}
