/*
 * Wraps CarouselContainer as an Epoxy model so an EpoxyController can show a carousel row laid out
 * from home_carousel_container. Callers set the Container and a WidgetSelectionListener through
 * the chained setters before adding the model. Epoxy then drives the pre-bind check, post-bind
 * check, unbind and visibility callbacks through the methods below. equals and hashCode fold in
 * both fields and whether each optional callback is set, so diffing rebinds the row only when one
 * of them changes.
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

public class CarouselContainerModel
    extends CarouselContainer
    implements GeneratedModel<CarouselContainer.Holder> {
  /**
   * Optional callbacks, each invoked only when non-null. equals and hashCode look only at whether
   * each is set, never at which object it is.
   */
  private OnModelBoundListener bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener visibilityStateListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener visibilityListener_epoxyGeneratedModel;

  @Override
  protected CarouselContainer.Holder createNewHolder() {
    return new CarouselContainer.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.home_carousel_container;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // After the normal add, debug validation records the model's state so that both later
    // validateStateHasNotChangedSinceAdded calls have a baseline to compare against.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CarouselContainer.Holder object, final int position) {
    onPreBind(holder, object, position);
  }

  public void onPreBind(final EpoxyViewHolder holder, CarouselContainer.Holder object, final int position) {
    // Throws if the model's hashCode now differs from the one recorded at add time, which catches
    // a setter called after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CarouselContainer.Holder object, final int position) {
    onPostBind(object, position);
  }

  public void onPostBind(final CarouselContainer.Holder object, final int position) {
    if (bindListener_epoxyGeneratedModel != null) {
      // The listener fires before the second check, so a listener that mutates the model during
      // bind is caught as well.
      bindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

  @Override
  public void unbind(com.airbnb.epoxy.EpoxyHolder holder) {
    onUnbind((CarouselContainer.Holder) holder);
  }

  public void onUnbind(CarouselContainer.Holder holder) {
    // The superclass unbind runs before the listener is told, so the listener sees the holder
    // after that cleanup.
    super.unbind(holder);

    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final com.airbnb.epoxy.EpoxyHolder holder) {
    visibilityStateChanged(visibilityState, (CarouselContainer.Holder) holder);
  }

  public void visibilityStateChanged(int visibilityState, CarouselContainer.Holder holder) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      // The listener hears about the new state first, and the superclass gets it afterwards.
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final com.airbnb.epoxy.EpoxyHolder holder) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (CarouselContainer.Holder) holder);
  }

  public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      CarouselContainer.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public CarouselContainerModel setContainer(Container container) {
    // onMutation rejects a change to a model already added to a controller outside a build, which
    // keeps diffing consistent with what was bound.
    onMutation();
    this.container = container;
    return this;
  }

  public CarouselContainerModel setListener(WidgetSelectionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public CarouselContainerModel id(long id) {
    // Returns this typed as CarouselContainerModel, so a chain can still reach setContainer and
    // setListener after setting an id.
    super.id(id);
    return this;
  }

  @Override
  public CarouselContainerModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselContainerModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselContainerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselContainerModel id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CarouselContainerModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselContainerModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarouselContainerModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CarouselContainerModel show() {
    super.show();
    return this;
  }

  @Override
  public CarouselContainerModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselContainerModel hide() {
    super.hide();
    return this;
  }

  @Override
  public CarouselContainerModel reset() {
    // Every callback and both data fields are cleared before the superclass resets its own state,
    // so nothing from the previous use carries into the next binding.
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

    if (!(o instanceof CarouselContainerModel)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    CarouselContainerModel that = (CarouselContainerModel) o;

    // Only presence is compared. Two models holding different bind listeners, such as a new lambda
    // on each build, still compare equal, so swapping the listener alone does not trigger a
    // rebind.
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

    if (container != null ? !container.equals(that.container) : that.container != null) {
      return false;
    }
    // Equality falls to the listener's own equals. An implementation without one compares by
    // identity, so a new listener object on each build makes the models unequal and the row
    // rebinds.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals with the 31-multiplier scheme. For example, with a superclass hash of 0, only
    // the bind listener set and both fields null, the result goes 1, 31, 961, 29791, 923521,
    // 28629151.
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
    // Lists the two data fields and then appends the superclass's own description.
    return "CarouselContainer_{"
        + "container=" + container
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
