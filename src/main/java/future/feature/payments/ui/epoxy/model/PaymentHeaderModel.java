/*
 * Base Epoxy model that writes its title into the header text view; PaymentHeaderEpoxyModel adds
 * ids, listeners and equality around it.
 */
package future.feature.payments.ui.epoxy.model;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class PaymentHeaderModel extends EpoxyModelWithHolder<PaymentHeaderModel.Holder> {
    public String title;


    @Override
    public void bind(PaymentHeaderModel.Holder holder) {
        bindView(holder);
    }


    public void bindView(Holder holder) {
        super.bind(holder);
        // A null title leaves the view empty, since TextView.setText treats null as empty text.
        holder.textViewPaymentHeader.setText(this.title);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.textViewPaymentHeader)
        AppCompatTextView textViewPaymentHeader;
    }
}
