/*
 * Concrete Epoxy model for Template13Model that adds the hooks Epoxy calls around adding, binding,
 * unbinding and visibility, each running an optional listener held here together with the base
 * behavior. Holder creation and layout choice come from Template13Model. The id, layout, span and
 * show setters return this so calls chain. equals and hashCode cover the text, time, role and
 * which listeners are set, and the validation checks during binding depend on that hash.
 */
package future.design.template.t13;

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

public class Template13ModelBuilder extends Template13Model implements
    GeneratedModel<Template13Model.Holder> {
  /**
   * These listeners affect equality and hashing only by being null or not; clearFields nulls all
   * four.
   */
  private OnModelBoundListener<Template13ModelBuilder, Holder> boundListener;

  private OnModelUnboundListener<Template13ModelBuilder, Holder> unboundListener;

  private OnModelVisibilityChangedListener<Template13ModelBuilder, Holder> visibilityListener;

  private OnModelVisibilityStateChangedListener<Template13ModelBuilder, Holder> visibilityStateListener;

  public Template13ModelBuilder(String timeText, String text, MessageSide side, UserRole role) {
    super(timeText, text, side, role);
  }

  @Override
  public void addTo(EpoxyController epcontroller) {
    super.addTo(epcontroller);
    // Lets Epoxy record the model's state when added, which both
    // validateStateHasNotChangedSinceAdded calls below compare against.
    addWithDebugValidation(epcontroller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eprebinder, final Holder vhholder,
      final int i) {
    validatePreBind(eprebinder, vhholder, i);
  }

  /**
   * If a field covered by hashCode changed between addTo and this bind, Epoxy reports it with this
   * message and the position i.
   */
  public void validatePreBind(EpoxyViewHolder eprebinder, Holder vhholder, int i) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void handlePostBind(final Holder vhholder, final int i) {
    notifyBound(vhholder, i);
  }

  /**
   * The check runs after the listener, so a bound listener that mutates the model is caught here
   * as a change during bind.
   */
  public void notifyBound(final Holder vhholder, final int i) {
    if (boundListener != null) {
      boundListener.onModelBound(this, vhholder, i);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  /**
   * The base unbind runs before the listener here, while the two visibility hooks call their
   * listener before the base.
   */
  public void notifyUnbound(final Holder vhholder) {
    super.unbind(vhholder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, vhholder);
    }
  }

  public void notifyVisibilityStateChanged(final int visibilityState, final Holder vhholder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, vhholder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, vhholder);
  }

  public void notifyVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, Holder vhholder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, vhholder, percentVisibleHeight, percentVisibleWidth,
          visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, vhholder);
  }

  /**
   * Each id overload and the layout, span and show setters delegate to the base and return this as
   * the builder type. Chained calls like id("key").show(false) therefore stay on
   * Template13ModelBuilder.
   */
  public Template13ModelBuilder id(final long id) {
    super.id(id);
    return this;
  }

  @Override
  public Template13ModelBuilder id(final long id1, final long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public Template13ModelBuilder id(final CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Template13ModelBuilder id(final CharSequence key, final long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public Template13ModelBuilder id(final CharSequence key,
      final CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public Template13ModelBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Template13ModelBuilder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public Template13ModelBuilder spanSizeOverride(
      final EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public Template13ModelBuilder show() {
    super.show();
    return this;
  }

  @Override
  public Template13ModelBuilder show(final boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public Template13ModelBuilder hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy's unbind entry point, routed through notifyUnbound so that both the base unbind and the
   * listener run.
   */
  public void unbind(final Holder object) {
    this.notifyUnbound((Holder) object);
  }

  /**
   * Both visibility callbacks forward to the notify methods, which pass the same values to the
   * listener and then to the base model.
   */
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final Holder object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(final int visibilityState, final Holder object) {
    this.notifyVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public Template13ModelBuilder reset() {
    return clearFields();
  }

  /**
   * reset delegates here. The final text, time, side and role cannot change, so only the listeners
   * and the base state are cleared.
   */
  public Template13ModelBuilder clearFields() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Template13ModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    Template13ModelBuilder that = (Template13ModelBuilder) o;
    // Only the presence of each listener is compared, not which instance is set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener
            == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (timeText != null ? !timeText.equals(that.timeText) : that.timeText != null) {
      return false;
    }
    // role is compared by identity. side is never compared, so two models that differ only in side
    // are equal and hash alike.
    if (role != that.role) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds a 0 or 1 term. For example, a super hash of 0 with only boundListener set
    // gives 1, then 31, 961 and 29791, before the text, time and role add their hashes.
    result =
        31 * result + (boundListener != null ? 1 : 0);
    result =
        31 * result + (unboundListener != null ? 1 : 0);
    result =
        31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (timeText != null ? timeText.hashCode() : 0);
    result = 31 * result + (role != null ? role.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces hold nothing; the base model's toString supplies the content.
    return "Template13Model_{"
        + "}"
        + super.toString();
  }
}
