/*
 * Concrete Epoxy model for the message card, adding optional bound, unbound and visibility
 * listeners around the behaviour of Template7Model. Epoxy calls the handle and on methods during
 * binding and scrolling; each one forwards to a named method that runs the matching listener, if
 * set, and the superclass logic. The withId, withLayout and show or hide methods wrap the base
 * setters and return this, so calls can be chained before addTo. equals and hashCode cover the
 * card values and whether each listener is set, which Epoxy can use to tell if a model changed.
 */
package future.design.template.t7;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.UserRole;
import future.design.conversation.model.MessageSide;

/**
 * Message Card
 * ROLE: CUSTOMER/ STORE MANAGER
 */
public class Template7ModelBuilder extends Template7Model
    implements GeneratedModel {
  /**
   * Each listener is null until set and is cleared by clearListeners or reset.
   */
  private OnModelBoundListener<Template7ModelBuilder, Template7Model.Holder> boundListener;

  private OnModelUnboundListener<Template7ModelBuilder, Template7Model.Holder> unbindListener;

  private OnModelVisibilityStateChangedListener<Template7ModelBuilder, Template7Model.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<Template7ModelBuilder, Template7Model.Holder> visibilityListener;


  /**
   * super.addTo registers the model first, and then the debug check records its state so later
   * binds can detect changes.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventBuilder, Object dataBindingModel, int position) {
    // The holder arrives untyped, so it is cast to this model's Holder before validation.
    this.validatePreBind(eventBuilder, (Template7Model.Holder) dataBindingModel, position);
  }

  public void validatePreBind(EpoxyViewHolder eventBuilder, Holder holder, int position) {
    // Fails if the model's state differs from what was recorded when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object dataBindingModel, int position) {
    this.postBind((Template7Model.Holder) dataBindingModel, position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes this model triggers the
   * "during the bind call" error.
   */
  public void postBind(Holder holder, int position) {
    if (this.boundListener != null) {
      this.boundListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Template7Model.Holder holder) {
    // The base unbind runs before the listener, so the listener sees the holder after the
    // superclass has released it.
    super.unbind(holder);
    if (this.unbindListener != null) {
      this.unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int newState, Template7Model.Holder holder) {
    notifyVisibilityStateChanged(newState, holder);
  }

  /**
   * The listener is told first and the superclass second; the same order is used for percentage
   * visibility changes below.
   */
  public void notifyVisibilityStateChanged(int newState, Holder holder) {
    if (this.visibilityStateListener != null) {
      this.visibilityStateListener.onVisibilityStateChanged(this, holder, newState);
    }
    super.onVisibilityStateChanged(newState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Template7Model.Holder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Template7Model.Holder holder) {
    if (this.visibilityListener != null) {
      this.visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight,  visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Each withId overload forwards to the matching base id method; the result only needs to be
   * stable and unique among models in one controller.
   */
  public Template7ModelBuilder withId(long id) {
    super.id(id);
    return this;
  }

  public Template7ModelBuilder withId(Number... ids) {
    super.id(ids);
    return this;
  }

  public Template7ModelBuilder withId(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public Template7ModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public Template7ModelBuilder withId(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  public Template7ModelBuilder withId(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout normally chosen by getDefaultLayout from the message side.
   */
  public Template7ModelBuilder withLayout(int viewLayoutId) {
    super.layout(viewLayoutId);
    return this;
  }

  public Template7ModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public Template7ModelBuilder markShown() {
    super.show();
    return this;
  }

  /**
   * Passing false has the same effect as markHidden.
   */
  public Template7ModelBuilder setShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public Template7ModelBuilder markHidden() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<Template7Model.Holder> reset() {
    return clearListeners();
  }

  public Template7ModelBuilder clearListeners() {
    boundListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  public Template7ModelBuilder(
      String timeText,
      String imageUrl,
      MessageSide side,
      UserRole userType) {
    super(timeText, imageUrl, side, userType);
  }

  /**
   * Listeners count only by presence, so two models with different non-null bound listeners can
   * still be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Template7ModelBuilder)) {
      return false;
    }
    // The base comparison runs before the card fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    Template7ModelBuilder that = (Template7ModelBuilder) o;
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
    // Null-safe string checks: two null imageUrl values match, but null and non-null do not.
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (timeText != null ? !timeText.equals(that.timeText) : that.timeText != null) {
      return false;
    }
    // Enum constants are singletons, so reference comparison is enough for userType.
    if (userType != that.userType) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and a null string or role adds 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (timeText != null ? timeText.hashCode() : 0);
    result = 31 * result + (userType != null ? userType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints no card fields of its own; only the base description follows the braces.
    return "Template7Model_{"
        + "}" + super.toString();
  }
}
