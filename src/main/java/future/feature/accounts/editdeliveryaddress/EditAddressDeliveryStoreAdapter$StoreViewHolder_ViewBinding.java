/*
 * Binds a store row's views to its view holder by id and routes taps on the row root to the
 * holder's click handler; unbind undoes all of it. Each lookup fails at construction if its view
 * is missing or of the wrong type, naming the field in the message.
 */
package future.feature.accounts.editdeliveryaddress;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class EditAddressDeliveryStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
    private EditAddressDeliveryStoreAdapter.StoreViewHolder target;

    private View rootClickView;

    public EditAddressDeliveryStoreAdapter$StoreViewHolder_ViewBinding(final EditAddressDeliveryStoreAdapter.StoreViewHolder target, View source) {
        this.target = target;

        View view;
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'addressTextView'", TextView.class);
        target.subAddressTextView = Utils.findRequiredViewAsType(source, R.id.sub_address, "field 'subAddressTextView'", TextView.class);
        // A single lookup serves both the rootView field and the click handler. The view is kept
        // so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.root, "field 'rootView' and method 'onItemClick'");
        target.rootView = Utils.castView(view, R.id.root, "field 'rootView'", ConstraintLayout.class);
        rootClickView = view;
        // Debounced, so a burst of taps on the row is not all passed to onItemClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
        target.isSelectedRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'isSelectedRadioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        EditAddressDeliveryStoreAdapter.StoreViewHolder target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressTextView = null;
        target.subAddressTextView = null;
        target.rootView = null;
        target.distanceTextView = null;
        target.isSelectedRadioButton = null;

        // Drops the click listener so the row no longer calls into the holder.
        rootClickView.setOnClickListener(null);
        rootClickView = null;
    }
}
