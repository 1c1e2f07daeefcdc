/*
 * View class for the horizontal delivery-items section. It takes its listener list from
 * ListenerBase and holds references bound by id to a type header, an item count, a view-all
 * button, the item RecyclerView and an item-name label.
 */
package future.feature.deliveryitemshorizontal.ui;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class RealDeliveryItemHorizontalView extends ListenerBase<Object> implements DeliveryItemHorizontalView {

    // Bind views
    @BindView(R.id.delivery_type)
    AppCompatTextView deliveryTypeHeader;

    @BindView(R.id.delivery_item_count)
    AppCompatTextView deliveryCount;

    @BindView(R.id.delivery_view_all_btn)
    AppCompatButton viewAllBtn;

    @BindView(R.id.delivery_item_list)
    RecyclerView recycler;

    @BindView(R.id.appCompatTextViewItemName)
    AppCompatTextView appCompatTextViewItemName;

}
