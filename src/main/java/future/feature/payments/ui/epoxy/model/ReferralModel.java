/*
 * Epoxy model for a referral-code input that watches its EditText and passes the full text to the
 * PaymentActionListener after each edit.
 */
package future.feature.payments.ui.epoxy.model;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;

import in.pkd.easyday.futuregroup.R;

public abstract class ReferralModel extends EpoxyModelWithHolder<ReferralModel.Holder> implements TextWatcher {

    public PaymentActionListener listener;


    @Override
    public void bind(ReferralModel.Holder holder) {
        bindView(holder);
    }


    public void bindView(Holder holder) {
        super.bind(holder);
        // The model itself is the TextWatcher, added on each bind and removed again in unbind.
        holder.editTextReferral.addTextChangedListener(this);
    }


    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        // Removal matters because Epoxy reuses views; without it a recycled EditText keeps
        // reporting to this model and a later bind stacks a second watcher.
        holder.editTextReferral.removeTextChangedListener(this);
    }


    @Override
    public void afterTextChanged(Editable s) {
        // listener must be set before the field is bound and edited, or this call throws
        // NullPointerException.
        listener.onReferralCodeChanged(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.editTextReferral)
        AppCompatEditText editTextReferral;
    }
}
