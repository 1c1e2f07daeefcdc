/*
 * Epoxy model for the whole T6 section. It extends the CarouselT6Model group, so the template_t6
 * layout, the child models and the time text all come from the parent. The adapter calls the
 * GeneratedModel hooks: handlePreBind checks the model against the baseline saved by addTo, the
 * parent binds, then handlePostBind runs an optional listener and checks again. Unbind, visibility
 * and reset calls pass through helpers that also call optional listeners. The id, layout, show,
 * hide and span overrides forward to withX methods returning this. Equality and hashing add
 * listener presence and the time to the parent's result.
 */
package future.design.template.t6.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class Template6Model extends CarouselT6Model implements GeneratedModel {
    /**
     * The listeners are typed to Template6Model and ModelGroupHolder, so they are called without
     * casts. Each is null-checked before use.
     */
    private OnModelBoundListener<Template6Model, ModelGroupHolder> bindListener;
    private OnModelUnboundListener<Template6Model, ModelGroupHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<Template6Model, ModelGroupHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<Template6Model, ModelGroupHolder> visibilityListener;
    
    @Override
    public void handlePostBind(Object object, int position) {
        // The adapter passes a plain Object here, which must be the group's ModelGroupHolder for
        // the cast to succeed.
        postBind((ModelGroupHolder) object, position);
    }
    
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Same cast rule as handlePostBind; the checked work happens in validatePreBind.
        validatePreBind(holder, (ModelGroupHolder) object, position);
    }
    
    @Override
    public EpoxyModel hide() {
        return withHide();
    }
    
    @Override
    public EpoxyModel id(long id) {
        // Each id overload forwards to the matching withId, which calls EpoxyModel.id and returns
        // this typed as Template6Model.
        return withId(id);
    }
    
    @Override
    public EpoxyModel id(long id, long id2) {
        return withId(id, id2);
    }
    
    @Override
    public EpoxyModel id(CharSequence key) {
        return withId(key);
    }
    
    @Override
    public EpoxyModel id(CharSequence key, long id2) {
        return withId(key, id2);
    }
    
    @Override
    public EpoxyModel id(CharSequence key, CharSequence... keys) {
        return withId(key, keys);
    }
    
    @Override
    public EpoxyModel id(Number... ids) {
        return withId(ids);
    }
    
    @Override
    public EpoxyModel layout(int layout) {
        // Replaces the template_t6 resource given to the group. CarouselT6Model.bind still looks
        // up time_view in whatever layout is used.
        return withLayout(layout);
    }
    
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ModelGroupHolder object) {
        // The holder arrives already typed as ModelGroupHolder, so no cast is needed before the
        // helper.
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
    
    @Override
    public void onVisibilityStateChanged(int visibilityState, ModelGroupHolder object) {
        notifyVisibilityStateChanged(visibilityState, object);
    }
    
    @Override
    public EpoxyModel reset() {
        // Also clears the four listeners; see resetFields.
        return resetFields();
    }
    
    @Override
    public EpoxyModel show() {
        return withShow();
    }
    
    @Override
    public EpoxyModel show(boolean show) {
        return withShow(show);
    }
    
    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        return withSpanSizeOverride(spanSize);
    }
    
    public Template6Model(String time, EpoxyModel<?>... modelsArray) {
        // The child models are fixed here and passed through CarouselT6Model to EpoxyModelGroup,
        // together with the time text.
        super(time, modelsArray);
    }
    
    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then records the controller and the current hash,
        // which includes the time, as the baseline for the later checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    
    public void validatePreBind(EpoxyViewHolder modelState, ModelGroupHolder object, int position) {
        // A hash that differs from the one recorded at add time, for example after a changed time,
        // is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    public void postBind(ModelGroupHolder object, int position) {
        if (this.bindListener != null) {
            // Runs before the check below, so a listener that changes the model is caught as a
            // change during bind.
            this.bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    
    @Override
    public void unbind(ModelGroupHolder object) {
        // The parent group's unbind, which covers its children, completes before the listener is
        // told.
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }
    }
    
    public void notifyVisibilityStateChanged(int previousState, ModelGroupHolder object) {
        if (this.visibilityStateListener != null) {
            // Listener first, then the parent handler; both receive the same state value.
            this.visibilityStateListener.onVisibilityStateChanged(this, object, previousState);
        }
        super.onVisibilityStateChanged(previousState, object);
    }
    
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ModelGroupHolder object) {
        if (this.visibilityListener != null) {
            // Same order as the state callback: the listener, then the parent.
            this.visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
    
    public Template6Model withId(long id) {
        // Calls EpoxyModel.id through the parent and returns this, so chains keep the
        // Template6Model type.
        super.id(id);
        return this;
    }
    
    public Template6Model withId(Number... ids) {
        super.id(ids);
        return this;
    }
    
    public Template6Model withId(long id, long id2) {
        super.id(id, id2);
        return this;
    }
    
    public Template6Model withId(CharSequence key) {
        super.id(key);
        return this;
    }
    
    public Template6Model withId(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }
    
    public Template6Model withId(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }
    
    public Template6Model withLayout(int layout) {
        super.layout(layout);
        return this;
    }
    
    public Template6Model withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        // Span override is stored by the parent; returning this keeps the chain typed.
        super.spanSizeOverride(spanSize);
        return this;
    }
    
    public Template6Model withShow() {
        super.show();
        return this;
    }
    
    public Template6Model withShow(boolean show) {
        super.show(show);
        return this;
    }
    
    public Template6Model withHide() {
        super.hide();
        return this;
    }
    
    public Template6Model resetFields() {
        // Drops all four listeners, then super.reset restores the parent's defaults. The final
        // time field is left as constructed.
        this.bindListener = null;
        this.unbindListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }
    
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Template6Model)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Template6Model that = (Template6Model)o;
        // Checks listener presence only, plus the time, which keeps equals in step with hashCode.
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        // Null-safe comparison: two null times match, while a null and a non-null time do not.
        if (this.time != null ? !this.time.equals(that.time) : that.time != null) {
            return false;
        }
        return (this.visibilityListener == null) == (that.visibilityListener == null);
    }
    
    public int hashCode() {
        int result = super.hashCode();
        // Each listener contributes 0 or 1, mixed in with a factor of 31. Example: a super hash of
        // 0 with all four listeners set gives 1, 32, 993, 30784, before the time adds its hash.
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.time != null ? this.time.hashCode() : 0);
        return result;
    }
    
    public String toString() {
        // Prefixes the parent's text with a fixed tag.
        return "Template6Model_{}" + super.toString();
    }
}
