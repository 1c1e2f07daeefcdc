/*
 * Holds a list of CartMinMaxItem entries for a basket row inflated from layout_cart_min_max and
 * guards it against changes while Epoxy uses it. The cartMinMax setter and the id, layout and
 * visibility overrides all return this type, so they chain. addTo records a hash that
 * handlePreBind and handlePostBind recompare, so setting the list after adding or during binding
 * raises an error. equals and hashCode combine the list with whether each optional listener
 * exists.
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

import future.feature.cart.network.model.CartMinMaxItem;

import java.util.List;

/**
 * Epoxy model for {@link CarMinMaxItemModel} that checks the model is not changed while it is being bound.
 */
public class CartMinMaxEpoxyModel extends CarMinMaxItemModel implements GeneratedModel<CarMinMaxItemModel.Holder> {
  /**
   * Null means no callback for that event. equals and hashCode look only at whether each listener
   * is set.
   */
  private OnModelBoundListener<CartMinMaxEpoxyModel, CarMinMaxItemModel.Holder> modelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CartMinMaxEpoxyModel, CarMinMaxItemModel.Holder> modelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CartMinMaxEpoxyModel, CarMinMaxItemModel.Holder> visibilityStateListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CartMinMaxEpoxyModel, CarMinMaxItemModel.Holder> visibilityListener_epoxyGeneratedModel;

  /**
   * Layout used unless layout(int) replaces it.
   */
  @Override
  protected int getDefaultLayout() {
    return future.design.R.layout.layout_cart_min_max;
  }

  /**
   * Compares the current hash with the one taken in addTo and throws, with this position, if the
   * model changed after it was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder bindInfo, final CarMinMaxItemModel.Holder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener is called before the second hash check, so a change the listener makes is caught
   * as well.
   */
  @Override
  public void handlePostBind(final CarMinMaxItemModel.Holder holder, final int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The base unbind completes before the unbound listener runs.
   */
  @Override
  public void unbind(final CarMinMaxItemModel.Holder holder) {
    super.unbind(holder);
    if (modelUnboundListener_epoxyGeneratedModel != null) {
      modelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener hears of the new state before the base method handles it.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final CarMinMaxItemModel.Holder holder) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final CarMinMaxItemModel.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * The list is stored as given. hashCode uses the list's own hashCode, so changing its elements
   * after addTo also makes the later bind checks fail, even though onMutation is not called then.
   */
  public CartMinMaxEpoxyModel cartMinMax(List<CartMinMaxItem> cartMinMax) {
    onMutation();
    this.cartMinMax = cartMinMax;
    return this;
  }

  /**
   * The hash snapshot is taken after the base addTo, and both bind hooks check against it.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * These overrides only return this class instead of the base type, so cartMinMax stays reachable
   * in a chain.
   */
  @Override
  public CartMinMaxEpoxyModel id(final long id) {
    super.id(id);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel id(final Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel id(final long id1, final long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel id(final CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel id(final CharSequence key, final long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel id(final CharSequence key, final CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel layout(final int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel show(final boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CartMinMaxEpoxyModel hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new holder for each call.
   */
  @Override
  protected CarMinMaxItemModel.Holder createNewHolder() {
    return new CarMinMaxItemModel.Holder();
  }

  /**
   * Nulls the listeners and the list before delegating to the base reset, then returns this for
   * chaining.
   */
  @Override
  public CartMinMaxEpoxyModel reset() {
    modelBoundListener_epoxyGeneratedModel = null;
    modelUnboundListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    this.cartMinMax = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other class fails here, and base state must match before the fields below are compared.
    if (!(o instanceof CartMinMaxEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CartMinMaxEpoxyModel that = (CartMinMaxEpoxyModel) o;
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
    // List.equals compares elements in order, so the same items in a different order count as a
    // change.
    if (cartMinMax != null ? !cartMinMax.equals(that.cartMinMax) : that.cartMinMax != null) {
      return false;
    }
    return true;
  }

  /**
   * With no listeners set and an empty list, whose List hashCode is 1, the result is h times 31 to
   * the fifth power plus 1, where h is super.hashCode().
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cartMinMax != null ? cartMinMax.hashCode() : 0);
    return result;
  }

  /**
   * Prints the list, then the base model's text.
   */
  @Override
  public String toString() {
    return "CarMinMaxItemModel_{"
        + "cartMinMax=" + cartMinMax
        + "}"
        + super.toString();
  }
}
