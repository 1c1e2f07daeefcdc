/*
 * Epoxy model for the saved-cards header row: a radio button whose checked state mirrors the
 * ValueHolder's dirty flag, and whose click reports "savedCardHeader" to the listener. The
 * controller fills data and listener through a builder before binding, and data must be non-null
 * when bind runs.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.PaymentOptions;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class SavedCardHeaderModel extends EpoxyModelWithHolder<SavedCardHeaderModel.Holder> {
    public ValueHolder<PaymentOptions> data;
    public boolean selected;
    public SavedCardClickListener listener;

    @Override
    public void bind(final SavedCardHeaderModel.Holder holder) {
        bindHolder(holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);
        holder.radioButtonCod.setText(R.string.text_saved_cards);
        holder.radioButtonCod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_saved_cards, 0, 0, 0);
        // The checked state is taken from data on every bind, so a recycled row never keeps a
        // stale selection.
        if (data.isDirty()) {
            holder.radioButtonCod.setChecked(true);
        } else
            holder.radioButtonCod.setChecked(false);

        holder.radioButtonCod.setOnClickListener(view -> onRadioClicked(view));

        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams)
                        holder.rootLayout.getLayoutParams();
        // When not dirty the row gets a 10-pixel bottom margin; when dirty it gets none, so it
        // sits directly on the card carousel that the controller adds only for a dirty entry.
        params.bottomMargin =
                data.isDirty() == false ?
                        10 : 0;
        holder.rootLayout.setLayoutParams(params);
    }

    private void onRadioClicked(View view) {
        if (listener != null)
            listener.onSavedCardClicked("savedCardHeader");
    }

    public interface SavedCardClickListener {
        void onSavedCardClicked(String id);

    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.radioButtonCod)
        RadioButton radioButtonCod;

        @BindView(R.id.rootLayout)
        RelativeLayout rootLayout;
    }

}
