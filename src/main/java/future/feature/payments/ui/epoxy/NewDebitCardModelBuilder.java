/*
 * Extends NewDebitCardModel into a concrete Epoxy model for one RecyclerView row, with fluent
 * setters that return this type and lifecycle callbacks routed through notify methods. Each
 * EpoxyModel-returning override (id, layout, show, hide, reset, spanSizeOverride) forwards to a
 * typed method that calls the superclass version and returns this, so chained calls keep the
 * subtype. Binding brackets the base bind with handlePreBind and handlePostBind, and both compare
 * the model's state against what addTo recorded. equals and hashCode cover paymentListener and
 * only whether each of the four Epoxy listener fields is set, which decides whether Epoxy's diff
 * sees two builds as the same row.
 */
package future.feature.payments.ui.epoxy;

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

public class NewDebitCardModelBuilder extends NewDebitCardModel implements GeneratedModel<NewDebitCardModel.Holder> {
    /**
     * Optional Epoxy lifecycle callbacks. All four are null-checked before use and cleared by
     * resetFields, and equals and hashCode look only at whether each is set, not at which instance
     * it holds.
     */
    private OnModelBoundListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Epoxy asks for a holder for each view it creates. A new Holder is returned every time, so no
     * two rows share view references.
     */
    @Override
    protected NewDebitCardModel.Holder createNewHolder() {
        return createHolder();
    }

    /**
     * Runs after the base bind, so the bound listener sees a fully bound holder and the follow-up
     * state check can catch edits made while binding.
     */
    @Override
    public void handlePostBind(NewDebitCardModel.Holder object, int position) {
        notifyBound((NewDebitCardModel.Holder) object, position);
    }

    /**
     * Runs before binding to confirm nothing was changed between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder entry, NewDebitCardModel.Holder object, int position) {
        validatePreBind(entry, (NewDebitCardModel.Holder) object, position);
    }

    @Override
    public EpoxyModel hide() {
        return hidden();
    }

    /**
     * Each id overload returns through a with* method that calls super.id, never this.id. Calling
     * the overridden form would come straight back here and recurse without end.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return withIdRange(id1, id2);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return withStringId(key);
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return withStringIdAndNumber(key, id);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        return withStringIds(key, otherKeys);
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return withIds(ids);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    /**
     * Arguments are forwarded in the same order to notifyVisibilityChanged, which hands them to
     * the listener and then to the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int visibleHeight, NewDebitCardModel.Holder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, visibleHeight, (NewDebitCardModel.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NewDebitCardModel.Holder holder) {
        notifyVisibilityStateChanged(visibilityState, (NewDebitCardModel.Holder) holder);
    }

    /**
     * Goes through resetFields so this class's own fields are cleared along with the base state.
     */
    @Override
    public EpoxyModel reset() {
        return resetFields();
    }

    /**
     * Backs show() through trySubmit, which only calls the base show() and returns this for
     * chaining.
     */
    @Override
    public EpoxyModel show() {
        return trySubmit();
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
    public void unbind(NewDebitCardModel.Holder holder) {
        notifyUnbound((NewDebitCardModel.Holder) holder);
    }

    /**
     * The base addTo registers the model first. addWithDebugValidation then records its state,
     * which the later validateStateHasNotChangedSinceAdded calls compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void validatePreBind(EpoxyViewHolder entry, NewDebitCardModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener is called first and the state check second, so an edit made by the bound
     * listener itself is also caught. A null listener is skipped, and the check still runs.
     */
    public void notifyBound(NewDebitCardModel.Holder object, int position) {
        OnModelBoundListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs before the unbound listener. The two visibility methods below use the
     * opposite order, calling the listener before the base method.
     */
    public void notifyUnbound(NewDebitCardModel.Holder object) {
        super.unbind(object);
        OnModelUnboundListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    public void notifyVisibilityStateChanged(int newState, NewDebitCardModel.Holder object) {
        OnModelVisibilityStateChangedListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, object, newState);
        }
        super.onVisibilityStateChanged(newState, object);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, NewDebitCardModel.Holder object) {
        OnModelVisibilityChangedListener<NewDebitCardModelBuilder, NewDebitCardModel.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    /**
     * Used whenever layout(...) has not set another resource.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_new_dedit_card;
    }

    /**
     * onMutation is called before the write so Epoxy can flag a change to a model already added to
     * a controller. paymentListener takes part in equals and hashCode, so passing a listener that
     * is not equal to the previous one makes Epoxy treat the row as changed and rebind it.
     */
    public NewDebitCardModelBuilder setListener(PaymentActionListener listener) {
        onMutation();
        this.paymentListener = listener;
        return this;
    }

    /**
     * The with* methods below all call the base implementation and return this. They are what the
     * EpoxyModel-typed overrides above delegate to.
     */
    public NewDebitCardModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public NewDebitCardModelBuilder withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public NewDebitCardModelBuilder withIdRange(long idRange1, long idRange2) {
        super.id(idRange1, idRange2);
        return this;
    }

    public NewDebitCardModelBuilder withStringId(CharSequence stringId) {
        super.id(stringId);
        return this;
    }

    public NewDebitCardModelBuilder withStringIds(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public NewDebitCardModelBuilder withStringIdAndNumber(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public NewDebitCardModelBuilder withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public NewDebitCardModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public NewDebitCardModelBuilder trySubmit() {
        super.show();
        return this;
    }

    public NewDebitCardModelBuilder setShown(boolean visible) {
        super.show(visible);
        return this;
    }

    public NewDebitCardModelBuilder hidden() {
        super.hide();
        return this;
    }

    protected NewDebitCardModel.Holder createHolder() {
        return new NewDebitCardModel.Holder();
    }

    /**
     * Sets every field this class adds back to null before the base reset, so a reused builder
     * carries nothing over from its previous use.
     */
    public NewDebitCardModelBuilder resetFields(){
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.paymentListener = null;
        super.reset();

        return this;
    }

    /**
     * The four Epoxy listeners are compared only by null-ness, so two non-null but different
     * listeners still compare equal and swapping one alone does not cause a rebind.
     * paymentListener, in contrast, is compared with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NewDebitCardModelBuilder)) return false;
        if (!super.equals(o)) return false;
        NewDebitCardModelBuilder that = (NewDebitCardModelBuilder) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe comparison: two nulls match, and a null never matches a non-null.
        if (this.paymentListener != null ? !this.paymentListener.equals(that.paymentListener) : that.paymentListener != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field by field so equal models hash alike. With all four Epoxy listeners null
     * and paymentListener null, the result is super.hashCode() × 31^5 (28,629,151), wrapping on
     * int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (paymentListener != null ? paymentListener.hashCode() : 0);
        return result;
    }

    /**
     * Prints NewDebitCardModel_{listener=…} followed by the base toString.
     */
    @Override
    public String toString() {
        return "NewDebitCardModel_{" +
                "listener=" + paymentListener +
                "}" + super.toString();
    }
}
