/*
 * Links the holder's one LinearLayout to the main_layout id and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package future.feature.basket;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class CarMinMaxItemModel$Holder_ViewBinding implements Unbinder {
    private CarMinMaxItemModel.Holder target;

    public CarMinMaxItemModel$Holder_ViewBinding(CarMinMaxItemModel.Holder target, View source) {
        this.target = target;

        // Fails if main_layout is missing or is not a LinearLayout.
        target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'parentLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CarMinMaxItemModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLinearLayout = null;
    }
}
