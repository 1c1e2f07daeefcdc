/*
 * Describes one refund-details row in an Epoxy list, using a RefundDetail and a
 * RefundItemsListener inherited from RefundDetailsModel, and inflating
 * R.layout.layout_refund_details by default. The setters and the with-prefixed methods return
 * this, so a model can be configured in one chain before addTo puts it in an EpoxyController.
 * During binding, handlePreBind and handlePostBind check that nothing changed since the model was
 * added, with the bound listener notified between the two checks. Unbind and both visibility
 * callbacks forward to the superclass and to any registered listener. equals and hashCode compare
 * the two data fields and whether each listener is set, which is how Epoxy decides whether a row
 * changed.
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

import future.feature.accounts.orderdetails.network.model.RefundDetail;
import future.feature.accounts.orderdetails.ui.epoxy.refunds.RefundItemsListener;

import in.pkd.easyday.futuregroup.R;

/**
 * Epoxy model for the refund details layout, built on {@link RefundDetailsModel}.
 */
public class RefundDetailsEpoxyModel extends RefundDetailsModel implements GeneratedModel<RefundDetailsModel.Holder> {
    /**
     * Epoxy lifecycle callbacks, separate from refundStatusListener. equals and hashCode see only
     * whether each one is set.
     */
    private OnModelBoundListener<RefundDetailsEpoxyModel, Holder> onBindListener;
    private OnModelUnboundListener<RefundDetailsEpoxyModel, Holder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<RefundDetailsEpoxyModel, Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<RefundDetailsEpoxyModel, Holder> onVisibilityChangedListener;

    public RefundDetailsEpoxyModel setDetails(RefundDetail refundDetail) {
        // onMutation comes before the write so that Epoxy can refuse a change to a model that is
        // already added to a controller. The RefundDetail is kept by reference.
        onMutation();
        this.refundDetail = refundDetail;
        return this;
    }

    public RefundDetailsEpoxyModel setListener(RefundItemsListener refundStatusListener) {
        onMutation();
        // Unlike the Epoxy listener fields, this listener is compared with equals. A listener
        // object with identity equality therefore makes each rebuilt model unequal to the last
        // one.
        this.refundStatusListener = refundStatusListener;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The default layout, which applies when no layout(int) or withLayout call replaces it.
        return R.layout.layout_refund_details;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder x, Holder object, int position) {
        // Checks, by position, that no setter ran between addTo and this bind.
        validateBeforeBind(x, object, position);
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // dispatchBind notifies onBindListener and then repeats the change check.
        dispatchBind(object, position);
    }

    @Override
    public void unbind(Holder holder) {
        // Goes through dispatchUnbind, which does the base unbind before notifying the listener.
        dispatchUnbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // Forwards to a dispatcher that calls the registered listener first and then the
        // superclass.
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
        // The model is added through super.addTo first. addWithDebugValidation then enables the
        // validateStateHasNotChangedSinceAdded checks made at bind time.
        addWithDebugValidation(epoxyController);
    }

    public void validateBeforeBind(EpoxyViewHolder x, Holder object, int position) {
        // The holder arguments are unused. Only position is passed to the validation message.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void dispatchBind(Holder holder, int position) {
        // The bound listener is notified before the check below, so a listener that mutates this
        // model is caught with the "during the bind call" message.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    public void dispatchUnbind(Holder holder) {
        // The base model's unbind completes before onUnbindListener is called with the same
        // holder.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    public void dispatchVisibilityStateChanged(int visibilityState, Holder holder) {
        // The listener hears about the new visibility state before the superclass handles it.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (onVisibilityChangedListener != null) {
            // Passes all four measurements to the listener unchanged, and then lets the superclass
            // handle them.
            onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }


    /**
     * Each withId overload forwards to the EpoxyModel.id overload with the same parameters and
     * returns this typed, so that setDetails or setListener can follow in a chain.
     */
    public RefundDetailsEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    public RefundDetailsEpoxyModel withId(Number... ids) {
        super.id(ids);
        return this;
    }

    public RefundDetailsEpoxyModel withId(long idPrefix, long id) {
        super.id(idPrefix, id);
        return this;
    }

    public RefundDetailsEpoxyModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    public RefundDetailsEpoxyModel withId(CharSequence key, CharSequence... extraKeys) {
        super.id(key, extraKeys);
        return this;
    }

    public RefundDetailsEpoxyModel withId(CharSequence id, long idHash) {
        super.id(id, idHash);
        return this;
    }

    /**
     * Replaces the default layout for this instance only.
     */
    public RefundDetailsEpoxyModel withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Sets the callback that EpoxyModel uses to override this row's span size in a grid layout.
     */
    public RefundDetailsEpoxyModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback  spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * withShow, withShow(boolean) and withHide change the base model's shown flag and return this.
     */
    public RefundDetailsEpoxyModel withShow() {
        super.show();
        return this;
    }
    public RefundDetailsEpoxyModel withShow(boolean show) {
        super.show(show);
        return this;
    }

    public RefundDetailsEpoxyModel withHide() {
        super.hide();
        return this;
    }



    /**
     * createNewHolder delegates here, and each call returns a new Holder.
     */
    protected Holder createHolder() {
        return new Holder();
    }

    public RefundDetailsEpoxyModel resetFields() {
        // Nulls the listeners, refundDetail and refundStatusListener before super.reset(), and
        // both reset() and resetFields() end up here.
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        refundDetail = null;
        refundStatusListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Type check first, then the base classes' equality. Only after both pass are the fields
        // of this class compared.
        if (!(o instanceof RefundDetailsEpoxyModel)) return false;
        if (!super.equals(o)) return false;

        RefundDetailsEpoxyModel that = (RefundDetailsEpoxyModel) o;

        // A listener matters only by whether it is set: two models with different non-null unbind
        // listeners still pass.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
      // Null-safe: two null details are equal, while a null and a non-null detail are not.
      if (refundDetail != null ? !refundDetail.equals(that.refundDetail) : that.refundDetail != null) return false;
      // The last field forms the return value: the models are equal when both listeners are null
      // or refundStatusListener.equals holds.
      return !(refundStatusListener != null ? !refundStatusListener.equals(that.refundStatusListener) : that.refundStatusListener != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when null. Starting from a base hash of 2 with only
        // onUnbindListener set, the first two steps give 62 and 1923.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
      // Data fields add their own hashCode, or 0 for null, in line with equals, so that models
      // Epoxy treats as equal also hash alike.
      result = 31 * result + (refundDetail != null ? refundDetail.hashCode() : 0);
      result = 31 * result + (refundStatusListener != null ? refundStatusListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the two data fields and then the base model's string, without the Epoxy
        // listeners.
        return "RefundDetailsModel_{" +
          "details=" + refundDetail +
          ", listener=" + refundStatusListener +
          "}" + super.toString();
    }
}
