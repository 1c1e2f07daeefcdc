/*
 * Draws the debit-card header row: a labelled radio button with the debit icon, checked when
 * paymentOption is dirty, and a bottom margin of zero once selected. A tap passes only DebitCard
 * to the listener and builds no payment request.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.DebitCardItem;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class DebitCardHeaderModel extends EpoxyModelWithHolder<DebitCardHeaderModel.Holder> {

    @EpoxyAttribute
    public DebitCardHeaderModel.DebitCardHeaderListener listener;

    @EpoxyAttribute
    public ValueHolder<DebitCardItem> paymentOption;

    @Override
    public void bind(DebitCardHeaderModel.Holder holder) {
        bindHolder(holder);
    }

    public void bindHolder(DebitCardHeaderModel.Holder holder) {
        super.bind(holder);
        holder.radioButtonCod.setText(R.string.text_debit_card);
        holder.radioButtonCod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_debit, 0, 0, 0);
        // A null paymentOption fails here, since the dirty flag is read without a check.
        if (paymentOption.isDirty() == true) {
            holder.radioButtonCod.setChecked(true);
        } else {
            holder.radioButtonCod.setChecked(false);
        }
        holder.radioButtonCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap has no effect.
                if (listener != null) {
                    listener.onDebitCardClicked("DebitCard");
                }
            }
        });

        // The cast needs MarginLayoutParams from the root's parent.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // The margin is in pixels: 10 below an unselected header, 0 below a selected one.
        layoutParams.bottomMargin = paymentOption.isDirty() ? 0 : 10;

        holder.rootLayout.setLayoutParams(layoutParams);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.radioButtonCod)
        RadioButton radioButtonCod;
        @BindView(R.id.rootLayout)
        RelativeLayout rootLayout;
    }

    /**
     * Receives DebitCard on each tap while a listener is set.
     */
    public interface DebitCardHeaderListener {
        void onDebitCardClicked(String paymentMode);
    }
}
