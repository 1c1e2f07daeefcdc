/*
 * Adapts FlowContainer into an Epoxy model that an EpoxyController can add as a flow-layout row
 * inflated from home_flow_container. Data arrives through setContainer and setListener, which must
 * run before the model is added to a controller. Epoxy then calls the pre-bind, post-bind, unbind
 * and visibility hooks, each of which forwards to an optional callback when one is set. Diffing
 * relies on equals and hashCode, which cover the container, the listener and whether each callback
 * is present.
 */
package future.feature.home.ui.homeepoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.home.network.model.uimodel.Container;
import future.feature.home.ui.callback.WidgetSelectionListener;

import in.pkd.easyday.futuregroup.R;

public class FlowContainerModel
    extends FlowContainer
    implements GeneratedModel<FlowContainer.Holder> {
  /**
   * Each callback is null unless set, and the hooks skip it when null. Comparisons only ask
   * whether it is set.
   */
  private OnModelBoundListener bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener visibilityStateListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener visibilityListener_epoxyGeneratedModel;

  @Override
  protected FlowContainer.Holder createNewHolder() {
    return new FlowContainer.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.home_flow_container;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Recording the model's state here is what lets the pre-bind and post-bind validations detect
    // later changes.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FlowContainer.Holder object, final int position) {
    onPreBind(holder, object, position);
  }

  public void onPreBind(final EpoxyViewHolder holder, FlowContainer.Holder object, final int position) {
    // Fails when the hashCode no longer matches the value recorded on add, meaning a setter ran
    // between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FlowContainer.Holder object, final int position) {
    onPostBind(object, position);
  }

  public void onPostBind(final FlowContainer.Holder object, final int position) {
    if (bindListener_epoxyGeneratedModel != null) {
      // Because this call precedes the validation below, a bound listener that alters the model is
      // reported as a change made during bind.
      bindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

  @Override
  public void unbind(com.airbnb.epoxy.EpoxyHolder holder) {
    onUnbind((FlowContainer.Holder) holder);
  }

  public void onUnbind(FlowContainer.Holder holder) {
    // Superclass cleanup comes first, and only then is the unbound listener notified with the same
    // holder.
    super.unbind(holder);

    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final com.airbnb.epoxy.EpoxyHolder holder) {
    visibilityStateChanged(visibilityState, (FlowContainer.Holder) holder);
  }

  public void visibilityStateChanged(int visibilityState, FlowContainer.Holder holder) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final com.airbnb.epoxy.EpoxyHolder holder) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (FlowContainer.Holder) holder);
  }

  public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      FlowContainer.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      // The callback receives the raw percentages and pixel sizes before the superclass handles
      // them.
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public FlowContainerModel setContainer(Container container) {
    // After the model is added to a controller and outside a build, onMutation refuses the change,
    // so data must be set before adding.
    onMutation();
    this.container = container;
    return this;
  }

  public FlowContainerModel setListener(WidgetSelectionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public FlowContainerModel id(long id) {
    // Keeps the chain typed as FlowContainerModel so the FlowContainer-specific setters stay
    // reachable.
    super.id(id);
    return this;
  }

  @Override
  public FlowContainerModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FlowContainerModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FlowContainerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FlowContainerModel id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FlowContainerModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FlowContainerModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FlowContainerModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FlowContainerModel show() {
    super.show();
    return this;
  }

  @Override
  public FlowContainerModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FlowContainerModel hide() {
    super.hide();
    return this;
  }

  @Override
  public FlowContainerModel reset() {
    // Nulls out all callbacks and both fields, then lets the superclass reset id and visibility
    // state, so a reused instance starts empty.
    bindListener_epoxyGeneratedModel = null;
    unbindListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    this.container = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FlowContainerModel)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    FlowContainerModel that = (FlowContainerModel) o;

    // A differing listener object does not break equality as long as both sides have one or both
    // lack one.
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }

    // Both null counts as equal; otherwise Container's equals decides whether the row needs
    // rebinding.
    if (container != null ? !container.equals(that.container) : that.container != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals. With a superclass hash of 2 and everything else unset or
    // null, each of the six steps multiplies by 31, giving 2 × 31^6 = 1775007362.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (container != null ? container.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints container and listener, then the superclass text.
    return "FlowContainer_{"
        + "container=" + container
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
