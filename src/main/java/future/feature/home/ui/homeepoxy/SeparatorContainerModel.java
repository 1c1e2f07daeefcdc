/*
 * Describes a full-width separator row for an Epoxy list, backed by a SeparatorContainer built in
 * code rather than inflated from a layout. The controller adds the model through addTo. Epoxy then
 * creates the view through buildView and createView, and drives the bind, post-bind, visibility
 * and unbind callbacks. Each callback casts the plain Object to SeparatorContainer and forwards it
 * to a typed method. Optional bound, unbound and visibility listeners are called around the
 * base-class work when they are non-null. The fluent id, show and hide wrappers return this model
 * typed as SeparatorContainerModel, and any request for a layout resource throws.
 */
package future.feature.home.ui.homeepoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

/**
 * Model Class for Separator
 */
public class SeparatorContainerModel
    extends EpoxyModel
    implements GeneratedModel
{

    /**
     * Holds no set bits in this class; resetFields clears it together with the listener fields.
     */
    private final BitSet assignedAttributes = new BitSet(0);
    /**
     * Optional lifecycle listeners, each called only when non-null; equals and hashCode look only
     * at whether each one is null, not at which listener it is.
     */
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelBoundListener onBindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // Registers with the controller first, then applies Epoxy's debug validation, which is
        // what the later validateStateHasNotChangedSinceAdded checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Always takes the full span count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the grid's total span count makes the separator fill a whole row: with 4 spans
        // it takes all 4, so no other item can sit beside it.
        return totalSpanCount;
    }

    /**
     * Create SeparatorContainer View
     */
    protected SeparatorContainer createView(ViewGroup viewGroup) {
        // Built from the parent's context; MATCH_PARENT width with WRAP_CONTENT height stretches
        // it across the list while its own content decides the height.
        SeparatorContainer v = new SeparatorContainer(viewGroup.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public void validatePreBind(EpoxyViewHolder holder, SeparatorContainer view, int position) {
        // Runs before binding and reports an error if the model was changed after addTo recorded
        // its state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added " +
                "to the controller and being bound.", position);
    }

    /**
     * The overrides from here through spanSizeOverride delegate to the typed fluent methods below,
     * so callers chaining on the base EpoxyModel type still reach this class's logic.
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

    /**
     * Any layout request ends in UnsupportedOperationException through withLayout.
     */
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
     * Epoxy's untyped callbacks below receive the view as Object; each one casts it to
     * SeparatorContainer, so a view of any other type throws ClassCastException.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validatePreBind(holder, (SeparatorContainer) object, position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        postBind((SeparatorContainer) object, position);
    }

    @Override
    public void unbind(Object object) {
        unbindView((SeparatorContainer) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        visibilityStateChanged(visibilityState, (SeparatorContainer) object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, Object object) {
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (SeparatorContainer) object);
    }

    @Override
    public void bind(Object object) {
        bindView((SeparatorContainer) object);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        bindWithPrevious((SeparatorContainer) object, previousModel);
    }

    /**
     * Epoxy asks for a new view here, and createView builds it in code.
     */
    @Override
    protected View buildView(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    protected int getViewType() {
        // A fixed type of 0 that involves no layout resource, since getDefaultLayout here throws.
        return 0;
    }

    /**
     * The separator has no attributes of its own, so only the base-class binding runs.
     */
    public void bindView(SeparatorContainer view) {
        super.bind(view);
    }

    /**
     * Bind SeparatorContainer View
     */
    public void bindWithPrevious(SeparatorContainer view, EpoxyModel previousModel) {
        // With no previous model of this type there is nothing to compare against, so it falls
        // back to a full bind.
        if (!(previousModel instanceof SeparatorContainerModel)) {
            bindView(view);
            return;
        }

        SeparatorContainerModel that = (SeparatorContainerModel) previousModel;

        // There are no fields to diff, so even with a matching previous model the base bind runs
        // unchanged.
        super.bind(view);
    }

    /**
     * Post Bind of SeparatorContainer view
     */
    public void postBind(SeparatorContainer view, int position) {
        // The bound listener sees the view first and the state check runs after it, so a listener
        // that mutates the model makes the check fail.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Unbind Call with SeparatorContainer View
     */
    public void unbindView(SeparatorContainer view) {
        // The base unbind runs before the unbound listener, the reverse of the visibility methods,
        // which notify their listener before calling the base.
        super.unbind(view);

        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    public void visibilityStateChanged(int visibilityStateChanged,
                                       SeparatorContainer view) {
        // The listener hears the new state before the base class handles it.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view,
                    visibilityStateChanged);
        }

        super.onVisibilityStateChanged(visibilityStateChanged, view);
    }

    /**
     * Visibility Change Call
     */
    public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth,
                                  SeparatorContainer view) {
        // Percentages and pixel sizes pass to the listener unchanged, then on to the base class.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    /**
     * The fluent id setters below pass their arguments to EpoxyModel.id and return this, keeping
     * the SeparatorContainerModel type for further chaining.
     */
    public SeparatorContainerModel withId(long id) {
        super.id(id);
        return this;
    }

    public SeparatorContainerModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public SeparatorContainerModel withIdRange(long startId, long endId) {
        super.id(startId, endId);
        return this;
    }

    public SeparatorContainerModel withStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public SeparatorContainerModel withStringIds(CharSequence id,
                                                 CharSequence... additionalIds) {
        super.id(id, additionalIds);
        return this;
    }

    public SeparatorContainerModel withStringAndLongId(CharSequence stringId,
                                                       long longId) {
        super.id(stringId, longId);
        return this;
    }

    public SeparatorContainerModel withLayout(int layoutRes) {
        // Always throws, because the view is created in code and no layout resource can apply.
        throw new UnsupportedOperationException("Layout resources are unsupported with " +
                "programmatic views.");
    }

    public SeparatorContainerModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Visibility setters forward to the base show and hide and return this for chaining.
     */
    public SeparatorContainerModel visible() {
        super.show();
        return this;
    }

    public SeparatorContainerModel setVisible(boolean show) {
        super.show(show);
        return this;
    }

    public SeparatorContainerModel hidden() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as withLayout; getViewType avoids needing a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for " +
                "views created programmatically.");
    }

    /**
     * Reset SeparatorContainerModel fields
     */
    public SeparatorContainerModel resetFields() {
        // Clears every listener and the attribute bits before the base reset, so the model can be
        // reused from an unset state.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object another) {
        // Models are equal when the base fields match and the same listeners are present; listener
        // identity is ignored, so replacing one bound listener with another is not seen as a
        // change.
        if (this == another) {
            return true;
        }
        if (!(another instanceof SeparatorContainerModel)) {
            return false;
        }
        if (!super.equals(another)) {
            return false;
        }
        SeparatorContainerModel that = (SeparatorContainerModel) another;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (onVisibilityChangedListener_epoxyGeneratedModel == null)
                == (that.onVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 after multiplying by 31, matching equals: a base hash h with
        // only the bound listener set gives 31^4*h + 31^3.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null
                ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null
                ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces are empty because the model has no attributes; the base model's details
        // follow.
        return "SeparatorContainerModel_{}" + super.toString();
    }
}
