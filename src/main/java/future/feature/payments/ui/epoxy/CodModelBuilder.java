/*
 * Builds the row model for the cash-on-delivery payment option. Chained setters fill the item, the
 * COD listener and the payment action listener of CodModel, and each first passes Epoxy's
 * onMutation check. Every id, layout and visibility override returns this builder, so a chain
 * stays typed as CodModelBuilder. When addTo puts the model in a controller, its state is
 * recorded, and the bind hooks later compare against that record, so every setter must run before
 * addTo. equals and hashCode let Epoxy's diffing tell whether the row needs rebinding.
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

import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

/**
 * Takes its holder and binding from CodModel, and implements GeneratedModel so Epoxy routes the
 * pre-bind and post-bind hooks through this class.
 */
public class CodModelBuilder extends CodModel implements GeneratedModel<CodModel.Holder> {
    /**
     * These are optional callbacks for bind, unbind and the two visibility events, and each one is
     * invoked only when it is non-null.
     */
    private OnModelBoundListener<CodModelBuilder, CodModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CodModelBuilder, CodModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CodModelBuilder, CodModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CodModelBuilder, CodModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    public CodModelBuilder() {
    }

    @java.lang.Override
    public void addTo(EpoxyController modelCollector) {
        // Adding comes first, then the debug validation stores the hash that handlePreBind and
        // handlePostBind later check.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @java.lang.Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CodModel.Holder holder, int position) {
        // Throws with this message if any setter ran between addTo and the bind at this position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @java.lang.Override
    public void handlePostBind(CodModel.Holder holder, int position) {
        // The bound listener receives the model, holder and position after the view has been
        // populated.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // Checking again after the listener catches any change made while the bind was in
        // progress.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @java.lang.Override
    public void unbind(CodModel.Holder holder) {
        // The base unbind runs first, and only then is the optional unbind listener notified.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @java.lang.Override
    public void onVisibilityStateChanged(int visibilityState, CodModel.Holder holder) {
        // The visibility listeners are called before the superclass's own handling of the event.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @java.lang.Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CodModel.Holder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public CodModelBuilder setItem(ValueHolder<CashOnDeliveryItem> item) {
        // Any setter called after the model has been added to a controller fails in onMutation
        // before the field is touched.
        onMutation();
        // The item argument is stored in paymentOption, the field that equals, hashCode and
        // toString read.
        this.paymentOption = item;
        return this;
    }

    public CodModelBuilder setListener(CodModel.CodListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public CodModelBuilder setPaymentController(PaymentActionListener listener) {
        onMutation();
        // The PaymentActionListener is kept in paymentController, next to the COD-specific
        // listener field.
        this.paymentController = listener;
        return this;
    }


    @java.lang.Override
    public CodModelBuilder id(long id) {
        super.id(id);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder id(Number... ids) {
        super.id(ids);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder id(CharSequence idString) {
        super.id(idString);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder id(CharSequence idString1, CharSequence... idString2) {
        super.id(idString1, idString2);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder id(CharSequence idString, long id2) {
        super.id(idString, id2);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder layout(int layout) {
        super.layout(layout);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder show() {
        super.show();
        return this;
    }


    @java.lang.Override
    public CodModelBuilder show(boolean shown) {
        super.show(shown);
        return this;
    }


    @java.lang.Override
    public CodModelBuilder hide() {
        super.hide();
        return this;
    }

    @java.lang.Override
    protected CodModel.Holder createNewHolder() {
        // Supplies a new, empty CodModel.Holder for each view that Epoxy creates.
        return new CodModel.Holder();
    }





    @java.lang.Override
    public CodModelBuilder reset() {
        // Nulls the listeners and the data fields, then lets super.reset restore the base id,
        // layout and visibility defaults.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        paymentOption = null;
        listener = null;
        paymentController = null;
        super.reset();
        return this;
    }



    @SuppressWarnings({"EqualsWithItself", "ConstantConditions"})
    @java.lang.Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CodModelBuilder)) return false;
        if (!super.equals(o)) return false;
        CodModelBuilder that = (CodModelBuilder) o;
        // Only whether a lifecycle listener is present matters here, so two models whose bind
        // listeners differ but are both set compare as equal.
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
        // paymentOption, listener and paymentController are compared by equals, and a null field
        // equals only null.
        if (paymentOption != null ? !paymentOption.equals(that.paymentOption) : that.paymentOption != null) return false;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
        if (paymentController != null ? !paymentController.equals(that.paymentController) : that.paymentController != null) {
            return false;
        }

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = super.hashCode();
        // The flags contribute 1 when a listener is set and 0 otherwise. For example, a super hash
        // of 3 with only the unbind listener set gives 3*31 = 93, then 93*31+1 = 2884.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (paymentOption != null ? paymentOption.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (paymentController != null ? paymentController.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The item label prints paymentOption, and listenerOnPayment prints paymentController.
        return "CodModel_{" +
                "item=" + paymentOption +
                ", listener=" + listener +
                ", listenerOnPayment=" + paymentController +
                "}" + super.toString();
    }

    @java.lang.Override
    protected int getDefaultLayout() {
        // Fallback layout for the COD row when no layout was set through layout().
        return R.layout.layout_cod;
    }
}
