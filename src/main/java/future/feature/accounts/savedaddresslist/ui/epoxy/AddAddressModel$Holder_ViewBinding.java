/*
 * Binds the add-address button and the label text view of an AddAddressModel.Holder from its item
 * view, and throws if either id is missing. unbind nulls both fields and throws if it is called a
 * second time.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class AddAddressModel$Holder_ViewBinding implements Unbinder {
    private AddAddressModel.Holder target;

    public AddAddressModel$Holder_ViewBinding(AddAddressModel.Holder target, View source) {
        this.target = target;

        target.addNewAddress = Utils.findRequiredViewAsType(source, R.id.add_new_address, "field 'addNewAddress'", AppCompatButton.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.saved_address_label, "field 'label'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AddAddressModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.addNewAddress = null;
        target.label = null;
    }
}
