/*
 * Builds and configures one list row that shows a filter key, its chosen FilterValue entries and a
 * FilterClickListener, for an Epoxy controller. Each chained setter calls onMutation() and then
 * writes a field inherited from AppliedFilter. addTo adds the model to a controller and records
 * its state. handlePreBind and handlePostBind then check that this state has not changed around
 * binding. equals and hashCode cover the three data fields and whether each optional lifecycle
 * listener is set, which is what Epoxy's diff compares between rebuilds.
 */
package future.feature.filter.ui.filterkey.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.filter.ui.model.FilterValue;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class AppliedFilterModel extends AppliedFilter
    implements GeneratedModel<AppliedFilter.Holder> {
  /**
   * Optional lifecycle callbacks, each invoked only when non-null and all cleared by reset();
   * equals and hashCode look only at whether each is set, not at which instance it is.
   */
  private OnModelBoundListener<AppliedFilterModel, AppliedFilter.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AppliedFilterModel, AppliedFilter.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AppliedFilterModel, AppliedFilter.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AppliedFilterModel, AppliedFilter.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  protected AppliedFilter.Holder createNewHolder() {
    return new AppliedFilter.Holder();
  }

  /**
   * Runs before binding and fails if a setter changed the model after addTo recorded its state,
   * since the bound row would then not match what the controller diffed.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder eepoxyHolder_,
      final AppliedFilter.Holder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the second check, so a callback that mutates the model is
   * caught by the "during the bind call" validation.
   */
  @Override
  public void handlePostBind(final AppliedFilter.Holder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The superclass unbind runs first, so the callback sees the holder after AppliedFilter's own
   * unbind has finished.
   */
  @Override
  public void unbind(AppliedFilter.Holder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  /**
   * Here the callback fires before the superclass handler, the reverse of the order used in
   * unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AppliedFilter.Holder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AppliedFilter.Holder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  /**
   * Calls onMutation() before writing so a change to an already-added model is noticed, and
   * returns this for chaining.
   */
  public AppliedFilterModel keyName(String keyName) {
    onMutation();
    this.key = keyName;
    return this;
  }

  /**
   * Keeps the given list reference; equals() compares it with List.equals, so two distinct lists
   * with equal elements count as the same model.
   */
  public AppliedFilterModel model(List<FilterValue> model) {
    onMutation();
    this.values = model;
    return this;
  }

  public AppliedFilterModel clickListener(
      FilterClickListener clickListener) {
    onMutation();
    this.listener = clickListener;
    return this;
  }

  /**
   * This and the other id, layout and visibility overrides only delegate and return this, so a
   * chain keeps the AppliedFilterModel type and can still reach keyName, model and clickListener.
   */
  @Override
  public AppliedFilterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AppliedFilterModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AppliedFilterModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AppliedFilterModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AppliedFilterModel id(CharSequence id1, CharSequence... idX) {
    super.id(id1, idX);
    return this;
  }

  @Override
  public AppliedFilterModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AppliedFilterModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AppliedFilterModel spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AppliedFilterModel show() {
    super.show();
    return this;
  }

  @Override
  public AppliedFilterModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AppliedFilterModel hide() {
    super.hide();
    return this;
  }

  /**
   * Layout used when layout() has not been called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_applied_filters;
  }

  /**
   * addWithDebugValidation records the state just added, which the bind checks later compare
   * against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Nulls listeners and data before super.reset() so the instance starts again from a blank state.
   */
  @Override
  public AppliedFilterModel reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.key = null;
    this.values = null;
    this.listener = null;
    super.reset();
    return this;
  }


  /**
   * Listener slots match on presence alone, so two different bound listeners still compare equal;
   * key, values and click listener use equals, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AppliedFilterModel)) return false;
    if (!super.equals(o)) return false;
    AppliedFilterModel that = (AppliedFilterModel) o;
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
    if (key != null ? !key.equals(that.key) : that.key != null) {
      return false;
    }
    if (values != null ? !values.equals(that.values) : that.values != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field, multiplying by 31 at each step; a set listener adds 1 and an
   * unset one 0, so with all seven own fields null the result is super.hashCode() times 31 to the
   * seventh power.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (values != null ? values.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  /**
   * Labels use the setter names keyName, model and clickListener, and the superclass text follows
   * the closing brace.
   */
  @Override
  public String toString() {
    return "AppliedFilter_{" +
        "keyName=" + key +
        ", model=" + values +
        ", clickListener=" + listener +
        "}" + super.toString();
  }
}
