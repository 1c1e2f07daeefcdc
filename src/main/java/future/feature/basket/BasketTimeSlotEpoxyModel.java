/*
 * Describes one basket row showing a delivery time, an item count and a DeliveryType, inflated
 * from item_deliverytype, and guards that row's state while Epoxy uses it. Callers chain the
 * setters and the id, layout and visibility overrides, then call addTo, which records the model's
 * hashCode. handlePreBind and handlePostBind later recompare that hash, so a setter call after
 * adding, or a change made during binding, raises an error. equals and hashCode fold in the three
 * fields plus whether each optional listener is present, and they drive both that check and
 * Epoxy's diffing. Bind, unbind and visibility events go to the matching listener when one is set.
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

/**
 * Epoxy model for {@link BasketTimeSlotModel} that checks the model is not changed while it is being bound.
 */
public class BasketTimeSlotEpoxyModel extends BasketTimeSlotModel implements GeneratedModel<BasketTimeSlotModel.Holder> {
  /**
   * Optional callbacks, where null means the event is not forwarded. Only whether each one is
   * present counts in equals and hashCode, not which object it is.
   */
  private OnModelBoundListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder> modelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder> modelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder> visibilityStateListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder> visibilityListener_epoxyGeneratedModel;

  /**
   * Layout used unless a caller picks another through layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return future.design.R.layout.item_deliverytype;
  }

  /**
   * Runs before the base bind and throws if the hash recorded in addTo no longer matches, which
   * means a setter ran after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder bindInfo, final BasketTimeSlotModel.Holder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first and the hash is checked afterwards, so a change made by bind or
   * by the listener itself is still reported, together with the position.
   */
  @Override
  public void handlePostBind(final BasketTimeSlotModel.Holder holder, final int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The base unbind finishes before the listener is told, while the two visibility methods below
   * notify their listener before they call the base.
   */
  @Override
  public void unbind(final BasketTimeSlotModel.Holder holder) {
    super.unbind(holder);
    if (modelUnboundListener_epoxyGeneratedModel != null) {
      modelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final BasketTimeSlotModel.Holder holder) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final BasketTimeSlotModel.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * onMutation runs before the field write, so a model that was already added is rejected before
   * its state drifts from the recorded hash. The method returns this so calls can be chained.
   */
  public BasketTimeSlotEpoxyModel deliveryTime(String deliveryTime) {
    onMutation();
    this.deliveryTime = deliveryTime;
    return this;
  }

  public BasketTimeSlotEpoxyModel itemCount(String itemCount) {
    onMutation();
    this.itemCount = itemCount;
    return this;
  }

  /**
   * Null is accepted here, and equals and hashCode treat a null DeliveryType as a plain empty
   * value.
   */
  public BasketTimeSlotEpoxyModel deliveryType(DeliveryType deliveryType) {
    onMutation();
    this.deliveryType = deliveryType;
    return this;
  }

  /**
   * addWithDebugValidation takes the hash snapshot that handlePreBind and handlePostBind compare
   * against, and it runs only after the base addTo has returned.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * This override and the id, layout, span, show and hide overrides after it only narrow the
   * return type to this class, so a chain can go on into deliveryTime, itemCount or deliveryType.
   */
  @Override
  public BasketTimeSlotEpoxyModel id(final long id) {
    super.id(id);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel id(final Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel id(final long id1, final long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel id(final CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel id(final CharSequence key, final long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel id(final CharSequence key, final CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel layout(final int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel show(final boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BasketTimeSlotEpoxyModel hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new, empty holder each time it is called.
   */
  @Override
  protected BasketTimeSlotModel.Holder createNewHolder() {
    return new BasketTimeSlotModel.Holder();
  }

  /**
   * Clears the four listeners and the three fields before the base reset, so a reused instance has
   * no callbacks and null row data, then returns this.
   */
  @Override
  public BasketTimeSlotEpoxyModel reset() {
    modelBoundListener_epoxyGeneratedModel = null;
    modelUnboundListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    this.deliveryTime = null;
    this.itemCount = null;
    this.deliveryType = null;
    super.reset();
    return this;
  }

  /**
   * The instanceof test rejects other model classes, and super.equals compares the base state
   * before any field here. Two models built with different callback objects still compare equal as
   * long as the same listeners are present.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BasketTimeSlotEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BasketTimeSlotEpoxyModel that = (BasketTimeSlotEpoxyModel) o;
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
    // Two nulls match, and a null against a non-null value does not.
    if (deliveryTime != null ? !deliveryTime.equals(that.deliveryTime) : that.deliveryTime != null) {
      return false;
    }
    if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
      return false;
    }
    if (deliveryType != null ? !deliveryType.equals(that.deliveryType) : that.deliveryType != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field with the multiplier 31. For example, if h is super.hashCode(),
   * only the bound listener is set and all three fields are null, the result is (31h + 1) times 31
   * to the sixth power, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (deliveryTime != null ? deliveryTime.hashCode() : 0);
    result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
    result = 31 * result + (deliveryType != null ? deliveryType.hashCode() : 0);
    return result;
  }

  /**
   * Prints the three fields, then appends the base model's own text.
   */
  @Override
  public String toString() {
    return "BasketTimeSlotModel_{"
        + "deliveryTime=" + deliveryTime
        + ", itemCount=" + itemCount
        + ", deliveryType=" + deliveryType
        + "}"
        + super.toString();
  }
}
