/*
 * Epoxy model that shows a section title in the order details list by writing headerText into the
 * bound header view.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderSectionHeader extends EpoxyModelWithHolder<OrderSectionHeader.Holder> {

    String headerText;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // A null headerText leaves whatever text the bound view already holds instead of clearing
        // it.
        if (headerText != null)
            holder.header.setText(headerText);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.order_section_header) TextView header;
    }
}
