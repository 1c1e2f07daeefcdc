/*
 * Makes the abstract past-order card model usable: it supplies the holder, the item_past_order
 * default layout and typed chaining versions of Epoxy's id, layout and visibility setters. Epoxy's
 * lifecycle hooks pass through named methods that run state checks and call optional bound,
 * unbound and visibility listeners around the base behavior. equals and hashCode cover the order
 * and which listeners are present, so Epoxy's change checks see any change to these.
 */
package future.design.template.t8.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;
import future.design.template.TemplateListener;
import future.design.template.t8.model.Order;

public class PastOrderEpoxyModelBuilder extends PastOrderEpoxyModel implements GeneratedModel<PastOrderEpoxyModel.Holder> {

  /**
   * Run in onPostBind when non-null; reset sets it back to null.
   */
  private OnModelBoundListener<PastOrderEpoxyModelBuilder, PastOrderEpoxyModel.Holder> boundListener;

  /**
   * Run in onUnbind, after the base unbind, when non-null.
   */
  private OnModelUnboundListener<PastOrderEpoxyModelBuilder, PastOrderEpoxyModel.Holder> unbindListener;

  /**
   * Told about visibility-state changes before the base handler, when non-null.
   */
  private OnModelVisibilityStateChangedListener<PastOrderEpoxyModelBuilder, PastOrderEpoxyModel.Holder> visibilityStateListener;

  /**
   * Told about visible percentages and edges before the base handler, when non-null.
   */
  private OnModelVisibilityChangedListener<PastOrderEpoxyModelBuilder, PastOrderEpoxyModel.Holder> visibilityListener;

  public PastOrderEpoxyModelBuilder(Order order, TemplateListener actionHandler) {
    super(order, actionHandler);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, PastOrderEpoxyModel.Holder holder,
      int position) {
    // Runs before the holder is filled, so a change made to the model after it was added is caught
    // before it reaches the views.
    validateNotChangedBeforeBind(viewHolder, holder, position);
  }

  @Override
  public void handlePostBind(PastOrderEpoxyModel.Holder object, int position) {
    onPostBind(object, position);
  }

  @Override
  public void unbind(PastOrderEpoxyModel.Holder object) {
    // Overriding the base unbind routes it through onUnbind, which still calls the base version
    // and then the listener.
    onUnbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PastOrderEpoxyModel.Holder view) {
    notifyVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int top, int bottom,
      PastOrderEpoxyModel.Holder view) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  @Override
  public EpoxyModel id(long id) {
    // The id overrides forward to the with* methods, which call super.id rather than id, so the
    // call does not loop back here; both forms return this same model.
    return withId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return withIdPair(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withStringId(key);
  }

  @Override
  public EpoxyModel id(CharSequence s1, long id2) {
    return withStringIdAndNumber(s1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key1, CharSequence[] keys) {
    return withStringIds(key1, keys);
  }

  @Override
  public EpoxyModel id(Number[] ids) {
    return withIds(ids);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return withSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public EpoxyModel show() {
    return shown();
  }

  @Override
  public EpoxyModel show(boolean isShown) {
    return shownIf(isShown);
  }

  @Override
  public EpoxyModel hide() {
    return hidden();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, addWithDebugValidation is given the same controller.
    addWithDebugValidation(controller);
  }

  public void validateNotChangedBeforeBind(EpoxyViewHolder viewHolder, PastOrderEpoxyModel.Holder holder, int position) {
    // The message names the stage. The same check runs again after bind with its own message, so a
    // failure shows whether the change came before or during binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void onPostBind(PastOrderEpoxyModel.Holder object, int position) {
    if (boundListener != null) {
      // The listener gets the holder after bind has filled it, and the check that follows also
      // covers changes the listener makes.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void onUnbind(PastOrderEpoxyModel.Holder object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  public void notifyVisibilityStateChanged(int visibilityState, PastOrderEpoxyModel.Holder view) {
    if (visibilityStateListener != null) {
      // Listener first, then the base handler; onUnbind uses the opposite order.
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int top, int bottom, PastOrderEpoxyModel.Holder view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, top, bottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  public PastOrderEpoxyModelBuilder withId(long id) {
    super.id(id);
    return this;
  }

  public PastOrderEpoxyModelBuilder withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public PastOrderEpoxyModelBuilder withIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public PastOrderEpoxyModelBuilder withStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  public PastOrderEpoxyModelBuilder withStringIds(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public PastOrderEpoxyModelBuilder withStringIdAndNumber(CharSequence s1, long id2) {
    super.id(s1, id2);
    return this;
  }

  public PastOrderEpoxyModelBuilder withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public PastOrderEpoxyModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public PastOrderEpoxyModelBuilder shown() {
    super.show();
    return this;
  }

  public PastOrderEpoxyModelBuilder shownIf(boolean shouldShow) {
    super.show(shouldShow);
    return this;
  }

  public PastOrderEpoxyModelBuilder hidden() {
    super.hide();
    return this;
  }

  @Override
  public PastOrderEpoxyModelBuilder reset() {
    // Listeners are cleared before the base reset, so the model keeps no callbacks after reset.
    this.boundListener = null;
    this.unbindListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  protected PastOrderEpoxyModel.Holder createNewHolder() {
    // Each call returns a new Holder.
    return createHolder();
  }

  protected PastOrderEpoxyModel.Holder createHolder() {
    return new PastOrderEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout has been set with layout or withLayout.
    return R.layout.item_past_order;
  }

  /**
   * Besides the base fields and the order, only whether each listener is set counts, not which
   * instance it is. Two models holding different listeners of the same kinds compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PastOrderEpoxyModelBuilder)) return false;
    // Base model fields are compared first; a mismatch there ends the check.
    if (!super.equals(o)) return false;
    PastOrderEpoxyModelBuilder that = (PastOrderEpoxyModelBuilder) o;
    if ((boundListener == null) != (that.boundListener == null)) {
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
    // Null-safe: two null orders count as equal, and otherwise Order's own equals decides.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals. Each listener adds 1 or 0, so with none set that gives super.hashCode()
    // times 31^4 (923521); the order then adds its hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // A null order adds 0, which matches equals treating two null orders as equal.
    result = 31 * result + (order != null ? order.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Puts the class label in front of the base description.
    return "PastOrderEpoxyModel_{}"
        + super.toString();
  }
}
