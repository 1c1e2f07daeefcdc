/*
 * Concrete Epoxy model behind CategoryHeader rows. The with* and set* methods call the EpoxyModel
 * base behaviour and return this typed as CategoryHeaderModel, so calls chain without casts. The
 * base-typed overrides id, layout, show, hide and reset route back to them. addTo, handlePreBind
 * and handlePostBind together check that the model is not changed after being added, and equals
 * and hashCode let Epoxy compare models when it diffs a rebuild against the shown list.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import in.pkd.easyday.futuregroup.R;

public class CategoryHeaderModel extends CategoryHeader implements GeneratedModel<CategoryHeader.Holder> {
    /**
     * Optional hooks for unbind, visibility state, visibility amount and bind. Each is called only
     * when non-null, and clearAll resets all four to null.
     */
    private OnModelUnboundListener<CategoryHeaderModel, CategoryHeader.Holder> onUnbind_EpoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CategoryHeaderModel, CategoryHeader.Holder> onVisibilityStateChanged_EpoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CategoryHeaderModel, CategoryHeader.Holder> onVisibilityChanged_EpoxyGeneratedModel;
    private OnModelBoundListener<CategoryHeaderModel, CategoryHeader.Holder> onBind_EpoxyGeneratedModel;

    @Override
    public EpoxyModel<CategoryHeader.Holder> hide() {
        return setHidden();
    }

    /**
     * Calls withId, which reaches the base id through super, so the two do not call each other in
     * a loop.
     */
    @Override
    public EpoxyModel<CategoryHeader.Holder> id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> id(long id1, long id2) {
        return withIdPair(id1, id2);
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> id(CharSequence key) {
        return withId(key);
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> id(CharSequence key, long id) {
        return withIdSeed(key, id);
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> id(CharSequence key, CharSequence... keys) {
        return withIdSuffixes(key, keys);
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> id(Number... ids) {
        return withIds(ids);
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    /**
     * Besides the base state, reset also clears headerText and every hook.
     */
    @Override
    public EpoxyModel<CategoryHeader.Holder> reset() {
        return clearAll();
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> show() {
        return setShown();
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> show(boolean show) {
        return setShown(show);
    }

    @Override
    public EpoxyModel<CategoryHeader.Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, then Epoxy records the model state so later changes can be
        // detected.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder validator, CategoryHeader.Holder holder, int position) {
        // Runs before bind. The model must still match the state recorded in addTo, or the message
        // names this stage.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CategoryHeader.Holder holder, int position) {
        // The bind hook runs after bind, then the state is checked again, so a change made during
        // bind or inside the hook is caught.
        if (onBind_EpoxyGeneratedModel != null) {
            onBind_EpoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CategoryHeader.Holder holder) {
        // Base unbind runs first, then the unbind hook.
        super.unbind(holder);
        if (onUnbind_EpoxyGeneratedModel != null) {
            onUnbind_EpoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CategoryHeader.Holder holder) {
        // Here the hook runs before the base handling, the reverse of the unbind order.
        if (onVisibilityStateChanged_EpoxyGeneratedModel != null) {
            onVisibilityStateChanged_EpoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, CategoryHeader.Holder holder) {
        if (onVisibilityChanged_EpoxyGeneratedModel != null) {
            onVisibilityChanged_EpoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * onMutation comes before the write so Epoxy can reject a change to a model already added to a
     * controller.
     */
    public CategoryHeaderModel setHeaderText(String headerText) {
        onMutation();
        this.headerText = headerText;
        return this;
    }

    public CategoryHeaderModel withId(long id) {
        super.id(id);
        return this;
    }

    public CategoryHeaderModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public CategoryHeaderModel withIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public CategoryHeaderModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public CategoryHeaderModel withIdSuffixes(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public CategoryHeaderModel withIdSeed(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public CategoryHeaderModel withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public CategoryHeaderModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * setShown(false) hides the row the same way setHidden does.
     */
    public CategoryHeaderModel setShown() {
        super.show();
        return this;
    }

    public CategoryHeaderModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    public CategoryHeaderModel setHidden() {
        super.hide();
        return this;
    }

    /**
     * Gives Epoxy a fresh holder for each new row view.
     */
    @Override
    protected CategoryHeader.Holder createNewHolder() {
        return new CategoryHeader.Holder();
    }

    /**
     * Base reset runs last, after this model's own fields are cleared.
     */
    public CategoryHeaderModel clearAll() {
        onBind_EpoxyGeneratedModel = null;
        onUnbind_EpoxyGeneratedModel = null;
        onVisibilityStateChanged_EpoxyGeneratedModel = null;
        onVisibilityChanged_EpoxyGeneratedModel = null;
        headerText = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryHeaderModel)) return false;
        if (!super.equals(o)) return false;
        CategoryHeaderModel that = (CategoryHeaderModel) o;
        // Hooks are compared only by whether they are set, not by which instance, so two models
        // with different bind hooks are equal.
        if ((onBind_EpoxyGeneratedModel == null) != (that.onBind_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbind_EpoxyGeneratedModel == null) != (that.onUnbind_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChanged_EpoxyGeneratedModel == null) != (that.onVisibilityStateChanged_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChanged_EpoxyGeneratedModel == null) != (that.onVisibilityChanged_EpoxyGeneratedModel == null)) {
            return false;
        }
        // Header text is compared by value, and two nulls count as equal.
        if (headerText != null ? !headerText.equals(that.headerText) : that.headerText != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each hook adds 1 when set and 0 when not, and the text adds its own
        // hash. With base hash h, no hooks and text "A", the result is h times 31 to the fifth
        // power plus 65, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onBind_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbind_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (headerText != null ? headerText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only headerText, then appends the base description.
        return "CategoryHeader_{" +
                "headerText=" + headerText +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when no other layout has been set on the model.
        return R.layout.view_filter_value_category_header;
    }
}
