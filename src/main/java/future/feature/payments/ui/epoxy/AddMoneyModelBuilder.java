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
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

/**
 * Inherits the view holder and binding from AddMoneyModel, and implements GeneratedModel so Epoxy
 * calls handlePreBind and handlePostBind around each bind.
 */
public class AddMoneyModelBuilder extends AddMoneyModel implements GeneratedModel<AddMoneyModel.Holder> {
    /**
     * The four lifecycle callbacks below are each optional: every hook invokes its listener only
     * when the field is non-null, and reset sets all four back to null.
     */
    private OnModelBoundListener<AddMoneyModelBuilder, AddMoneyModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AddMoneyModelBuilder, AddMoneyModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AddMoneyModelBuilder, AddMoneyModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AddMoneyModelBuilder, AddMoneyModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    public AddMoneyModelBuilder() {
    }

    @java.lang.Override
    public void addTo(EpoxyController modelCollector) {
        // The superclass adds the model to the controller first, and addWithDebugValidation then
        // captures the state that the later bind checks compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @java.lang.Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AddMoneyModel.Holder holder, int position) {
        // Runs just before binding. If any field changed after addTo, the recorded hash no longer
        // matches, and Epoxy reports this message together with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @java.lang.Override
    public void handlePostBind(AddMoneyModel.Holder holder, int position) {
        // The bind listener is told only after the view is bound, and it receives this model, the
        // holder and the position.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // A second check after the listener catches bind code or a listener that mutated the model
        // during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @java.lang.Override
    public void unbind(AddMoneyModel.Holder holder) {
        // The superclass unbinds before the unbind listener is told, so the listener sees a holder
        // that is already unbound.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @java.lang.Override
    public void onVisibilityStateChanged(int visibilityState, AddMoneyModel.Holder holder) {
        // Here the listener runs before the superclass handles the new state, which is the reverse
        // of the order in unbind.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @java.lang.Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddMoneyModel.Holder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public AddMoneyModelBuilder setDiffAmount(ValueHolder<String> diffAmount) {
        // onMutation runs before the write, so a model already added to a controller is rejected
        // instead of being changed without notice.
        onMutation();
        // The diffAmount argument is stored in pendingAmount, which is the field that equals,
        // hashCode and reset read.
        this.pendingAmount = diffAmount;
        return this;
    }

    public AddMoneyModelBuilder setFuturePayData(ValueHolder<FuturePayData> futurePayData) {
        onMutation();
        // The futurePayData argument lands in walletBalance.
        this.walletBalance = futurePayData;
        return this;
    }

    public AddMoneyModelBuilder setListener(AddMoneyModel.AddMoneyListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public AddMoneyModelBuilder setPaymentController(PaymentActionListener listener) {
        onMutation();
        this.paymentController = listener;
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder id(long id) {
        super.id(id);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder id(Number... ids) {
        super.id(ids);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder id(CharSequence idString) {
        super.id(idString);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder id(CharSequence idString1, CharSequence... idString2) {
        super.id(idString1, idString2);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder id(CharSequence idString, long id2) {
        super.id(idString, id2);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder layout(int layout) {
        super.layout(layout);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder show() {
        super.show();
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder show(boolean shown) {
        super.show(shown);
        return this;
    }


    @java.lang.Override
    public AddMoneyModelBuilder hide() {
        super.hide();
        return this;
    }

    @java.lang.Override
    protected AddMoneyModel.Holder createNewHolder() {
        // Epoxy calls this to get a fresh, empty holder whenever it creates a new view for this
        // model.
        return new AddMoneyModel.Holder();
    }





    @java.lang.Override
    public AddMoneyModelBuilder reset() {
        // Clears every field this class owns before super.reset clears the base id, layout and
        // shown state, so a reused builder starts empty.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        pendingAmount = null;
        walletBalance = null;
        listener = null;
        paymentController = null;
        super.reset();
        return this;
    }



    @SuppressWarnings({"EqualsWithItself", "ConstantConditions"})
    @java.lang.Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddMoneyModelBuilder)) return false;
        if (!super.equals(o)) return false;
        AddMoneyModelBuilder that = (AddMoneyModelBuilder) o;
        // Listeners count only by whether they are present. Two models with different non-null
        // bind listeners are still equal, so replacing one listener with another does not cause a
        // rebind.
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
        // Each data field is compared with its own equals method, and a null field matches only
        // another null field.
        if (pendingAmount != null ? !pendingAmount.equals(that.pendingAmount) : that.pendingAmount != null) return false;
        if (walletBalance != null ? !walletBalance.equals(that.walletBalance) : that.walletBalance != null) return false;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
        if (paymentController != null ? !paymentController.equals(that.paymentController) : that.paymentController != null) {
            return false;
        }

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = super.hashCode();
        // Each presence flag adds 1 or 0. For example, a super hash of 7 with only the bind
        // listener set gives 7*31+1 = 218, and the unbind flag then makes it 218*31 = 6758.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (pendingAmount != null ? pendingAmount.hashCode() : 0);
        result = 31 * result + (walletBalance != null ? walletBalance.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (paymentController != null ? paymentController.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels use the setter names, so diffAmount prints pendingAmount and futurePayData
        // prints walletBalance, followed by the base model's own text.
        return "AddMoneyModel_{" +
                "diffAmount=" + pendingAmount +
                ", futurePayData=" + walletBalance +
                ", listener=" + listener +
                ", listenerOnPayment=" + paymentController +
                "}" + super.toString();
    }

    @java.lang.Override
    protected int getDefaultLayout() {
        // This layout is used whenever layout() was never called on the builder.
        return R.layout.payments_addmoney_view;
    }
}
