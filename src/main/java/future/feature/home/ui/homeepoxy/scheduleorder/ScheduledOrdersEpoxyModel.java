/*
 * Concrete Epoxy model for a scheduled-order row: it adds chained setters, lifecycle listeners and
 * value equality on top of ScheduledOrdersModel, which holds the fields and does the actual
 * binding. Callers build it with the setters, then addTo registers it with the controller. Epoxy
 * inflates item_home_order_reschedule, creates a ScheduledOrdersModel.Holder, and routes its
 * untyped bind, unbind and visibility callbacks through casts to the typed methods here. equals
 * and hashCode cover every displayed field, so Epoxy's diffing notices a change whenever any of
 * them differs.
 */
package future.feature.home.ui.homeepoxy.scheduleorder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import in.pkd.easyday.futuregroup.R;

public class ScheduledOrdersEpoxyModel
        extends ScheduledOrdersModel
        implements GeneratedModel {
    /**
     * Optional lifecycle listeners, each called only when non-null; equals and hashCode compare
     * only whether each one is present.
     */
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelBoundListener onBindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers first, then applies debug validation, which the later
        // validateStateHasNotChangedSinceAdded checks compare against.
        addWithDebugValidation(controller);
    }

    public ScheduledOrdersEpoxyModel setTitle(String title) {
        // Every setter calls onMutation before it writes, which lets Epoxy's validation report a
        // change made after the model was added.
        this.onMutation();
        this.title = title;
        return this;
    }

    public ScheduledOrdersEpoxyModel setStatus(String status) {
        this.onMutation();
        this.status = status;
        return this;
    }

    public ScheduledOrdersEpoxyModel setSubTitle(String subTitle) {
        this.onMutation();
        this.subTitle = subTitle;
        return this;
    }

    public ScheduledOrdersEpoxyModel setDate(String date) {
        this.onMutation();
        this.date = date;
        return this;
    }

    public ScheduledOrdersEpoxyModel setClickListener(OnModelClickListener clickListener) {
        this.onMutation();
        // A null listener clears the click handler. Any other listener is wrapped so it fits the
        // View.OnClickListener type of the field.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    public ScheduledOrdersEpoxyModel setRescheduleIcon(int rescheduleIcon) {
        this.onMutation();
        // A drawable resource id that bindHolder passes to setImageResource; resetFields returns
        // it to 0.
        this.rescheduleIcon = rescheduleIcon;
        return this;
    }

    @Override
    protected ScheduledOrdersModel.Holder createNewHolder() {
        // Each new row gets a fresh Holder, which Epoxy fills with that row's views.
        return new ScheduledOrdersModel.Holder();
    }

    public void validatePreBind(EpoxyViewHolder holder, ScheduledOrdersModel.Holder view, int position) {
        // Reports an error if the model was changed between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added " +
                "to the controller and being bound.", position);
    }

    /**
     * The overrides from here through spanSizeOverride delegate to the typed fluent methods below,
     * so chaining on the base EpoxyModel type keeps this class's behaviour.
     */
    @Override
    public EpoxyModel hide() {
        return hidden();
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
    public EpoxyModel id(CharSequence key) {
        return withStringId(key);
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return withStringAndLongId(key, id);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... keys) {
        return withStringIds(key, keys);
    }

    @Override
    public EpoxyModel id(Number... ids) {
        return withIds(ids);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    @Override
    public EpoxyModel reset() {
        return resetFields();
    }

    @Override
    public EpoxyModel show() {
        return visible();
    }

    @Override
    public EpoxyModel show(boolean show) {
        return setVisible(show);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    /**
     * Epoxy's untyped callbacks below cast their argument to ScheduledOrdersModel.Holder; any
     * other holder type throws ClassCastException.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validatePreBind(holder, (ScheduledOrdersModel.Holder) object, position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        postBind((ScheduledOrdersModel.Holder) object, position);
    }

    @Override
    public void unbind(Object object) {
        unbindHolder((ScheduledOrdersModel.Holder) object);
    }

    /**
     * Visibility and unbind each come in both an EpoxyHolder and an Object overload, and both
     * overloads end in the same typed method.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        visibilityStateChanged(visibilityState, (ScheduledOrdersModel.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        visibilityStateChanged(visibilityState, (ScheduledOrdersModel.Holder) object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, (ScheduledOrdersModel.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, Object object) {
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, (ScheduledOrdersModel.Holder) object);
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        unbindHolder((ScheduledOrdersModel.Holder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        // The row layout used when no other layout has been set through withLayout.
        return R.layout.item_home_order_reschedule;
    }

    public void postBind(ScheduledOrdersModel.Holder view, int position) {
        // The bound listener runs after the holder is populated, and then the state check runs, so
        // a listener that mutates the model makes the check fail.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbindHolder(ScheduledOrdersModel.Holder view) {
        // The base unbind runs before the unbound listener is told.
        super.unbind(view);

        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    public void visibilityStateChanged(int visibilityStateChanged,
                                       ScheduledOrdersModel.Holder view) {
        // The listener hears the new visibility state before the base class handles it.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view,
                    visibilityStateChanged);
        }

        super.onVisibilityStateChanged(visibilityStateChanged, view);
    }

    public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth,
                                  ScheduledOrdersModel.Holder view) {
        // Sizes and percentages go to the listener first, then to the base class.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    /**
     * The fluent id setters below pass their arguments to EpoxyModel.id and return this, keeping
     * the ScheduledOrdersEpoxyModel type for chaining.
     */
    public ScheduledOrdersEpoxyModel withId(long id) {
        super.id(id);
        return this;
    }

    public ScheduledOrdersEpoxyModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public ScheduledOrdersEpoxyModel withIdRange(long startId, long endId) {
        super.id(startId, endId);
        return this;
    }

    public ScheduledOrdersEpoxyModel withStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public ScheduledOrdersEpoxyModel withStringIds(CharSequence id,
                                                   CharSequence... additionalIds) {
        super.id(id, additionalIds);
        return this;
    }

    public ScheduledOrdersEpoxyModel withStringAndLongId(CharSequence stringId,
                                                         long longId) {
        super.id(stringId, longId);
        return this;
    }

    public ScheduledOrdersEpoxyModel withLayout(int layoutRes) {
        // A replacement layout must still contain the views the Holder binding requires, or the
        // lookup in ScheduledOrdersModel$Holder_ViewBinding throws.
        super.layout(layoutRes);
        return this;
    }

    public ScheduledOrdersEpoxyModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Visibility setters forward to the base show and hide and return this.
     */
    public ScheduledOrdersEpoxyModel visible() {
        super.show();
        return this;
    }

    public ScheduledOrdersEpoxyModel setVisible(boolean show) {
        super.show(show);
        return this;
    }

    public ScheduledOrdersEpoxyModel hidden() {
        super.hide();
        return this;
    }

    public ScheduledOrdersEpoxyModel resetFields() {
        // Clears the listeners and every displayed attribute, with rescheduleIcon back to 0,
        // before the base reset.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        title = null;
        status = null;
        subTitle = null;
        date = null;
        clickListener = null;
        rescheduleIcon = 0;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduledOrdersEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ScheduledOrdersEpoxyModel that = (ScheduledOrdersEpoxyModel) o;
        // Listeners count only by presence; the displayed fields below count by value.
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
        // The strings and the click listener compare null-safely: two nulls are equal, while null
        // against non-null is not.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
            return false;
        }
        if (date != null ? !date.equals(that.date) : that.date != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        if (rescheduleIcon != that.rescheduleIcon) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, field by field, in the same order; for example, a rescheduleIcon of 5
        // adds 5 after the final multiply by 31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + rescheduleIcon;
        return result;
    }

    @Override
    public String toString() {
        // Lists the displayed attributes, then appends the base model's string.
        return "ScheduledOrdersModel_{"
                + "title=" + title
                + ", status=" + status
                + ", subTitle=" + subTitle
                + ", date=" + date
                + ", clickListener=" + clickListener
                + ", rescheduleIcon=" + rescheduleIcon
                + "}" + super.toString();
    }
}
