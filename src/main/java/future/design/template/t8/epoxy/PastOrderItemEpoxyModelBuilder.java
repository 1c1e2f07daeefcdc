/*
 * Completes the abstract item-row model so Epoxy can build it: it creates the holder, defaults to
 * the item_text_past_order layout and offers typed chaining versions of the id, layout and
 * visibility setters. Epoxy's lifecycle hooks pass through named methods that check the model was
 * not altered since it was added and call optional listeners. PastOrderItemEpoxyController creates
 * one per shown item and caps the rows at four when a list has more than five items, so 7 items
 * give 4 rows and 5 give 5.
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
import future.design.template.t8.model.Item;

public class PastOrderItemEpoxyModelBuilder extends PastOrderItemEpoxyModel implements GeneratedModel<PastOrderItemEpoxyModel.Holder> {

  /**
   * Called from onPostBind with the bound holder when non-null; cleared by reset.
   */
  private OnModelBoundListener<PastOrderItemEpoxyModelBuilder, PastOrderItemEpoxyModel.Holder> boundListener;

  /**
   * Told in onUnbind once the base unbind has run, if set.
   */
  private OnModelUnboundListener<PastOrderItemEpoxyModelBuilder, PastOrderItemEpoxyModel.Holder> unbindListener;

  /**
   * Receives visibility-state changes ahead of the base handler, if set.
   */
  private OnModelVisibilityStateChangedListener<PastOrderItemEpoxyModelBuilder, PastOrderItemEpoxyModel.Holder> visibilityStateListener;

  /**
   * Receives visible percentages and edge positions ahead of the base handler, if set.
   */
  private OnModelVisibilityChangedListener<PastOrderItemEpoxyModelBuilder, PastOrderItemEpoxyModel.Holder> visibilityListener;

  public PastOrderItemEpoxyModelBuilder(Item item) {
    super(item);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, PastOrderItemEpoxyModel.Holder holder,
      int position) {
    // Runs before the views are filled, so a model altered after addTo fails here and never shows
    // stale data.
    validateNotChangedBeforeBind(viewHolder, holder, position);
  }

  @Override
  public void handlePostBind(PastOrderItemEpoxyModel.Holder object, int position) {
    // Runs after bind; onPostBind calls the listener and then makes the second check.
    onPostBind(object, position);
  }

  @Override
  public void unbind(PastOrderItemEpoxyModel.Holder object) {
    // Overriding the base unbind sends it through onUnbind, which still calls the base version and
    // then the listener.
    onUnbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PastOrderItemEpoxyModel.Holder view) {
    notifyVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int top, int bottom,
      PastOrderItemEpoxyModel.Holder view) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  @Override
  public EpoxyModel id(long id) {
    // Each id override hands off to a with* method, and those call super.id rather than id, so
    // there is no cycle; both forms return this same model.
    return withId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return withIdPair(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    // The item controller calls withStringId with keys such as "Milk_0" and "Milk_1", so two rows
    // named Milk get different ids.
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
    // The debug-validation step comes after the base add and uses the same controller.
    addWithDebugValidation(controller);
  }

  public void validateNotChangedBeforeBind(EpoxyViewHolder viewHolder, PastOrderItemEpoxyModel.Holder holder, int position) {
    // Fails when the state differs from what it was at addTo; the message marks the pre-bind
    // stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void onPostBind(PastOrderItemEpoxyModel.Holder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the listener, so edits the listener makes to the model are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void onUnbind(PastOrderItemEpoxyModel.Holder object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      PastOrderItemEpoxyModel.Holder view) {
    if (visibilityStateListener != null) {
      // The listener hears the change before the base handler does.
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int top, int bottom, PastOrderItemEpoxyModel.Holder view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, top, bottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  public PastOrderItemEpoxyModelBuilder withId(long id) {
    super.id(id);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder withIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder withStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder withStringIds(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder withStringIdAndNumber(CharSequence s1, long id2) {
    super.id(s1, id2);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder shown() {
    super.show();
    return this;
  }

  public PastOrderItemEpoxyModelBuilder shownIf(boolean shouldShow) {
    super.show(shouldShow);
    return this;
  }

  public PastOrderItemEpoxyModelBuilder hidden() {
    super.hide();
    return this;
  }

  @Override
  public PastOrderItemEpoxyModelBuilder reset() {
    // All four listeners are dropped before the base reset, so no callbacks remain afterward.
    this.boundListener = null;
    this.unbindListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  protected PastOrderItemEpoxyModel.Holder createNewHolder() {
    // Returns a new Holder on every call, so rows never share one.
    return createHolder();
  }

  protected PastOrderItemEpoxyModel.Holder createHolder() {
    return new PastOrderItemEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Applies unless layout or withLayout set another resource.
    return R.layout.item_text_past_order;
  }

  /**
   * Besides the base fields and the item, only whether each listener is set counts, not which
   * instance it is. Two models holding different listeners of the same kinds compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PastOrderItemEpoxyModelBuilder)) return false;
    // Base fields are compared first; a mismatch there ends the check.
    if (!super.equals(o)) return false;
    PastOrderItemEpoxyModelBuilder that = (PastOrderItemEpoxyModelBuilder) o;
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
    // Item equality uses Item's own equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals. Each listener adds 1 or 0, so with none set that gives super.hashCode()
    // times 31^4 (923521); the item then adds its hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // A null item adds 0, in line with equals.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base description follows the class label.
    return "PastOrderItemEpoxyModel_{}"
        + super.toString();
  }
}
