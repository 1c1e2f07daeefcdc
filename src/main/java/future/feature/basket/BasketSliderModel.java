/*
 * Epoxy model for the basket slider that adds chainable setters, optional bind, unbind and
 * visibility listeners, and debug checks on top of SliderModel. Each setter calls onMutation
 * before assigning. addTo registers the model and then records its state, so handlePreBind and
 * handlePostBind can check that nothing changed after adding or during bind. equals and hashCode,
 * which Epoxy uses to detect changed models, compare data fields by value and listeners only by
 * whether they are set; reset clears all of them.
 */
package future.feature.basket;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.List;

/** Epoxy model for {@link SliderModel} with listener hooks and change validation. */
public class BasketSliderModel extends SliderModel implements GeneratedModel<SliderModel.Holder> {
    /**
     * Each listener is null-checked before use and cleared by reset.
     */
    private OnModelBoundListener<BasketSliderModel, SliderModel.Holder> boundListener;
    private OnModelUnboundListener<BasketSliderModel, SliderModel.Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<BasketSliderModel, SliderModel.Holder>
            visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BasketSliderModel, SliderModel.Holder>
            visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation after it has been added, so later checks
        // compare against its state at this point.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SliderModel.Holder object, int position) {
        // Fails with this message if the model's state differs from the one recorded when it was
        // added.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(SliderModel.Holder object, int position) {
        // The field is read into a local once, so the null check and the call use the same
        // listener.
        OnModelBoundListener<BasketSliderModel, SliderModel.Holder> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Checked after the bound listener runs, so a listener that changes the model is caught
        // here too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SliderModel.Holder object) {
        super.unbind(object);
        // The unbound listener runs after super has unbound the holder.
        OnModelUnboundListener<BasketSliderModel, SliderModel.Holder> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SliderModel.Holder object) {
        OnModelVisibilityStateChangedListener<BasketSliderModel, SliderModel.Holder> listener =
                visibilityStateChangedListener;
        // Listener first, then the base handling, in both visibility callbacks.
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, SliderModel.Holder object) {
        OnModelVisibilityChangedListener<BasketSliderModel, SliderModel.Holder> listener =
                visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, object);
    }

    public BasketSliderModel itemData(List<NonMemberViewSchema.NonMemberData.ContainerData> itemData) {
        // onMutation lets Epoxy reject a change to a model that is already added; it must come
        // before the assignment.
        onMutation();
        this.itemData = itemData;
        return this;
    }

    public BasketSliderModel listener(BasketEpoxyController.BasketActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public BasketSliderModel baseUrl(String baseUrl) {
        onMutation();
        this.baseUrl = baseUrl;
        return this;
    }

    public BasketSliderModel basketAnalyticsHelper(AnalyticsTracker basketAnalyticsHelper) {
        onMutation();
        this.basketAnalyticsHelper = basketAnalyticsHelper;
        return this;
    }

    /**
     * The id, layout, span and visibility overrides only narrow the return type so calls can be
     * chained on this class.
     */
    @Override
    public BasketSliderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BasketSliderModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BasketSliderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BasketSliderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BasketSliderModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BasketSliderModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BasketSliderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BasketSliderModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public BasketSliderModel show() {
        super.show();
        return this;
    }

    @Override
    public BasketSliderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BasketSliderModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected SliderModel.Holder createNewHolder() {
        return new SliderModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout is set via layout(int).
        return future.design.R.layout.layout_basket_slider;
    }

    @Override
    public BasketSliderModel reset() {
        // Clears every listener and data field before the base reset, leaving the model as if
        // newly created.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        itemData = null;
        listener = null;
        baseUrl = null;
        basketAnalyticsHelper = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BasketSliderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BasketSliderModel that = (BasketSliderModel) o;
        // Listeners count only by whether they are set, so swapping one bound listener for another
        // does not make two models unequal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Data fields use equals, with two nulls equal: itemData null on both sides passes, null
        // on one side fails.
        if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) {
            return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (baseUrl != null ? !baseUrl.equals(that.baseUrl) : that.baseUrl != null) {
            return false;
        }
        if (basketAnalyticsHelper != null
                ? !basketAnalyticsHelper.equals(that.basketAnalyticsHelper)
                : that.basketAnalyticsHelper != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set, else 0. With all fields null, result is
        // super.hashCode() times 31 to the 8th power, wrapping on int overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (itemData != null ? itemData.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (baseUrl != null ? baseUrl.hashCode() : 0);
        result = 31 * result + (basketAnalyticsHelper != null ? basketAnalyticsHelper.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The prefix SliderModel_ is fixed text; the base toString is appended after the closing
        // brace.
        return "SliderModel_{itemData=" + itemData + ", listener=" + listener + ", baseUrl=" + baseUrl
                + ", basketAnalyticsHelper=" + basketAnalyticsHelper + "}" + super.toString();
    }
}
