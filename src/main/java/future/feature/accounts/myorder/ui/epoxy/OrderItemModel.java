/*
 * Concrete order row model that OrderEpoxyController builds for each Order. It provides typed
 * chainable setters for id, layout, visibility and the order and clickListener properties, and
 * passes Epoxy's lifecycle callbacks on to optional listeners. Epoxy wraps each bind in
 * handlePreBind and handlePostBind, and both check that the model has not changed since addTo
 * recorded it. Equality covers the Order, the click listener and whether each lifecycle listener
 * is set, and this decides whether Epoxy rebinds a row after a rebuild.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.accounts.myorder.network.uimodel.Order;

import in.pkd.easyday.futuregroup.R;

public class OrderItemModel extends OrderItem implements GeneratedModel<OrderItem.Holder> {
  /**
   * Lifecycle listeners; a null listener means its callback is skipped.
   */
  private OnModelBoundListener<OrderItemModel, OrderItem.Holder> bindListener;

  private OnModelUnboundListener<OrderItemModel, OrderItem.Holder> unbindListener;

  private OnModelVisibilityStateChangedListener<OrderItemModel, OrderItem.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<OrderItemModel, OrderItem.Holder> visibilityListener;

  @Override
  protected OrderItem.Holder createNewHolder() {
    return newHolder();
  }

  @Override
  public void handlePostBind(OrderItem.Holder eHolder, int position) {
    // After bind, onBind calls the bind listener and then checks the state again.
    onBind((OrderItem.Holder) eHolder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModel,
      OrderItem.Holder eHolder, int position) {
    // Before bind, the state is checked against the snapshot taken in addTo.
    validateBeforeBind(epoxyModel, (OrderItem.Holder) eHolder, position);
  }

  @Override
  public EpoxyModel hide() {
    return hideModel();
  }

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return setIdPair(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    // This is the path OrderEpoxyController uses, with the order's orderId as key.
    return setIdText(key);
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    return setIdWithNumber(key, id);
  }

  @Override
  public EpoxyModel id(CharSequence key1, CharSequence[] key2) {
    return setIdWithSequences(key1, key2);
  }

  @Override
  public EpoxyModel id(Number[] key) {
    return setIds(key);
  }

  @Override
  public EpoxyModel layout(int id) {
    // Replaces the layout_order_item default from getDefaultLayout.
    return setLayout(id);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int totalViewHeight, int totalViewWidth, OrderItem.Holder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, (OrderItem.Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderItem.Holder holder) {
    // notifyVisibilityState tells the listener before Epoxy's base handling runs.
    notifyVisibilityState(visibilityState, (OrderItem.Holder) holder);
  }

  @Override
  public EpoxyModel reset() {
    // resetModel clears order, clickListener and the listeners, then Epoxy's own fields.
    return resetModel();
  }

  @Override
  public EpoxyModel show() {
    return showModel();
  }

  @Override
  public EpoxyModel show(boolean show) {
    return showIf(show);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    return setSpanSize(arg0);
  }

  @Override
  public void unbind(OrderItem.Holder holder) {
    onUnbind((OrderItem.Holder) holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after it is added; with debug validation on, any later
    // setter call such as order then fails validation.
    addWithDebugValidation(controller);
  }

  public void validateBeforeBind(EpoxyViewHolder epoxyModel, OrderItem.Holder holder,
       int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void onBind(OrderItem.Holder object, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    // Catches bind code or a bind listener that changed the model during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void onUnbind(OrderItem.Holder holder) {
    // The base unbind runs first, and the unbind listener is told afterwards.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  public void notifyVisibilityState(int state, OrderItem.Holder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, state);
    }
    super.onVisibilityStateChanged(state, holder);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int totalViewHeight, int totalViewWidth,
      OrderItem.Holder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder,  percentVisibleHeight,  percentVisibleWidth,  totalViewHeight,  totalViewWidth);
    }
    super.onVisibilityChanged( percentVisibleHeight,  percentVisibleWidth,  totalViewHeight,  totalViewWidth, holder);
  }

  public OrderItemModel order(Order order) {
    // onMutation runs before the write, so Epoxy catches changes to a model that has already been
    // added.
    onMutation();
    this.order = order;
    return this;
  }

  public OrderItemModel clickListener(View.OnClickListener clickListener) {
    // The same check applies to the listener, which the controller sets before addTo.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public OrderItemModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Varargs key form; the Number[] id overload goes here.
   */
  public OrderItemModel setIds(Number... key) {
    super.id(key);
    return this;
  }

  public OrderItemModel setIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public OrderItemModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public OrderItemModel setIdWithSequences(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public OrderItemModel setIdWithNumber(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public OrderItemModel setLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public OrderItemModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  public OrderItemModel showModel() {
    super.show();
    return this;
  }

  public OrderItemModel showIf(boolean show) {
    super.show(show);
    return this;
  }

  public OrderItemModel hideModel() {
    super.hide();
    return this;
  }

  protected OrderItem.Holder newHolder() {
    return new OrderItem.Holder();
  }

  public OrderItemModel resetModel() {
    bindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // order becomes null, so the model needs a new order before it is bound again, because
    // bindHolder reads it without a check.
    order = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderItemModel)) {
      return false;
    }
    // The base comparison comes first and covers Epoxy's own fields, such as the id.
    if (!super.equals(o)) {
      return false;
    }

    OrderItemModel that = (OrderItemModel) o;

    // Listeners count only by presence, not by identity.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // The order comparison relies on Order's own equals.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    // The click listener is compared with equals, so a newly created listener that does not
    // override equals compares unequal, and Epoxy treats the row as changed.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags hash as 1 or 0 to match equals. With order hash h, listener hash c and no
    // lifecycle listeners, the result is 31^6 times the base hash plus 31h plus c, with int
    // wraparound.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists order and clickListener ahead of Epoxy's own description of the model.
    return "OrderItem_{"
        + "order=" + order
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout used unless layout or setLayout sets a different one.
    return R.layout.layout_order_item;
  }
}
