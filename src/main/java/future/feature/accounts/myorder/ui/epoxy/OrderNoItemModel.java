/*
 * A list row model for the Epoxy library that inflates R.layout.layout_order_no_item unless
 * another layout is set. The id, show, hide, layout, spanSizeOverride and reset overrides pass to
 * helpers that call the parent method and return this, so chained calls keep the OrderNoItemModel
 * type. The four listener fields are called from the bind, unbind and visibility paths, and reset
 * clears them. Binding checks twice against the state recorded in addTo, so the model must not be
 * changed after it is added to a controller.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import in.pkd.easyday.futuregroup.R;

/**
 * Wraps LinearLayoutModel and adds listener presence on top of the parent's equality and hashing.
 */
public class OrderNoItemModel extends LinearLayoutModel implements GeneratedModel<LinearLayout>{


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model's state for debug validation after the parent has added it; preBind
        // and postBind later compare against this record.
        addWithDebugValidation(epoxyController);
    }


    /**
     * Runs before the view is bound and fails if any state changed since addTo; position appears
     * only in the failure message.
     */
    public void preBind(EpoxyViewHolder viewHolder, LinearLayout view, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    /**
     * The bound listener runs before the second check, so a listener that changes the model during
     * bind is still caught.
     */
    public void postBind(LinearLayout view, int position) {
        OnModelBoundListener<OrderNoItemModel, LinearLayout> listener = boundListener;
        if (listener != null) listener.onModelBound(this, view, position);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * The parent's unbind runs first, so the unbound listener only sees the view after that.
     */
    public void postUnbind(LinearLayout view) {
        super.unbind(view);
        OnModelUnboundListener<OrderNoItemModel, LinearLayout> listener = unboundListener;
        if (listener != null) listener.onModelUnbound(this, view);
    }


    /**
     * The listener is notified before the parent handles the change; visibilityChanged below keeps
     * the same order.
     */
    public void visibilityStateChanged(int visibilityState, LinearLayout view) {
        OnModelVisibilityStateChangedListener<OrderNoItemModel, LinearLayout> listener = visibilityStateListener;
        if (listener != null) listener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }


    public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LinearLayout view) {
        OnModelVisibilityChangedListener<OrderNoItemModel, LinearLayout> listener = visibilityListener;
        if (listener != null) listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * These helpers call the parent method directly. Calling the overriding id, show or layout
     * methods here would recurse without end, because those overrides delegate back to these
     * helpers.
     */
    public OrderNoItemModel withId(long id) {
        super.id(id);
        return this;
    }

    public OrderNoItemModel withIds(Number... number) {
        super.id(number);
        return this;
    }

    public OrderNoItemModel withId(long idLeft, long idRight) {
        super.id(idLeft, idRight);
        return this;
    }

    public OrderNoItemModel withId(CharSequence s) {
        super.id(s);
        return this;
    }

    public OrderNoItemModel withId(CharSequence s, CharSequence... other) {
        super.id(s, other);
        return this;
    }

    public OrderNoItemModel withId(CharSequence s, long l) {
        super.id(s, l);
        return this;
    }

    public OrderNoItemModel withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public OrderNoItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }


    public OrderNoItemModel shown() {
        super.show();
        return this;
    }


    public OrderNoItemModel shownIf(boolean show) {
        super.show(show);
        return this;
    }


    public OrderNoItemModel hidden() {
        super.hide();
        return this;
    }


    /**
     * Optional callbacks, null unless assigned; each one is null-checked before it is called in
     * the bind, unbind and visibility paths.
     */
    private OnModelBoundListener<OrderNoItemModel, LinearLayout> boundListener;
    private OnModelUnboundListener<OrderNoItemModel, LinearLayout> unboundListener;
    private OnModelVisibilityStateChangedListener<OrderNoItemModel, LinearLayout> visibilityStateListener;
    private OnModelVisibilityChangedListener<OrderNoItemModel, LinearLayout> visibilityListener;


    /**
     * Nulls the listeners before the parent reset, so reset() leaves the model with no callbacks;
     * returns this for chaining.
     */
    public OrderNoItemModel clearListeners() {
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        return hidden();
    }

    /**
     * Epoxy calls this before binding; it forwards to preBind for the state check.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, LinearLayout view, int position) {
        preBind(holder, (LinearLayout) view, position);
    }

    @Override
    public void handlePostBind(LinearLayout view, int position) {
       postBind((LinearLayout) view, position);
    }

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel show(boolean show) {
        return shownIf(show);
    }

    @Override
    public EpoxyModel show() {
        return shown();
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        return withSpanSizeOverride(callback);
    }

    @Override
    public EpoxyModel id(long id, long id2) {
        return withId(id, id2);
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        return withIds(ids);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return withId(key);
    }

    /**
     * Goes through postUnbind, which itself calls super.unbind, so the parent still unbinds the
     * view.
     */
    @Override
    public void unbind(LinearLayout view) {
        postUnbind((LinearLayout) view);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    @Override
    public EpoxyModel reset() {
        return clearListeners();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LinearLayout view) {
        visibilityStateChanged(visibilityState, (LinearLayout) view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LinearLayout view) {
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LinearLayout) view);
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return withId(key, id);
    }

    @Override
    public EpoxyModel id(CharSequence key1, CharSequence[] ids2) {
        return withId(key1, ids2);
    }

    /**
     * Equal only when the parent's fields match and each listener is present on both sides or
     * absent on both. Listener identities are not compared, so two models with different bound
     * listeners still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderNoItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        OrderNoItemModel that = (OrderNoItemModel) o;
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

        return true;
    }

    /**
     * Matches equals by folding in 1 or 0 for each listener's presence. With parent hash h and
     * only boundListener set: 31h+1, then 961h+31, then 29791h+961, then 923521h+29791; int
     * overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    /**
     * Prefixes the parent's string with the class tag and empty braces.
     */
    @Override
    public String toString() {
        return "OrderNoItemModel_{}" + super.toString();
    }

    /**
     * Used when no layout has been set through withLayout or layout.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_order_no_item;
    }
}
