/*
 * Epoxy model for the referral row on the payments screen, built on ReferralModel in the shape of
 * an Epoxy generated model. The public id, layout, show/hide, reset and span overrides delegate to
 * with*, showModel-style methods that call the superclass and return this for chaining. Bind,
 * unbind and visibility callbacks pass through notify* methods that call an optional listener and
 * the superclass. validatePreBind and notifyBound use Epoxy's state check, so a model changed
 * after being added to a controller fails at bind. equals and hashCode cover the payment listener
 * and whether each lifecycle listener is set, so Epoxy diffing sees listener changes.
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

import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import in.pkd.easyday.futuregroup.R;

public class ReferralPaymentModel
        extends ReferralModel
        implements GeneratedModel<ReferralModel.Holder> {
    /**
     * Compared in equals and hashCode only by whether it is set, not by identity; the same holds
     * for the other three lifecycle listeners below.
     */
    private OnModelBoundListener<ReferralPaymentModel, ReferralModel.Holder> boundListener;

    private OnModelUnboundListener<ReferralPaymentModel, ReferralModel.Holder> unboundListener;

    private OnModelVisibilityStateChangedListener<ReferralPaymentModel, ReferralModel.Holder> visibilityStateListener;

    private OnModelVisibilityChangedListener<ReferralPaymentModel, ReferralModel.Holder> visibilityListener;

    /**
     * Epoxy calls this to make the holder for a new view; it goes through createHolder so a
     * subclass can supply its own.
     */
    @Override
    protected ReferralModel.Holder createNewHolder() {
        return createHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_referral;
    }

    /**
     * Runs after Epoxy binds the view; notifyBound fires the bound listener and then checks that
     * the model was not mutated during bind.
     */
    @Override
    public void handlePostBind(ReferralModel.Holder object, int position) {
        notifyBound(object, position);
    }

    /**
     * Runs before binding and fails if the model's state differs from when it was added to the
     * controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ReferralModel.Holder object, int position) {
        validatePreBind(holder, object, position);
    }

    @Override
    public EpoxyModel hide() {
        return hideModel();
    }

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return withIdRange(id1, id2);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        return withStringId(charSequence);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        return withStringIdAndNumber(charSequence, id);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence[] ids) {
        return withStringIds(charSequence, ids);
    }

    @Override
    public EpoxyModel id(Number[] numbers) {
        return withNumberIds(numbers);
    }

    @Override
    public EpoxyModel layout(int id) {
        return withLayout(id);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReferralModel.Holder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ReferralModel.Holder holder) {
        notifyVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public EpoxyModel reset() {
        return resetModel();
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    @Override
    public EpoxyModel show(boolean show) {
        return setShown(show);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public void unbind(ReferralModel.Holder holder) {
        notifyUnbound(holder);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // super.addTo registers the model with the controller first.
        super.addTo(modelCollector);
        // addWithDebugValidation then records the model's hash, which the later
        // validateStateHasNotChangedSinceAdded checks compare against.
        addWithDebugValidation(modelCollector);
    }

    public void validatePreBind(EpoxyViewHolder holder, ReferralModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void notifyBound(ReferralModel.Holder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // The check runs after the listener, so a listener that mutates the model is reported too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void notifyUnbound(ReferralModel.Holder holder) {
        // The superclass unbind runs before the unbound listener; the visibility handlers below do
        // the reverse and call their listener first.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public void notifyVisibilityStateChanged(int visibilityState, ReferralModel.Holder object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReferralModel.Holder object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public ReferralPaymentModel setListenerOnPayment(PaymentActionListener listenerOnPayment) {
        // onMutation runs before the assignment so Epoxy can reject a change to a model that is
        // already added to a controller.
        onMutation();
        // Stored in the inherited listener field, which equals, hashCode and toString use by
        // value.
        this.listener = listenerOnPayment;
        return this;
    }

    public ReferralPaymentModel withId(long id) {
        super.id(id);
        return this;
    }

    public ReferralPaymentModel withNumberIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public ReferralPaymentModel withIdRange(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ReferralPaymentModel withStringId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public ReferralPaymentModel withStringIds(CharSequence charSequence, CharSequence... ids) {
        super.id(charSequence, ids);
        return this;
    }

    public ReferralPaymentModel withStringIdAndNumber(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    public ReferralPaymentModel withLayout(int id) {
        super.layout(id);
        return this;
    }

    public ReferralPaymentModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverriderCallback) {
        super.spanSizeOverride(spanSizeOverriderCallback);
        return this;
    }

    public ReferralPaymentModel showModel() {
        super.show();
        return this;
    }

    public ReferralPaymentModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public ReferralPaymentModel hideModel() {
        super.hide();
        return this;
    }

    protected ReferralModel.Holder createHolder() {
        return new ReferralModel.Holder();
    }

    /**
     * Clears every listener this class holds, plus the payment listener, before super.reset, so a
     * reused model carries no old callbacks.
     */
    public ReferralPaymentModel resetModel() {
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        this.listener = null;
        super.reset();
        return this;
    }

    /**
     * Equal when the superclass agrees, each lifecycle listener is set on both models or on
     * neither, and the payment listeners are equal or both null; any other class, including a
     * plain ReferralModel, is never equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (object instanceof ReferralPaymentModel)
        {
            if (!super.equals(object)) return false;
            final ReferralPaymentModel that = (ReferralPaymentModel) object;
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
            if ((this.listener != null) ? !this.listener.equals(that.listener) : that.listener != null)
            {
                return false;
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Mirrors equals: each lifecycle listener adds 1 or 0, the payment listener adds its own hash,
     * and every step multiplies by 31. For example, a super hash of 7 with no listeners at all
     * gives 7 × 31^5 = 200404057.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
        return result;
    }

    /**
     * Puts the payment listener in front of the superclass text.
     */
    @Override
    public String toString() {
        return "ReferralModel_{" +
                 "listenerOnPayment=" + listener +
                 "}" + super.toString();
    }
}
