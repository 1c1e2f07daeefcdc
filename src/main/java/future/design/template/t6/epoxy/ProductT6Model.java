/*
 * Epoxy model for one product card in the T6 carousel, layered on ProductT6EpoxyModel. The adapter
 * reaches it through the GeneratedModel hooks. handlePreBind checks that the model is unchanged
 * since addTo, the parent binds, and handlePostBind runs an optional bound listener and checks
 * again. Unbind, visibility and reset calls each route to a typed helper. The id, layout, show,
 * hide and span overrides forward to withX methods that call the parent and return this, so chains
 * keep the ProductT6Model type. Four optional listener fields take part in equals and hashCode by
 * presence only.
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
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;

public class ProductT6Model extends ProductT6EpoxyModel implements GeneratedModel {
    /**
     * Optional callbacks. Each is null-checked before use and cleared by resetFields.
     */
    private OnModelBoundListener bindListener;
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;
    
    @Override
    protected Holder createNewHolder() {
        // Each call returns a new holder from createHolder.
        return createHolder();
    }
    
    @Override
    public void handlePostBind(Object object, int position) {
        postBind((Holder) object, position);
    }
    
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // The cast requires Epoxy to pass the holder this model created; any other type throws
        // ClassCastException.
        validatePreBind(holder, (Holder) object, position);
    }
    
    @Override
    public EpoxyModel hide() {
        return withHide();
    }
    
    @Override
    public EpoxyModel id(long id) {
        // Each id overload forwards to the matching withId, so the override and the chaining
        // method share one path ending in EpoxyModel.id.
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
        // Casts the generic holder and routes to notifyVisibilityChanged, which calls the listener
        // before the parent.
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) object);
    }
    
    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder object) {
        notifyVisibilityStateChanged(visibilityState, (Holder) object);
    }
    
    @Override
    public EpoxyModel reset() {
        // reset also clears the listeners, not just the parent's state; see resetFields.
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
        // Casts and routes to unbindHolder, which runs the parent unbind before the listener.
        unbindHolder((Holder) object);
    }
    
    public ProductT6Model(Product product2, String url, TemplateListener templateListener) {
        super(product2, url, templateListener);
    }
    
    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then addWithDebugValidation records the controller and
        // the current hash. validatePreBind and postBind compare against that baseline.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    
    public void validatePreBind(EpoxyViewHolder modelState, Holder object, int position) {
        // Compares the model's current hash with the one recorded when it was added. A mismatch
        // means the model was mutated after addTo and is reported with this message. The holder
        // and position play no other part.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    public void postBind(Holder object, int position) {
        if (this.bindListener != null) {
            // The listener runs before the check below. If it changes the model, the check reports
            // a change during bind.
            this.bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    
    public void unbindHolder(Holder object) {
        // The parent unbind finishes first, and only then is the listener told.
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }
    }
    
    public void notifyVisibilityStateChanged(int previousState, Holder object) {
        if (this.visibilityStateListener != null) {
            // Listener first, then the parent's handler; both receive the same int unchanged.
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
    
    /**
     * The withId family calls the parent id and returns this, which lets
     * CarouselT6Model.buildCarousel chain withId without casting back from EpoxyModel.
     */
    public ProductT6Model withId(long id) {
        super.id(id);
        return this;
    }
    
    public ProductT6Model withId(Number... ids) {
        super.id(ids);
        return this;
    }
    
    public ProductT6Model withId(long id, long id2) {
        super.id(id, id2);
        return this;
    }
    
    public ProductT6Model withId(CharSequence key) {
        super.id(key);
        return this;
    }
    
    public ProductT6Model withId(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }
    
    public ProductT6Model withId(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }
    
    /**
     * Overrides the item_product default from getDefaultLayout for this model.
     */
    public ProductT6Model withLayout(int layout) {
        super.layout(layout);
        return this;
    }
    
    public ProductT6Model withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }
    
    public ProductT6Model withShow() {
        super.show();
        return this;
    }
    
    public ProductT6Model withShow(boolean show) {
        super.show(show);
        return this;
    }
    
    public ProductT6Model withHide() {
        super.hide();
        return this;
    }
    
    protected Holder createHolder() {
        return new Holder();
    }
    
    @Override
    protected int getDefaultLayout() {
        // Used when no layout has been set through withLayout or layout.
        return R.layout.item_product;
    }
    
    public ProductT6Model resetFields() {
        // The listeners are cleared before super.reset restores the parent's fields, so a reset
        // model keeps no callbacks.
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
        if (!(o instanceof ProductT6Model)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProductT6Model that = (ProductT6Model)o;
        // Listeners are compared by presence only. Two models holding different non-null listener
        // instances still count as equal, so a new listener object alone does not mark the model
        // as changed.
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
        // Mirrors equals by adding 0 or 1 per listener. Example: a parent hash of 1 with no
        // listeners steps through 31, 961 and 29791 to 923521.
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        return result;
    }
    
    public String toString() {
        // Prefixes the parent's text with a fixed tag.
        return "ProductT6EpoxyModel_{}" + super.toString();
    }
}
