/*
 * Epoxy model for a payment-section header showing one title string, layered on
 * PaymentHeaderModel, which does the text binding. The with*, make* and setShown methods forward
 * to EpoxyModel's builder calls and return this type, and the id, layout, show and hide overrides
 * route back through them. Binding runs preBind, the base bind, then postBind; unbind and
 * visibility callbacks go to the base class and to optional listeners. equals and hashCode cover
 * the title and whether each listener is set, which Epoxy uses to decide whether a model changed
 * and needs rebinding.
 */
package future.feature.payments.ui.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import in.pkd.easyday.futuregroup.R;

public class PaymentHeaderEpoxyModel extends PaymentHeaderModel implements GeneratedModel<PaymentHeaderModel.Holder> {
    /**
     * Optional per-model callbacks; in this class only resetFully assigns them, clearing them, and
     * only their presence, not their identity, counts in equals and hashCode.
     */
    private OnModelBoundListener<PaymentHeaderEpoxyModel, Holder> bindListener;
    private OnModelUnboundListener<PaymentHeaderEpoxyModel, Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<PaymentHeaderEpoxyModel, Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<PaymentHeaderEpoxyModel, Holder> visibilityListener;
    public PaymentHeaderEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    public PaymentHeaderEpoxyModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public PaymentHeaderEpoxyModel withIdPair(long firstId, long secondId) {
        super.id(firstId, secondId);
        return this;
    }

    public PaymentHeaderEpoxyModel withStringId(CharSequence stringId) {
        super.id(stringId);
        return this;
    }

    public PaymentHeaderEpoxyModel withStringIds(CharSequence firstId, CharSequence... secondId) {
        super.id(firstId, secondId);
        return this;
    }

    public PaymentHeaderEpoxyModel withStringIdAndSuffix(CharSequence stringId, long secondId) {
        super.id(stringId, secondId);
        return this;
    }

    public PaymentHeaderEpoxyModel withLayout(int layout) {
        super.layout(layout);
        return this;
    }

    public PaymentHeaderEpoxyModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public PaymentHeaderEpoxyModel makeShown() {
        super.show();
        return this;
    }

    public PaymentHeaderEpoxyModel setShown(boolean shouldSet) {
        super.show(shouldSet);
        return this;
    }

    public PaymentHeaderEpoxyModel makeHidden() {
        super.hide();
        return this;
    }

    /**
     * Base-class setter calls are routed through the with* methods so both paths run the same
     * code; callers that want the concrete return type call the with* names directly.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return withIds(ids);
    }

    @Override
    public EpoxyModel id(long firstId, long secondId) {
        return withIdPair(firstId, secondId);
    }

    @Override
    public EpoxyModel id(CharSequence stringId) {
        return withStringId(stringId);
    }

    @Override
    public EpoxyModel id(CharSequence firstId, CharSequence... secondId) {
        return withStringIds(firstId, secondId);
    }

    @Override
    public EpoxyModel id(CharSequence stringId, long secondId) {
        return withStringIdAndSuffix(stringId, secondId);
    }

    @Override
    public EpoxyModel layout(int layout) {
        return withLayout(layout);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        return withSpanSizeOverride(spanSizeOverrideCallback);
    }

    @Override
    public EpoxyModel show() {
        return makeShown();
    }

    @Override
    public EpoxyModel show(boolean shouldSet) {
        return setShown(shouldSet);
    }

    @Override
    public EpoxyModel hide() {
        return makeHidden();
    }

    /**
     * Epoxy calls this for each new view to get a fresh Holder, which is then attached to that
     * view.
     */
    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * Clears the listeners and title before the base reset, so a reused model starts with no title
     * and no callbacks.
     */
    public PaymentHeaderEpoxyModel resetFully() {
        bindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        this.title = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel reset() {
        return resetFully();
    }

    public void preBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        // When debug validation is on, Epoxy throws if the model's hash differs from the one
        // recorded in addTo, catching edits made between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PaymentHeaderModel.Holder object,
                              int position) {
        preBind(viewHolder, object,
                position);
    }

    public void postBind(Holder holder, int position) {
        // The bind listener runs first and the check follows, so a listener that mutates the model
        // is caught during this same bind.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePostBind(PaymentHeaderModel.Holder object,
                               int position) {
        postBind(object, position);
    }

    @Override
    public void unbind(PaymentHeaderModel.Holder holder) {
        unbindHolder(holder);
    }


    public void unbindHolder(Holder holder){
        // The base unbind runs before the listener, so the listener is called only after the base
        // class has finished with the holder.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentHeaderModel.Holder holder) {
        dispatchVisibilityStateChanged(visibilityState,
                holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState,Holder holder){
        // The listener hears the new state before the base class handles it;
        // dispatchVisibilityChanged below keeps the same order.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, PaymentHeaderModel.Holder holder){
        dispatchVisibilityChanged(percentVisibleHeight,percentVisibleWidth,
                visibleHeight,visibleWidth,holder);
    }


    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth,Holder holder){
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);

    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then records its current hash so the checks in preBind
        // and postBind can detect later mutation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public PaymentHeaderEpoxyModel withTitle(String title) {
        // onMutation runs before the write so that, with Epoxy validation on, changing a model
        // already added to a controller throws instead of silently going out of sync.
        onMutation();
        this.title = title;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentHeaderEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        PaymentHeaderEpoxyModel that = (PaymentHeaderEpoxyModel) o;
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        // Titles are compared with equals, and two null titles count as equal.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching equals, which only checks presence.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the title followed by the base class's own description.
        return "PaymentHeaderModel_{" +
                "title=" + title +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used as the layout unless withLayout supplied another resource id.
        return R.layout.layout_payment_header;
    }

}
