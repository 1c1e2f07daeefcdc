/*
 * Adds the Epoxy wiring that lets a controller build, compare, bind and recycle one address row,
 * inflated from layout_order_summary_address, on top of the fields held by OrderAddressModel.
 * Callers chain setDetail and setHomeDelivery, an id overload and optional layout or visibility
 * calls, then call addTo. Epoxy then calls handlePreBind, handlePostBind, unbind and the
 * visibility callbacks, and each one runs the matching optional listener next to the superclass
 * behaviour. equals and hashCode cover both data fields plus whether each listener is set, so
 * diffing and the changed-since-added checks both notice any field change.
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

import future.feature.accounts.orderdetails.network.model.AddressDetail;

import in.pkd.easyday.futuregroup.R;

public class OrderAddressModelBuilder
        extends OrderAddressModel
        implements GeneratedModel {
    /**
     * Optional per-model callbacks. When one is null, its event reaches only the superclass, and
     * clearFields sets all four back to null.
     */
    private OnModelBoundListener<OrderAddressModelBuilder, OrderAddressModel.Holder> onBoundListener;

    private OnModelUnboundListener<OrderAddressModelBuilder, OrderAddressModel.Holder> onUnboundListener;

    private OnModelVisibilityStateChangedListener<OrderAddressModelBuilder, OrderAddressModel.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<OrderAddressModelBuilder, OrderAddressModel.Holder> onVisibilityChangedListener;

    /**
     * onMutation runs before the write so Epoxy's mutation check covers this change. A null
     * address is accepted, and it compares equal only to another null address.
     */
    public OrderAddressModelBuilder setDetail(AddressDetail address) {
        onMutation();
        this.address = address;
        return this;
    }

    public OrderAddressModelBuilder setHomeDelivery(boolean homeDelivery) {
        onMutation();
        this.homeDelivery = homeDelivery;
        return this;
    }

    /**
     * Each EpoxyModel-typed id override hands off to a with* twin that returns the builder type.
     * That lets a chain such as withId(5).setDetail(a) continue, while EpoxyModel itself stores
     * the id.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    /**
     * super.id stores the id, and returning this gives back the concrete builder, which the
     * EpoxyModel-typed override above cannot declare.
     */
    @SuppressWarnings("unchecked")
    public OrderAddressModelBuilder withId(long _long) {
        super.id(_long);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return withIds(ids);
    }

    @SuppressWarnings("unchecked")
    public OrderAddressModelBuilder withIds(Number... _numberArray) {
        super.id(_numberArray);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return withIdPair(id1, id2);
    }

    @SuppressWarnings("unchecked")
    public OrderAddressModelBuilder withIdPair(long _long1, long _long2) {
        super.id(_long1, _long2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return withStringId(key);
    }

    @SuppressWarnings("unchecked")
    public OrderAddressModelBuilder withStringId(CharSequence _charSequence) {
        super.id(_charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        return withStringIds(key, otherKeys);
    }

    @SuppressWarnings("unchecked")
    public OrderAddressModelBuilder withStringIds(CharSequence _charSequence,
            CharSequence... _charSequenceArray) {
        super.id(_charSequence, _charSequenceArray);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return withStringIdAndLong(key, id);
    }

    @SuppressWarnings("unchecked")
    public OrderAddressModelBuilder withStringIdAndLong(CharSequence _charSequence, long _long) {
        super.id(_charSequence, _long);
        return this;
    }

    /**
     * Used when no layout has been set through withLayout. A layout set there takes its place for
     * this model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_order_summary_address;
    }

    @Override
    public EpoxyModel layout(int layout) {
        return withLayout(layout);
    }

    @SuppressWarnings(value = "unchecked")
    public OrderAddressModelBuilder withLayout(int layout) {
        super.layout(layout);
        return this;
    }

    /**
     * This overrides with a covariant return type, so it needs no separate twin method to keep the
     * builder type.
     */
    @Override
    public OrderAddressModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The model is added first and then registered for debug validation. That step keeps the hash
     * from the time of adding, which preBindHolder and bindHolder later compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the view is bound and fails if a setter changed the fields after addTo. Because
     * hashCode includes every field, a setDetail call in between changes the hash and trips this
     * check.
     */
    public void preBindHolder(EpoxyViewHolder holder,
            OrderAddressModel.Holder object,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                                                     + "the controller and being bound.", position);
    }

    /**
     * The bound listener runs first and the validation runs after it. That order lets the check
     * catch a listener that mutates the model while it is being bound.
     */
    public void bindHolder(OrderAddressModel.Holder object, int position) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        OnModelBoundListener<OrderAddressModelBuilder, OrderAddressModel.Holder> listener
                = onBoundListener;

        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Superclass cleanup runs before the unbound listener, so the listener sees a holder that has
     * already been released by the base model.
     */
    public void unbindHolder(OrderAddressModel.Holder object) {
        super.unbind(object);
        OnModelUnboundListener<OrderAddressModelBuilder, OrderAddressModel.Holder> listener
                = onUnboundListener;

        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

    }

    /**
     * Routing the Epoxy unbind callback through unbindHolder means every unbind reaches the
     * optional listener.
     */
    @Override
    public void unbind(OrderAddressModel.Holder object) {
        unbindHolder(object);
    }

    @Override
    public void
    onVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            OrderAddressModel.Holder object) {
        dispatchVisibilityChanged(percentVisibleHeight,
                                  percentVisibleWidth,
                                  visibleHeight,
                                  visibleWidth,
                                  object);
    }

    /**
     * Epoxy asks for a holder when it creates a view, and this returns a fresh instance each time.
     */
    @Override
    protected OrderAddressModel.Holder createNewHolder() {
        return newHolder();
    }

    @Override
    public void
    onVisibilityStateChanged(int visibilityState, OrderAddressModel.Holder object) {
        dispatchVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The holder arrives as Object and is cast here. Any other type makes the cast throw
     * ClassCastException before the validation runs.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder,
            Object dataModel,
            int position) {
        preBindHolder(epoxyHolder, (OrderAddressModel.Holder) dataModel, position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        bindHolder((OrderAddressModel.Holder) object, position);
    }

    /**
     * The listener gets the state change first, and then the superclass handles it. Both run,
     * whether or not a listener is set.
     */
    public void dispatchVisibilityStateChanged(int visibilityState,
            OrderAddressModel.Holder holder) {
        OnModelVisibilityStateChangedListener<OrderAddressModelBuilder, OrderAddressModel.Holder> listener
                = onVisibilityStateChangedListener;

        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            OrderAddressModel.Holder holder) {
        OnModelVisibilityChangedListener<OrderAddressModelBuilder, OrderAddressModel.Holder> listener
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
     * show, show(boolean) and hide follow the same pattern as id: the EpoxyModel-typed method
     * defers to a builder-typed twin that updates the shown state held in EpoxyModel.
     */
    @Override
    public EpoxyModel show() {
        return makeShown();
    }

    @SuppressWarnings(value = "unchecked")
    public OrderAddressModelBuilder makeShown() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        return makeShownIf(show);
    }

    @SuppressWarnings(value = "unchecked")
    public OrderAddressModelBuilder makeShownIf(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        return makeHidden();
    }

    @SuppressWarnings(value = "unchecked")
    public OrderAddressModelBuilder makeHidden() {
        super.hide();
        return this;
    }

    /**
     * Holder here is the nested type inherited from OrderAddressModel.
     */
    protected Holder newHolder() {
        return new Holder();
    }

    @Override
    public EpoxyModel reset() {
        return clearFields();
    }

    /**
     * Restores the defaults the fields start with: a null address, homeDelivery false and no
     * listeners. super.reset then clears the base model state, so the builder can be configured
     * again from scratch.
     */
    public OrderAddressModelBuilder clearFields() {
        onBoundListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        address = null;
        homeDelivery = false;
        super.reset();
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderAddressModelBuilder)) {
            return false;
        }
        // The superclass comparison runs before any field here, so models that differ in base
        // state never reach the per-field checks.
        if (!super.equals(o)) {
            return false;
        }
        OrderAddressModelBuilder that = (OrderAddressModelBuilder) o;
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
        // This is a null-safe comparison: two nulls match, and otherwise the result comes from
        // AddressDetail.equals.
        if (address != null
                ? !address.equals(that.address)
                : that.address != null) {
            return false;
        }
        if (homeDelivery != that.homeDelivery) {
            return false;
        }
        return true;
    }

    /**
     * Each term is folded in as 31 * result + term, with int overflow wrapping silently. For
     * example, with a base hash h, no listeners, a null address and homeDelivery true, the result
     * is h * 887503681 + 1, because 31^6 = 887503681.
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
        result = 31 * result + (address != null
                ? address.hashCode()
                : 0);
        result = 31 * result + (homeDelivery
                ? 1
                : 0);
        return result;
    }

    /**
     * The superclass string is appended after this model's two data fields.
     */
    public String toString() {
        return "OrderAddressModel_{"
                + "detail="
                + address
                + ", "
                + "homeDelivery="
                + homeDelivery
                + "}"
                + super.toString();
    }
}
