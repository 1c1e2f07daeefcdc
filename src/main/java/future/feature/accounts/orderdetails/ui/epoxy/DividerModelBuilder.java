/*
 * Builds the divider row for an Epoxy list. The row carries no data of its own, so a caller sets
 * an id and optional display settings and then calls addTo. addTo records the model's state, and
 * handlePreBind and handlePostBind compare against it to detect changes made after adding or
 * during binding. Four optional listeners are invoked around binding, unbinding and visibility
 * changes. reset clears them before the inherited reset so the instance can be reused. With no
 * data fields, equality and hashing depend only on inherited state and on which listeners are set.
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

public class DividerModelBuilder extends DividerModel 
    implements GeneratedModel<DividerModel.DividerHolder> {
  /**
   * Each listener stays null until assigned, and every use below checks for null before calling
   * it.
   */
  private OnModelBoundListener<DividerModelBuilder, DividerModel.DividerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DividerModelBuilder, DividerModel.DividerHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DividerModelBuilder, DividerModel.DividerHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DividerModelBuilder, DividerModel.DividerHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected DividerModel.DividerHolder createNewHolder() {
    return new DividerModel.DividerHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerModel.DividerHolder dataBindingHolder,
      final int position) {
    // Detects a change to the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DividerModel.DividerHolder object, int position) {
    DividerModel.DividerHolder dataBinding = object;
    // The bound listener runs before the post-bind check, so any change it makes to the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DividerModel.DividerHolder dataBinding) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    // The listener runs before the inherited visibility handling, in both visibility callbacks.
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
          int visibleHeight, int visibleWidth, DividerModel.DividerHolder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the recorded state reflects everything set before adding; the
    // pre-bind and post-bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public DividerModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerModelBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerModelBuilder id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DividerModelBuilder id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerModelBuilder layout(int value) {
    super.layout(value);
    return this;
  }

  @Override
  public DividerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DividerModelBuilder show() {
    super.show();
    return this;
  }

  @Override
  public DividerModelBuilder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerModelBuilder hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(DividerModel.DividerHolder dataBinding) {
    // The inherited unbind runs before the listener is told.
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public DividerModelBuilder reset() {
    // Only the listeners need clearing, because this model has no data fields; the inherited reset
    // handles the rest.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DividerModelBuilder)) return false;
    if (!super.equals(o)) return false;

    DividerModelBuilder that = (DividerModelBuilder) o;

    // Listeners count only by presence, so two dividers with different listener instances still
    // compare equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Starts from the inherited hash and folds in a 1 or 0 for each listener. With a base of 0 and
    // only the bound listener set, the steps give 1, 31, 961, 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DividerModel_{}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.layout_divider;
  }
}
