package future.feature.accounts.orderdetails.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.network.model.CartShipmentType;

import in.pkd.easyday.futuregroup.R;

/**
 * Model for which data is bound to the generated ViewHolder. Model(s) are used to build a list of items that
 * will eventually be shown in a list on screen.
 *
 * @see OrderItemsStandard
 */
public class OrderItemsStandardModel extends OrderItemsStandard implements GeneratedModel<OrderItemsStandard.Holder>
{

  /**
   * Optional callbacks read in onPostBind, onUnbind and the two visibility hooks; each is
   * null-checked before use and cleared by resetFields.
   */
  private OnModelBoundListener<OrderItemsStandardModel, OrderItemsStandard.Holder> boundListener;
  private OnModelUnboundListener<OrderItemsStandardModel, OrderItemsStandard.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<OrderItemsStandardModel, OrderItemsStandard.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<OrderItemsStandardModel, OrderItemsStandard.Holder> visibilityListener;

  /**
   * Forwards to onPreBind so the unchanged-state check runs with the bind position.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController, OrderItemsStandard.Holder dataBindingHolder, int position)
  {
    onPreBind(epoxyController, (OrderItemsStandard.Holder) dataBindingHolder, position);
  }

  /**
   * Routes through newHolder so a subclass can return its own Holder.
   */
  @Override
  protected OrderItemsStandard.Holder createNewHolder()
  {
    return newHolder();
  }

  /**
   * Post-bind work, meaning the listener and then the during-bind check, lives in onPostBind.
   */
  @Override
  public void handlePostBind(OrderItemsStandard.Holder object, int position)
  {
    onPostBind((OrderItemsStandard.Holder) object, position);
  }

  @Override
  public EpoxyModel hide()
  {
    return hideModel();
  }

  /**
   * Each id overload forwards to a with* method that calls the superclass id and returns this as
   * OrderItemsStandardModel, so setters such as setExpectedDeliveryTime stay reachable in a chain.
   */
  @Override
  public EpoxyModel id(long id)
  {
    return withId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2)
  {
    return withIdPair(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence charSequence)
  {
    return withCharSequenceId(charSequence);
  }

  @Override
  public EpoxyModel id(CharSequence charSequence, long id)
  {
    return withCharSequenceAndLongId(charSequence, id);
  }

  @Override
  public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequences)
  {
    return withCharSequenceIds(charSequence, charSequences);
  }

  @Override
  public EpoxyModel id(Number[] numbers)
  {
    return withIds(numbers);
  }

  /**
   * A layout set here overrides getDefaultLayout for this row.
   */
  @Override
  public EpoxyModel layout(int layoutRes)
  {
    return withLayout(layoutRes);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int offsetY, int dx, OrderItemsStandard.Holder dataBindingHolder)
  {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetY, dx,
        (OrderItemsStandard.Holder) dataBindingHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderItemsStandard.Holder dataBindingHolder)
  {
    notifyVisibilityStateChanged(visibilityState, (OrderItemsStandard.Holder) dataBindingHolder);
  }

  /**
   * Resetting goes through resetFields, so listeners and data fields are cleared as well as the
   * base state.
   */
  @Override
  public EpoxyModel reset()
  {
    return resetFields();
  }

  @Override
  public EpoxyModel show()
  {
    return showModel();
  }

  @Override
  public EpoxyModel show(boolean show)
  {
    return setVisible(show);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback)
  {
    return withSpanSizeOverride(spanSizeCallback);
  }

  @Override
  public void unbind(OrderItemsStandard.Holder dataBindingHolder)
  {
    onUnbind((OrderItemsStandard.Holder) dataBindingHolder);
  }

  @Override
  public void addTo(EpoxyController epoxyController)
  {
    // The row is registered with the controller before addWithDebugValidation records the baseline
    // that the validateStateHasNotChangedSinceAdded checks compare against.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  public void onPreBind(EpoxyViewHolder epoxyController, OrderItemsStandard.Holder holder, int position)
  {
    // Throws if the model was edited after being added and before binding; the message names that
    // window.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  public void onPostBind(OrderItemsStandard.Holder holder, int position)
  {
    // The listener runs before the check, so a listener that changes the model during bind is
    // reported.
    if (boundListener != null)
    {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void onUnbind(OrderItemsStandard.Holder holder)
  {
    // The superclass unbind completes before the unbound listener sees the holder.
    super.unbind(holder);
    if (unboundListener != null)
    {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public void notifyVisibilityStateChanged(int visibilityState, OrderItemsStandard.Holder holder)
  {
    // The listener is told of the state before the superclass processes it.
    if (visibilityStateListener != null)
    {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetY,
      int dx, OrderItemsStandard.Holder holder)
  {
    // Percentages and offsets pass unchanged to the listener, then to the superclass.
    if (visibilityListener != null)
    {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, offsetY, dx);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetY, dx, holder);
  }

  public OrderItemsStandardModel setShipmentType(CartShipmentType shipmentType)
  {
    // onMutation precedes the write, so a refused change leaves shipmentType untouched.
    onMutation();
    this.shipmentType = shipmentType;
    return this;
  }

  public OrderItemsStandardModel setInStore(boolean inStore)
  {
    // The inStore argument lands in the express field.
    onMutation();
    this.express = inStore;
    return this;
  }

  public OrderItemsStandardModel setExpectedDeliveryTime(String expectedDeliveryTime)
  {
    // The delivery-time text is stored in label; null is allowed, and equals and hashCode handle
    // it.
    onMutation();
    this.label = expectedDeliveryTime;
    return this;
  }

  public OrderItemsStandardModel withId(long id)
  {
    super.id(id);
    return this;
  }

  public OrderItemsStandardModel withIds(Number... ids)
  {
    super.id(ids);
    return this;
  }

  public OrderItemsStandardModel withIdPair(long idPart1, long idPart2)
  {
    super.id(idPart1, idPart2);
    return this;
  }

  public OrderItemsStandardModel withCharSequenceId(CharSequence charSequence)
  {
    super.id(charSequence);
    return this;
  }

  public OrderItemsStandardModel withCharSequenceIds(CharSequence delimiter, CharSequence... ids)
  {
    super.id(delimiter, ids);
    return this;
  }

  /**
   * A single id to represent this model. The id must be unique from all other models in the adapter.
   */
  public OrderItemsStandardModel withCharSequenceAndLongId(CharSequence charSequence, long id)
  {
    super.id(charSequence, id);
    return this;
  }

  public OrderItemsStandardModel withLayout(int layoutRes)
  {
    super.layout(layoutRes);
    return this;
  }

  public OrderItemsStandardModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride)
  {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public OrderItemsStandardModel showModel()
  {
    super.show();
    return this;
  }

  public OrderItemsStandardModel setVisible(boolean visible)
  {
    super.show(visible);
    return this;
  }

  public OrderItemsStandardModel hideModel()
  {
    super.hide();
    return this;
  }

  /**
   * Plain constructor; override it to supply a different Holder.
   */
  protected OrderItemsStandard.Holder newHolder()
  {
    return new OrderItemsStandard.Holder();
  }

  public OrderItemsStandardModel resetFields()
  {
    // Listeners and data return to null or false before super.reset, so a reset row equals a fresh
    // one with the same id.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    shipmentType = null;
    express = false;
    label = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof OrderItemsStandardModel))
      return false;
    // The base fields such as id and layout must match before shipmentType, express and label are
    // compared.
    if (!super.equals(o))
      return false;

    OrderItemsStandardModel that = (OrderItemsStandardModel) o;

    // Presence only: two models with different non-null listeners still compare equal.
    if ((boundListener == null) != (that.boundListener == null))
    {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null))
    {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
    {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null))
    {
      return false;
    }

    // Null-safe: two nulls are equal, while one null and one value are not.
    if (shipmentType != null ? !shipmentType.equals(that.shipmentType) : that.shipmentType != null)
    {
      return false;
    }
    if (express != that.express)
      return false;
    if (label != null ? !label.equals(that.label) : that.label != null)
    {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    // The terms fold in with the factor 31. Switching express from false to true adds 1 at the
    // second-to-last step, which the last step multiplies once, so the hash changes by 31, with
    // int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);

    result = 31 * result + (shipmentType != null ? shipmentType.hashCode() : 0);
    result = 31 * result + (express ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);

    return result;
  }

  @Override
  public String toString()
  {
    // Prints express as inStore and label as expectedDeliveryTime, then the superclass text.
    return "OrderItemsStandard_{" +
        "shipmentType=" + shipmentType +
        ", inStore=" + express +
        ", expectedDeliveryTime=" + label +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout()
  {
    // Used whenever layout or withLayout was not called.
    return R.layout.layout_order_items_standard;
  }

}
