/*
 * Wraps PromotionModel as a concrete Epoxy model that draws its text in the offer_row layout.
 * Epoxy's untyped callbacks, which take Object or EpoxyHolder, are cast to PromotionModel.Holder
 * and passed to typed methods. The EpoxyModel builder overrides forward to with... methods that
 * return OfferModel for chaining. addTo records the model's state, and preBind and postBind then
 * check that it is unchanged, so a model must not be mutated once it has been added. Four optional
 * lifecycle listeners fire alongside the inherited bind, unbind and visibility handling. Only
 * whether each listener is set, not which listener it is, takes part in equals and hashCode.
 */
package future.design.variant;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;

// @formatter:off
public class OfferModel extends PromotionModel implements GeneratedModel {
  /**
   * Optional callbacks. Each stays null until set, and every use below checks for null first.
   */
  private OnModelBoundListener bindListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  /**
   * Epoxy asks for a fresh holder through this hook. createHolder supplies a
   * PromotionModel.Holder, which every cast in this class relies on.
   */
  @Override
  protected EpoxyHolder createNewHolder() {
    return createHolder();
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    // The cast throws ClassCastException if Epoxy hands over a holder of another type.
    postBind((PromotionModel.Holder) object, position);
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    preBind(viewHolder, (PromotionModel.Holder) object, position);
  }

  /**
   * From here on, each builder override makes the same change as its with... counterpart, which
   * does the work through super and returns this typed as OfferModel.
   */
  @Override
  public EpoxyModel hide() {
    return withHide();
  }

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(long id0, long id1) {
    return withId(id0, id1);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withId(key);
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    return withId(key, id);
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    return withId(key, otherKeys);
  }

  @Override
  public EpoxyModel id(Number... ids) {
    return withIds(ids);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  /**
   * Both visibility overloads reach the same typed method, whichever holder type Epoxy passes.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PromotionModel.Holder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PromotionModel.Holder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    visibilityStateChanged(visibilityState, (PromotionModel.Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    visibilityStateChanged(visibilityState, (PromotionModel.Holder) object);
  }

  /**
   * Reset goes through clearFields so that the listeners are dropped along with the inherited
   * state.
   */
  @Override
  public EpoxyModel reset() {
    return clearFields();
  }

  @Override
  public EpoxyModel show() {
    return withShow();
  }

  @Override
  public EpoxyModel show(boolean show) {
    return withShow(show);
  }

  @Override
  public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    return withSpanSizeOverride(spanSizeCallback);
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void unbind(EpoxyHolder object) {
    unbindHolder((PromotionModel.Holder) object);
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void unbind(Object object) {
    unbindHolder((PromotionModel.Holder) object);
  }

  public OfferModel(String text) {
    super(text);
  }

  /**
   * After the model joins the controller, addWithDebugValidation records its state for the checks
   * in preBind and postBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Only the state check runs here. Position is passed so that a failure can say which row's model
   * was changed after being added.
   */
  public void preBind(EpoxyViewHolder viewHolder, PromotionModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bind listener runs before the second check, so a change made to the model inside the
   * listener also fails that check.
   */
  public void postBind(PromotionModel.Holder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The inherited unbind finishes first, and only then is the listener told that the holder was
   * released.
   */
  public void unbindHolder(PromotionModel.Holder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener hears of the change before the inherited handler does, and visibilityChanged
   * below keeps the same order.
   */
  public void visibilityStateChanged(int visibilityState, PromotionModel.Holder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionModel.Holder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Example: new OfferModel("Buy 2").withId(7).withShow(false) sets the id and hides the row in
   * one chain, because each call returns this.
   */
  public OfferModel withId(long id) {
    super.id(id);
    return this;
  }

  public OfferModel withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public OfferModel withId(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  public OfferModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public OfferModel withId(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public OfferModel withId(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public OfferModel withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public OfferModel withSpanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public OfferModel withShow() {
    super.show();
    return this;
  }

  public OfferModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public OfferModel withHide() {
    super.hide();
    return this;
  }

  /**
   * Holder resolves to PromotionModel.Holder, whose offer view the superclass fills with the text.
   */
  protected Holder createHolder() {
    return new Holder();
  }

  /**
   * This layout is used only when none was set through layout or withLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.offer_row;
  }

  /**
   * Listeners are cleared before super.reset() restores the inherited defaults, so after a reset
   * listener presence no longer affects equals or hashCode.
   */
  public OfferModel clearFields() {
    this.bindListener = null;
    this.unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only by being set or not. Two models that pass super.equals and each hold a
   * different non-null bind listener are still equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OfferModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OfferModel that = (OfferModel) o;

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
    return true;
  }

  /**
   * One bit per listener is mixed in, in field order, to match equals. Example: a super hash of 7
   * with only bindListener set gives 31*7+1=218, then 6758, 209498 and 6494438 after the three
   * unset fields.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  /**
   * The fixed label is placed before the inherited description.
   */
  @Override
  public String toString() {
    return "PromotionModel_{}" + super.toString();
  }
}
// @formatter:on
