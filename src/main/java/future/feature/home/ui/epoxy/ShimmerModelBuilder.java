/*
 * Builder-style subclass of ShimmerModel that binds directly to the ShimmerFrameLayout view, with
 * no separate holder, and has no data fields of its own. The constructor passes the layout
 * resource up to ShimmerModel. The id, layout, visibility and span overrides call the base methods
 * and return this builder for chaining. addTo records the model's state, preBind and postBind
 * check that it has not changed, and optional bound, unbound and visibility listeners run around
 * the base callbacks. For equality and hashing, beyond the base state, only whether each listener
 * is set counts.
 */
package future.feature.home.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerModelBuilder extends ShimmerModel
        implements com.airbnb.epoxy.GeneratedModel<ShimmerFrameLayout> {
    /**
     * Optional callbacks typed to this builder and the shimmer view. Each one runs only when it is
     * non-null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<ShimmerModelBuilder, ShimmerFrameLayout> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<ShimmerModelBuilder, ShimmerFrameLayout> unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ShimmerModelBuilder, ShimmerFrameLayout> visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<ShimmerModelBuilder, ShimmerFrameLayout> visibilityListener;

    /**
     * Forwards to postBind, where the bound listener runs and then the during-bind check.
     */
    @Override
    public void handlePostBind(ShimmerFrameLayout object, int position) {
        postBind(object, position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ShimmerFrameLayout object, int position) {
        preBind(viewHolder, object, position);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return hidden();
    }

    /**
     * Each override delegates to a with-method that calls the base method through super, so the
     * call does not come back into these overrides.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id1, long id2) {
        return withIdPair(id1, id2);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence key) {
        return withStringId(key);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence key, long id) {
        return withStringIdAndLong(key, id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        return withStringIds(key, otherKeys);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(Number[] keys) {
        return withIds(keys);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    /**
     * The two int arguments are passed on unchanged, in the order they arrive.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int left, int top, ShimmerFrameLayout object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, left, top,
                object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShimmerFrameLayout object) {
        notifyVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel reset() {
        return clearFields();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show() {
        return shown();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show(boolean show) {
        return setShown(show);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSize(spanSizeOverride);
    }

    /**
     * Unbinding goes through onUnbind, so the base unbind runs before the unbound listener is
     * notified.
     */
    @Override
    public void unbind(ShimmerFrameLayout object) {
        onUnbind(object);
    }

    /**
     * This is the only constructor, and its layout resource becomes the default layout through
     * ShimmerModel.
     */
    public ShimmerModelBuilder(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Fails with the given message if the model changed after it was added to a controller.
     */
    public void preBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ShimmerFrameLayout holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    /**
     * The listener runs before the check, so any change it makes is reported as made during bind.
     */
    public void postBind(ShimmerFrameLayout holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onUnbind(ShimmerFrameLayout holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The listener is notified first, then the base handling runs. notifyVisibilityChanged keeps
     * the same order.
     */
    public void notifyVisibilityStateChanged(int visibilityState, ShimmerFrameLayout holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                        int left, int top, ShimmerFrameLayout holder) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, left, top);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, left, top, holder);
    }

    public ShimmerModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public ShimmerModelBuilder withIds(Number... keys) {
        super.id(keys);
        return this;
    }

    public ShimmerModelBuilder withIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ShimmerModelBuilder withStringId(CharSequence key) {
        super.id(key);
        return this;
    }

    public ShimmerModelBuilder withStringIds(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public ShimmerModelBuilder withStringIdAndLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public ShimmerModelBuilder withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public ShimmerModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * These set the base visibility flag and return this builder for chaining.
     */
    public ShimmerModelBuilder shown() {
        super.show();
        return this;
    }

    public ShimmerModelBuilder setShown(boolean show) {
        super.show(show);
        return this;
    }

    public ShimmerModelBuilder hidden() {
        super.hide();
        return this;
    }

    /**
     * The four listeners are the only local state, so this clears them and then resets the base.
     * The layout resource given to the constructor is final and stays.
     */
    public ShimmerModelBuilder clearFields() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }

    /**
     * Beyond the base comparison only listener presence counts, so two builders with different
     * non-null bound listeners are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShimmerModelBuilder)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ShimmerModelBuilder that = (ShimmerModelBuilder) o;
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

    @Override
    public int hashCode() {
        // Each listener adds 1 when set. With all four null, the result is super.hashCode() times
        // 31 to the fourth power.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    /**
     * Prints an empty field list followed by the base string.
     */
    @Override
    public String toString() {
        return "ShimmerView_{" + "}" + super.toString();
    }

}
