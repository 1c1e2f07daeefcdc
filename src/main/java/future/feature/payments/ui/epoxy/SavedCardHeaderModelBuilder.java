/*
 * Extends SavedCardHeaderModel into a concrete Epoxy model whose fluent setters fill data,
 * selected and listener and return this type for chaining. The EpoxyModel-returning overrides (id,
 * layout, show, hide, reset, spanSizeOverride) each delegate to a typed method that calls the
 * superclass version. Binding is bracketed by a pre-bind and a post-bind state check against the
 * snapshot taken in addTo, and every setter calls onMutation before writing. equals and hashCode
 * include data, selected and listener, plus only whether each Epoxy listener field is set, and so
 * control when Epoxy's diff rebinds the row.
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

import future.feature.payments.ui.epoxy.model.PaymentOptions;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public class SavedCardHeaderModelBuilder extends SavedCardHeaderModel implements GeneratedModel<SavedCardHeaderModel.Holder> {
    /**
     * Optional Epoxy lifecycle callbacks. Each is null-checked before it is invoked and nulled in
     * resetFields, and only whether each is set counts in equals and hashCode.
     */
    private OnModelBoundListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Returns a fresh Holder for every view Epoxy creates, so views never share a holder.
     */
    @Override
    protected SavedCardHeaderModel.Holder createNewHolder() {
        return createHolder();
    }

    /**
     * Post-bind hook: calls the bound listener, then checks that neither the bind nor the listener
     * changed the model.
     */
    @Override
    public void handlePostBind(SavedCardHeaderModel.Holder object, int position) {
        notifyBound((SavedCardHeaderModel.Holder) object, position);
    }

    /**
     * Pre-bind hook: fails if the model changed after it was added to the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder entry, SavedCardHeaderModel.Holder object, int position) {
        validatePreBind(entry, (SavedCardHeaderModel.Holder) object, position);
    }

    @Override
    public EpoxyModel hide() {
        return hidden();
    }

    /**
     * Every id overload delegates to a with* method that calls super.id. Using this.id there would
     * dispatch back to these overrides and recurse.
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
     * The four numbers are passed through unchanged and in order to notifyVisibilityChanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int visibleHeight, SavedCardHeaderModel.Holder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, visibleHeight, (SavedCardHeaderModel.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SavedCardHeaderModel.Holder holder) {
        notifyVisibilityStateChanged(visibilityState, (SavedCardHeaderModel.Holder) holder);
    }

    /**
     * Routed through resetFields so data, selected and listener are cleared as well as the base
     * state.
     */
    @Override
    public EpoxyModel reset() {
        return resetFields();
    }

    @Override
    public EpoxyModel show() {
        return shown();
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
    public void unbind(SavedCardHeaderModel.Holder holder) {
        notifyUnbound((SavedCardHeaderModel.Holder) holder);
    }

    /**
     * Records the model's state right after the base addTo. The pre-bind and post-bind checks
     * compare against this record.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The message describes the window being checked, from addTo until bind, and the position is
     * passed along with it.
     */
    public void validatePreBind(EpoxyViewHolder entry, SavedCardHeaderModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Checking after the listener means a model edit made inside onModelBound is reported too.
     * With no listener set, only the check runs.
     */
    public void notifyBound(SavedCardHeaderModel.Holder object, int position) {
        OnModelBoundListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs first, so the unbound listener gets the holder after the base class has
     * released it.
     */
    public void notifyUnbound(SavedCardHeaderModel.Holder object) {
        super.unbind(object);
        OnModelUnboundListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Here the listener is called before the base method, the reverse of notifyUnbound.
     */
    public void notifyVisibilityStateChanged(int newState, SavedCardHeaderModel.Holder object) {
        OnModelVisibilityStateChangedListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, object, newState);
        }
        super.onVisibilityStateChanged(newState, object);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, SavedCardHeaderModel.Holder object) {
        OnModelVisibilityChangedListener<SavedCardHeaderModelBuilder, SavedCardHeaderModel.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    /**
     * Default resource, used unless layout(...) replaced it.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_saved_card_header;
    }

    /**
     * Stores the item in data. Like every setter here it calls onMutation before the write, so a
     * change after addTo can be detected. data is compared with equals in the diff.
     */
    public SavedCardHeaderModelBuilder setItem(ValueHolder<PaymentOptions> item) {
        onMutation();
        this.data = item;
        return this;
    }

    /**
     * Writes the flag into selected. toString reports it as isTopUp, and it adds 1 or 0 to
     * hashCode.
     */
    public SavedCardHeaderModelBuilder setTopUp(boolean isTopUp) {
        onMutation();
        this.selected = isTopUp;
        return this;
    }

    /**
     * The click listener is compared with equals in equals and hashCode, so a listener that is not
     * equal to the last one marks the row as changed.
     */
    public SavedCardHeaderModelBuilder setListener(SavedCardHeaderModel.SavedCardClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public SavedCardHeaderModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public SavedCardHeaderModelBuilder withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public SavedCardHeaderModelBuilder withIdRange(long idRange1, long idRange2) {
        super.id(idRange1, idRange2);
        return this;
    }

    public SavedCardHeaderModelBuilder withStringId(CharSequence stringId) {
        super.id(stringId);
        return this;
    }

    public SavedCardHeaderModelBuilder withStringIds(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SavedCardHeaderModelBuilder withStringIdAndNumber(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public SavedCardHeaderModelBuilder withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public SavedCardHeaderModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Backs show(): calls the base show() and returns this.
     */
    public SavedCardHeaderModelBuilder shown() {
        super.show();
        return this;
    }

    public SavedCardHeaderModelBuilder setShown(boolean visible) {
        super.show(visible);
        return this;
    }

    public SavedCardHeaderModelBuilder hidden() {
        super.hide();
        return this;
    }

    protected SavedCardHeaderModel.Holder createHolder() {
        return new SavedCardHeaderModel.Holder();
    }

    /**
     * Clears the four lifecycle listeners, data and listener to null and selected to false, then
     * resets the base state, so a reused builder starts from its defaults.
     */
    public SavedCardHeaderModelBuilder resetFields(){
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.data = null;
        this.selected = false;

        this.listener = null;
        super.reset();

        return this;
    }

    /**
     * Rows count as equal when the base state, data, selected and listener match and the same
     * Epoxy listener slots are filled; which listener instance fills a slot is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SavedCardHeaderModelBuilder)) return false;
        if (!super.equals(o)) return false;
        SavedCardHeaderModelBuilder that = (SavedCardHeaderModelBuilder) o;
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
        // Null-safe: two nulls are equal, and a null never equals a non-null.
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            return false;
        }
        if (this.selected != that.selected) {
            return false;
        }
        if (this.listener != null ? !this.listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    /**
     * Follows the field order of equals. With every listener and data null, the result is
     * super.hashCode() × 31^7 when selected is false and that value plus 31 when it is true, since
     * the selected term is then multiplied once more by 31 for the listener step. All arithmetic
     * wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    /**
     * Output looks like SavedCardHeaderModel_{item=…, isTopUp=…, listener=…} followed by the base
     * toString.
     */
    @Override
    public String toString() {
        return "SavedCardHeaderModel_{" +
                "item=" + data +
                ", isTopUp=" + selected +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
