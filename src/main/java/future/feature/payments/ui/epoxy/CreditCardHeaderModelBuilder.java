/*
 * Builds the header row model for the credit card payment option, with a CreditCardItem and a
 * CreditCardListener as its only data. Setters guard each write with Epoxy's onMutation. The
 * inherited id, layout, span and visibility methods are re-declared so they return this builder.
 * addTo records the model's state, and the pre-bind and post-bind hooks verify that nothing
 * changed since then, so all configuration must happen before the model is added. equals and
 * hashCode combine the two data fields with the presence of the four lifecycle listeners.
 */
package future.feature.payments.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.payments.ui.epoxy.model.CreditCardItem;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

/**
 * Uses CreditCardHeaderModel for the holder and the binding work, and implements GeneratedModel so
 * Epoxy can call its bind hooks directly.
 */
public class CreditCardHeaderModelBuilder extends CreditCardHeaderModel implements GeneratedModel<CreditCardHeaderModel.Holder> {
    /**
     * Lifecycle callbacks, all optional. Each hook skips its listener when the field is null, and
     * reset clears all of them.
     */
    private OnModelBoundListener<CreditCardHeaderModelBuilder, CreditCardHeaderModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CreditCardHeaderModelBuilder, CreditCardHeaderModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CreditCardHeaderModelBuilder, CreditCardHeaderModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CreditCardHeaderModelBuilder, CreditCardHeaderModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    public CreditCardHeaderModelBuilder() {
    }

    @java.lang.Override
    public void addTo(EpoxyController modelCollector) {
        // The order matters: the model is added first, and addWithDebugValidation then snapshots
        // the state that the bind checks use.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @java.lang.Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CreditCardHeaderModel.Holder holder, int position) {
        // Fails with this message when the model was modified after addTo but before binding at
        // this position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @java.lang.Override
    public void handlePostBind(CreditCardHeaderModel.Holder holder, int position) {
        // When a bind listener is set, it is called with the freshly bound holder and its
        // position.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // The repeated check catches a mutation made by the bind code or by the listener.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @java.lang.Override
    public void unbind(CreditCardHeaderModel.Holder holder) {
        // The base class unbinds first, and the unbind listener is notified afterwards.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @java.lang.Override
    public void onVisibilityStateChanged(int visibilityState, CreditCardHeaderModel.Holder holder) {
        // The registered listener hears about the new visibility state before the superclass
        // handles it.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @java.lang.Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CreditCardHeaderModel.Holder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }


    public CreditCardHeaderModelBuilder setItem(ValueHolder<CreditCardItem> item) {
        // onMutation rejects the call if the model is already in a controller, and it runs before
        // the field changes.
        onMutation();
        // The item argument is kept in paymentOption, which equals, hashCode and reset all read.
        this.paymentOption = item;
        return this;
    }

    public CreditCardHeaderModelBuilder setListener(CreditCardHeaderModel.CreditCardListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder id(long id) {
        super.id(id);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder id(Number... ids) {
        super.id(ids);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder id(CharSequence idString) {
        super.id(idString);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder id(CharSequence idString1, CharSequence... idString2) {
        super.id(idString1, idString2);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder id(CharSequence idString, long id2) {
        super.id(idString, id2);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder layout(int layout) {
        super.layout(layout);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder show() {
        super.show();
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder show(boolean shown) {
        super.show(shown);
        return this;
    }


    @java.lang.Override
    public CreditCardHeaderModelBuilder hide() {
        super.hide();
        return this;
    }

    @java.lang.Override
    protected CreditCardHeaderModel.Holder createNewHolder() {
        // Gives Epoxy an empty CreditCardHeaderModel.Holder for each newly created view.
        return new CreditCardHeaderModel.Holder();
    }





    @java.lang.Override
    public CreditCardHeaderModelBuilder reset() {
        // Clears the listeners, paymentOption and listener before super.reset clears the base
        // model state.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        paymentOption = null;
        listener = null;
        super.reset();
        return this;
    }



    @SuppressWarnings({"EqualsWithItself", "ConstantConditions"})
    @java.lang.Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreditCardHeaderModelBuilder)) return false;
        if (!super.equals(o)) return false;
        CreditCardHeaderModelBuilder that = (CreditCardHeaderModelBuilder) o;
        // Listener fields are compared only for null versus non-null, not by identity or equals.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The data fields are compared by value, with null equal only to null.
        if (paymentOption != null ? !paymentOption.equals(that.paymentOption) : that.paymentOption != null) return false;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener flag adds 1 if it is set and 0 if not. For example, a super hash of 2 with
        // only the visibility-state listener set gives 62, 1922, 1922*31+1 = 59583, and then
        // 59583*31 = 1847073.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (paymentOption != null ? paymentOption.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints paymentOption under the item label and the listener, followed by the base model's
        // text.
        return "CreditCardHeaderModel_{" +
                "item=" + paymentOption +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @java.lang.Override
    protected int getDefaultLayout() {
        // The layout used when the caller never set one through layout().
        return R.layout.layout_new_credit_card_header;
    }
}
