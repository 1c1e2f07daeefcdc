/*
 * Connects a PromotionModel.Holder to an inflated row: the constructor stores the holder and looks
 * up its offer text view by id, and unbind drops both references again.
 */
package future.design.variant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class PromotionModel$Holder_ViewBinding implements Unbinder {
    private PromotionModel.Holder target;

    public PromotionModel$Holder_ViewBinding(PromotionModel.Holder target, View source) {
        this.target = target;
        target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionModel.Holder target = this.target;
        // Because target is cleared just below, a second unbind fails at this check instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.offer = null;
    }
}
