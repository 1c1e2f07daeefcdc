/*
 * Defines the Epoxy list row for the FuturePay header on top of FuturePayHeaderModel. It holds a
 * ValueHolder<FuturePayData>, a FuturePayHeaderListener and a separate PaymentActionListener in
 * paymentController. Chained setters return the builder, and the EpoxyModel overrides forward into
 * them. addTo stores a state baseline, and the bind hooks check against it both before and after
 * the bind. The unbind and visibility hooks pass events to optional callbacks alongside the base
 * model. equals and hashCode cover all three data fields, so a change to any of them makes Epoxy
 * see a different row.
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
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public class FuturePayHeaderModelBuilder extends FuturePayHeaderModel
    implements GeneratedModel {
  /**
   * The callbacks are each guarded by a null check where they are called, in notifyBound,
   * unbindHolder and the visibility methods, and clearFields resets all four.
   */
  private OnModelBoundListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> boundListener;

  private OnModelUnboundListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> visibilityListener;

  /**
   * Each of the three data setters calls onMutation first so that, with Epoxy's debug validation
   * on, a change made after the model was added to a controller is refused.
   */
  public FuturePayHeaderModelBuilder setItem(ValueHolder<FuturePayData> wallet) {
    onMutation();
    this.wallet = wallet;
    return this;
  }

  public FuturePayHeaderModelBuilder setListener(FuturePayHeaderListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * This is the second handler, kept apart from listener. Both are compared with equals, so
   * replacing either with an unequal instance counts as new content.
   */
  public FuturePayHeaderModelBuilder setPaymentController(PaymentActionListener paymentController) {
    onMutation();
    this.paymentController = paymentController;
    return this;
  }

  /**
   * super.id is used because id(long) below forwards back here, and calling it would recurse
   * indefinitely; the same holds for each setter in this group.
   */
  public FuturePayHeaderModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public FuturePayHeaderModelBuilder setIdNumbers(Number... numbers) {
    super.id(numbers);
    return this;
  }

  public FuturePayHeaderModelBuilder setIdPair(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  public FuturePayHeaderModelBuilder setIdString(CharSequence idString) {
    super.id(idString);
    return this;
  }

  public FuturePayHeaderModelBuilder setIdStrings(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public FuturePayHeaderModelBuilder setIdStringLong(CharSequence key, long extraKey) {
    super.id(key, extraKey);
    return this;
  }

  /**
   * A layout set here overrides the header resource from getDefaultLayout.
   */
  public FuturePayHeaderModelBuilder setLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public FuturePayHeaderModelBuilder setSpanOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public FuturePayHeaderModelBuilder makeVisible() {
    super.show();
    return this;
  }

  public FuturePayHeaderModelBuilder setShown(boolean show) {
    super.show(show);
    return this;
  }

  public FuturePayHeaderModelBuilder makeHidden() {
    super.hide();
    return this;
  }

  /**
   * Calls arriving through the EpoxyModel type are passed to the builder-typed setters, so every
   * path ends in one base call and returns this same builder.
   */
  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> id(long id, long id2) {
    return setIdPair(id, id2);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> id(CharSequence idString) {
    return setIdString(idString);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> id(CharSequence key, long extraKey) {
    return setIdStringLong(key, extraKey);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> id(CharSequence key, CharSequence... otherKeys) {
    return setIdStrings(key, otherKeys);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> id(Number... numbers) {
    return setIdNumbers(numbers);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> layout(int layoutRes) {
    return setLayout(layoutRes);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanOverride(spanSizeOverride);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> show() {
    return makeVisible();
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> show(boolean show) {
    return setShown(show);
  }

  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> hide() {
    return makeHidden();
  }

  /**
   * clearFields finishes with super.reset rather than reset, which keeps the pair from calling
   * each other in a loop.
   */
  @Override
  public EpoxyModel<FuturePayHeaderModel.Holder> reset() {
    return clearFields();
  }

  /**
   * This header layout is the fallback when no layout was set through setLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_future_pay_header;
  }

  @Override
  protected FuturePayHeaderModel.Holder createNewHolder() {
    return newHolder();
  }

  /**
   * createNewHolder always calls this protected method, so overriding it is enough to supply
   * another Holder.
   */
  protected FuturePayHeaderModel.Holder newHolder() {
    return new FuturePayHeaderModel.Holder();
  }

  /**
   * Clears all the fields on this builder.
   */
  public FuturePayHeaderModelBuilder clearFields() {
    // Nulls all seven added fields, the four callbacks and the three data values, before the base
    // reset runs, so nothing from one build reaches the next use of the builder.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    wallet = null;
    listener = null;
    paymentController = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(final Object object, final int position) {
    // The cast expects the Holder made by createNewHolder; any other object causes
    // ClassCastException.
    notifyBound((FuturePayHeaderModel.Holder)object, position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyController, final Object object,
      final int position) {
    // The view holder argument travels along but is not used by the check.
    validatePreBind(epoxyController, (FuturePayHeaderModel.Holder)object, position);
  }

  public void validatePreBind(final EpoxyViewHolder epoxyController,
      final FuturePayHeaderModel.Holder object, final int position) {
    // The current hash is compared with the one stored when the model was added. A setter call in
    // between, including a change of either handler, fails with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void notifyBound(final FuturePayHeaderModel.Holder object, final int position) {
    if (boundListener != null) {
      // The bound listener runs before the post-bind check, so any change it makes to the model
      // during the bind is detected.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbindHolder(final FuturePayHeaderModel.Holder holder) {
    // The base unbind runs to the end, and only then does the unbound listener get the holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(final FuturePayHeaderModel.Holder holder) {
    unbindHolder(holder);
  }

  public void notifyVisibilityState(final int visibilityState,
      final FuturePayHeaderModel.Holder object) {
    // The listener is told about the new state before the base model handles it, the reverse of
    // the unbind order.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final FuturePayHeaderModel.Holder holder) {
    notifyVisibilityState(visibilityState, holder);
  }

  public void notifyVisibility(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibilityStateHeight,
      final int visibilityStateWidth, final FuturePayHeaderModel.Holder object) {
    // The listener receives the visibility percentages and states first, and the base model gets
    // them afterwards.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibilityStateHeight,
      final int visibilityStateWidth, final FuturePayHeaderModel.Holder holder) {
    notifyVisibility(percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth, holder);
  }

  @Override
  public void addTo(final EpoxyController epoxyController) {
    // After super.addTo, addWithDebugValidation records the state that the pre-bind and post-bind
    // checks compare against.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FuturePayHeaderModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FuturePayHeaderModelBuilder that = (FuturePayHeaderModelBuilder) o;
    // Callbacks count only by being set or not, so fresh listener objects on each build do not
    // make two otherwise equal rows differ.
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
    // Each data field must match by equals, and null matches only null.
    if (wallet != null ? !wallet.equals(that.wallet) : that.wallet != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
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
    // Worked example: base hash 1 with all fields null gives 31^7 = 27512614111, which wraps in
    // int to 1742810335; setting only boundListener adds 31^6 = 887503681 and wraps again to
    // -1664653280.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (paymentController != null ? paymentController.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text labels wallet as "item", listener as "listener" and paymentController as
    // "listenerOnPayment", then appends the base model's toString.
    return "FuturePayHeaderModel_{"
        + "item=" + wallet
        + ", listener=" + listener
        + ", listenerOnPayment=" + paymentController
        + "}"
        + super.toString();
  }
}
