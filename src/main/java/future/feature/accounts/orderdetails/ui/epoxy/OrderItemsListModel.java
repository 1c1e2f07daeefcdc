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

import future.feature.cart.network.model.CartItem;

import in.pkd.easyday.futuregroup.R;

/**
 * Model for which data is bound to the generated ViewHolder. Model(s) are used to build a list of items that
 * will eventually be shown in a list on screen.
 *
 * @see OrderItemsModel
 */
public class OrderItemsListModel extends OrderItemsModel implements GeneratedModel<OrderItemsModel.Holder>
{

  /**
   * Optional callbacks consulted from the bind, unbind and visibility hooks; each is null-checked
   * there and nulled by resetFields.
   */
  private OnModelBoundListener<OrderItemsListModel, OrderItemsModel.Holder> boundListener;
  private OnModelUnboundListener<OrderItemsListModel, OrderItemsModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<OrderItemsListModel, OrderItemsModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<OrderItemsListModel, OrderItemsModel.Holder> visibilityListener;

  /**
   * Forwards the pre-bind call so the row position reaches the validation in onPreBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController, OrderItemsModel.Holder dataBindingHolder, int position)
  {
    onPreBind(epoxyController, (OrderItemsModel.Holder) dataBindingHolder, position);
  }

  /**
   * Delegates to newHolder, so a subclass can swap the Holder without touching this override.
   */
  @Override
  protected OrderItemsModel.Holder createNewHolder()
  {
    return newHolder();
  }

  @Override
  public void handlePostBind(OrderItemsModel.Holder object, int position)
  {
    onPostBind((OrderItemsModel.Holder) object, position);
  }

  @Override
  public EpoxyModel hide()
  {
    return hideModel();
  }

  /**
   * Each id overload forwards to a with* method that sets the id on the superclass and returns
   * this as OrderItemsListModel, keeping setItem and the other setters reachable in a chain.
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
   * A layout given here takes precedence over getDefaultLayout.
   */
  @Override
  public EpoxyModel layout(int layoutRes)
  {
    return withLayout(layoutRes);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int offsetY, int dx, OrderItemsModel.Holder dataBindingHolder)
  {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetY, dx,
        (OrderItemsModel.Holder) dataBindingHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderItemsModel.Holder dataBindingHolder)
  {
    notifyVisibilityStateChanged(visibilityState, (OrderItemsModel.Holder) dataBindingHolder);
  }

  /**
   * Reset goes through resetFields, so listeners and the item, flag and manager are cleared too.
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
  public void unbind(OrderItemsModel.Holder dataBindingHolder)
  {
    onUnbind((OrderItemsModel.Holder) dataBindingHolder);
  }

  @Override
  public void addTo(EpoxyController epoxyController)
  {
    // Registering with the controller comes first; addWithDebugValidation then records the
    // baseline used by the validateStateHasNotChangedSinceAdded checks.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  public void onPreBind(EpoxyViewHolder epoxyController, OrderItemsModel.Holder holder, int position)
  {
    // Throws if the model changed after being added but before binding.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  public void onPostBind(OrderItemsModel.Holder holder, int position)
  {
    // The listener runs before the validation, so a listener that edits the model is also
    // reported.
    if (boundListener != null)
    {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void onUnbind(OrderItemsModel.Holder holder)
  {
    // Base unbind finishes before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null)
    {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public void notifyVisibilityStateChanged(int visibilityState, OrderItemsModel.Holder holder)
  {
    // The listener hears the new state before the superclass handles it.
    if (visibilityStateListener != null)
    {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetY,
      int dx, OrderItemsModel.Holder holder)
  {
    // The same percentages and offsets go to the listener first and then to the superclass.
    if (visibilityListener != null)
    {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, offsetY, dx);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetY, dx, holder);
  }

  public OrderItemsListModel setItem(CartItem cartItem)
  {
    // onMutation comes before the assignment, so a rejected change leaves cartItem as it was.
    onMutation();
    this.cartItem = cartItem;
    return this;
  }

  public OrderItemsListModel setInStore(boolean inStore)
  {
    // The inStore argument is stored in the cancelled field, which equals, hashCode and toString
    // then use.
    onMutation();
    this.cancelled = inStore;
    return this;
  }

  public OrderItemsListModel setManager(androidx.fragment.app.FragmentManager fragmentManager)
  {
    // The manager is held as a field of the model and is part of equality, so passing a different
    // manager instance changes the model's equality.
    onMutation();
    this.fragmentManager = fragmentManager;
    return this;
  }

  public OrderItemsListModel withId(long id)
  {
    super.id(id);
    return this;
  }

  public OrderItemsListModel withIds(Number... ids)
  {
    super.id(ids);
    return this;
  }

  public OrderItemsListModel withIdPair(long idPart1, long idPart2)
  {
    super.id(idPart1, idPart2);
    return this;
  }

  public OrderItemsListModel withCharSequenceId(CharSequence charSequence)
  {
    super.id(charSequence);
    return this;
  }

  public OrderItemsListModel withCharSequenceIds(CharSequence delimiter, CharSequence... ids)
  {
    super.id(delimiter, ids);
    return this;
  }

  /**
   * A single id to represent this model. The id must be unique from all other models in the adapter.
   */
  public OrderItemsListModel withCharSequenceAndLongId(CharSequence charSequence, long id)
  {
    super.id(charSequence, id);
    return this;
  }

  public OrderItemsListModel withLayout(int layoutRes)
  {
    super.layout(layoutRes);
    return this;
  }

  public OrderItemsListModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride)
  {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public OrderItemsListModel showModel()
  {
    super.show();
    return this;
  }

  public OrderItemsListModel setVisible(boolean visible)
  {
    super.show(visible);
    return this;
  }

  public OrderItemsListModel hideModel()
  {
    super.hide();
    return this;
  }

  /**
   * Plain constructor; override to give Epoxy a different Holder.
   */
  protected OrderItemsModel.Holder newHolder()
  {
    return new OrderItemsModel.Holder();
  }

  public OrderItemsListModel resetFields()
  {
    // All listeners and fields return to null or false before super.reset, so a reset row compares
    // equal to a new one with the same id.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    cartItem = null;
    cancelled = false;
    fragmentManager = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof OrderItemsListModel))
      return false;
    // The id and other base fields must match before the item's own fields are checked.
    if (!super.equals(o))
      return false;

    OrderItemsListModel that = (OrderItemsListModel) o;

    // Listeners count only by presence; swapping one non-null listener for another does not change
    // equality.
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

    // Null-safe: both null is equal, exactly one null is not.
    if (cartItem != null ? !cartItem.equals(that.cartItem) : that.cartItem != null)
    {
      return false;
    }
    if (cancelled != that.cancelled)
      return false;
    if (fragmentManager != null ? !fragmentManager.equals(that.fragmentManager) : that.fragmentManager != null)
    {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    // The terms combine with the factor 31. Setting cancelled to true instead of false adds 1 at
    // the second-to-last step, which the final step multiplies once, so the result differs by 31,
    // with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);

    result = 31 * result + (cartItem != null ? cartItem.hashCode() : 0);
    result = 31 * result + (cancelled ? 1 : 0);
    result = 31 * result + (fragmentManager != null ? fragmentManager.hashCode() : 0);

    return result;
  }

  @Override
  public String toString()
  {
    // Prints cartItem as item, cancelled as inStore and fragmentManager as manager, then the
    // superclass text.
    return "OrderItemsModel_{" +
        "item=" + cartItem +
        ", inStore=" + cancelled +
        ", manager=" + fragmentManager +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout()
  {
    // Used when no layout was set through layout or withLayout.
    return R.layout.list_view_all_items;
  }

}
