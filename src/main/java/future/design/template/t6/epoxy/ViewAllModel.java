/*
 * Epoxy model for the trailing view-all card that CarouselT6Model.buildCarousel adds for
 * customers. It is layered on ViewAllEpoxyModel, which receives the listener and the action. The
 * adapter calls the GeneratedModel hooks: handlePreBind checks against the baseline saved in
 * addTo, the parent binds, then handlePostBind runs an optional listener and checks again. Unbind
 * and visibility calls run the parent's handling and an optional listener, and reset clears the
 * listeners. Id, layout, show, hide and span overrides forward to withX methods returning this.
 * The default layout is item_view_all.
 */
package future.design.template.t6.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;

public class ViewAllModel extends ViewAllEpoxyModel implements GeneratedModel {
    /**
     * Optional raw-typed callbacks, null-checked before each use and cleared by resetFields.
     */
    private OnModelBoundListener bindListener;
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;
    
    @Override
    protected Holder createNewHolder() {
        // Each call returns a new Holder from createHolder, which is protected and so can be
        // overridden.
        return createHolder();
    }
    
    @Override
    public void handlePostBind(Object object, int position) {
        postBind((Holder) object, position);
    }
    
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // The cast requires the holder this model created; any other type throws
        // ClassCastException.
        validatePreBind(holder, (Holder) object, position);
    }
    
    @Override
    public EpoxyModel hide() {
        return withHide();
    }
    
    @Override
    public EpoxyModel id(long id) {
        // Each id overload forwards to the matching withId, ending in EpoxyModel.id.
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
        return withLayout(layout);
    }
    
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder object) {
        // Casts the generic holder and routes to notifyVisibilityChanged.
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) object);
    }
    
    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder object) {
        notifyVisibilityStateChanged(visibilityState, (Holder) object);
    }
    
    @Override
    public EpoxyModel reset() {
        // Clears the listeners too; see resetFields.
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
    
    @Override
    public void unbind(EpoxyHolder object) {
        // Casts and routes to unbindHolder, which runs the parent unbind first.
        unbindHolder((Holder) object);
    }
    
    public ViewAllModel(TemplateListener templateListener, Action viewAllAction) {
        // The listener and action go straight to ViewAllEpoxyModel; this class adds only the
        // listener fields.
        super(templateListener, viewAllAction);
    }
    
    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then records the controller and the current hash as
        // the baseline for validatePreBind and postBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    
    public void validatePreBind(EpoxyViewHolder modelState, Holder object, int position) {
        // A hash different from the one recorded at add time means the model was mutated after
        // addTo, and it is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    public void postBind(Holder object, int position) {
        if (this.bindListener != null) {
            // The listener runs before the check, so if it changes the model the check reports a
            // change during bind.
            this.bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    
    public void unbindHolder(Holder object) {
        // The parent unbind completes before the unbound listener is told.
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }
    }
    
    public void notifyVisibilityStateChanged(int previousState, Holder object) {
        if (this.visibilityStateListener != null) {
            // Listener first, then the parent's handler; both receive the same int.
            this.visibilityStateListener.onVisibilityStateChanged(this, object, previousState);
        }
        super.onVisibilityStateChanged(previousState, object);
    }
    
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder object) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
    
    public ViewAllModel withId(long id) {
        super.id(id);
        return this;
    }
    
    public ViewAllModel withId(Number... ids) {
        super.id(ids);
        return this;
    }
    
    public ViewAllModel withId(long id, long id2) {
        super.id(id, id2);
        return this;
    }
    
    /**
     * buildCarousel passes the fixed key "last_action_card" here. It adds at most one view-all
     * card per carousel, so that key appears at most once per carousel.
     */
    public ViewAllModel withId(CharSequence key) {
        super.id(key);
        return this;
    }
    
    public ViewAllModel withId(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }
    
    public ViewAllModel withId(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }
    
    public ViewAllModel withLayout(int layout) {
        // Replaces the item_view_all default for this model only.
        super.layout(layout);
        return this;
    }
    
    public ViewAllModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }
    
    public ViewAllModel withShow() {
        super.show();
        return this;
    }
    
    public ViewAllModel withShow(boolean show) {
        super.show(show);
        return this;
    }
    
    public ViewAllModel withHide() {
        super.hide();
        return this;
    }
    
    protected Holder createHolder() {
        return new Holder();
    }
    
    @Override
    protected int getDefaultLayout() {
        // Used when no layout has been set through withLayout or layout.
        return R.layout.item_view_all;
    }
    
    public ViewAllModel resetFields() {
        // The listeners are cleared before super.reset restores the parent's fields.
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
        if (!(o instanceof ViewAllModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ViewAllModel that = (ViewAllModel)o;
        // Listeners count by presence only, so different non-null listener instances still compare
        // equal.
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        return (this.visibilityListener == null) == (that.visibilityListener == null);
    }
    
    public int hashCode() {
        int result = super.hashCode();
        // Example: a parent hash of 0 with only bindListener set steps through 1, 31 and 961 to
        // 29791.
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        return result;
    }
    
    public String toString() {
        // Prefixes the parent's text with a fixed tag.
        return "ViewAllEpoxyModel_{}" + super.toString();
    }
}
