/*
 * Looks up the four Holder views in an inflated row by resource id, stores them in the Holder's
 * fields, and clears them again on unbind.
 */
package future.feature.home.ui.homeepoxy.scheduleorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScheduledOrdersModel$Holder_ViewBinding implements Unbinder {
    private ScheduledOrdersModel.Holder target;

    public ScheduledOrdersModel$Holder_ViewBinding(ScheduledOrdersModel.Holder target, View source) {
        // The target is kept so that unbind can clear exactly the fields set here.
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or has the wrong type, naming the
        // field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, in.pkd.easyday.futuregroup.R.id.sub_title, "field 'subTitle'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, in.pkd.easyday.futuregroup.R.id.date, "field 'date'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, future.chat.network.R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScheduledOrdersModel.Holder target = this.target;
        // A second unbind finds the target already null and throws, so the bindings cannot be
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.date = null;
        target.image = null;
    }
}
