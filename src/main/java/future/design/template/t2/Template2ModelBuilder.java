/*
 * Turns Template2Model into a concrete Epoxy model with chained setters. It reports bind, unbind
 * and visibility events to optional listeners and, through debug validation, checks that the model
 * is not changed once added. Each EpoxyModel override forwards to a with or make method that calls
 * the superclass version and returns this as the builder type. The four listener fields are read
 * by the event methods, cleared by clearFields and counted in equals and hashCode. Equals and
 * hashCode also cover the texts and role.
 */
package future.design.template.t2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.UserRole;
import future.design.conversation.model.MessageSide;

public class Template2ModelBuilder extends Template2Model implements GeneratedModel {
    /**
     * Each optional callback is null when unset. Equals and hashCode look only at whether it is
     * set, never at which object it is.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void handlePostBind(Object holder, int position) {
        // The cast assumes the holder came from createNewHolder. A holder of any other type throws
        // ClassCastException here.
        onBindComplete((Template2Model.Holder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // This runs before bindViews, so a change made after addTo is reported with the pre-bind
        // message before any view is touched.
        checkBeforeBind(viewHolder, (Template2Model.Holder) holder, position);
    }

    @Override
    public EpoxyModel hide() {
        return makeHidden();
    }

    @Override
    public EpoxyModel id(long id) {
        // Every id overload routes to a builder method below. The result is declared as EpoxyModel
        // but is this same builder, so callers may cast it back to keep chaining.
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
        // Both visibility overloads cast and end in notifyVisibilityChanged, so the listener and
        // the parent see each event once whichever entry point is called.
        notifyVisibilityChanged(p1, p2, p3, p4, (Template2Model.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float p1, float p2, int p3, int p4, Object holder) {
        notifyVisibilityChanged(p1, p2, p3, p4, (Template2Model.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int p1, EpoxyHolder holder) {
        // Both state overloads meet in notifyVisibilityStateChanged in the same way.
        notifyVisibilityStateChanged(p1, (Template2Model.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int p1, Object holder) {
        notifyVisibilityStateChanged(p1, (Template2Model.Holder) holder);
    }

    @Override
    public EpoxyModel reset() {
        // Reset goes through clearFields, so the listeners are dropped along with the base model
        // state.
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
        // The span callback is stored by the parent. The builder only returns itself.
        return withSpanSize(callback);
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        // Both unbind overloads cast and reach onUnbind, which calls the parent unbind before the
        // listener.
        onUnbind((Template2Model.Holder) holder);
    }

    @Override
    public void unbind(Object holder) {
        onUnbind((Template2Model.Holder) holder);
    }

    public Template2ModelBuilder(String param1, String param2, MessageSide param3, UserRole param4) {
        // Arguments pass straight through in order: time text, action text, side, role.
        super(param1, param2, param3, param4);
    }

    @Override
    public void addTo(EpoxyController collector) {
        // The model is added to the controller first. Then addWithDebugValidation hands the
        // controller to Epoxy's debug checks, which the validate calls below rely on when they
        // report changes since the model was added.
        super.addTo(collector);
        addWithDebugValidation(collector);
    }

    public void checkBeforeBind(EpoxyViewHolder unused, Template2Model.Holder holder, int position) {
        {
            // Epoxy reports any change since the model was added, using position in the error. The
            // holder is not used in this check.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    public void onBindComplete(Template2Model.Holder holder, int position) {
        {
            {
                // The listener runs before the check, so a listener that changes a hashed field,
                // such as a text, is reported as a change during bind.
                if (boundListener != null) {
                    boundListener.onModelBound(this, holder, position);
                }
                validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
            }
        }
    }

    public void onUnbind(Template2Model.Holder holder) {
        {
            // The parent unbind finishes before the listener is called.
            super.unbind(holder);
            {
                if (unboundListener != null) {
                    unboundListener.onModelUnbound(this, holder);
                }
            }
        }
    }

    public void notifyVisibilityStateChanged(int param1, Template2Model.Holder holder) {
        {
            {
                // The listener hears the new state before the parent handler runs.
                if (visibilityStateListener != null) {
                    visibilityStateListener.onVisibilityStateChanged(this, holder, param1);
                }
                super.onVisibilityStateChanged(param1, holder);
            }
        }
    }

    public void notifyVisibilityChanged(float currentX, float currentY, int totalXScroll, int totalYScroll, Template2Model.Holder holder) {
        {
            {
                if (visibilityListener != null) {
                    // Positions and scroll totals go to the listener unchanged, then to the
                    // parent.
                    visibilityListener.onVisibilityChanged(this, holder, currentX, currentY, totalXScroll, totalYScroll);
                }
                super.onVisibilityChanged(currentX, currentY, totalXScroll, totalYScroll, holder);
            }
        }
    }

    public Template2ModelBuilder withId(long param1) {
        // This must be super.id. A plain id call would resolve to the override above, which calls
        // back into withId and would recurse until the stack overflows.
        super.id(param1);
        return this;
    }

    public Template2ModelBuilder withIds(Number... params) {
        super.id(params);
        return this;
    }

    public Template2ModelBuilder withIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public Template2ModelBuilder withStringId(CharSequence param1) {
        super.id(param1);
        return this;
    }

    public Template2ModelBuilder withStringIds(CharSequence firstStringId, CharSequence... otherStringIds) {
        super.id(firstStringId, otherStringIds);
        return this;
    }

    public Template2ModelBuilder withStringIdAndNumber(CharSequence param1, long param2) {
        super.id(param1, param2);
        return this;
    }

    public Template2ModelBuilder withLayout(int param1) {
        // This sets an explicit layout through the parent. When it is not called, getDefaultLayout
        // picks one by side.
        super.layout(param1);
        return this;
    }

    public Template2ModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback param1) {
        super.spanSizeOverride(param1);
        return this;
    }

    public Template2ModelBuilder makeShown() {
        // The show and hide overrides map to makeShown, withShown and makeHidden in the same way,
        // each returning the builder.
        super.show();
        return this;
    }

    public Template2ModelBuilder withShown(boolean param1) {
        super.show(param1);
        return this;
    }

    public Template2ModelBuilder makeHidden() {
        super.hide();
        return this;
    }

    public Template2ModelBuilder clearFields() {
        {
            // Only the listeners are cleared here. The texts, side and role are final and keep
            // their constructed values even after reset.
            boundListener = null;
            unboundListener = null;
            visibilityStateListener = null;
            visibilityListener = null;
            // The parent reset then clears Epoxy's own model state before the builder is returned.
            super.reset();
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null o fails instanceof and returns false.
        if (false == o instanceof Template2ModelBuilder) {
            return false;
        }
        // Parent state is checked first, then listener presence, then the action text, the time
        // and the role.
        if (false == super.equals(o)) {
            return false;
        }
        Template2ModelBuilder other = (Template2ModelBuilder)o;
        // For example, two models with equal texts and role, where only one has a bound listener,
        // are unequal here. Two models with different bound listeners both set are equal.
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
        // The null-safe comparison treats two nulls as a match and a null against a non-null as a
        // mismatch. The time check below works the same way.
        if (this.actionText != null ? !this.actionText.equals(other.actionText) : other.actionText != null) {
            return false;
        }
        if (this.timeText != null ? !this.timeText.equals(other.timeText) : other.timeText != null) {
            return false;
        }
        // Role is compared by identity, not by equals.
        if (this.role != other.role) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set, else 0. For example, base hash 7 with only boundListener
        // set gives ((7*31+1)*31)*31*31 = 6494438. With none set it gives 7*31^4 = 6464647. The
        // action text, time and role then add their hashes. Large values wrap silently as int.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // A null action text, time or role adds 0, which matches how equals treats two nulls as
        // equal.
        result = 31 * result + (this.actionText != null ? this.actionText.hashCode() : 0);
        result = 31 * result + (this.timeText != null ? this.timeText.hashCode() : 0);
        result = 31 * result + (this.role != null ? this.role.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Template2Model_{}"+super.toString();
    }
}
