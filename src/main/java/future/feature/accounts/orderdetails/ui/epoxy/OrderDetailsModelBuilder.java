/*
 * Adds the Epoxy wiring around OrderDetailsModel for the order-details row inflated from
 * layout_order_details. The only data are an OrderDetails value and a flag kept in
 * showDeliveryCharges. Callers set those two values and an id, then call addTo. After that, Epoxy
 * calls the pre-bind, post-bind, unbind and visibility methods, and each one gives an optional
 * listener the first or last word next to the superclass. Diffing relies on equals and hashCode,
 * which count the two data fields and whether each listener is present.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.accounts.orderdetails.network.model.OrderDetails;

import in.pkd.easyday.futuregroup.R;

public class OrderDetailsModelBuilder
        extends OrderDetailsModel
        implements GeneratedModel<OrderDetailsModel.Holder> {
    /**
     * Callbacks that can be null and are checked before every use. Setting or clearing one changes
     * equals and hashCode, because each counts only as set or unset.
     */
    private OnModelBoundListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder> onBoundListener;

    private OnModelUnboundListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder> onUnboundListener;

    private OnModelVisibilityStateChangedListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder> onVisibilityChangedListener;

    /**
     * onMutation comes before the assignment so the change falls under Epoxy's mutation check. The
     * details object is stored by reference as given.
     */
    public OrderDetailsModelBuilder setDetails(OrderDetails details) {
        onMutation();
        this.orderDetails = details;
        return this;
    }

    /**
     * The argument is stored in showDeliveryCharges, and toString prints it under the label
     * homeDelivery.
     */
    public OrderDetailsModelBuilder setHomeDelivery(boolean isHomeDelivery) {
        onMutation();
        this.showDeliveryCharges = isHomeDelivery;
        return this;
    }

    /**
     * The id overloads all forward to builder-typed twins. Those twins call EpoxyModel.id and
     * return this, so setter chains can carry on after an id call.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailsModelBuilder withId(long _long) {
        super.id(_long);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return withIds(ids);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailsModelBuilder withIds(Number... _numberArray) {
        super.id(_numberArray);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return withIdPair(id1, id2);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailsModelBuilder withIdPair(long _long1, long _long2) {
        super.id(_long1, _long2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return withStringId(key);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailsModelBuilder withStringId(CharSequence _charSequence) {
        super.id(_charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        return withStringIds(key, otherKeys);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailsModelBuilder withStringIds(CharSequence _charSequence,
            CharSequence... _charSequenceArray) {
        super.id(_charSequence, _charSequenceArray);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return withStringIdAndLong(key, id);
    }

    @SuppressWarnings("unchecked")
    public OrderDetailsModelBuilder withStringIdAndLong(CharSequence _charSequence, long _long) {
        super.id(_charSequence, _long);
        return this;
    }

    /**
     * This is the fallback resource used when no layout was set through withLayout.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_order_details;
    }

    @Override
    public EpoxyModel layout(int layout) {
        return withLayout(layout);
    }

    @SuppressWarnings(value = "unchecked")
    public OrderDetailsModelBuilder withLayout(int layout) {
        super.layout(layout);
        return this;
    }

    /**
     * The covariant return type lets the chain continue without a twin method.
     */
    @Override
    public OrderDetailsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * After the model is added, it is registered for debug validation, which keeps the hash used
     * by the two later validateStateHasNotChangedSinceAdded calls.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Fails when any field changed between addTo and binding. For instance, calling setDetails
     * with different details after addTo alters hashCode, and that mismatch is what gets reported.
     */
    public void preBindHolder(EpoxyViewHolder holder,
            OrderDetailsModel.Holder object,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                                                     + "the controller and being bound.", position);
    }

    /**
     * The listener is invoked before the check, so any mutation it makes during binding is
     * reported with the second message.
     */
    public void bindHolder(OrderDetailsModel.Holder object, int position) {
        // The field is copied to a local first, so the test and the call see the same listener.
        OnModelBoundListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder> listener
                = onBoundListener;

        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind finishes before the listener hears about it.
     */
    public void unbindHolder(OrderDetailsModel.Holder object) {
        super.unbind(object);
        OnModelUnboundListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder>
                listener = onUnboundListener;

        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

    }

    /**
     * Sends Epoxy's unbind through unbindHolder so the unbound listener is never skipped.
     */
    @Override
    public void unbind(OrderDetailsModel.Holder object) {
        unbindHolder(object);
    }

    @Override
    public void
    onVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            OrderDetailsModel.Holder object) {
        dispatchVisibilityChanged(percentVisibleHeight,
                                  percentVisibleWidth,
                                  visibleHeight,
                                  visibleWidth,
                                  object);
    }

    @Override
    protected OrderDetailsModel.Holder createNewHolder() {
        return newHolder();
    }

    /**
     * These visibility overrides only forward to the dispatch methods, which add the listener
     * step.
     */
    @Override
    public void
    onVisibilityStateChanged(int visibilityState, OrderDetailsModel.Holder object) {
        dispatchVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The holder is already typed by the generic interface, and it passes straight into the
     * pre-bind check.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder,
            OrderDetailsModel.Holder dataModel,
            int position) {
        preBindHolder(epoxyHolder, (OrderDetailsModel.Holder) dataModel, position);
    }

    @Override
    public void handlePostBind(OrderDetailsModel.Holder object, int position) {
        bindHolder((OrderDetailsModel.Holder) object, position);
    }

    public void dispatchVisibilityStateChanged(int visibilityState,
            OrderDetailsModel.Holder holder) {
        OnModelVisibilityStateChangedListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder>
                listener = onVisibilityStateChangedListener;

        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * The listener receives the model, the holder and the four measurements, and then the
     * superclass handles the same values.
     */
    public void dispatchVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            OrderDetailsModel.Holder holder) {
        OnModelVisibilityChangedListener<OrderDetailsModelBuilder, OrderDetailsModel.Holder>
                listener = onVisibilityChangedListener;

        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                       visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight,
                                  percentVisibleWidth,
                                  visibleHeight,
                                  visibleWidth,
                                  holder);
    }

    /**
     * show, show(boolean) and hide return the builder through twins that change the shown flag
     * held by EpoxyModel.
     */
    @Override
    public EpoxyModel show() {
        return makeShown();
    }

    @SuppressWarnings(value = "unchecked")
    public OrderDetailsModelBuilder makeShown() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        return makeShownIf(show);
    }

    @SuppressWarnings(value = "unchecked")
    public OrderDetailsModelBuilder makeShownIf(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        return makeHidden();
    }

    @SuppressWarnings(value = "unchecked")
    public OrderDetailsModelBuilder makeHidden() {
        super.hide();
        return this;
    }

    /**
     * Creates the holder Epoxy requests through createNewHolder. Holder here is the type nested in
     * OrderDetailsModel.
     */
    protected Holder newHolder() {
        return new Holder();
    }

    @Override
    public EpoxyModel reset() {
        return clearFields();
    }

    /**
     * Returns the model to its starting state: details null, showDeliveryCharges false and no
     * listeners. super.reset then handles the base state, and the builder is returned for reuse.
     */
    public OrderDetailsModelBuilder clearFields() {
        onBoundListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        orderDetails = null;
        showDeliveryCharges = false;
        super.reset();
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderDetailsModelBuilder)) {
            return false;
        }
        // Base state is compared before the fields of this class.
        if (!super.equals(o)) {
            return false;
        }
        OrderDetailsModelBuilder that = (OrderDetailsModelBuilder) o;
        // Listeners only count by whether they are set
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener
                                                                   == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Both null counts as equal. Otherwise OrderDetails.equals decides, so that method's
        // definition controls whether Epoxy rebinds this row.
        if (orderDetails != null
                ? !orderDetails.equals(that.orderDetails)
                : that.orderDetails != null) {
            return false;
        }
        if (showDeliveryCharges != that.showDeliveryCharges) {
            return false;
        }
        return true;
    }

    /**
     * Fields are folded in the same order equals checks them. Take a base hash h, no listeners,
     * null details and showDeliveryCharges true: each step multiplies by 31, so the result is h *
     * 31^6 + 1, and the multiplication wraps on int overflow.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null
                ? 1
                : 0);
        result = 31 * result + (onUnboundListener != null
                ? 1
                : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null
                ? 1
                : 0);
        result = 31 * result + (onVisibilityChangedListener != null
                ? 1
                : 0);
        result = 31 * result + (orderDetails != null
                ? orderDetails.hashCode()
                : 0);
        result = 31 * result + (showDeliveryCharges
                ? 1
                : 0);
        return result;
    }

    /**
     * Prints both data fields and then the superclass string.
     */
    public String toString() {
        return "OrderDetailsModel_{"
                + "details="
                + orderDetails
                + ", "
                + "homeDelivery="
                + showDeliveryCharges
                + "}"
                + super.toString();
    }
}
