/*
 * Describes one order-tracking row in an Epoxy list, using the timeline, delivery time, status
 * header and analytics fields inherited from OrderStatusEpoxyController, and inflating
 * R.layout.layout_order_tracking by default. Callers chain the setters and the with-prefixed
 * methods, each of which returns this, and then add the model to an EpoxyController through addTo.
 * Epoxy then drives the lifecycle: handlePreBind checks that the model is unchanged since it was
 * added, handlePostBind notifies the bound listener and checks again, and unbind and both
 * visibility callbacks reach the superclass and any registered listener. equals and hashCode cover
 * the four data fields and whether each listener is set, and Epoxy uses them to diff rows.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import future.feature.accounts.orderdetails.OrderDetailsAnalytics;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

/**
 * Epoxy model for the order tracking layout, built on {@link OrderStatusEpoxyController}.
 */
public class OrderTrackingEpoxyModel extends OrderStatusEpoxyController implements GeneratedModel<OrderStatusEpoxyController.Holder> {
    /**
     * Optional Epoxy callbacks. resetFields clears them, and equals and hashCode look only at
     * whether each one is null, not at which instance it holds.
     */
    private OnModelBoundListener<OrderTrackingEpoxyModel, Holder> onBindListener;
    private OnModelUnboundListener<OrderTrackingEpoxyModel, Holder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<OrderTrackingEpoxyModel, Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<OrderTrackingEpoxyModel, Holder> onVisibilityChangedListener;

    public OrderTrackingEpoxyModel setOrderTimelineModels(List<OrderTimelineModel> timeline) {
        // onMutation runs before the assignment so that Epoxy can reject a change made after the
        // model was added to a controller. The list is stored by reference.
        onMutation();
        this.timeline = timeline;
        return this;
    }

    public OrderTrackingEpoxyModel setDeliveryTime(String deliveryTime) {
        onMutation();
        this.deliveryTime = deliveryTime;
        return this;
    }

    public OrderTrackingEpoxyModel setOrderStatusHeader(String statusHeader) {
        onMutation();
        this.statusHeader = statusHeader;
        return this;
    }

    /**
     * The helper takes part in equals and hashCode through its own equals, so passing a different
     * helper instance can make the model unequal to the previous one.
     */
    public OrderTrackingEpoxyModel setOrderDetailsAnalyticsHelper(OrderDetailsAnalytics analytics) {
        onMutation();
        this.analytics = analytics;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Used as the layout unless withLayout or layout(int) sets another one for this instance.
        return R.layout.layout_order_tracking;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder x, Holder object, int position) {
        // Runs before the view is bound. A setter called between addTo and binding changes the
        // state recorded at add time, and Epoxy reports it with the "between being added" message.
        validateBeforeBind(x, object, position);
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // The post-bind step is in setStateColors, which notifies onBindListener and then
        // validates the model a second time.
        setStateColors(object, position);
    }

    @Override
    public void unbind(Holder holder) {
        // Unbinding goes through showStatusHeader, which runs the superclass unbind before the
        // unbind listener.
        showStatusHeader(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // Both visibility hooks tell the registered listener first and the superclass second.
        dispatchVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    // Overrides from EpoxyModel forward to the typed builder methods below.
    @Override
    protected Holder createNewHolder() {
        return createHolder();
    }

    @Override
    public EpoxyModel<Holder> hide() {
        return withHide();
    }

    @Override
    public EpoxyModel<Holder> id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel<Holder> id(long idPrefix, long id) {
        return withId(idPrefix, id);
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence id) {
        return withId(id);
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence id, long idHash) {
        return withId(id, idHash);
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence key, CharSequence... extraKeys) {
        return withId(key, extraKeys);
    }

    @Override
    public EpoxyModel<Holder> id(Number... ids) {
        return withId(ids);
    }

    @Override
    public EpoxyModel<Holder> layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    @Override
    public EpoxyModel<Holder> reset() {
        return resetFields();
    }

    @Override
    public EpoxyModel<Holder> show() {
        return withShow();
    }

    @Override
    public EpoxyModel<Holder> show(boolean show) {
        return withShow(show);
    }

    @Override
    public EpoxyModel<Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // super.addTo registers the model first. addWithDebugValidation then lets Epoxy track it,
        // so that the later validateStateHasNotChangedSinceAdded calls have a recorded state to
        // compare against.
        addWithDebugValidation(epoxyController);
    }

    public void validateBeforeBind(EpoxyViewHolder x, Holder object, int position) {
        // Only position is used here. The holder arguments are there to match the pre-bind hook's
        // signature.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void setStateColors(Holder object, int position) {
        // The listener runs before the second check. If a bound listener calls one of this model's
        // setters, Epoxy reports it with the "during the bind call" message.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    public void showStatusHeader(Holder holder) {
        // The base unbind runs first, so the unbind listener is called after the superclass has
        // finished with the holder.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    public void dispatchVisibilityStateChanged(int visibilityState, Holder holder) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }


    /**
     * Each withId overload passes its arguments to the matching EpoxyModel.id overload and returns
     * this typed, so a chain such as withId(5).setDeliveryTime(...) compiles.
     */
    public OrderTrackingEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    public OrderTrackingEpoxyModel withId(Number... ids) {
        super.id(ids);
        return this;
    }

    public OrderTrackingEpoxyModel withId(long idPrefix, long id) {
        super.id(idPrefix, id);
        return this;
    }

    public OrderTrackingEpoxyModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    public OrderTrackingEpoxyModel withId(CharSequence key, CharSequence... extraKeys) {
        super.id(key, extraKeys);
        return this;
    }

    public OrderTrackingEpoxyModel withId(CharSequence id, long idHash) {
        super.id(id, idHash);
        return this;
    }

    /**
     * Overrides getDefaultLayout for this instance only.
     */
    public OrderTrackingEpoxyModel withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public OrderTrackingEpoxyModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * withShow, withShow(boolean) and withHide set the base model's shown flag and return this for
     * chaining.
     */
    public OrderTrackingEpoxyModel withShow() {
        super.show();
        return this;
    }

    public OrderTrackingEpoxyModel withShow(boolean show) {
        super.show(show);
        return this;
    }

    public OrderTrackingEpoxyModel withHide() {
        super.hide();
        return this;
    }



    /**
     * createNewHolder calls this whenever Epoxy needs a holder, and each call builds a new Holder.
     */
    protected Holder createHolder() {
        return new Holder();
    }

    public OrderTrackingEpoxyModel resetFields() {
        // Clears the listeners and all four data fields and then calls super.reset(). Because
        // reset() routes here, both entry points leave the model in the same unset state.
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        timeline = null;
        deliveryTime = null;
        statusHeader = null;
        analytics = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof check lets a subclass instance pass. super.equals then compares the state
        // kept by the base classes before any field here is compared.
        if (!(o instanceof OrderTrackingEpoxyModel)) return false;
        if (!super.equals(o)) return false;

        OrderTrackingEpoxyModel that = (OrderTrackingEpoxyModel) o;

        // Listeners count only by presence, so two models holding different non-null bound
        // listeners still pass this check.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // The comparison is null-safe: two null timelines match, but a null timeline and an empty
        // list do not.
        if (timeline != null ? !timeline.equals(that.timeline) : that.timeline != null) {
            return false;
        }
        if (deliveryTime != null ? !deliveryTime.equals(that.deliveryTime) : that.deliveryTime != null) {
            return false;
        }
        if (statusHeader != null ? !statusHeader.equals(that.statusHeader) : that.statusHeader != null) {
            return false;
        }
        // The last field decides the result: the models are equal only if both analytics are null
        // or analytics.equals holds.
        return !(analytics != null ? !analytics.equals(that.analytics) : that.analytics != null);

    }

    @Override
    public int hashCode() {
        // Each step is 31 * result + term. With super.hashCode() of 0 and only onBindListener set,
        // the four listener steps give 1, 31, 961 and 29791, and each null data field after that
        // multiplies by 31 again.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        // Each data field adds its own hashCode, or 0 when it is null, which mirrors the null
        // handling in equals so that equal models hash alike.
        result = 31 * result + (timeline != null ? timeline.hashCode() : 0);
        result = 31 * result + (deliveryTime != null ? deliveryTime.hashCode() : 0);
        result = 31 * result + (statusHeader != null ? statusHeader.hashCode() : 0);
        result = 31 * result + (analytics != null ? analytics.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the four data fields and then the base model's string. The listeners are left
        // out.
        return "OrderStatusEpoxyController_{" +
            "orderTimelineModels=" + timeline +
            ", deliveryTime=" + deliveryTime +
            ", orderStatusHeader=" + statusHeader +
            ", orderDetailsAnalyticsHelper=" + analytics +
            "}" + super.toString();
    }
}
