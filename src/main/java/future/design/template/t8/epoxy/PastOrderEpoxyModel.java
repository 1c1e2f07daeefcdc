/*
 * Shows one past order as a card. bind writes the order's date, item count and two action labels
 * into the holder's views, wires their clicks to the listener, and feeds the order's items to a
 * nested item list. Each Holder keeps its own item controller, so a recycled card reuses it with
 * the new order's data.
 */
package future.design.template.t8.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyRecyclerView;

import future.design.BaseHolder;
import future.design.R;
import future.design.template.TemplateListener;
import future.design.template.t8.model.Order;

public abstract class PastOrderEpoxyModel extends EpoxyModelWithHolder<PastOrderEpoxyModel.Holder> {

    final Order order;
    private final TemplateListener actionHandler;

    public PastOrderEpoxyModel(Order order, TemplateListener actionHandler) {
        this.order = order;
        this.actionHandler = actionHandler;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // Keeps only the text before the first space, so "A B" shows "A". A date with no space
        // makes indexOf return -1, and substring then throws.
        holder.tvOrderPlacedOn.setText(order.getDate().substring(0, order.getDate().indexOf(" ")));
        // An item count of 3 shows "3 Items".
        holder.tvItemCount.setText(order.getItemCount() + " Items");

        holder.tvViewItems.setText(order.getActionViewAll().getText());
        holder.tvViewItems.setOnClickListener(this::onViewItemsClicked);

        holder.btnAddToShoppingList.setText(order.getActionButton().getText());
        holder.btnAddToShoppingList.setOnClickListener(this::onAddToShoppingListClicked);

        // setData rebuilds the nested list from this order's items, replacing the rows of any
        // order the holder showed before.
        holder.getItemController().setData(order.getItems());
        holder.epoxyRecyclerView.setController(holder.getItemController());
    }

    private void onViewItemsClicked(View view) {
        // Each click handler passes the same Action whose text labels the view, so a label and its
        // action always match.
        actionHandler.onActionClick(order.getActionViewAll());
    }

    private void onAddToShoppingListClicked(View view) {
        actionHandler.onActionClick(order.getActionButton());
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_order_placed_on)
        AppCompatTextView tvOrderPlacedOn;

        @BindView(R.id.tv_item_count)
        AppCompatTextView tvItemCount;

        @BindView(R.id.tv_view_items)
        AppCompatTextView tvViewItems;

        @BindView(R.id.btn_add_to_shopping_list)
        AppCompatButton btnAddToShoppingList;

        @BindView(R.id.rv_items)
        EpoxyRecyclerView epoxyRecyclerView;

        PastOrderItemEpoxyController itemController;

        // Created lazily on first bind
        private PastOrderItemEpoxyController getItemController() {
            if (itemController == null) {
                itemController = new PastOrderItemEpoxyController();
            }
            return itemController;
        }
    }
}
