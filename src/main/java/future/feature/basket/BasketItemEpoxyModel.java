/*
 * Wraps BasketItemModel for an Epoxy list. It adds one setter for the cart item, chainable
 * overrides of the base id, layout and visibility methods, and four optional listener slots. Epoxy
 * adds it through addTo, checks around each bind that it was not changed after being added, and
 * routes unbind and visibility events through the base class and any set listener. setCartItem
 * calls onMutation before writing. equals and hashCode compare the cart item and which listeners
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
import future.feature.cart.network.model.CartItem;

public class BasketItemEpoxyModel extends BasketItemModel implements GeneratedModel<BasketItemModel.Holder> {
  /**
   * Optional per-event callbacks, each checked for null before use. Only whether each one is set
   * takes part in equals and hashCode.
   */
  private OnModelBoundListener<BasketItemEpoxyModel, BasketItemModel.Holder> onBindListener_Epoxy;
  private OnModelUnboundListener<BasketItemEpoxyModel, BasketItemModel.Holder> onUnbindListener_Epoxy;
  private OnModelVisibilityStateChangedListener<BasketItemEpoxyModel, BasketItemModel.Holder> onVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<BasketItemEpoxyModel, BasketItemModel.Holder> onVisibilityChangedListener_Epoxy;

  /**
   * Package-private, so only code in future.feature.basket can create it. The item action listener
   * and store type go straight to the base model.
   */
  BasketItemEpoxyModel(BasketItemModel.ItemActionListener itemActionListener, String storeType) {
    super(itemActionListener, storeType);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model first. addWithDebugValidation then lets Epoxy keep the
    // model's state from this point for the later validate calls.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BasketItemModel.Holder object, int index) {
    // Called before the base bind. It only verifies that the model was not changed after being
    // added.
    validatePreBind(holder, object, index);
  }


  public void validatePreBind(EpoxyViewHolder holder, BasketItemModel.Holder object,
      int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(BasketItemModel.Holder object, int index) {
    onBindHolder(object, index);
  }


  public void onBindHolder(BasketItemModel.Holder object, int index) {
    // After the base bind, the bound listener runs first. The state check follows it, so a change
    // made by either the listener or the bind is reported with this message.
    if (onBindListener_Epoxy != null)
      onBindListener_Epoxy.onModelBound(this, object, index);


    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void unbind(BasketItemModel.Holder object) {
    // Delegates to bindListeners, which performs the base unbind and then notifies the unbound
    // listener.
    bindListeners(object);
  }


  public void bindListeners(BasketItemModel.Holder object) {
    // The base unbind runs before the listener, so the listener sees an already unbound holder.
    super.unbind(object);
    if (onUnbindListener_Epoxy != null)
      onUnbindListener_Epoxy.onModelUnbound(this, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BasketItemModel.Holder object) {
    notifyVisibilityStateChanged(visibilityState, object);
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      BasketItemModel.Holder object) {
    // The listener hears of the new visibilityState before the base class does.
    if (onVisibilityStateChangedListener_Epoxy != null)
      onVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);

    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeightPx, int visibleWidthPx, BasketItemModel.Holder object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeightPx, int visibleWidthPx, BasketItemModel.Holder object) {
    // The listener receives the same percentages and pixel sizes before they reach the base class.
    if (onVisibilityChangedListener_Epoxy != null)
      onVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
  }

  public BasketItemEpoxyModel setCartItem(CartItem cartItem) {
    // onMutation is called before the write so Epoxy's validation can notice edits to a model that
    // was already added. Returns this for chaining.
    onMutation();
    this.cartItem = cartItem;
    return this;
  }

  @Override
  public BasketItemEpoxyModel id(long id) {
    return withId(id);
  }

  public BasketItemEpoxyModel withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BasketItemEpoxyModel id(Number... ids) {
    return withIds(ids);
  }

  public BasketItemEpoxyModel withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BasketItemEpoxyModel id(long id1, long id2) {
    return withIdPair(id1, id2);
  }

  public BasketItemEpoxyModel withIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BasketItemEpoxyModel id(CharSequence id) {
    return withStringId(id);
  }

  public BasketItemEpoxyModel withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BasketItemEpoxyModel id(CharSequence id, CharSequence... ids) {
    return withStringIds(id, ids);
  }

  public BasketItemEpoxyModel withStringIds(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public BasketItemEpoxyModel id(CharSequence id, long secondaryId) {
    return withStringIdAndLong(id, secondaryId);
  }

  public BasketItemEpoxyModel withStringIdAndLong(CharSequence id, long secondaryId) {
    super.id(id, secondaryId);
    return this;
  }

  @Override
  public BasketItemEpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  public BasketItemEpoxyModel withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BasketItemEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return withSpanSizeOverride(spanSizeOverride);
  }

  public BasketItemEpoxyModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BasketItemEpoxyModel show() {
    return withShow();
  }

  public BasketItemEpoxyModel withShow() {
    super.show();
    return this;
  }

  @Override
  public BasketItemEpoxyModel show(boolean show) {
    return withShowFlag(show);
  }

  public BasketItemEpoxyModel withShowFlag(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BasketItemEpoxyModel hide() {
    return withHide();
  }

  public BasketItemEpoxyModel withHide() {
    super.hide();
    return this;
  }

  @Override
  protected BasketItemModel.Holder createNewHolder() {
    return newHolder();
  }

  protected BasketItemModel.Holder newHolder() {
      return new BasketItemModel.Holder();
    }

  @Override
  protected int getDefaultLayout() {
    // Default row layout, used unless layout(int) sets another.
    return R.layout.shopping_list_item;
  }

  @Override
  public BasketItemEpoxyModel reset() {
    return clearState();
  }

  public BasketItemEpoxyModel clearState() {
    // Clears every listener and the cart item before super.reset, so a reused model starts with no
    // item and no callbacks.
    onBindListener_Epoxy = null;
    onUnbindListener_Epoxy = null;
    onVisibilityStateChangedListener_Epoxy = null;
    onVisibilityChangedListener_Epoxy = null;
    cartItem = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality needs the same class, equal base state, matching null-ness of each listener and
    // equal cart items, where two null items count as equal. Different non-null listeners do not
    // make two models unequal.
    if (o == this) return true;
    if (!(o instanceof BasketItemEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BasketItemEpoxyModel that = (BasketItemEpoxyModel) o;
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
    if (cartItem != null ? !cartItem.equals(that.cartItem) : that.cartItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: each listener contributes 1 if set or 0 if not, and the cart item its own
    // hash. Example: a base hash of 0 with no listeners and a null item gives 0 at every step.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (cartItem != null ? cartItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Printed under the BasketItemModel_ label, followed by the base model's string.
    return "BasketItemModel_{" +
        "cartItem=" + cartItem +
        "}" + super.toString();
  }
}
