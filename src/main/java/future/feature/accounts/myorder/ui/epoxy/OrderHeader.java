/*
 * Abstract header row model: binding writes the text field into the holder's order_title TextView,
 * and OrderHeaderModel sets the text and supplies the layout.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderHeader extends EpoxyModelWithHolder<OrderHeader.Holder> {
    String text;

    @Override
    public void bind(OrderHeader.Holder holder) {
        bindHolder((Holder) holder);
    }

    public void bindHolder(Holder holder) {
        // The base binding runs before the text is set; a null text shows as an empty TextView.
        super.bind(holder);
        holder.header.setText(text);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.order_title) TextView header;
    }
}
