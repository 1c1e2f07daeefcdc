/*
 * Epoxy model for the net-banking header row. bind gives a radio button its label and left icon,
 * checks it when bankModels is dirty, and sets the root's bottom margin to 0 when checked or 10
 * when not. A tap on the button reports the fixed name "NetBanking" to listener.
 */
package future.feature.payments.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.model.NetBankingData;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class InternetBankingHeaderModel extends EpoxyModelWithHolder<InternetBankingHeaderModel.Holder> {

    public boolean checked;
    /**
     * Must be non-null at bind time, because isDirty is read twice there.
     */
    public ValueHolder<NetBankingData> bankModels;
    public NetBankingClickListener listener;

    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        holder.radioButtonCod.setText(R.string.text_internet_banking);
        holder.radioButtonCod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_internet_banking, 0, 0, 0);

        if (bankModels.isDirty()) {
            holder.radioButtonCod.setChecked(true);
        } else {
            holder.radioButtonCod.setChecked(false);
        }
        holder.radioButtonCod.setOnClickListener(this::onRadioButtonClicked);

        // The cast needs the parent to give rootLayout margin params. Example: dirty gives a
        // checked button and margin 0, and not dirty gives an unchecked button and a 10 pixel
        // margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        layoutParams.bottomMargin = (bankModels.isDirty()) ? 0 : 10;
        holder.rootLayout.setLayoutParams(layoutParams);

    }

    private void onRadioButtonClicked(View view) {
        // With no listener set, the tap only changes the radio button itself.
        if (listener != null)
            listener.onNetBankingClicked("NetBanking");
    }

    public interface NetBankingClickListener {

        void onNetBankingClicked(String name);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.radioButtonCod)
        RadioButton radioButtonCod;
        @BindView(R.id.rootLayout)
        RelativeLayout rootLayout;

    }
}
