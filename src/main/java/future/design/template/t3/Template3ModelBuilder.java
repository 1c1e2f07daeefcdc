/*
 * Completes the abstract Template3Model as a concrete Epoxy model. It supplies the single t3
 * layout and the holder, adds chained setters, forwards bind, unbind and visibility events to
 * optional listeners, and uses debug validation to check that the model is not changed once added.
 * Every EpoxyModel override delegates to a builder-typed method that calls the superclass and
 * returns this. The listener fields are read by the event methods, equals and hashCode, and
 * cleared by clearFields.
 */
package future.design.template.t3;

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

public class Template3ModelBuilder extends Template3Model implements GeneratedModel {
    /**
     * Unset listeners stay null. Equals and hashCode count only whether each one is set.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    protected EpoxyHolder createNewHolder() {
        // Epoxy obtains each new holder here. createHolder returns an empty Holder, whose fields
        // Template3Model$Holder_ViewBinding fills from the row view.
        return createHolder();
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // The cast expects the holder built by createNewHolder. Any other type throws
        // ClassCastException.
        onBindComplete((Template3Model.Holder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // Validation runs before bindViews, so a change made after addTo is reported with the
        // pre-bind message before the views change.
        checkBeforeBind(viewHolder, (Template3Model.Holder) holder, position);
    }

    @Override
    public EpoxyModel hide() {
        return makeHidden();
    }

    @Override
    public EpoxyModel id(long id) {
        // Each id overload hands off to a builder method below. The returned object is this
        // builder, declared as EpoxyModel.
        return withId(id);
    }

    @Override
    public EpoxyModel id(long id, long p4) {
        return withIdPair(id, p4);
    }

    @Override
    public EpoxyModel id(CharSequence str) {
        return withStringId(str);
    }

    @Override
    public EpoxyModel id(CharSequence str, long id) {
        return withStringIdAndNumber(str, id);
    }

    @Override
    public EpoxyModel id(CharSequence str, CharSequence[] strings) {
        return withStringIds(str, strings);
    }

    @Override
    public EpoxyModel id(Number[] numbers) {
        return withIds(numbers);
    }

    @Override
    public EpoxyModel layout(int res) {
        return withLayout(res);
    }

    @Override
    public void onVisibilityChanged(float p1, float p2, int p3, int p4, EpoxyHolder holder) {
        // Both visibility overloads cast and end in notifyVisibilityChanged, so the two entry
        // points behave the same.
        notifyVisibilityChanged(p1, p2, p3, p4, (Template3Model.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float p1, float p2, int p3, int p4, Object holder) {
        notifyVisibilityChanged(p1, p2, p3, p4, (Template3Model.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int p1, EpoxyHolder holder) {
        // The state overloads likewise both reach notifyVisibilityStateChanged.
        notifyVisibilityStateChanged(p1, (Template3Model.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int p1, Object holder) {
        notifyVisibilityStateChanged(p1, (Template3Model.Holder) holder);
    }

    @Override
    public EpoxyModel reset() {
        // Routing reset through clearFields drops the listeners as well as the parent's state.
        return clearFields();
    }

    @Override
    public EpoxyModel show() {
        return makeShown();
    }

    @Override
    public EpoxyModel show(boolean show) {
        return withShown(show);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        return withSpanSize(callback);
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        // Both unbind overloads reach onUnbind after the cast.
        onUnbind((Template3Model.Holder) holder);
    }

    @Override
    public void unbind(Object holder) {
        onUnbind((Template3Model.Holder) holder);
    }

    public Template3ModelBuilder(String param1, String param2, String param3) {
        // Param1 is the time text, param2 the message text and param3 the action label, matching
        // the parent constructor's order.
        super(param1, param2, param3);
    }

    @Override
    public void addTo(EpoxyController collector) {
        // Adding comes first. Then addWithDebugValidation hands the controller to Epoxy's debug
        // checks, which checkBeforeBind and onBindComplete depend on.
        super.addTo(collector);
        addWithDebugValidation(collector);
    }

    public void checkBeforeBind(EpoxyViewHolder unused, Template3Model.Holder holder, int position) {
        {
            // Epoxy reports a change since the model was added, and includes the position in the
            // error.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    public void onBindComplete(Template3Model.Holder holder, int position) {
        {
            {
                // Because the listener runs before validation, a listener that alters text, action
                // or time triggers the during-bind error.
                if (boundListener != null) {
                    boundListener.onModelBound(this, holder, position);
                }
                validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
            }
        }
    }

    public void onUnbind(Template3Model.Holder holder) {
        {
            // The parent unbind completes before the unbound listener is called.
            super.unbind(holder);
            {
                if (unboundListener != null) {
                    unboundListener.onModelUnbound(this, holder);
                }
            }
        }
    }

    public void notifyVisibilityStateChanged(int param1, Template3Model.Holder holder) {
        {
            {
                // The listener is notified ahead of the parent handler.
                if (visibilityStateListener != null) {
                    visibilityStateListener.onVisibilityStateChanged(this, holder, param1);
                }
                super.onVisibilityStateChanged(param1, holder);
            }
        }
    }

    public void notifyVisibilityChanged(float currentX, float currentY, int totalXScroll, int totalYScroll, Template3Model.Holder holder) {
        {
            {
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(this, holder, currentX, currentY, totalXScroll, totalYScroll);
                }
                super.onVisibilityChanged(currentX, currentY, totalXScroll, totalYScroll, holder);
            }
        }
    }

    public Template3ModelBuilder withId(long param1) {
        // This must be super.id. A plain id call resolves to the override above, which calls
        // withId again and would recurse without end.
        super.id(param1);
        return this;
    }

    public Template3ModelBuilder withIds(Number... params) {
        super.id(params);
        return this;
    }

    public Template3ModelBuilder withIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public Template3ModelBuilder withStringId(CharSequence param1) {
        super.id(param1);
        return this;
    }

    public Template3ModelBuilder withStringIds(CharSequence firstStringId, CharSequence... otherStringIds) {
        super.id(firstStringId, otherStringIds);
        return this;
    }

    public Template3ModelBuilder withStringIdAndNumber(CharSequence param1, long param2) {
        super.id(param1, param2);
        return this;
    }

    public Template3ModelBuilder withLayout(int param1) {
        // Sets an explicit layout. When it is not called, getDefaultLayout below supplies the
        // layout.
        super.layout(param1);
        return this;
    }

    public Template3ModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback param1) {
        // The span callback is kept by the parent. Only the builder type is added here.
        super.spanSizeOverride(param1);
        return this;
    }

    public Template3ModelBuilder makeShown() {
        super.show();
        return this;
    }

    public Template3ModelBuilder withShown(boolean param1) {
        // Passing true matches makeShown and false matches makeHidden, each through the parent.
        super.show(param1);
        return this;
    }

    public Template3ModelBuilder makeHidden() {
        super.hide();
        return this;
    }

    protected Template3Model.Holder createHolder() {
        // The holder starts with null view fields until the view binding runs on it.
        Template3Model.Holder _holder = new Template3Model.Holder();
        return _holder;
    }

    @Override
    protected int getDefaultLayout() {
        // Every t3 row uses this one layout unless withLayout chose another. That layout must
        // contain the three ids the holder binding looks up.
        return R.layout.template_t3;
    }

    public Template3ModelBuilder clearFields() {
        {
            // Only the listeners are cleared. Text, action and time are final and keep their
            // values after reset.
            boundListener = null;
            unboundListener = null;
            visibilityStateListener = null;
            visibilityListener = null;
            super.reset();
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null o is not an instance, so it returns false.
        if (false == o instanceof Template3ModelBuilder) {
            return false;
        }
        // The checks run in order: parent state, listener presence, then message text, action and
        // time.
        if (false == super.equals(o)) {
            return false;
        }
        Template3ModelBuilder other = (Template3ModelBuilder)o;
        // Listener identity never matters. For example, two models that each have a different
        // bound listener set still pass this check.
        if (false == ((this.boundListener == null) == (other.boundListener == null))) {
            return false;
        }
        if (false == ((this.unboundListener == null) == (other.unboundListener == null))) {
            return false;
        }
        if (false == ((this.visibilityStateListener == null) == (other.visibilityStateListener == null))) {
            return false;
        }
        if (false == ((this.visibilityListener == null) == (other.visibilityListener == null))) {
            return false;
        }
        // Each text check treats two nulls as equal and a null against a non-null as different.
        if (this.text != null ? !this.text.equals(other.text) : other.text != null) {
            return false;
        }
        if (this.action != null ? !this.action.equals(other.action) : other.action != null) {
            return false;
        }
        if (this.timeText != null ? !this.timeText.equals(other.timeText) : other.timeText != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0. For example, base hash 2 with only visibilityListener set
        // gives 2*31^4+1 = 1847043. The text, action and time then add their hashes. Overflow
        // wraps silently.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // A null text, action or time adds 0, consistent with equals treating two nulls as a
        // match.
        result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
        result = 31 * result + (this.action != null ? this.action.hashCode() : 0);
        result = 31 * result + (this.timeText != null ? this.timeText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Template3Model_{}"+super.toString();
    }
}
