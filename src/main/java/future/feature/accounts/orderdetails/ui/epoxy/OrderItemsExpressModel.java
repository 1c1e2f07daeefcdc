package future.feature.accounts.orderdetails.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.network.model.CartShipmentType;

import in.pkd.easyday.futuregroup.R;

/**
 * Model for which data is bound to the generated ViewHolder. Model(s) are used to build a list of items that
 * will eventually be shown in a list on screen.
 *
 * @see OrderItemsExpress
 */
public class OrderItemsExpressModel extends OrderItemsExpress implements GeneratedModel<OrderItemsExpress.Holder> {

    /**
     * Optional callbacks run from onPostBind, onUnbind and the two visibility hooks. Each one is
     * checked for null before it is called, and resetFields clears all four.
     */
    private OnModelBoundListener<OrderItemsExpressModel, OrderItemsExpress.Holder> boundListener;
    private OnModelUnboundListener<OrderItemsExpressModel, OrderItemsExpress.Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<OrderItemsExpressModel, OrderItemsExpress.Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<OrderItemsExpressModel, OrderItemsExpress.Holder> visibilityListener;

    /**
     * Epoxy calls this just before binding; it forwards to onPreBind so the unchanged-state check
     * runs with the row position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, OrderItemsExpress.Holder dataBindingHolder, int position) {
        onPreBind(epoxyController, (OrderItemsExpress.Holder) dataBindingHolder, position);
    }

    /**
     * Epoxy asks for a holder when it needs a new view; going through newHolder lets a subclass
     * return its own Holder.
     */
    @Override
    protected OrderItemsExpress.Holder createNewHolder() {
        return newHolder();
    }

    /**
     * Forwards to onPostBind, where the bound listener and the during-bind check run in that
     * order.
     */
    @Override
    public void handlePostBind(OrderItemsExpress.Holder object, int position) {
        onPostBind((OrderItemsExpress.Holder) object, position);
    }

    @Override
    public EpoxyModel hide() {
        return hideModel();
    }

    /**
     * Each id overload forwards to a with* method that calls the matching superclass id and
     * returns this typed as OrderItemsExpressModel, so a chain such as id(5).setShipmentType(t)
     * still reaches this class's setters.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return withIdPair(id1, id2);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        return withCharSequenceId(charSequence);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        return withCharSequenceAndLongId(charSequence, id);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequences) {
        return withCharSequenceIds(charSequence, charSequences);
    }

    @Override
    public EpoxyModel id(Number[] numbers) {
        return withIds(numbers);
    }

    /**
     * A layout set here replaces the one returned by getDefaultLayout for this row.
     */
    @Override
    public EpoxyModel layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetY, int dx, OrderItemsExpress.Holder dataBindingHolder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetY, dx, (OrderItemsExpress.Holder) dataBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OrderItemsExpress.Holder dataBindingHolder) {
        notifyVisibilityStateChanged(visibilityState, (OrderItemsExpress.Holder) dataBindingHolder);
    }

    /**
     * Goes through resetFields, so a reset also nulls the listeners and restores the data fields
     * to null or false.
     */
    @Override
    public EpoxyModel reset() {
        return resetFields();
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    @Override
    public EpoxyModel show(boolean show) {
        return setVisible(show);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        return withSpanSizeOverride(spanSizeCallback);
    }

    @Override
    public void unbind(OrderItemsExpress.Holder dataBindingHolder) {
        onUnbind((OrderItemsExpress.Holder) dataBindingHolder);
    }

    /**
     * super.addTo registers the row with the controller first, and addWithDebugValidation then
     * records the baseline that the later validateStateHasNotChangedSinceAdded calls compare
     * against.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Throws with this message if the model's state no longer matches what was recorded when it
     * was added, which catches edits made between addTo and binding.
     */
    public void onPreBind(EpoxyViewHolder epoxyController, OrderItemsExpress.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void onPostBind(OrderItemsExpress.Holder holder, int position) {
        // The listener runs before the check below, so a listener that changes the model during
        // bind is also reported.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onUnbind(OrderItemsExpress.Holder holder) {
        // Superclass unbind runs first so its own cleanup is done before the unbound listener sees
        // the holder.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public void notifyVisibilityStateChanged(int visibilityState, OrderItemsExpress.Holder holder) {
        // The listener hears the new state before the superclass handles it.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetY, int dx, OrderItemsExpress.Holder holder) {
        // The listener receives the visible percentages and offsets unchanged, then the superclass
        // gets the same values.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, offsetY, dx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetY, dx, holder);
    }

    public OrderItemsExpressModel setShipmentType(CartShipmentType shipmentType) {
        // onMutation runs before the field is written, so a change to a model that may no longer
        // be edited is refused and the field keeps its old value.
        onMutation();
        this.shipmentType = shipmentType;
        return this;
    }

    public OrderItemsExpressModel setInStore(boolean inStore) {
        onMutation();
        // The inStore argument is stored in the express field, which equals, hashCode and toString
        // then use.
        this.express = inStore;
        return this;
    }

    public OrderItemsExpressModel setTotalItems(String totalItems) {
        onMutation();
        // A null count is allowed; equals and hashCode treat null as its own value.
        this.itemCount = totalItems;
        return this;
    }

    public OrderItemsExpressModel withId(long id) {
        super.id(id);
        return this;
    }

    public OrderItemsExpressModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public OrderItemsExpressModel withIdPair(long idPart1, long idPart2) {
        super.id(idPart1, idPart2);
        return this;
    }

    public OrderItemsExpressModel withCharSequenceId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public OrderItemsExpressModel withCharSequenceIds(CharSequence delimiter, CharSequence... ids) {
        super.id(delimiter, ids);
        return this;
    }

    /**
     * A single id to represent this model. The id must be unique from all other models in the adapter.
     */
    public OrderItemsExpressModel withCharSequenceAndLongId(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    public OrderItemsExpressModel withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public OrderItemsExpressModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public OrderItemsExpressModel showModel() {
        super.show();
        return this;
    }

    public OrderItemsExpressModel setVisible(boolean visible) {
        super.show(visible);
        return this;
    }

    public OrderItemsExpressModel hideModel() {
        super.hide();
        return this;
    }

    /**
     * Plain constructor call; override this to hand Epoxy a different Holder.
     */
    protected OrderItemsExpress.Holder newHolder() {
        return new OrderItemsExpress.Holder();
    }

    public OrderItemsExpressModel resetFields() {
        // Listeners and data fields go back to null or false before super.reset clears the base
        // state, so a reset model equals a fresh one with the same id.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        shipmentType = null;
        express = false;
        itemCount = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderItemsExpressModel)) return false;
        // Base fields such as id and layout must match before the row's own fields are compared.
        if (!super.equals(o)) return false;

        OrderItemsExpressModel that = (OrderItemsExpressModel) o;

        // Only the presence of each listener counts, so replacing one non-null listener with
        // another leaves the models equal and does not force a rebind.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }

        // Null-safe comparisons: two null shipment types are equal, null against non-null is not.
        if (shipmentType != null ? !shipmentType.equals(that.shipmentType) : that.shipmentType != null) {
            return false;
        }
        if (express != that.express) return false;
        if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each term folds in with the factor 31. Flipping express from false to true adds 1 at the
        // second-to-last step, which the final step multiplies once more, so the result changes by
        // exactly 31, with int overflow wrapping silently.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);

        result = 31 * result + (shipmentType != null ? shipmentType.hashCode() : 0);
        result = 31 * result + (express ? 1 : 0);
        result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Prints express under the label inStore and itemCount under totalItems, then the
        // superclass text.
        return "OrderItemsExpress_{" +
                "shipmentType=" + shipmentType +
                ", inStore=" + express +
                ", totalItems=" + itemCount +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used whenever no layout was set through layout or withLayout.
        return R.layout.layout_order_items_express;
    }

}
