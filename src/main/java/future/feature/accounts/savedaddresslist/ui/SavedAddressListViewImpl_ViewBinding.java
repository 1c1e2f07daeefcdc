/*
 * Binds SavedAddressListViewImpl's toolbar, update button and address list from a source view, and
 * throws if any required id is missing. It also routes clicks on the update button to
 * onClickOfUpdateAddressButton. unbind clears these fields and the click listener, and it may run
 * only once.
 */
package future.feature.accounts.savedaddresslist.ui;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import in.pkd.easyday.futuregroup.R;

public class SavedAddressListViewImpl_ViewBinding implements Unbinder {
    private SavedAddressListViewImpl target;

    private View updateAddressButtonView;

    public SavedAddressListViewImpl_ViewBinding(final SavedAddressListViewImpl target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.updateAddressButton, "field 'updateAddressButton' and method 'onClickOfUpdateAddressButton'");
        target.updateAddressButton = Utils.castView(view, R.id.updateAddressButton, "field 'updateAddressButton'", Button.class);
        updateAddressButtonView = view;
        // A debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
        // triggers the update flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOfUpdateAddressButton();
            }
        });
        target.addressesList = Utils.findRequiredViewAsType(source, R.id.addressList, "field 'addressesList'", EpoxyRecyclerView.class);
    }

    @Override
    public void unbind() {
        SavedAddressListViewImpl target = this.target;
        // A second call to unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.updateAddressButton = null;
        target.addressesList = null;

        // Removes the click listener so the button no longer holds a reference to the cleared
        // target.
        updateAddressButtonView.setOnClickListener(null);
        updateAddressButtonView = null;
    }
}
