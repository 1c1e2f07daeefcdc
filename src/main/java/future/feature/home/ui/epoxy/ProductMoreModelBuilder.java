/*
 * Epoxy model for the home product-more row that adds chainable setters, lifecycle listener hooks
 * and change checks to ProductMoreModel. Setters write the inherited type, name, category and
 * click-listener fields after calling onMutation. The id, layout, show and span overrides delegate
 * to with-methods that call the base implementation and return this builder. When the model is
 * added to a controller its state is recorded, then checked again before and after each bind.
 * Optional bound, unbound and visibility listeners run around the base callbacks, and equals,
 * hashCode and toString cover the inherited fields.
 */
package future.feature.home.ui.epoxy;

import in.pkd.easyday.futuregroup.R;

public class ProductMoreModelBuilder extends future.feature.home.ui.epoxy.ProductMoreModel implements com.airbnb.epoxy.GeneratedModel<future.feature.home.ui.epoxy.ProductMoreModel.Holder> {
    /**
     * Optional callbacks. Each one is invoked only when it is non-null, and equals and hashCode
     * look only at whether it is set, not at which listener it is.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener;

    /**
     * Supplies a fresh Holder of this model's nested type whenever a new view holder needs one.
     */
    @Override
    protected future.feature.home.ui.epoxy.ProductMoreModel.Holder createNewHolder() {
        return new future.feature.home.ui.epoxy.ProductMoreModel.Holder();
    }

    /**
     * Forwards to postBind, where the bound listener and the during-bind check run.
     */
    @Override
    public void handlePostBind(future.feature.home.ui.epoxy.ProductMoreModel.Holder object, int position) {
        postBind(object, position);
    }

    /**
     * Forwards to preBind, which checks that the model was not changed after it was added to the
     * controller.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, future.feature.home.ui.epoxy.ProductMoreModel.Holder object, int position) {
        preBind(viewHolder, object, position);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return hidden();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id1, long id2) {
        return withIdPair(id1, id2);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(java.lang.CharSequence key) {
        return withStringId(key);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(java.lang.CharSequence key, long id) {
        return withStringIdAndLong(key, id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(java.lang.CharSequence key, java.lang.CharSequence[] otherKeys) {
        return withStringIds(key, otherKeys);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(java.lang.Number[] keys) {
        return withIds(keys);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    /**
     * Casts the generic holder to this model's Holder. A holder of any other type would throw
     * ClassCastException here.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, com.airbnb.epoxy.EpoxyHolder object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, (future.feature.home.ui.epoxy.ProductMoreModel.Holder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder object) {
        notifyVisibilityStateChanged(visibilityState, (future.feature.home.ui.epoxy.ProductMoreModel.Holder) object);
    }

    /**
     * Reset clears this model's listeners and data fields as well as the base state, through
     * clearFields.
     */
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
    public com.airbnb.epoxy.EpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSize(spanSizeOverride);
    }

    @Override
    public void unbind(com.airbnb.epoxy.EpoxyHolder object) {
        onUnbind((future.feature.home.ui.epoxy.ProductMoreModel.Holder) object);
    }

    /**
     * Adds the model to the controller first, then records its state so the validate calls in
     * preBind and postBind can detect changes made after adding.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the view is bound and fails with the given message if the model changed after it
     * was added to the controller.
     */
    public void preBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, future.feature.home.ui.epoxy.ProductMoreModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so any change the listener makes to the model is
     * also caught by the during-bind validation.
     */
    public void postBind(future.feature.home.ui.epoxy.ProductMoreModel.Holder holder, int position) {
        if (boundListener != null)         {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs before the unbound listener is notified.
     */
    public void onUnbind(future.feature.home.ui.epoxy.ProductMoreModel.Holder holder) {
        super.unbind(holder);
        if (unboundListener != null)         {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The listener is notified first, then the base visibility handling runs.
     * notifyVisibilityChanged keeps the same order.
     */
    public void notifyVisibilityStateChanged(int visibilityState, future.feature.home.ui.epoxy.ProductMoreModel.Holder holder) {
        if (visibilityStateListener != null)         {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, future.feature.home.ui.epoxy.ProductMoreModel.Holder holder) {
        if (visibilityListener != null)         {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    /**
     * Each setter calls onMutation before writing, so Epoxy can report changes made to a model
     * that is already added to a controller. setType writes typeLabel and setProductName writes
     * screenName, and toString prints them under those setter names.
     */
    public ProductMoreModelBuilder setType(java.lang.String type) {
        this.onMutation();
        this.typeLabel = type;
        return this;
    }

    public ProductMoreModelBuilder setProductName(java.lang.String productName) {
        this.onMutation();
        this.screenName = productName;
        return this;
    }

    public ProductMoreModelBuilder setCategoryId(java.lang.String categoryId) {
        this.onMutation();
        this.categoryId = categoryId;
        return this;
    }

    public ProductMoreModelBuilder setListener(future.feature.home.ui.epoxy.WidgetsEpoxyController.EpoxyListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    public ProductMoreModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public ProductMoreModelBuilder withIds(java.lang.Number... keys) {
        super.id(keys);
        return this;
    }

    public ProductMoreModelBuilder withIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ProductMoreModelBuilder withStringId(java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    public ProductMoreModelBuilder withStringIds(java.lang.CharSequence key, java.lang.CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public ProductMoreModelBuilder withStringIdAndLong(java.lang.CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public ProductMoreModelBuilder withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public ProductMoreModelBuilder withSpanSize(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * show, show(boolean) and hide set the base visibility flag and return this builder for
     * chaining.
     */
    public ProductMoreModelBuilder shown() {
        super.show();
        return this;
    }

    public ProductMoreModelBuilder setShown(boolean show) {
        super.show(show);
        return this;
    }

    public ProductMoreModelBuilder hidden() {
        super.hide();
        return this;
    }

    /**
     * Nulls the four listeners and the four inherited data fields, then lets the base reset clear
     * its own state, and returns this builder for chaining.
     */
    public ProductMoreModelBuilder clearFields() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.typeLabel = null;
        this.screenName = null;
        this.categoryId = null;
        this.listener = null;
        super.reset();
        return this;
    }

    /**
     * Equality requires the same class, equal base state, matching presence of each callback
     * listener, and equal type, name, category and click listener. Two models with different bound
     * listeners still compare equal when both are non-null.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (o == this)             return true;

        if (!(o instanceof future.feature.home.ui.epoxy.ProductMoreModelBuilder)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        future.feature.home.ui.epoxy.ProductMoreModelBuilder that = (future.feature.home.ui.epoxy.ProductMoreModelBuilder) o;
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

        if (typeLabel != null ? !typeLabel.equals(that.typeLabel) : that.typeLabel != null) {
            return false;
        }

        if (screenName != null ? !screenName.equals(that.screenName) : that.screenName != null) {
            return false;
        }

        if (categoryId != null ? !categoryId.equals(that.categoryId) : that.categoryId != null) {
            return false;
        }

        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each callback listener adds 1 or 0 and each other field adds its own
        // hash. With every field null, each step only multiplies by 31, giving super.hashCode()
        // times 31 to the eighth power, with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (typeLabel != null ? typeLabel.hashCode() : 0);
        result = 31 * result + (screenName != null ? screenName.hashCode() : 0);
        result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    /**
     * Prints the inherited fields under their setter names, followed by the base string.
     */
    @Override
    public java.lang.String toString() {
        return "ProductMoreModel_{" + "type=" + typeLabel + ", productName=" + screenName + ", categoryId=" + categoryId + ", listener=" + listener + "}" + super.toString();
    }

    /**
     * Layout used when none was set through layout or withLayout.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.home_product_more;
    }

}
