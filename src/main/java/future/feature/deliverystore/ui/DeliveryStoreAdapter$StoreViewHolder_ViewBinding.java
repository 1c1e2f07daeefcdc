/*
 * Connects a store row holder to the views in its inflated row layout and undoes those connections
 * on unbind. The constructor looks up the two address views, the distance view and the root layout
 * by id and fails if any is absent or of the wrong type. It also routes clicks on the root to the
 * holder's onItemClick.
 */
package future.feature.deliverystore.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class DeliveryStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
    private DeliveryStoreAdapter.StoreViewHolder target;

    private View rootClickView;

    public DeliveryStoreAdapter$StoreViewHolder_ViewBinding(final DeliveryStoreAdapter.StoreViewHolder target,
                                                            View source) {
        this.target = target;

        View view;
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTextView'", TextView.class);
        target.subAddressTextView = Utils.findRequiredViewAsType(source, R.id.sub_address, "field 'subAddressTextView'", TextView.class);
        // The root view is found once and used both for the rootView field and for the click
        // listener, and it is kept in rootClickView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.root, "field 'rootView' and method 'onItemClick'");
        target.rootView = Utils.castView(view, R.id.root, "field 'rootView'", ConstraintLayout.class);
        rootClickView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // triggers onItemClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryStoreAdapter.StoreViewHolder target = this.target;
        // A second unbind call throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressTextView = null;
        target.subAddressTextView = null;
        target.rootView = null;
        target.distanceTextView = null;

        // Removing the listener releases the anonymous class that holds a reference to the holder.
        rootClickView.setOnClickListener(null);
        rootClickView = null;
    }
}
