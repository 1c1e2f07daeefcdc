/*
 * Wraps a Cart for a coupon row inflated from layout_coupon_item, and is built with a
 * CouponItemModel.CouponActions passed to the base by its only constructor. The cart setter and
 * the id, layout and visibility overrides chain on this type. addTo records the model's hash, and
 * handlePreBind and handlePostBind recompare it, so changing the cart after adding or during
 * binding raises an error. equals and hashCode cover the cart and whether each optional listener
 * is present, which drives both that check and Epoxy's diffing.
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

import future.feature.cart.network.model.Cart;

/**
 * Epoxy model for {@link CouponItemModel} that checks the model is not changed while it is being bound.
 */
public class CouponItemEpoxyModel extends CouponItemModel implements GeneratedModel<CouponItemModel.Holder> {
  /**
   * Each listener is optional, and null skips that event. Their presence, not their identity,
   * enters equals and hashCode.
   */
  private OnModelBoundListener<CouponItemEpoxyModel, CouponItemModel.Holder> modelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CouponItemEpoxyModel, CouponItemModel.Holder> modelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CouponItemEpoxyModel, CouponItemModel.Holder> visibilityStateListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CouponItemEpoxyModel, CouponItemModel.Holder> visibilityListener_epoxyGeneratedModel;

  /**
   * Default layout, which layout(int) can override.
   */
  @Override
  protected int getDefaultLayout() {
    return future.design.R.layout.layout_coupon_item;
  }

  /**
   * Throws if the hash no longer matches the snapshot taken when the model was added to a
   * controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder bindInfo, final CouponItemModel.Holder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Notifies the bound listener, then checks the hash again so edits made during bind or by that
   * listener are caught.
   */
  @Override
  public void handlePostBind(final CouponItemModel.Holder holder, final int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The base unbind runs before the unbound listener is told.
   */
  @Override
  public void unbind(final CouponItemModel.Holder holder) {
    super.unbind(holder);
    if (modelUnboundListener_epoxyGeneratedModel != null) {
      modelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener is notified before the base method runs.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final CouponItemModel.Holder holder) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final CouponItemModel.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * onMutation comes first, so an added model is rejected before cart changes. The Cart is kept by
   * reference.
   */
  public CouponItemEpoxyModel cart(Cart cart) {
    onMutation();
    this.cart = cart;
    return this;
  }

  /**
   * Records the hash used by both bind checks, only after the base addTo completes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * These overrides only narrow the return type so the cart setter stays available in a chain.
   */
  @Override
  public CouponItemEpoxyModel id(final long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponItemEpoxyModel id(final Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponItemEpoxyModel id(final long id1, final long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponItemEpoxyModel id(final CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponItemEpoxyModel id(final CharSequence key, final long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponItemEpoxyModel id(final CharSequence key, final CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CouponItemEpoxyModel layout(final int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CouponItemEpoxyModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CouponItemEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public CouponItemEpoxyModel show(final boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponItemEpoxyModel hide() {
    super.hide();
    return this;
  }

  /**
   * A new holder is made on each call.
   */
  @Override
  protected CouponItemModel.Holder createNewHolder() {
    return new CouponItemModel.Holder();
  }

  /**
   * Only constructor, so no instance exists without couponActions. They go to the base and are not
   * compared by the checks in this class.
   */
  public CouponItemEpoxyModel(final CouponItemModel.CouponActions couponActions) {
    super(couponActions);
  }

  /**
   * Clears the listeners and cart, leaving whatever the constructor passed to the base for
   * super.reset to handle, and returns this.
   */
  @Override
  public CouponItemEpoxyModel reset() {
    modelBoundListener_epoxyGeneratedModel = null;
    modelUnboundListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    this.cart = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Other classes fail here, and base state is compared before the cart.
    if (!(o instanceof CouponItemEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CouponItemEpoxyModel that = (CouponItemEpoxyModel) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((modelUnboundListener_epoxyGeneratedModel == null) != (that.modelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Whether two carts match depends on Cart's own equals. Two null carts match.
    if (cart != null ? !cart.equals(that.cart) : that.cart != null) {
      return false;
    }
    return true;
  }

  /**
   * For example, with all four listeners set, a null cart and h as super.hashCode(), the result is
   * ((((31h + 1) * 31 + 1) * 31 + 1) * 31 + 1) * 31, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cart != null ? cart.hashCode() : 0);
    return result;
  }

  /**
   * Prints the cart, then the base model's text.
   */
  @Override
  public String toString() {
    return "CouponItemModel_{"
        + "cart=" + cart
        + "}"
        + super.toString();
  }
}
