/*
 * Defines one row of an Epoxy list: the debit-card header, holding a ValueHolder<DebitCardItem>
 * and a DebitCardHeaderListener on top of DebitCardHeaderModel. Callers chain the set… methods,
 * each of which returns the builder itself, and then hand it to an EpoxyController through addTo.
 * The EpoxyModel overrides forward to those same setters, so both styles end in one base call.
 * While the row is bound, the pre-bind and post-bind hooks check that its state has not changed
 * since it was added. The unbind and visibility hooks pass events to optional listeners as well as
 * to the base model, and equals and hashCode decide whether two builds count as the same content.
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

import future.feature.payments.ui.epoxy.model.DebitCardItem;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public class DebitCardHeaderModelBuilder extends DebitCardHeaderModel
    implements GeneratedModel {
  /**
   * The four callbacks are read only in notifyBound, unbindHolder and the two visibility methods,
   * each guarded by a null check, and are nulled again by clearFields.
   */
  private OnModelBoundListener<DebitCardHeaderModelBuilder, DebitCardHeaderModel.Holder> boundListener;

  private OnModelUnboundListener<DebitCardHeaderModelBuilder, DebitCardHeaderModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<DebitCardHeaderModelBuilder, DebitCardHeaderModel.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<DebitCardHeaderModelBuilder, DebitCardHeaderModel.Holder> visibilityListener;

  /**
   * onMutation runs before the field changes so that, with Epoxy's debug validation on, an edit
   * made after the model was added to a controller is rejected rather than applied silently.
   */
  public DebitCardHeaderModelBuilder setItem(ValueHolder<DebitCardItem> paymentOption) {
    onMutation();
    this.paymentOption = paymentOption;
    return this;
  }

  /**
   * This handler is compared with equals in equals and hashCode, not only by whether it is set, so
   * a new, unequal instance on every build makes Epoxy see changed content.
   */
  public DebitCardHeaderModelBuilder setListener(DebitCardHeaderListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * This calls super.id rather than id, because id(long) below is overridden to call this method,
   * and going through it would recurse forever; the other id setters follow the same rule.
   */
  public DebitCardHeaderModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public DebitCardHeaderModelBuilder setIdNumbers(Number... numbers) {
    super.id(numbers);
    return this;
  }

  public DebitCardHeaderModelBuilder setIdPair(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  public DebitCardHeaderModelBuilder setIdString(CharSequence idString) {
    super.id(idString);
    return this;
  }

  public DebitCardHeaderModelBuilder setIdStrings(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public DebitCardHeaderModelBuilder setIdStringLong(CharSequence key, long extraKey) {
    super.id(key, extraKey);
    return this;
  }

  /**
   * A layout set here takes the place of the resource returned by getDefaultLayout.
   */
  public DebitCardHeaderModelBuilder setLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public DebitCardHeaderModelBuilder setSpanOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public DebitCardHeaderModelBuilder makeVisible() {
    super.show();
    return this;
  }

  public DebitCardHeaderModelBuilder setShown(boolean show) {
    super.show(show);
    return this;
  }

  public DebitCardHeaderModelBuilder makeHidden() {
    super.hide();
    return this;
  }

  /**
   * Epoxy and base-class code call these EpoxyModel-typed methods, so each forwards to its
   * builder-typed setter; the object returned is this builder, only its static type differs.
   */
  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> id(long id, long id2) {
    return setIdPair(id, id2);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> id(CharSequence idString) {
    return setIdString(idString);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> id(CharSequence key, long extraKey) {
    return setIdStringLong(key, extraKey);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> id(CharSequence key, CharSequence... otherKeys) {
    return setIdStrings(key, otherKeys);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> id(Number... numbers) {
    return setIdNumbers(numbers);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> layout(int layoutRes) {
    return setLayout(layoutRes);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanOverride(spanSizeOverride);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> show() {
    return makeVisible();
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> show(boolean show) {
    return setShown(show);
  }

  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> hide() {
    return makeHidden();
  }

  /**
   * reset forwards to clearFields, which ends with super.reset rather than reset, so the base
   * fields are cleared once and the two methods do not call each other in a loop.
   */
  @Override
  public EpoxyModel<DebitCardHeaderModel.Holder> reset() {
    return clearFields();
  }

  /**
   * Epoxy falls back to this header layout resource when no layout was given through setLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_debit_card_header;
  }

  @Override
  protected DebitCardHeaderModel.Holder createNewHolder() {
    return newHolder();
  }

  /**
   * createNewHolder always goes through this protected method, so overriding it alone changes
   * which Holder is built.
   */
  protected DebitCardHeaderModel.Holder newHolder() {
    return new DebitCardHeaderModel.Holder();
  }

  /**
   * Clears all the fields on this builder.
   */
  public DebitCardHeaderModelBuilder clearFields() {
    // Every field this builder adds is nulled, both the callbacks and the row data, so a reused
    // builder carries none of them into its next build; the base model's own state is left to
    // super.reset.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    paymentOption = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(final Object object, final int position) {
    // The cast expects the holder built by createNewHolder; any other object throws
    // ClassCastException.
    notifyBound((DebitCardHeaderModel.Holder)object, position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyController, final Object object,
      final int position) {
    // The view holder argument is passed through, but validatePreBind uses only the position.
    validatePreBind(epoxyController, (DebitCardHeaderModel.Holder)object, position);
  }

  public void validatePreBind(final EpoxyViewHolder epoxyController, final DebitCardHeaderModel.Holder object,
      final int position) {
    // The check compares the model's current hash with the one recorded when it was added. Because
    // hashCode covers the row data and whether each callback is set, any setter run in between
    // makes it fail with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void notifyBound(final DebitCardHeaderModel.Holder object, final int position) {
    if (boundListener != null) {
      // The bound listener runs before the second check, so a listener that changes the model
      // during the bind is caught by it.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbindHolder(final DebitCardHeaderModel.Holder holder) {
    // The base unbind runs first, and only then is the unbound listener told, with the same
    // holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(final DebitCardHeaderModel.Holder holder) {
    unbindHolder(holder);
  }

  public void notifyVisibilityState(final int visibilityState,
      final DebitCardHeaderModel.Holder object) {
    // Unlike unbind, the listener here hears the new state before the base model handles it.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final DebitCardHeaderModel.Holder holder) {
    notifyVisibilityState(visibilityState, holder);
  }

  public void notifyVisibility(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibilityStateHeight,
      final int visibilityStateWidth, final DebitCardHeaderModel.Holder object) {
    // As with the state change, the listener receives the percentages and states first, and the
    // base model after it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibilityStateHeight,
      final int visibilityStateWidth, final DebitCardHeaderModel.Holder holder) {
    notifyVisibility(percentVisibleHeight, percentVisibleWidth, visibilityStateHeight, visibilityStateWidth, holder);
  }

  @Override
  public void addTo(final EpoxyController epoxyController) {
    // super.addTo attaches the model, and addWithDebugValidation then records its state; that
    // record is what the later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DebitCardHeaderModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DebitCardHeaderModelBuilder that = (DebitCardHeaderModelBuilder) o;
    // Callbacks are compared only by whether they are set, so two builds that pass fresh listener
    // objects still match and Epoxy does not treat that alone as a change.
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
    // The row data and its handler are compared with equals, and null matches only null.
    if (paymentOption != null ? !paymentOption.equals(that.paymentOption) : that.paymentOption != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: with a base hash of 1 and every field null, each of the six steps multiplies
    // by 31, giving 31^6 = 887503681; setting only boundListener adds 31^5 = 28629151. Larger base
    // hashes wrap around in int arithmetic.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (paymentOption != null ? paymentOption.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists the row data and handler, then appends the base model's own toString.
    return "DebitCardHeaderModel_{"
        + "item=" + paymentOption
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
