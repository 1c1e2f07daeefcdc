/*
 * Wraps ProductModel as an Epoxy model that uses the cart_recent_product_item layout by default,
 * adding fluent setters and optional bind, unbind and visibility listeners. Each attribute setter
 * calls onMutation before writing an inherited field. handlePreBind and handlePostBind compare the
 * model against its state when it was added to a controller, so changes made after adding are
 * caught. equals and hashCode cover all attributes but only whether each listener is set, and
 * Epoxy diffs models on these. reset returns everything to defaults so the model can be reused.
 */
package future.feature.cart.network.model;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import future.design.R;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.CartRepository;

public class ProductModel_ extends ProductModel implements GeneratedModel<ProductModel.Holder>, ProductModelBuilder {
  /**
   * Each listener stays null until its registration method is called and is cleared by reset; a
   * null listener is skipped when its event fires.
   */
  private OnModelBoundListener<ProductModel_, ProductModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductModel_, ProductModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductModel_, ProductModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductModel_, ProductModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * All three arguments go straight to the ProductModel constructor; no listener or other
   * attribute is set here.
   */
  public ProductModel_(boolean isEnabled, AnalyticsTracker analyticsTracker, int onPageNumber) {
    super(isEnabled, analyticsTracker, onPageNumber);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    // The parent add runs first, then addWithDebugValidation lets Epoxy remember this model's
    // state so the bind-time checks below have something to compare against.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ProductModel.Holder object, final int position) {
    // Runs before binding; Epoxy throws with this message if the model differs from how it was
    // when added, which is what happens when a setter is called too late.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProductModel.Holder object, int position) {
    // The bound listener runs before the second check, so that check also catches a listener that
    // changed the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is fully bound to a view.
   */
  @Override
  public ProductModel_ onBind(OnModelBoundListener<ProductModel_, ProductModel.Holder> listener) {
    // onMutation comes before the assignment so that, with debug validation on, changing a model
    // already added to a controller fails at once instead of at bind time.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProductModel.Holder object) {
    // The parent unbind runs before the listener is told, the opposite order from the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public ProductModel_ onUnbind(OnModelUnboundListener<ProductModel_, ProductModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductModel.Holder object) {
    // Here the listener hears about the new state before ProductModel handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public ProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductModel_, ProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProductModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the percentage of this model's height that is visible changes.
   */
  @Override
  public ProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductModel_, ProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each attribute setter writes the inherited field and returns this for chaining; because the
   * field feeds equals and hashCode, a new value makes Epoxy see the model as changed and rebind
   * it.
   */
  @Override
  public ProductModel_ product(Product product) {
    onMutation();
    super.product = product;
    return this;
  }

  /**
   * Getters read the inherited field directly and do not call onMutation, so calling them never
   * trips the mutation checks.
   */
  public Product product() {
    return super.product;
  }

  @Override
  public ProductModel_ listener(ProductClickListener listener) {
    onMutation();
    super.listener = listener;
    return this;
  }

  public ProductClickListener listener() {
    return super.listener;
  }

  @Override
  public ProductModel_ isFirstItem(boolean isFirstItem) {
    onMutation();
    super.isFirstItem = isFirstItem;
    return this;
  }

  public boolean isFirstItem() {
    return super.isFirstItem;
  }

  @Override
  public ProductModel_ isEnabled(boolean isEnabled) {
    onMutation();
    super.isEnabled = isEnabled;
    return this;
  }

  public boolean isEnabled() {
    return super.isEnabled;
  }

  @Override
  public ProductModel_ baseUrl(String baseUrl) {
    onMutation();
    super.baseUrl = baseUrl;
    return this;
  }

  public String baseUrl() {
    return super.baseUrl;
  }

  @Override
  public ProductModel_ cartRepository(CartRepository cartRepository) {
    onMutation();
    super.cartRepository = cartRepository;
    return this;
  }

  public CartRepository cartRepository() {
    return super.cartRepository;
  }

  @Override
  public ProductModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only narrow the return type to
    // ProductModel_ so calls chain; the parent does the work.
    super.id(id);
    return this;
  }

  @Override
  public ProductModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public ProductModel_ id(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // Epoxy asks for a new holder for each view it creates for this model.
    return new ProductModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called.
    return R.layout.cart_recent_product_item;
  }

  @Override
  public ProductModel_ reset() {
    // Clears the listeners and attributes to null or false before the parent reset, so a reused
    // model keeps nothing from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.product = null;
    super.listener = null;
    super.isFirstItem = false;
    super.isEnabled = false;
    super.baseUrl = null;
    super.cartRepository = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another ProductModel_ with equal parent state can match; the field checks follow.
    if (!(o instanceof ProductModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProductModel_ that = (ProductModel_) o;
    // Listeners compare only by whether each is set, so models with different listener objects but
    // equal data count as equal and are not rebound.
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
    // Null-safe comparison: two nulls match, while a null against a value does not.
    if (super.product != null ? !super.product.equals(that.product) : that.product != null) {
      return false;
    }
    if (super.listener != null ? !super.listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (super.isFirstItem != that.isFirstItem) {
      return false;
    }
    if (super.isEnabled != that.isEnabled) {
      return false;
    }
    if (super.baseUrl != null ? !super.baseUrl.equals(that.baseUrl) : that.baseUrl != null) {
      return false;
    }
    if (super.cartRepository != null ? !super.cartRepository.equals(that.cartRepository) : that.cartRepository != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, and each field folds in with the
    // factor 31, so equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (super.product != null ? super.product.hashCode() : 0);
    result = 31 * result + (super.listener != null ? super.listener.hashCode() : 0);
    result = 31 * result + (super.isFirstItem ? 1 : 0);
    result = 31 * result + (super.isEnabled ? 1 : 0);
    result = 31 * result + (super.baseUrl != null ? super.baseUrl.hashCode() : 0);
    result = 31 * result + (super.cartRepository != null ? super.cartRepository.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes but not the listeners, then appends the parent's toString after the
    // closing brace.
    return "ProductModel_{" +
        "product=" + super.product +
        ", listener=" + super.listener +
        ", isFirstItem=" + super.isFirstItem +
        ", isEnabled=" + super.isEnabled +
        ", baseUrl=" + super.baseUrl +
        ", cartRepository=" + super.cartRepository +
        "}" + super.toString();
  }
}
