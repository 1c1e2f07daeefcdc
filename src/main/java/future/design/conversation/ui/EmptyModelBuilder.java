/*
 * A concrete EmptyModel that works with Epoxy's typed builder calls. Each fluent EpoxyModel
 * override calls a typed with*, show* or hide* method, which calls the super implementation and
 * returns this. The model holds no data of its own, so equals and hashCode cover only Epoxy's base
 * state plus whether each of the four listeners is set. Around a bind, handlePreBind and
 * handlePostBind check that this state has not changed since addTo recorded it, and the bound,
 * unbound and visibility listeners fire when they are set.
 */
package future.design.conversation.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;

/**
 * Concrete {@link EmptyModel} with bind, unbind and visibility listeners.
 */
@SuppressWarnings("unchecked")
public class EmptyModelBuilder extends EmptyModel implements GeneratedModel {
    /**
     * Compared only by presence in equals and hashCode, and set back to null by resetModel.
     */
    private OnModelBoundListener<EmptyModelBuilder, EmptyModel.EmptyHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EmptyModelBuilder, EmptyModel.EmptyHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EmptyModelBuilder, EmptyModel.EmptyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EmptyModelBuilder, EmptyModel.EmptyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Adds the model, then records its state for the checks in preBind and postBind.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The cast matches because createNewHolder always returns an EmptyModel.EmptyHolder.
        postBind((EmptyModel.EmptyHolder) object, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        // viewHolder reaches preBind but only the state check runs there.
        preBind(viewHolder, (EmptyModel.EmptyHolder) object, position);
    }

    // The EpoxyModel overrides below delegate to the typed builder methods.
    @Override
    protected EmptyModel.EmptyHolder createNewHolder() {
        return createHolder();
    }

    @Override
    public EpoxyModel hide() {
        return hideModel();
    }

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(long idPart1, long idPart2) {
        // Both longs form one two-part id, so equal pairs give equal ids.
        return withIdPair(idPart1, idPart2);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return withStringId(id);
    }

    @Override
    public EpoxyModel id(CharSequence id, long longHash) {
        return withStringIdAndLong(id, longHash);
    }

    @Override
    public EpoxyModel id(CharSequence idPart1, CharSequence... otherPartsOfMultipartId) {
        // All string parts take part in the resulting id.
        return withStringIds(idPart1, otherPartsOfMultipartId);
    }

    @Override
    public EpoxyModel id(Number... numbers) {
        return withNumberIds(numbers);
    }

    @Override
    public EpoxyModel layout(int layoutId) {
        return withLayout(layoutId);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    EmptyModel.EmptyHolder holder) {
        // Goes through visibilityChanged so the listener hears of the change before the base
        // class.
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int newState, EmptyModel.EmptyHolder holder) {
        // Goes through visibilityStateChanged, which notifies the listener before calling super.
        visibilityStateChanged(newState, holder);
    }

    @Override
    public EpoxyModel reset() {
        return resetModel();
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    @Override
    public EpoxyModel show(boolean shouldShowModel) {
        return showModelIf(shouldShowModel);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    /**
     * The bound listener runs before the check, so a change it makes to the model fails that
     * check.
     */
    public void postBind(EmptyModel.EmptyHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // Throws if the model differs from its state at addTo, which for this model means its id,
        // layout or listener presence changed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void preBind(EpoxyViewHolder viewState,
                        EmptyModel.EmptyHolder holder,
                        int position) {
        // Detects changes made between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void unbind(EmptyModel.EmptyHolder holder) {
        // The base unbind runs first, then the unbound listener if one is set.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public void visibilityStateChanged(int newState, EmptyModel.EmptyHolder holder) {
        // The listener is told first, then the base class.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, newState);
        }
        super.onVisibilityStateChanged(newState, holder);
    }

    public void visibilityChanged(float percentVisibleHeight,
                                  float percentVisibleWidth,
                                  int visibleHeight,
                                  int visibleWidth,
                                  EmptyModel.EmptyHolder holder) {
        // The listener gets this model and holder along with the percentages and pixel sizes.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Like the other with* methods, it calls the matching EpoxyModel method and returns this so
     * chains keep the builder type.
     */
    public EmptyModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public EmptyModelBuilder withNumberIds(Number... numbers) {
        super.id(numbers);
        return this;
    }

    public EmptyModelBuilder withIdPair(long idPart1,
                                        long idPart2) {
        super.id(idPart1, idPart2);
        return this;
    }

    public EmptyModelBuilder withStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public EmptyModelBuilder withStringIds(CharSequence idPart1,
                                           CharSequence... otherPartsOfMultipartId) {
        super.id(idPart1, otherPartsOfMultipartId);
        return this;
    }

    public EmptyModelBuilder withStringIdAndLong(CharSequence id,
                                                 long longHash) {
        super.id(id, longHash);
        return this;
    }

    public EmptyModelBuilder withLayout(int layoutId) {
        // Overrides getDefaultLayout for this model only.
        super.layout(layoutId);
        return this;
    }

    public EmptyModelBuilder withSpanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public EmptyModelBuilder showModel() {
        super.show();
        return this;
    }

    public EmptyModelBuilder showModelIf(boolean shouldShowModel) {
        // With false, the result matches hideModel.
        super.show(shouldShowModel);
        return this;
    }

    public EmptyModelBuilder hideModel() {
        super.hide();
        return this;
    }

    /**
     * The holder has no fields, so nothing needs binding into it.
     */
    protected EmptyModel.EmptyHolder createHolder() {
        return new EmptyModel.EmptyHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used unless withLayout has set another layout.
        return R.layout.no_conversation_layout;
    }

    /**
     * Clears the four listeners before the base reset. No data fields need clearing because this
     * model has none.
     */
    public EmptyModelBuilder resetModel() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyModelBuilder)) {
            return false;
        }
        // Epoxy's own state, such as id and layout, is compared before the listener checks.
        if (!super.equals(o)) {
            return false;
        }
        EmptyModelBuilder that = (EmptyModelBuilder) o;
        // Only whether each listener is set is compared, not which listener object it is.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and adds 1 or 0 for each listener that is set, matching
        // equals.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The class adds no fields, so only the base description follows the braces.
        return "EmptyModel_{"
                + "}" + super.toString();
    }
}
