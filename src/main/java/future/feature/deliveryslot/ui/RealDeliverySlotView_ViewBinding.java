/*
 * Connects the three annotated fields of RealDeliverySlotView to views in the inflated layout and
 * clears them again on unbind.
 */
package future.feature.deliveryslot.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealDeliverySlotView_ViewBinding implements Unbinder {

    private RealDeliverySlotView target;

    public RealDeliverySlotView_ViewBinding(RealDeliverySlotView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
        // naming the field in the message.
        target.dateRecycler = Utils.findRequiredViewAsType(source, R.id.date_recycler, "field 'dateRecycler'", RecyclerView.class);
        target.timeRecycler = Utils.findRequiredViewAsType(source, R.id.time_recycler, "field 'timeRecycler'", RecyclerView.class);
        target.tvDeliveryDateTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date_time, "field 'tvDeliveryDateTime'", AppCompatTextView.class);
    }


    @Override

    public void unbind() {

    
    RealDeliverySlotView target = this.target;

    
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    this.target = null;


    
    target.dateRecycler = null;

    
    target.timeRecycler = null;

    
    target.tvDeliveryDateTime = null;

    }
}
