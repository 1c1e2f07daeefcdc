/*
 * Adds the Epoxy wiring around OrderFooterModel for the footer row inflated from
 * layout_order_footer. The row holds a cancel flag, a SourceType and a RefundItemsListener.
 * Callers fill those in through the chained setters, give an id and call addTo. Epoxy then drives
 * binding, unbinding and visibility through methods that pass each event to an optional Epoxy
 * listener and to the superclass. Unlike the four Epoxy listeners, the RefundItemsListener field
 * takes part in equals and hashCode through its own equals and hashCode, not just by whether it is
 * set.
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

import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;

import in.pkd.easyday.futuregroup.R;

public class OrderFooterModelBuilder
        extends OrderFooterModel
        implements GeneratedModel<OrderFooterModel.Holder> {
    /**
     * Each of these may stay null. Every dispatch checks before calling, and clearFields returns
     * all four to null.
     */
    private OnModelBoundListener<OrderFooterModelBuilder, OrderFooterModel.Holder> onBoundListener;

    private OnModelUnboundListener<OrderFooterModelBuilder, OrderFooterModel.Holder> onUnboundListener;

    private OnModelVisibilityStateChangedListener<OrderFooterModelBuilder, OrderFooterModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<OrderFooterModelBuilder, OrderFooterModel.Holder> onVisibilityChangedListener;

    /**
     * The argument is stored in showCancel after onMutation has run, so the change passes through
     * Epoxy's mutation check.
     */
    public OrderFooterModelBuilder setOrderCancellable(boolean showCancel) {
        onMutation();
        this.showCancel = showCancel;
        return this;
    }

    /**
     * A null source is allowed, and it compares equal only to another null source.
     */
    public OrderFooterModelBuilder setSource(SourceType source) {
        onMutation();
        this.sourceType = source;
        return this;
    }

    /**
     * The listener is stored in callback, and its equals and hashCode feed into this model's
     * equals and hashCode. If RefundItemsListener keeps Object's identity equality, each new
     * listener instance makes the model compare unequal to the previous one.
     */
    public OrderFooterModelBuilder setListener(RefundItemsListener listener) {
        onMutation();
        this.callback = listener;
        return this;
    }

    /**
     * Each id overload delegates to a twin that sets the id on EpoxyModel and returns the builder.
     * This keeps setter chains usable after the id call.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @SuppressWarnings("unchecked")
    public OrderFooterModelBuilder withId(long _long) {
        super.id(_long);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return withIds(ids);
    }

    @SuppressWarnings("unchecked")
    public OrderFooterModelBuilder withIds(Number... _numberArray) {
        super.id(_numberArray);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return withIdPair(id1, id2);
    }

    @SuppressWarnings("unchecked")
    public OrderFooterModelBuilder withIdPair(long _long1, long _long2) {
        super.id(_long1, _long2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return withStringId(key);
    }

    @SuppressWarnings("unchecked")
    public OrderFooterModelBuilder withStringId(CharSequence _charSequence) {
        super.id(_charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        return withStringIds(key, otherKeys);
    }

    @SuppressWarnings("unchecked")
    public OrderFooterModelBuilder withStringIds(CharSequence _charSequence,
            CharSequence... _charSequenceArray) {
        super.id(_charSequence, _charSequenceArray);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return withStringIdAndLong(key, id);
    }

    @SuppressWarnings("unchecked")
    public OrderFooterModelBuilder withStringIdAndLong(CharSequence _charSequence, long _long) {
        super.id(_charSequence, _long);
        return this;
    }

    /**
     * Used unless withLayout has supplied another layout for this model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_order_footer;
    }

    @Override
    public EpoxyModel layout(int layout) {
        return withLayout(layout);
    }

    @SuppressWarnings(value = "unchecked")
    public OrderFooterModelBuilder withLayout(int layout) {
        super.layout(layout);
        return this;
    }

    /**
     * The covariant override gives the builder type back directly.
     */
    @Override
    public OrderFooterModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Adds the model first, then registers it for debug validation. That registration keeps the
     * hash that both validateStateHasNotChangedSinceAdded calls compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reports a change made between addTo and binding. Because callback is part of hashCode, a
     * setListener call with a new listener after addTo is enough to trigger this check.
     */
    public void preBindHolder(EpoxyViewHolder holder,
            OrderFooterModel.Holder object,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                                                     + "the controller and being bound.", position);
    }

    /**
     * The optional listener runs first, and validation follows so it can detect a listener that
     * changed the model during binding.
     */
    public void bindHolder(OrderFooterModel.Holder object, int position) {
        // Reading the field into a local gives the null check and the call the same reference.
        OnModelBoundListener<OrderFooterModelBuilder, OrderFooterModel.Holder> listener
                = onBoundListener;

        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The superclass unbind runs before the listener is told.
     */
    public void unbindHolder(OrderFooterModel.Holder object) {
        super.unbind(object);
        OnModelUnboundListener<OrderFooterModelBuilder, OrderFooterModel.Holder>
                listener = onUnboundListener;

        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

    }

    /**
     * Any unbind from Epoxy is forced through unbindHolder, so the optional listener still runs.
     */
    @Override
    public void unbind(OrderFooterModel.Holder object) {
        unbindHolder(object);
    }

    @Override
    public void
    onVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            OrderFooterModel.Holder object) {
        dispatchVisibilityChanged(percentVisibleHeight,
                                  percentVisibleWidth,
                                  visibleHeight,
                                  visibleWidth,
                                  object);
    }

    @Override
    protected OrderFooterModel.Holder createNewHolder() {
        return newHolder();
    }

    @Override
    public void
    onVisibilityStateChanged(int visibilityState, OrderFooterModel.Holder object) {
        dispatchVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The holder type comes from the generic interface, and the value is handed to the pre-bind
     * validation.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder,
            OrderFooterModel.Holder dataModel,
            int position) {
        preBindHolder(epoxyHolder, (OrderFooterModel.Holder) dataModel, position);
    }

    @Override
    public void handlePostBind(OrderFooterModel.Holder object, int position) {
        bindHolder((OrderFooterModel.Holder) object, position);
    }

    /**
     * The listener gets the state first, and then the superclass receives it, whether or not a
     * listener exists.
     */
    public void dispatchVisibilityStateChanged(int visibilityState,
            OrderFooterModel.Holder holder) {
        OnModelVisibilityStateChangedListener<OrderFooterModelBuilder, OrderFooterModel.Holder>
                listener = onVisibilityStateChangedListener;

        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            OrderFooterModel.Holder holder) {
        OnModelVisibilityChangedListener<OrderFooterModelBuilder, OrderFooterModel.Holder> listener
                = onVisibilityChangedListener;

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
     * show, show(boolean) and hide delegate to builder-typed twins that update EpoxyModel's shown
     * state.
     */
    @Override
    public EpoxyModel show() {
        return makeShown();
    }

    @SuppressWarnings(value = "unchecked")
    public OrderFooterModelBuilder makeShown() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        return makeShownIf(show);
    }

    @SuppressWarnings(value = "unchecked")
    public OrderFooterModelBuilder makeShownIf(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        return makeHidden();
    }

    @SuppressWarnings(value = "unchecked")
    public OrderFooterModelBuilder makeHidden() {
        super.hide();
        return this;
    }

    /**
     * Creates the holder that createNewHolder supplies to Epoxy. Holder is the nested type from
     * OrderFooterModel.
     */
    protected Holder newHolder() {
        return new Holder();
    }

    @Override
    public EpoxyModel reset() {
        return clearFields();
    }

    /**
     * Sets the defaults again: showCancel false, sourceType and callback null, and no listeners.
     * Dropping callback here releases the reference, and super.reset then clears the base state.
     */
    public OrderFooterModelBuilder clearFields() {
        onBoundListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        showCancel = false;
        sourceType = null;
        callback = null;
        super.reset();
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderFooterModelBuilder)) {
            return false;
        }
        // Base state is checked before this class's fields.
        if (!super.equals(o)) {
            return false;
        }
        OrderFooterModelBuilder that = (OrderFooterModelBuilder) o;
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
        if (showCancel != that.showCancel) {
            return false;
        }
        // Null-safe checks: two nulls match, and otherwise the values' own equals decides.
        // SourceType and the listener are compared the same way.
        if (sourceType != null
                ? !sourceType.equals(that.sourceType)
                : that.sourceType != null) {
            return false;
        }
        if (callback != null
                ? !callback.equals(that.callback)
                : that.callback != null) {
            return false;
        }
        return true;
    }

    /**
     * Terms are folded as 31 * result + term in equals order, and int overflow wraps. With a base
     * hash h, no listeners, showCancel true and both references null, the result is h * 31^7 +
     * 961, because the showCancel term of 1 is multiplied by 31 twice more.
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
        result = 31 * result + (showCancel
                ? 1
                : 0);
        result = 31 * result + (sourceType != null
                ? sourceType.hashCode()
                : 0);
        result = 31 * result + (callback != null
                ? callback.hashCode()
                : 0);
        return result;
    }

    /**
     * Prints the three data fields under the setter names and then appends the superclass string.
     */
    public String toString() {
        return "OrderFooterModel_{"
                + "isOrderCancellable="
                + showCancel
                + ", "
                + "source="
                + sourceType
                + ", "
                + "listener="
                + callback
                + "}"
                + super.toString();
    }
}
