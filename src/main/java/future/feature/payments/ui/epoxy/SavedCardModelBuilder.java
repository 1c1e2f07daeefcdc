/*
 * Extends SavedCardModel into a concrete Epoxy model for one saved-card row, exposing fluent
 * setters for data and listener. The EpoxyModel-typed overrides for id, layout, show, hide, reset
 * and spanSizeOverride forward to typed methods that call the base version and return this. addTo
 * records the model's state, and the pre-bind and post-bind hooks fail if that state changes
 * before or during binding. Both setters call onMutation before writing, and equals and hashCode
 * include data, listener and whether each Epoxy listener field is set, which is what Epoxy's diff
 * uses to decide on rebinding.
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
import com.payu.a.c.o;

import future.feature.payments.ui.epoxy.listener.PaymentActionListener;

import in.pkd.easyday.futuregroup.R;

public class SavedCardModelBuilder extends SavedCardModel implements GeneratedModel<SavedCardModel.Holder> {
    /**
     * Optional Epoxy lifecycle callbacks. Each is skipped when null and cleared by resetFields,
     * and equals and hashCode see only whether each is set.
     */
    private OnModelBoundListener<SavedCardModelBuilder, SavedCardModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SavedCardModelBuilder, SavedCardModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SavedCardModelBuilder, SavedCardModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SavedCardModelBuilder, SavedCardModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Each call builds a new Holder, one per view Epoxy inflates.
     */
    @Override
    protected SavedCardModel.Holder createNewHolder() {
        return createHolder();
    }

    /**
     * Runs once the base bind is done: listener first, then a check that the bind left the model
     * unchanged.
     */
    @Override
    public void handlePostBind(SavedCardModel.Holder object, int position) {
        notifyBound((SavedCardModel.Holder) object, position);
    }

    /**
     * Runs before the bind and checks that nothing changed since addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder entry, SavedCardModel.Holder object, int position) {
        validatePreBind(entry, (SavedCardModel.Holder) object, position);
    }

    @Override
    public EpoxyModel hide() {
        return hidden();
    }

    /**
     * Delegates through withId, which calls super.id. Calling this.id would re-enter this override
     * endlessly.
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
     * Arguments go through unchanged, in the same order, to notifyVisibilityChanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int visibleHeight, SavedCardModel.Holder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, visibleHeight, (SavedCardModel.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SavedCardModel.Holder holder) {
        notifyVisibilityStateChanged(visibilityState, (SavedCardModel.Holder) holder);
    }

    /**
     * Uses resetFields so data and listener are cleared together with the base state.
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

    /**
     * Goes through notifyUnbound, which unbinds in the base class before calling the unbound
     * listener.
     */
    @Override
    public void unbind(SavedCardModel.Holder holder) {
        notifyUnbound((SavedCardModel.Holder) holder);
    }

    /**
     * Base addTo first, then addWithDebugValidation records the state the later
     * validateStateHasNotChangedSinceAdded calls compare with.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void validatePreBind(EpoxyViewHolder entry, SavedCardModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Because the check follows the bound listener, an edit made by that listener during bind is
     * reported as well.
     */
    public void notifyBound(SavedCardModel.Holder object, int position) {
        OnModelBoundListener<SavedCardModelBuilder, SavedCardModel.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void notifyUnbound(SavedCardModel.Holder object) {
        super.unbind(object);
        OnModelUnboundListener<SavedCardModelBuilder, SavedCardModel.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Listener first, then the base implementation. notifyUnbound uses the opposite order.
     */
    public void notifyVisibilityStateChanged(int newState, SavedCardModel.Holder object) {
        OnModelVisibilityStateChangedListener<SavedCardModelBuilder, SavedCardModel.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, object, newState);
        }
        super.onVisibilityStateChanged(newState, object);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, SavedCardModel.Holder object) {
        OnModelVisibilityChangedListener<SavedCardModelBuilder, SavedCardModel.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    /**
     * Returned when no layout(...) call has chosen a different resource.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_saved_card;
    }

    /**
     * onMutation runs before data is replaced, so a change after addTo can be detected. data then
     * takes part in equals, hashCode and toString (as storedCard).
     */
    public SavedCardModelBuilder setStoredCard(o storedCard) {
        onMutation();
        this.data = storedCard;
        return this;
    }

    /**
     * The listener is compared with equals in equals and hashCode, so passing a listener that is
     * not equal to the old one makes Epoxy see a changed row.
     */
    public SavedCardModelBuilder setListener(PaymentActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public SavedCardModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public SavedCardModelBuilder withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public SavedCardModelBuilder withIdRange(long idRange1, long idRange2) {
        super.id(idRange1, idRange2);
        return this;
    }

    public SavedCardModelBuilder withStringId(CharSequence stringId) {
        super.id(stringId);
        return this;
    }

    public SavedCardModelBuilder withStringIds(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SavedCardModelBuilder withStringIdAndNumber(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public SavedCardModelBuilder withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public SavedCardModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Backs show(): calls the base show() and returns this.
     */
    public SavedCardModelBuilder shown() {
        super.show();
        return this;
    }

    public SavedCardModelBuilder setShown(boolean visible) {
        super.show(visible);
        return this;
    }

    public SavedCardModelBuilder hidden() {
        super.hide();
        return this;
    }

    protected SavedCardModel.Holder createHolder() {
        return new SavedCardModel.Holder();
    }

    /**
     * Nulls the four lifecycle listeners, data and listener before the base reset, leaving nothing
     * from a previous use.
     */
    public SavedCardModelBuilder resetFields(){
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.data = null;

        this.listener = null;
        super.reset();

        return this;
    }

    /**
     * Lifecycle listeners count only as set or unset, while data and listener are compared with
     * equals. So replacing a non-null lifecycle listener with another does not by itself change
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SavedCardModelBuilder)) return false;
        if (!super.equals(o)) return false;
        SavedCardModelBuilder that = (SavedCardModelBuilder) o;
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
        // Null-safe: both null is a match, and exactly one null is a mismatch.
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            return false;
        }
        if (this.listener != null ? !this.listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    /**
     * Same field order as equals. With every listener and data null, the result is
     * super.hashCode() × 31^6 (887,503,681), wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    /**
     * Produces SavedCardModel_{storedCard=…, listener=…} followed by the base toString.
     */
    @Override
    public String toString() {
        return "SavedCardModel_{" +
                "storedCard=" + data +
                ", listener=" + listener +
                "}" + super.toString();
    }
}
