/*
 * Concrete header model that OrderEpoxyController uses. It adds chainable setters that return
 * OrderHeaderModel, passes Epoxy's bind, unbind and visibility callbacks on to optional listeners,
 * and defines equality over the text and over whether each listener is set, so Epoxy can diff
 * headers across rebuilds. Epoxy calls handlePreBind, then bind, then handlePostBind, and both
 * handle methods check that the model has not changed since it was added to a controller. Each id,
 * layout, show and span override returns the same object through a typed setter, so a call such as
 * setIdText(key).text(header).addTo(controller) chains without casts.
 */
package future.feature.accounts.myorder.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import in.pkd.easyday.futuregroup.R;

public class OrderHeaderModel extends OrderHeader implements GeneratedModel<OrderHeader.Holder> {
  /**
   * Optional lifecycle listeners; each one is called only when non-null, and equality checks only
   * whether it is set.
   */
  private OnModelBoundListener<OrderHeaderModel, OrderHeader.Holder> bindListener;

  private OnModelUnboundListener<OrderHeaderModel, OrderHeader.Holder> unbindListener;

  private OnModelVisibilityStateChangedListener<OrderHeaderModel, OrderHeader.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<OrderHeaderModel, OrderHeader.Holder> visibilityListener;

  @Override
  protected OrderHeader.Holder createNewHolder() {
    // Returns a new Holder on every call, so each created view gets its own holder.
    return newHolder();
  }

  @Override
  public void handlePostBind(OrderHeader.Holder eHolder, int position) {
    onBind((OrderHeader.Holder) eHolder, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModel,
      OrderHeader.Holder eHolder, int position) {
    // Runs before bind and compares the model with the state recorded when it was added.
    validateBeforeBind(epoxyModel, (OrderHeader.Holder) eHolder, position);
  }

  @Override
  public EpoxyModel hide() {
    return hideModel();
  }

  @Override
  public EpoxyModel id(long id) {
    // Each id overload goes to a typed setter, which calls the matching EpoxyModel.id and returns
    // this model.
    return setId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return setIdPair(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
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
    // Replaces the layout_order_header default from getDefaultLayout for this model.
    return setLayout(id);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int totalViewHeight, int totalViewWidth, OrderHeader.Holder holder) {
    // notifyVisibilityChanged calls the listener first and then Epoxy's own handling.
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, (OrderHeader.Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderHeader.Holder holder) {
    notifyVisibilityState(visibilityState, (OrderHeader.Holder) holder);
  }

  @Override
  public EpoxyModel reset() {
    // resetModel clears the listeners and text before Epoxy resets its own fields.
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
  public void unbind(OrderHeader.Holder holder) {
    onUnbind((OrderHeader.Holder) holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model, and addWithDebugValidation then records its state so that later
    // checks can spot changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public void validateBeforeBind(EpoxyViewHolder epoxyModel, OrderHeader.Holder holder,
       int position) {
    // With debug validation on, this fails if the model differs from the state recorded in addTo,
    // for example when text is changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void onBind(OrderHeader.Holder object, int position) {
    // The bind listener runs before the second check, so a listener that changes the model is
    // caught here.
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void onUnbind(OrderHeader.Holder holder) {
    // Epoxy's own unbind runs before the unbind listener is told.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  public void notifyVisibilityState(int state, OrderHeader.Holder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, state);
    }
    super.onVisibilityStateChanged(state, holder);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int totalViewHeight, int totalViewWidth,
      OrderHeader.Holder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder,  percentVisibleHeight,  percentVisibleWidth,  totalViewHeight,  totalViewWidth);
    }
    super.onVisibilityChanged( percentVisibleHeight,  percentVisibleWidth,  totalViewHeight,  totalViewWidth, holder);
  }

  public OrderHeaderModel text(String text) {
    // onMutation runs before the write, so Epoxy can reject a change to a model that has already
    // been added.
    onMutation();
    this.text = text;
    return this;
  }

  public OrderHeaderModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * The varargs form accepts keys directly, and the Number[] id overload above ends up here.
   */
  public OrderHeaderModel setIds(Number... key) {
    super.id(key);
    return this;
  }

  public OrderHeaderModel setIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public OrderHeaderModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public OrderHeaderModel setIdWithSequences(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public OrderHeaderModel setIdWithNumber(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public OrderHeaderModel setLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public OrderHeaderModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  public OrderHeaderModel showModel() {
    super.show();
    return this;
  }

  public OrderHeaderModel showIf(boolean show) {
    super.show(show);
    return this;
  }

  public OrderHeaderModel hideModel() {
    super.hide();
    return this;
  }

  protected OrderHeader.Holder newHolder() {
    return new OrderHeader.Holder();
  }

  public OrderHeaderModel resetModel() {
    bindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // text goes back to null, which binds as an empty TextView.
    text = null;
    // The base reset runs last, after this class's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderHeaderModel)) {
      return false;
    }
    // super.equals first compares Epoxy's base state, such as id and layout.
    if (!super.equals(o)) {
      return false;
    }

    OrderHeaderModel that = (OrderHeaderModel) o;

    // Listeners count only by presence, so two headers with different non-null bind listeners
    // still compare equal, and swapping only a listener is not seen as a change when diffing.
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
    // Null-safe comparison: two null texts count as equal.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, a header with only a bind listener
    // and text hash t hashes to 31^5 times the base hash plus 31^4 plus t, with int wraparound.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text appears ahead of Epoxy's own description of the model.
    return "OrderHeader_{"
        + "text=" + text
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout has been set through layout or setLayout.
    return R.layout.layout_order_header;
  }
}
