/*
 * Epoxy model for one delivery group in the order details list. bind uses the express flag to
 * choose the header text, the header icon and which item list of the shipment to read, so the
 * header and the items always match. It then writes the summed quantity and a comma-separated list
 * of item names into the holder. The fields are set on the model before bind runs, and label is
 * not read here.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;

import in.pkd.easyday.futuregroup.R;

import java.util.Collections;
import java.util.List;

public abstract class OrderItemsStandard extends EpoxyModelWithHolder<OrderItemsStandard.Holder> {

    CartShipmentType shipmentType;
    boolean express;
    String label;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        StringBuilder deliveryTypeText = new StringBuilder();

        if (express) {
            deliveryTypeText.append(holder.deliveryTypeHeader.getContext()
                    .getString(R.string.in_store_items));
            holder.deliveryTypeHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_express_black, 0, 0, 0);
        } else {
            deliveryTypeText.append(holder.deliveryTypeHeader.getContext()
                    .getString(R.string.super_store_items));
            holder.deliveryTypeHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_standard_black, 0, 0, 0);
        }
        holder.deliveryTypeHeader.setText(deliveryTypeText.toString());

        // A null shipmentType leaves result empty, so both the count and the names are cleared
        // below.
        List<CartItem> result = Collections.emptyList();
        if (shipmentType != null) {
            result = express ? shipmentType.express() : shipmentType.standard();
        }

        // On an empty or null list the count view is cleared.
        if (result != null && !result.isEmpty()) {
            // Quantities are added as floats, using quantityInFloat when it is non-null and
            // quantity otherwise. For example, items of 1.5 and 2 give 3.5, shown as "3.5 "
            // followed by the item_s string. Whole totals still print with a decimal, such as
            // "2.0".
            float sum = 0;
            for (CartItem item : result) {
                sum += item.quantityInFloat() != null ? item.quantityInFloat() : item.quantity();
            }
            holder.deliveryCount.setText(String.valueOf(sum).concat(" ")
                    .concat(holder.deliveryTypeHeader.getContext().getString(R.string.item_s)));
        } else {
            holder.deliveryCount.setText("");
        }

        if (result != null && !result.isEmpty()) {
            String shortText = joinItemNames(result);
            holder.appCompatTextViewItemName.setText(shortText);
        } else {
            holder.appCompatTextViewItemName.setText("");
        }
    }

    /**
     * The caller passes a non-empty list. The first name seeds the builder and each later name is
     * prefixed with ", ", so the names Rice and Oil become "Rice, Oil" with no trailing separator.
     */
    private String joinItemNames(List<CartItem> result) {
        StringBuilder sb = new StringBuilder(result.get(0).name());
        for (int i = 1; i < result.size(); i++) {
            sb
                    .append(",")
                    .append(" ")
                    .append(result.get(i).name());
        }
        return sb.toString();
    }

    /**
     * The matching view-binding class fills these fields by id when the holder binds to its view.
     */
    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.delivery_type) AppCompatTextView deliveryTypeHeader;
        @BindView(R.id.delivery_item_count) AppCompatTextView deliveryCount;
        @BindView(R.id.delivery_view_all_btn) AppCompatButton viewAllBtn;
        @BindView(R.id.appCompatTextViewItemName) AppCompatTextView appCompatTextViewItemName;
    }
}
