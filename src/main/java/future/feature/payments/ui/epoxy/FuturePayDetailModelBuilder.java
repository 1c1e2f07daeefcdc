/*
 * Defines one Epoxy list row showing FuturePay details, built on FuturePayDetailModel. It carries
 * a FuturePayData in the base wallet field and a PaymentActionListener in the base
 * paymentController field, which setListener writes. Fluent setters return the builder for
 * chaining, and the EpoxyModel overrides forward to them, so both styles reach the same base
 * state. addTo records the model's state for the later bind-time checks. The bind, unbind and
 * visibility hooks pass events to optional callbacks alongside the base model, and equals and
 * hashCode define when two builds count as the same row.
 */
package future.feature.payments.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.FuturePayData;

import in.pkd.easyday.futuregroup.R;

public class FuturePayDetailModelBuilder extends FuturePayDetailModel
    implements GeneratedModel {
  /**
   * These optional callbacks are invoked only when non-null, from notifyBound, unbindHolder and
   * the visibility methods, and clearFields nulls all four.
   */
  private OnModelBoundListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder> boundListener;

  private OnModelUnboundListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder> visibilityListener;

  /**
   * onMutation comes before the assignment so that, with Epoxy's debug validation on, changing the
   * wallet after the model was added to a controller is refused instead of slipping into a bound
   * row.
   */
  public FuturePayDetailModelBuilder setItem(FuturePayData wallet) {
    onMutation();
    this.wallet = wallet;
    return this;
  }

  /**
   * Despite its name, this setter fills paymentController. equals and hashCode compare that field
   * with equals, so a new, unequal listener on every build shows up as changed content.
   */
  public FuturePayDetailModelBuilder setListener(PaymentActionListener listener) {
    onMutation();
    this.paymentController = listener;
    return this;
  }

  /**
   * super.id is called directly, because the id(long) override below forwards back here and would
   * otherwise loop without end; the other setters in this group do the same.
   */
  public FuturePayDetailModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public FuturePayDetailModelBuilder setIdNumbers(Number... numbers) {
    super.id(numbers);
    return this;
  }

  public FuturePayDetailModelBuilder setIdPair(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  public FuturePayDetailModelBuilder setIdString(CharSequence idString) {
    super.id(idString);
    return this;
  }

  public FuturePayDetailModelBuilder setIdStrings(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public FuturePayDetailModelBuilder setIdStringLong(CharSequence key, long extraKey) {
    super.id(key, extraKey);
    return this;
  }

  /**
   * A layout set here replaces the details resource returned by getDefaultLayout.
   */
  public FuturePayDetailModelBuilder setLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public FuturePayDetailModelBuilder setSpanOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public FuturePayDetailModelBuilder makeVisible() {
    super.show();
    return this;
  }

  public FuturePayDetailModelBuilder setShown(boolean show) {
    super.show(show);
    return this;
  }

  public FuturePayDetailModelBuilder makeHidden() {
    super.hide();
    return this;
  }

  /**
   * These EpoxyModel-typed overrides exist so that calls made through the base type still land in
   * the builder's setters and return this same object.
   */
  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> id(long id, long id2) {
    return setIdPair(id, id2);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> id(CharSequence idString) {
    return setIdString(idString);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> id(CharSequence key, long extraKey) {
    return setIdStringLong(key, extraKey);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> id(CharSequence key, CharSequence... otherKeys) {
    return setIdStrings(key, otherKeys);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> id(Number... numbers) {
    return setIdNumbers(numbers);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> layout(int layoutRes) {
    return setLayout(layoutRes);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanOverride(spanSizeOverride);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> show() {
    return makeVisible();
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> show(boolean show) {
    return setShown(show);
  }

  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> hide() {
    return makeHidden();
  }

  /**
   * clearFields ends with super.reset, not reset, so the two methods do not recurse and the base
   * reset runs exactly once.
   */
  @Override
  public EpoxyModel<FuturePayDetailModel.Holder> reset() {
    return clearFields();
  }

  /**
   * Epoxy uses this details layout when no layout was set through setLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_future_pay_details;
  }

  @Override
  protected FuturePayDetailModel.Holder createNewHolder() {
    return newHolder();
  }

  /**
   * createNewHolder delegates here, so overriding this protected method alone changes which Holder
   * is created.
   */
  protected FuturePayDetailModel.Holder newHolder() {
    return new FuturePayDetailModel.Holder();
  }

  /**
   * Clears all the fields on this builder.
   */
  public FuturePayDetailModelBuilder clearFields() {
    // Nulls the callbacks, the wallet and paymentController so that none leak into a reused
    // builder; the base model's fields are then reset by super.reset.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    wallet = null;
    paymentController = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(final Object object, final int position) {
    // The holder is cast to this model's Holder type; an object of any other type throws
    // ClassCastException.
    notifyBound((FuturePayDetailModel.Holder)object, position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyController, final Object object,
      final int position) {
    // The view holder is handed on unchanged, but only the position reaches the check.
    validatePreBind(epoxyController, (FuturePayDetailModel.Holder)object, position);
  }

  public void validatePreBind(final EpoxyViewHolder epoxyController,
      final FuturePayDetailModel.Holder object, final int position) {
    // The model's current hash is compared with the one taken when it was added. Since hashCode
    // includes the wallet, paymentController and callback presence, a setter called in between
    // trips this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void notifyBound(final FuturePayDetailModel.Holder object, final int position) {
    if (boundListener != null) {
      // The bound listener is called first, so a listener that alters the model during the bind is
      // reported by the check that follows.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbindHolder(final FuturePayDetailModel.Holder holder) {
    // The base unbind finishes before the unbound listener is told, and both receive the same
    // holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(final FuturePayDetailModel.Holder holder) {
    unbindHolder(holder);
  }

  public void notifyVisibilityState(final int visibilityState,
      final FuturePayDetailModel.Holder object) {
    // The order here is the reverse of unbind: the listener learns of the new state before the
    // base model reacts.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final FuturePayDetailModel.Holder holder) {
    notifyVisibilityState(visibilityState, holder);
  }

  public void notifyVisibility(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibilityStateHeight,
      final int visibilityStateWidth, final FuturePayDetailModel.Holder object) {
    // Again the listener gets the visible percentages and states before the base model does.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibilityStateHeight,
      final int visibilityStateWidth, final FuturePayDetailModel.Holder holder) {
    notifyVisibility(percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth, holder);
  }

  @Override
  public void addTo(final EpoxyController epoxyController) {
    // super.addTo adds the model, and addWithDebugValidation then stores the state used as the
    // baseline by validateStateHasNotChangedSinceAdded.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FuturePayDetailModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FuturePayDetailModelBuilder that = (FuturePayDetailModelBuilder) o;
    // Only the presence of each callback matters, so builds that pass new listener objects of the
    // same kind still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // wallet and paymentController must be equal by equals, and null matches only null.
    if (wallet != null ? !wallet.equals(that.wallet) : that.wallet != null) {
      return false;
    }
    if (paymentController != null ? !paymentController.equals(that.paymentController) : that.paymentController != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: base hash 1 with every field null gives 31^6 = 887503681 after the six
    // steps; a set visibilityListener, the fourth step, adds 31^2 = 961. Larger values wrap around
    // in int arithmetic.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
    result = 31 * result + (paymentController != null ? paymentController.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text shows the wallet under "item" and paymentController under "listener", followed by
    // the base model's own toString.
    return "FuturePayDetailModel_{"
        + "item=" + wallet
        + ", listener=" + paymentController
        + "}"
        + super.toString();
  }
}
