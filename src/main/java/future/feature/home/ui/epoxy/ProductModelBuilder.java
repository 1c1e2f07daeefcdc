/*
 * Extends ProductModel with builder setters and Epoxy's hook methods for a product row inflated
 * from home_product_item. Each setter calls onMutation and then writes one of ProductModel's
 * fields. Through handlePreBind and handlePostBind, Epoxy then checks that the model's state has
 * not changed since it was added, both before and after binding. The four listener fields are
 * cleared by resetFields and invoked from the bind, unbind and visibility handlers. In equals and
 * hashCode they count only as set or unset. The unbind and visibility overrides cast the generic
 * EpoxyHolder to ProductModel.Holder before routing to those handlers.
 */
package future.feature.home.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.CartRepository;
import future.feature.home.HomeActionDispatcher;
import future.feature.home.network.model.epoxy.Product;
import future.feature.productdetail.ProductDetailAnalytics;

import in.pkd.easyday.futuregroup.R;

public class ProductModelBuilder extends ProductModel implements GeneratedModel<ProductModel.Holder> {
    /**
     * Declared as raw types, so these callbacks receive this model and the Holder without generic
     * type checks.
     */
    private OnModelBoundListener bindListener;
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    /**
     * These overrides forward to the with- and show-style methods so that chained calls return
     * ProductModelBuilder and keep its setters reachable.
     */
    @Override
    public EpoxyModel<Holder> hide() {
        return hideModel();
    }

    @Override
    public EpoxyModel<Holder> id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel<Holder> id(long idRangeStart, long idRangeEnd) {
        return withIdRange(idRangeStart, idRangeEnd);
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence key) {
        return withIdText(key);
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence key, long number) {
        return withIdTextAndNumber(key, number);
    }

    @Override
    public EpoxyModel<Holder> id(CharSequence key, CharSequence... keys) {
        return withIdTexts(key, keys);
    }

    @Override
    public EpoxyModel<Holder> id(Number... ids) {
        return withIds(ids);
    }

    @Override
    public EpoxyModel<Holder> layout(int layoutRes) {
        return withLayout(layoutRes);
    }

    @Override
    public EpoxyModel<Holder> reset() {
        return resetFields();
    }

    @Override
    public EpoxyModel<Holder> show() {
        return showModel();
    }

    @Override
    public EpoxyModel<Holder> show(boolean show) {
        return showModel(show);
    }

    @Override
    public EpoxyModel<Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSize(spanSizeOverride);
    }

    /**
     * All arguments go straight to ProductModel. resetFields never touches these values.
     */
    public ProductModelBuilder(HomeActionDispatcher actionDispatcher,
                               ProductDetailAnalytics productDetailAnalytics,
                               String category,
                               int internalPos,
                               String pageSelection,
                               boolean showDeliveryType) {
        super(actionDispatcher, productDetailAnalytics, category, internalPos, pageSelection, showDeliveryType);
    }

    /**
     * addWithDebugValidation runs after super.addTo, once the model is already part of the
     * controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reached through handlePreBind. It throws if the model changed between being added and being
     * bound.
     */
    public void validateBeforeBind(EpoxyViewHolder model, Holder view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Reached through handlePostBind. It sets no view content itself: it notifies the bound
     * listener with the adapter position, then throws if that listener changed the model.
     */
    public void bindHolder(Holder view, int pos) {
        if (bindListener != null) {
            bindListener.onModelBound(this, view, pos);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    /**
     * The inherited unbind runs before the unbind listener is notified.
     */
    public void unbindHolder(Holder view) {
        super.unbind(view);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, view);
        }
    }

    /**
     * The listener is notified before the base handler runs. visibilityChangedHandler below
     * follows the same order.
     */
    public void visibilityStateChangedHandler(int visibilityState, Holder view) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public void visibilityChangedHandler(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder view) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * onMutation comes before the write so that Epoxy can flag changes to an already-added model.
     * The other setters follow the same order.
     */
    public ProductModelBuilder setProduct(Product product) {
        onMutation();
        this.product = product;
        return this;
    }

    public ProductModelBuilder setListener(ProductModel.ClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * The value passed as isFirstItem is stored in isCarousel, and toString reports it under the
     * isFirstItem label.
     */
    public ProductModelBuilder setFirstItem(boolean isFirstItem) {
        onMutation();
        isCarousel = isFirstItem;
        return this;
    }

    /**
     * The repository is stored in the inherited cartManager field.
     */
    public ProductModelBuilder setCartRepository(CartRepository cartRepository) {
        onMutation();
        this.cartManager = cartRepository;
        return this;
    }

    public ProductModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public ProductModelBuilder withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public ProductModelBuilder withIdRange(long idRangeStart, long idRangeEnd) {
        super.id(idRangeStart, idRangeEnd);
        return this;
    }

    public ProductModelBuilder withIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public ProductModelBuilder withIdTexts(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public ProductModelBuilder withIdTextAndNumber(CharSequence key, long number) {
        super.id(key, number);
        return this;
    }

    /**
     * Unlike the carousel model, this model accepts a layout override that replaces the default
     * home_product_item.
     */
    public ProductModelBuilder withLayout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public ProductModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public ProductModelBuilder showModel() {
        super.show();
        return this;
    }

    public ProductModelBuilder showModel(boolean show) {
        super.show(show);
        return this;
    }

    public ProductModelBuilder hideModel() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.home_product_item;
    }

    /**
     * Epoxy asks for a new holder through this method. Each call creates a fresh
     * ProductModel.Holder, which the casts below depend on.
     */
    @Override
    protected EpoxyHolder createNewHolder() {
        return createHolder();
    }

    protected Holder createHolder() {
        return new Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, Holder view, int position) {
        validateBeforeBind(model, view, position);
    }

    @Override
    public void handlePostBind(Holder view, int pos) {
        bindHolder(view, pos);
    }

    /**
     * Clears the listeners, product, click listener, carousel flag and cart repository, then
     * resets the base model.
     */
    public ProductModelBuilder resetFields() {
        bindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        this.product = null;
        this.clickListener = null;
        this.isCarousel = false;
        this.cartManager = null;
        super.reset();
        return this;
    }

    /**
     * The cast holds because createNewHolder only ever returns Holder instances. The two
     * visibility overrides below depend on the same fact.
     */
    @Override
    public void unbind(com.airbnb.epoxy.EpoxyHolder holder) {
        unbindHolder((Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        visibilityStateChangedHandler(visibilityState, (Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        visibilityChangedHandler(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
    }

    /**
     * product, clickListener and cartManager are compared with equals, while listeners match only
     * as set or unset. Epoxy's change checks before and after binding rely on this method and on
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ProductModelBuilder)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ProductModelBuilder that = (ProductModelBuilder) o;
            if ((this.bindListener == null) != (that.bindListener == null)) return false;
            else if ((this.unbindListener == null) != (that.unbindListener == null)) return false;
            else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
            else if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
            else if (this.product != null ? !this.product.equals(that.product) : that.product != null) return false;
            else if (this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null) return false;
            else if (this.isCarousel != that.isCarousel) return false;
            else if (this.cartManager != null ? !this.cartManager.equals(that.cartManager) : that.cartManager != null) return false;

            return true;
        }
    }

    /**
     * Mirrors equals: each listener adds 1 or 0, and each null object field adds 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.product != null ? this.product.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        result = 31 * result + (this.isCarousel ? 1 : 0);
        result = 31 * result + (this.cartManager != null ? this.cartManager.hashCode() : 0);
        return result;
    }

    /**
     * Labels follow the setter parameter names rather than the field names, for example listener
     * for clickListener and cartRepository for cartManager.
     */
    @Override
    public String toString() {
        return "ProductModel_{" +
                "product=" + this.product +
                ", listener=" + this.clickListener +
                ", isFirstItem=" + this.isCarousel +
                ", cartRepository=" + this.cartManager +
                "}" + super.toString();
    }
}
