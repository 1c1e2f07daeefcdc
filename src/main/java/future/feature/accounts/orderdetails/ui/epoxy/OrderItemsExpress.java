/*
 * Renders a delivery-group summary for an order: a header naming the group, an item count and a
 * comma-separated list of item names. The express flag drives all of it. It picks the header
 * string and icon, and it chooses whether the names come from shipmentType.express() or
 * shipmentType.standard(). The count text comes from the itemCount attribute, not from the size of
 * the chosen list.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;

import in.pkd.easyday.futuregroup.R;

import java.util.Collections;
import java.util.List;

public abstract class OrderItemsExpress extends EpoxyModelWithHolder<OrderItemsExpress.Holder> {

    @EpoxyAttribute
    boolean express;

    @EpoxyAttribute
    CartShipmentType shipmentType;

    /**
     * Shown as given, followed by the item_s string; it is not checked against the number of items
     * in the list.
     */
    @EpoxyAttribute
    String itemCount;


    @Override
    public void bind(OrderItemsExpress.Holder holder) {
        bindViews((Holder) holder);
    }

    public void bindViews(Holder holder) {
        super.bind(holder);

        StringBuilder builder = new StringBuilder();
        // Express uses the in_store_items title with the express icon at the start; otherwise the
        // header uses super_store_items with the standard icon. Only the start drawable is set,
        // and the other three positions are cleared with 0.
        if (express) {
            builder.append(holder.deliveryTypeHeader.getContext().getString(R.string.in_store_items));
            holder.deliveryTypeHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_express_black, 0, 0, 0);
        } else {
            builder.append(holder.deliveryTypeHeader.getContext().getString(R.string.super_store_items));
            holder.deliveryTypeHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_standard_black, 0, 0, 0);
        }
        holder.deliveryTypeHeader.setText(builder.toString());

        // Starts empty, so a null shipmentType leads to cleared count and name views.
        List<CartItem> cartWithItems = Collections.emptyList();
        if (shipmentType != null) {
            if (express) {
                cartWithItems = shipmentType.express();
            } else {
                cartWithItems = shipmentType.standard();
            }
        }

        // Count and names are set only for a non-empty list; otherwise the views are
        // cleared. String.valueOf renders a null itemCount as "null".
        if (cartWithItems != null && !cartWithItems.isEmpty()) {
            holder.deliveryCount.setText(String.valueOf(itemCount).concat(" ").concat(holder.deliveryTypeHeader.getContext().getString(R.string.item_s)));
        } else {
            holder.deliveryCount.setText("");
        }

        if (cartWithItems != null && !cartWithItems.isEmpty()) {
            holder.appCompatTextViewItemName.setText(joinItemNames(cartWithItems));
        } else {
            holder.appCompatTextViewItemName.setText("");
        }
    }

    /**
     * Requires a non-empty list because it reads element 0 directly. For example, items named
     * Milk, Bread and Eggs give "Milk, Bread, Eggs", and a single item gives just its name.
     */
    private String joinItemNames(List<CartItem> cartWithItems) {
        StringBuilder names = new StringBuilder(cartWithItems.get(0).name());
        for (int i = 1; i < cartWithItems.size(); i++) {
            names.append(",");
            names.append(" ");
            names.append(cartWithItems.get(i).name());
        }
        return names.toString();
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.delivery_type)
        AppCompatTextView deliveryTypeHeader;

        @BindView(R.id.delivery_item_count)
        AppCompatTextView deliveryCount;

        @BindView(R.id.delivery_view_all_btn)
        AppCompatButton viewAllBtn;

        @BindView(R.id.appCompatTextViewItemName)
        AppCompatTextView appCompatTextViewItemName;
    }
}
