/*
 * Wraps SearchCarousel as an epoxy model with optional bind, unbind and visibility callbacks, and
 * checks that the model is not changed after it joins a controller. The id, layout, span, show,
 * hide and reset overrides delegate to setters that call the superclass and return this type, so
 * chained calls keep the concrete type. The lifecycle hooks run in order: addTo registers debug
 * validation, and handlePreBind validates. handlePostBind runs the bound callback and then
 * validates again, and unbind calls the superclass before the unbound callback.
 */
package future.chat.plugin.search.searchresult.ui.epoxy;

import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchCarouselEpoxyModel extends SearchCarousel implements GeneratedModel {
    /**
     * Each of these four optional callbacks is null when unset; resetModel clears all of them, and
     * equals compares only whether each one is set.
     */
    private OnModelBoundListener<SearchCarouselEpoxyModel, ModelGroupHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchCarouselEpoxyModel, ModelGroupHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchCarouselEpoxyModel, ModelGroupHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchCarouselEpoxyModel, ModelGroupHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public SearchCarouselEpoxyModel(EpoxyModel<?>... models) {
        super(models);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Registers the model so later validation can detect changes made after it was added.
        addWithDebugValidation(modelCollector);
    }


    public void validatePreBind(EpoxyViewHolder pendingModel, ModelGroupHolder ah, int index) {
        // Fails if the model's state differs from when it was added to the controller, which
        // catches edits made between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder pendingModel, Object object, int index) {
        validatePreBind(pendingModel, (ModelGroupHolder) object, index);
    }

    public void bindModel(ModelGroupHolder ah, int index) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound callback runs first, so the check after it also catches a callback that
            // changed the model.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, ah, index);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePostBind(Object object, int index) {
        bindModel((ModelGroupHolder) object, index);
    }

    @Override
    public void unbind(ModelGroupHolder ah) {
        // Superclass unbinding happens before the callback, so the listener sees a holder that is
        // already unbound.
        super.unbind(ah);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, ah);
        }
    }

    public void visibilityStateChangedModel(int visibilityState, ModelGroupHolder ah) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The optional listener is told about the new state before the superclass handles it.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, ah, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, ah);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ModelGroupHolder holder) {
        // Routes the framework call through the named method so the callback fires.
        visibilityStateChangedModel(visibilityState, holder);
    }

    /**
     * Takes the visible percentages and pixel sizes and passes them to the listener first, then to
     * the superclass.
     */
    public void visibilityChangedModel(float percentVisibleHeight, float percentVisibleWidth, int heightPx, int widthPx, ModelGroupHolder ah) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, ah, percentVisibleHeight, percentVisibleWidth, heightPx, widthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightPx, widthPx, ah);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightPx, int widthPx, ModelGroupHolder holder) {
        visibilityChangedModel(percentVisibleHeight, percentVisibleWidth, heightPx, widthPx, holder);
    }


    public SearchCarouselEpoxyModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Each id overload returns the result of its matching setter, so a call such as id(5L) still
     * yields this model for chaining.
     */
    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    public SearchCarouselEpoxyModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        return setIds(ids);
    }

    public SearchCarouselEpoxyModel setIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return setIdPair(id1, id2);
    }

    public SearchCarouselEpoxyModel setCharSequenceId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return setCharSequenceId(key);
    }

    public SearchCarouselEpoxyModel setCharSequenceIds(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] keys) {
        return setCharSequenceIds(key, keys);
    }

    public SearchCarouselEpoxyModel setCharSequenceIdLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return setCharSequenceIdLong(key, id);
    }

    /**
     * Changes the layout resource set by the SearchCarousel constructor.
     */
    public SearchCarouselEpoxyModel setLayout(int _layoutRes) {
        super.layout(_layoutRes);
        return this;
    }

    @Override
    public EpoxyModel layout(int _layoutRes) {
        return setLayout(_layoutRes);
    }


    /**
     * Lets a grid layout give this model a custom span size.
     */
    public SearchCarouselEpoxyModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    public SearchCarouselEpoxyModel showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // show(false) hides the model, as hide() does.
        return showWithFlag(show);
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    public SearchCarouselEpoxyModel showWithFlag(boolean show) {
        super.show(show);
        return this;
    }

    public SearchCarouselEpoxyModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        return hideModel();
    }

    /**
     * Clears the four callbacks before resetting the superclass state, so a reset model carries no
     * listeners.
     */
    public SearchCarouselEpoxyModel resetModel() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel reset() {
        return resetModel();
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchCarouselEpoxyModel)) {
            return false;
        }
        // Superclass equality is checked first; the listener checks compare only null-ness, so two
        // models with different non-null callbacks still count as equal.
        if (!super.equals(o)) {
            return false;
        }
        SearchCarouselEpoxyModel that = (SearchCarouselEpoxyModel) o;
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
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, which matches equals comparing only presence.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prefixes the superclass description with a fixed label.
        return "CarouselEpoxyModel_{}" + super.toString();
    }
}
