/*
 * Builds the all-items header row for an Epoxy list. A caller chains cancelledItem, totalItems, an
 * id and optional display settings, then calls addTo to hand the model to a controller. Each
 * setter calls onMutation before writing the inherited field, and addTo records the model's state
 * so that handlePreBind and handlePostBind can detect changes made after adding or during binding.
 * Four optional listeners are held as fields and invoked around binding, unbinding and visibility
 * changes. reset clears them together with the data fields so the instance can be reused.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import in.pkd.easyday.futuregroup.R;

public class AllItemsHeaderModelBuilder extends AllItemsHeaderModel 
    implements GeneratedModel<AllItemsHeaderModel.Holder> {
  /**
   * Optional callbacks that stay null until assigned; each call site checks for null first, so a
   * model with no listeners simply skips them.
   */
  private OnModelBoundListener<AllItemsHeaderModelBuilder, AllItemsHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AllItemsHeaderModelBuilder, AllItemsHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AllItemsHeaderModelBuilder, AllItemsHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AllItemsHeaderModelBuilder, AllItemsHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected AllItemsHeaderModel.Holder createNewHolder() {
    return new AllItemsHeaderModel.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AllItemsHeaderModel.Holder dataBindingHolder,
      final int position) {
    // Compares the model against the state recorded in addTo, catching a change made after the
    // model was given to the controller but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AllItemsHeaderModel.Holder object, int position) {
    AllItemsHeaderModel.Holder dataBinding = object;
    // The bound listener runs before the second check, so a listener that alters the model's
    // fields is caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AllItemsHeaderModel.Holder dataBinding) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    // The listener is told first, then the inherited visibility handling runs.
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
          int visibleHeight, int visibleWidth, AllItemsHeaderModel.Holder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  public AllItemsHeaderModelBuilder cancelledItem(int cancelledItem) {
    // onMutation comes before the write so Epoxy can reject a change to a model already added to a
    // controller; the value is stored in the inherited cancelledCount field.
    onMutation();
    super.cancelledCount = cancelledItem;
    return this;
  }

  public AllItemsHeaderModelBuilder totalItems(String totalItems) {
    // Same mutation guard as cancelledItem; the text is stored in the inherited allItemsText
    // field.
    onMutation();
    super.allItemsText = totalItems;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded for later validation includes every value set
    // before adding.
    addWithDebugValidation(controller);
  }

  @Override
  public AllItemsHeaderModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder layout(int value) {
    super.layout(value);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder show() {
    super.show();
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AllItemsHeaderModelBuilder hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(AllItemsHeaderModel.Holder dataBinding) {
    // The inherited unbind runs before the listener, which is the reverse of bind, where the
    // listener runs after the inherited work.
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public AllItemsHeaderModelBuilder reset() {
    // Listeners and both data fields return to null or 0 before the inherited reset, leaving the
    // instance as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.cancelledCount = 0;
    super.allItemsText = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AllItemsHeaderModelBuilder)) return false;
    if (!super.equals(o)) return false;

    AllItemsHeaderModelBuilder that = (AllItemsHeaderModelBuilder) o;

    // Listeners are compared only by whether each is set, not by identity, so replacing one
    // listener with another keeps two models equal and is not treated as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (super.cancelledCount != that.cancelledCount) {
      return false;
    }
    // A null-safe text comparison: two null texts match, but a null text and a non-null text do
    // not.
    if (super.allItemsText != null ? !super.allItemsText.equals(that.allItemsText) : that.allItemsText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0. Taking super.hashCode() as 0, with no
    // listeners, cancelledCount 2 and null text, the steps give 0, 0, 0, 0, then 31*0+2 = 2, then
    // 31*2+0 = 62.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + super.cancelledCount;
    result = 31 * result + (super.allItemsText != null ? super.allItemsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels use the setter names cancelledItem and totalItems rather than the field names.
    return "AllItemsHeaderModel_{" +
        "cancelledItem=" + cancelledCount +
        ", " + "totalItems=" + allItemsText +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.layout_all_items_header;
  }
}
