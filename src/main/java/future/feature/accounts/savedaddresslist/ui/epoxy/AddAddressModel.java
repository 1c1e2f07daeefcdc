/*
 * Epoxy row that shows an optional saved-address count label and an add-new-address button. The
 * controller supplies the label text and the click listener.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class AddAddressModel extends EpoxyModelWithHolder {

    /**
     * The label must be non-null, because bindHolder calls equalsIgnoreCase on it. The controller
     * passes an empty string when there are fewer than two addresses.
     */
    String label;
    View.OnClickListener clickListener;

    // Both bind entry points delegate to the typed holder binding.
    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);
        // An empty label hides the text view entirely instead of leaving a blank line.
        if (!label.equalsIgnoreCase("")) {
            holder.label.setText(label);
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }
        holder.addNewAddress.setOnClickListener(clickListener);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.add_new_address)
        AppCompatButton addNewAddress;
        @BindView(R.id.saved_address_label)
        AppCompatTextView label;
    }
}
