/*
 * Wraps BasketBillModel for an Epoxy list. It adds fluent setters for the cart and the savings
 * flag, chainable overrides of the base id, layout and visibility methods, and four optional
 * listener slots. Epoxy calls it in a fixed order: addTo registers the model, handlePreBind and
 * handlePostBind check around each bind that the model was not changed, and unbind and the
 * visibility callbacks forward to the base class and to any listener that is set. Both setters
 * call onMutation before writing. equals and hashCode cover the cart, the flag and which listeners
 * are set.
 */
package future.feature.basket;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;
import future.feature.cart.network.model.Cart;

public class BasketBillEpoxyModel extends BasketBillModel implements GeneratedModel<BasketBillModel.Holder> {
  /**
   * Optional callbacks, one per Epoxy event. Each call site checks for null first. equals and
   * hashCode look only at whether each listener is set, not at which listener it is.
   */
  private OnModelBoundListener<BasketBillEpoxyModel, BasketBillModel.Holder> onBindListener_Epoxy;
  private OnModelUnboundListener<BasketBillEpoxyModel, BasketBillModel.Holder> onUnbindListener_Epoxy;
  private OnModelVisibilityStateChangedListener<BasketBillEpoxyModel, BasketBillModel.Holder> onVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<BasketBillEpoxyModel, BasketBillModel.Holder> onVisibilityChangedListener_Epoxy;

  /**
   * Passes the shop-more listener straight to the base model. cart and showSavings stay unset
   * until the setters run.
   */
  public BasketBillEpoxyModel(ShopMoreListener shopMoreListener) {
    super(shopMoreListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BasketBillModel.Holder object, int index) {
    validatePreBind(holder, object, index);
  }


  public void validatePreBind(EpoxyViewHolder holder, BasketBillModel.Holder object,
      int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(BasketBillModel.Holder object, int index) {
    onBindHolder(object, index);
  }


  /**
   * Runs after the base bind. The bound listener is told first, and the state check comes last, so
   * a change made by the listener or by the bind itself is also caught and reported with this
   * message.
   */
  public void onBindHolder(BasketBillModel.Holder object, int index) {
    if (onBindListener_Epoxy != null)
      onBindListener_Epoxy.onModelBound(this, object, index);


    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void unbind(BasketBillModel.Holder object) {
    // Unbinding is delegated to bindDeliveryCharge, which runs the base unbind and then the
    // unbound listener.
    bindDeliveryCharge(object);
  }


  public void bindDeliveryCharge(BasketBillModel.Holder object) {
    // The base class unbinds the holder before the listener is called, so the listener sees the
    // holder after the base unbind.
    super.unbind(object);
    if (onUnbindListener_Epoxy != null)
      onUnbindListener_Epoxy.onModelUnbound(this, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BasketBillModel.Holder object) {
    notifyVisibilityStateChanged(visibilityState, object);
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      BasketBillModel.Holder object) {
    // The state listener is notified before the base class handles the same visibilityState value.
    if (onVisibilityStateChangedListener_Epoxy != null)
      onVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);

    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeightPx, int visibleWidthPx, BasketBillModel.Holder object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeightPx, int visibleWidthPx, BasketBillModel.Holder object) {
    // The listener gets the same percentages and pixel sizes before the base class does.
    if (onVisibilityChangedListener_Epoxy != null)
      onVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
  }

  public BasketBillEpoxyModel setCart(Cart cart) {
    // onMutation runs before the field is written so Epoxy's checks can flag a change to a model
    // already added to a controller. Returns this for chaining.
    onMutation();
    this.cart = cart;
    return this;
  }

  public BasketBillEpoxyModel setLoyalMember(boolean isLoyalMember) {
    onMutation();
    // The isLoyalMember argument is stored in showSavings, and toString reports that field under
    // the isLoyalMember label.
    this.showSavings = isLoyalMember;
    return this;
  }

  @Override
  public BasketBillEpoxyModel id(long id) {
    return withId(id);
  }

  public BasketBillEpoxyModel withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BasketBillEpoxyModel id(Number... ids) {
    return withIds(ids);
  }

  public BasketBillEpoxyModel withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BasketBillEpoxyModel id(long id1, long id2) {
    return withIdPair(id1, id2);
  }

  public BasketBillEpoxyModel withIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BasketBillEpoxyModel id(CharSequence id) {
    return withStringId(id);
  }

  public BasketBillEpoxyModel withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BasketBillEpoxyModel id(CharSequence id, CharSequence... ids) {
    return withStringIds(id, ids);
  }

  public BasketBillEpoxyModel withStringIds(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public BasketBillEpoxyModel id(CharSequence id, long secondaryId) {
    return withStringIdAndLong(id, secondaryId);
  }

  public BasketBillEpoxyModel withStringIdAndLong(CharSequence id, long secondaryId) {
    super.id(id, secondaryId);
    return this;
  }

  @Override
  public BasketBillEpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  public BasketBillEpoxyModel withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BasketBillEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return withSpanSizeOverride(spanSizeOverride);
  }

  public BasketBillEpoxyModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BasketBillEpoxyModel show() {
    return withShow();
  }

  public BasketBillEpoxyModel withShow() {
    super.show();
    return this;
  }

  @Override
  public BasketBillEpoxyModel show(boolean show) {
    return withShowFlag(show);
  }

  public BasketBillEpoxyModel withShowFlag(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BasketBillEpoxyModel hide() {
    return withHide();
  }

  public BasketBillEpoxyModel withHide() {
    super.hide();
    return this;
  }

  @Override
  protected BasketBillModel.Holder createNewHolder() {
    return newHolder();
  }

  protected BasketBillModel.Holder newHolder() {
      return new BasketBillModel.Holder();
    }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout(int) value has been set on the model.
    return R.layout.layout_basket_bill;
  }

  @Override
  public BasketBillEpoxyModel reset() {
    return clearState();
  }

  public BasketBillEpoxyModel clearState() {
    // Listeners, cart and the savings flag are cleared before super.reset. Afterwards cart is
    // null, showSavings is false and no listener is set, as right after construction.
    onBindListener_Epoxy = null;
    onUnbindListener_Epoxy = null;
    onVisibilityStateChangedListener_Epoxy = null;
    onVisibilityChangedListener_Epoxy = null;
    cart = null;
    showSavings = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Two models are equal when the base model is equal, each listener is null on both or set on
    // both, the carts are equal (two null carts count as equal) and showSavings matches. Models
    // with equal carts and the same flag but different non-null bound listeners are therefore
    // equal.
    if (o == this) return true;
    if (!(o instanceof BasketBillEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BasketBillEpoxyModel that = (BasketBillEpoxyModel) o;
    if ((onBindListener_Epoxy == null) != (that.onBindListener_Epoxy == null)) {
      return false;
    }
    if ((onUnbindListener_Epoxy == null) != (that.onUnbindListener_Epoxy == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (cart != null ? !cart.equals(that.cart) : that.cart != null) {
      return false;
    }
    if (showSavings != that.showSavings) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set or 0 if null, and the cart adds its own hash.
    // Example: with a base hash of 0, no listeners, a null cart and showSavings true, result stays
    // 0 through the first five steps and ends at 31 * 0 + 1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (cart != null ? cart.hashCode() : 0);
    result = 31 * result + (showSavings ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints under the BasketBillModel_ label, shows showSavings as isLoyalMember, and appends the
    // base model's string.
    return "BasketBillModel_{" +
        "cart=" + cart +
        ", isLoyalMember=" + showSavings +
        "}" + super.toString();
  }
}
