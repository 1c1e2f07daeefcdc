/*
 * Makes Template4Model concrete for Epoxy. It supplies the holder and the template_t4 layout, plus
 * optional bound, unbound and visibility listeners, and it checks that the model stays unchanged
 * from being added to a controller until after binding. Epoxy calls handlePreBind before bind and
 * handlePostBind after it. equals and hashCode cover which listeners are set and the four strings,
 * and the change checks compare through hashCode, so none of these may change after addTo.
 */
package future.design.template.t4;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;

@SuppressWarnings("unchecked")
public class Template4ModelBuilder extends Template4Model
    implements GeneratedModel<Template4Model.Holder> {
  /**
   * Each listener is called only when non-null; reset clears all four.
   */
  private OnModelBoundListener<Template4ModelBuilder, Holder> boundListener;
  private OnModelUnboundListener<Template4ModelBuilder, Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<Template4ModelBuilder, Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<Template4ModelBuilder, Holder> visibilityListener;


  public Template4ModelBuilder(String time, String text, String leftActionText,
      String rightActionText) {
    super(time, text, leftActionText, rightActionText);
  }

  /**
   * Registers the model with the controller first, then lets Epoxy record its state so the pre-
   * and post-bind checks have something to compare against.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eModel, Holder view, int position) {
    validatePreBind(eModel, view, position);
  }

  /**
   * Throws if anything hashCode covers has changed since addTo, including which listeners are set.
   */
  public void validatePreBind(EpoxyViewHolder eModel, Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    notifyBound(object, position);
  }

  /**
   * The listener runs before the check, so a change made by the listener is caught here, as is one
   * made inside bind.
   */
  public void notifyBound(Holder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Holder holder) {
    notifyUnbound(holder);
  }

  /**
   * The parent unbind runs first and the listener second. The visibility callbacks use the reverse
   * order, listener first.
   */
  public void notifyUnbound(Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder view) {
    notifyVisibilityStateChanged(visibilityState, view);
  }

  /**
   * visibilityState reaches the listener and the parent unchanged.
   */
  public void notifyVisibilityStateChanged(int visibilityState, Holder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder view) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * The id, layout, span and show/hide overrides only narrow the return type, so chained calls
   * keep a Template4ModelBuilder.
   */
  @Override
  public Template4ModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Template4ModelBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Template4ModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public Template4ModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Template4ModelBuilder id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public Template4ModelBuilder id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public Template4ModelBuilder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public Template4ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public Template4ModelBuilder show() {
    super.show();
    return this;
  }

  @Override
  public Template4ModelBuilder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public Template4ModelBuilder hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new, empty Holder whose view fields stay null until it is bound to an inflated view.
   */
  @Override
  protected Holder createNewHolder() {
    return createHolder();
  }

  protected Holder createHolder() {
    return new Holder();
  }

  /**
   * Used only when layout(int) was not called, so a layout set that way takes the place of
   * template_t4.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.template_t4;
  }

  /**
   * The four strings are final and keep their values. Only the listeners and the parent's state
   * are cleared.
   */
  @Override
  public Template4ModelBuilder reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  /**
   * Listeners compare by presence, not identity. Two models with different non-null boundListeners
   * and equal strings are therefore equal. super.equals runs first, so parent state such as the id
   * must match too.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Template4ModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    Template4ModelBuilder that = (Template4ModelBuilder) o;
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
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (leftActionText != null ? !leftActionText.equals(that.leftActionText) : that.leftActionText != null) {
      return false;
    }
    if (rightActionText != null ? !rightActionText.equals(that.rightActionText) : that.rightActionText != null) {
      return false;
    }
    return true;
  }

  /**
   * Mixes in the same fields as equals, in the same order, so equal models give equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 0 or 1 after a multiply by 31. With only boundListener set, the
    // listener part exceeds the none-set value by 31³ = 29791. The text, time and both action
    // texts then add their hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (leftActionText != null ? leftActionText.hashCode() : 0);
    result = 31 * result + (rightActionText != null ? rightActionText.hashCode() : 0);
    return result;
  }

  /**
   * Prints only the class label and the parent's string; the four texts and the listeners do not
   * appear.
   */
  @Override
  public String toString() {
    return "Template4Model_{"
        + "}"
        + super.toString();
  }
}
