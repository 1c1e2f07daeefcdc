/*
 * Connects RealStoreView to the views in its inflated layout and undoes those connections on
 * unbind. The constructor looks up the list, the address text, the shimmer layout, the area title
 * and the delivery layout by id, and fails if any is absent or of the wrong type. It also routes
 * edit button clicks to onEditBtnClicked, and unbind clears these fields so the view no longer
 * holds onto the layout.
 */
package future.feature.deliverystore.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.pkd.easyday.futuregroup.R;

public class RealStoreView_ViewBinding implements Unbinder {
    private RealStoreView target;

    private View editBtnView;

    public RealStoreView_ViewBinding(final RealStoreView target, View source) {
        this.target = target;

        View view;
        target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'storeRecyclerView'", RecyclerView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressTextView'", TextView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        target.locationArea = Utils.findRequiredViewAsType(source, R.id.area_title, "field 'locationArea'", AppCompatTextView.class);
        // deliveryView is looked up without a type check because the field is declared as a plain
        // View.
        target.deliveryView = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryView'");
        // The edit button has no field in RealStoreView; it is only looked up to attach the click
        // handler and is kept in editBtnView so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onEditBtnClicked'");
        editBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RealStoreView target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeRecyclerView = null;
        target.addressTextView = null;
        target.shimmerLayout = null;
        target.locationArea = null;
        target.deliveryView = null;

        // Removing the listener releases the anonymous class that holds a reference to the
        // RealStoreView.
        editBtnView.setOnClickListener(null);
        editBtnView = null;
    }
}
