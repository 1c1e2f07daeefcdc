/*
 * Shows one product line of a past order: bind writes the item's product name and pack size into
 * the holder's two text views, which PastOrderItemEpoxyModel$Holder_ViewBinding fills from the
 * layout.
 */
package future.design.template.t8.epoxy;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.template.t8.model.Item;

public abstract class PastOrderItemEpoxyModel extends EpoxyModelWithHolder<PastOrderItemEpoxyModel.Holder> {
    /**
     * The only data this model binds; it is read again on every bind.
     */
    final Item item;

    public PastOrderItemEpoxyModel(Item item) {
        this.item = item;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        holder.tvName.setText(item.getProductName());
        holder.tvVariant.setText(item.getPackSize());
    }


    static class Holder extends BaseHolder {

        @BindView(R.id.tv_name)
        AppCompatTextView tvName;

        @BindView(R.id.tv_variant)
        AppCompatTextView tvVariant;

    }
}
