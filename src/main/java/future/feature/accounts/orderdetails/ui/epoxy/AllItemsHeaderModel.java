/*
 * Epoxy row model for the item-count header of an order, showing the all-items text and the number
 * of cancelled items. bind hands off to bindItemCounts, which runs the base holder bind and then
 * writes both values into views that the holder binding has looked up.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class AllItemsHeaderModel extends EpoxyModelWithHolder<AllItemsHeaderModel.Holder> {

    String allItemsText;
    int cancelledCount;

    @Override
    public void bind(Holder holder) {
        bindItemCounts(holder);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.tv_all_items_value)
        AppCompatTextView tvAllItemsValue;

        @BindView(R.id.tv_cancelled_items)
        AppCompatTextView tvCancelledItems;

        @BindView(R.id.tv_cancelled_items_value)
        AppCompatTextView tvCancelledItemsValue;
    }

    @SuppressLint("DefaultLocale")
    public void bindItemCounts(Holder holder) {
        // The base bind runs here rather than in bind, so a direct caller of bindItemCounts still
        // gets it.
        super.bind(holder);
        holder.tvAllItemsValue.setText(allItemsText);
        // The count is formatted with the default locale, which the DefaultLocale suppression
        // covers; a count of 3 shows as "3".
        holder.tvCancelledItemsValue.setText(String.format("%d", cancelledCount));
    }
}
