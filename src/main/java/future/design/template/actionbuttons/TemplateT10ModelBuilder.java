/*
 * Concrete Epoxy model for the action-button row that adds optional bound, unbound and visibility
 * listeners, debug validation and chainable setters on top of TemplateT10Model. Epoxy's adapter
 * calls handlePreBind, then bind, then handlePostBind. The pre and post hooks check that the model
 * has not changed since addTo recorded it, and postBind first notifies the bound listener. Unbind
 * and visibility callbacks cast the holder and go through postUnbind, visibilityStateChanged and
 * visibilityChanged. equals and hashCode cover listener presence, the actions and the time, and
 * the change checks rely on that hash.
 */
package future.design.template.actionbuttons;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;

import java.util.List;

/**
 * Epoxy model for {@link TemplateT10Model} with optional bind, unbind and visibility listeners and chainable setters.
 */
public class TemplateT10ModelBuilder extends TemplateT10Model implements GeneratedModel {

  /**
   * Optional callbacks; each hook reads its field into a local and skips it when null.
   */
  private OnModelBoundListener onBindListener;
  private OnModelUnboundListener onUnbindListener;
  private OnModelVisibilityStateChangedListener onVisibilityStateListener;
  private OnModelVisibilityChangedListener onVisibilityListener;

  public TemplateT10ModelBuilder(String time, List<Action> actions, TemplateListener listener) {
    super(time, actions, listener);

  }

  /**
   * Adds the model to the controller, then lets Epoxy record the model's state so later validation
   * can spot a change made after this point.
   */
  @Override
  public void addTo(EpoxyController modelGroup) {
    super.addTo(modelGroup);
    addWithDebugValidation(modelGroup);
  }


  /**
   * Epoxy calls this before bind; the cast to Holder assumes the holder came from newHolder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final Object holder, final int position) {
    preBind(epoxyHolder, (Holder) holder, position);
  }
  @Override
  public void handlePostBind(final Object holder, final int position) {
    postBind((Holder) holder, position);
  }
  /**
   * Fails when the model was changed after addTo, before the view is filled.
   */
  public void preBind(final EpoxyViewHolder epoxyHolder, final Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }
  /**
   * Runs after bind. The bound listener is called before the check, so a listener that alters the
   * model is also caught.
   */
  public void postBind(final Holder holder, final int position) {
    OnModelBoundListener listener = onBindListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Clears the base binding first, then tells the unbound listener, which still gets this model
   * and holder.
   */
  public void postUnbind(final Holder holder) {
    super.unbind(holder);
    OnModelUnboundListener listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener hears of the new state before the base model handles it.
   */
  public void visibilityStateChanged(final int visibilityState, final Holder holder) {
    OnModelVisibilityStateChangedListener listener = onVisibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Same order as visibilityStateChanged: the listener runs first, then the base model gets the
   * unchanged values.
   */
  public void visibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int totalHeightVisible, final int totalWidthVisible,final Holder holder ) {
    OnModelVisibilityChangedListener listener = onVisibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible,holder);
  }


  /**
   * Both unbind overloads cast and delegate to postUnbind, so Epoxy reaches the listener whichever
   * one it calls.
   */
  @Override
  public void unbind(EpoxyHolder holder) {
    postUnbind((Holder) holder);
  }

  @Override
  public void unbind(Object holder) {
    postUnbind((Holder) holder);
  }

  /**
   * Both visibility overloads funnel into visibilityChanged with the holder cast to Holder.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EpoxyHolder holder) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (Holder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, Object holder) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    visibilityStateChanged(visibilityState, (Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object holder) {
    visibilityStateChanged(visibilityState, (Holder) holder);
  }

  /**
   * Each Epoxy setter override calls a typed counterpart, which sets the value through super and
   * returns this builder for chaining. super targets the inherited method, so the override is not
   * entered again.
   */
  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  public TemplateT10ModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    return setNumberIds(ids);
  }

  public TemplateT10ModelBuilder setNumberIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return setIdPair(id1, id2);
  }
  public TemplateT10ModelBuilder setIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return setIdText(id);
  }

  public TemplateT10ModelBuilder setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, CharSequence... keys) {
    return setIdTexts(key1, keys);
  }

  public TemplateT10ModelBuilder setIdTexts(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, long key2) {
    return setIdTextNumber(key1, key2);
  }

  public TemplateT10ModelBuilder setIdTextNumber(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Replaces the layout from getDefaultLayout with the given resource.
   */
  @Override
  public EpoxyModel layout(int layoutRes) {
    return setLayoutRes(layoutRes);
  }

  public TemplateT10ModelBuilder setLayoutRes(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSize(spanSizeOverride);
  }

  public TemplateT10ModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show(), show(boolean) and hide() all set the inherited shown state and return this builder.
   */
  @Override
  public EpoxyModel show() {
    return setShown();
  }

  public TemplateT10ModelBuilder setShown() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    return setShownState(show);
  }

  public TemplateT10ModelBuilder setShownState(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel hide() {
    return setHidden();
  }

  public TemplateT10ModelBuilder setHidden() {
    super.hide();
    return this;
  }

  /**
   * Epoxy asks for a fresh holder for each created view; newHolder is the overridable step that
   * builds it.
   */
  @Override
  protected EpoxyHolder createNewHolder() {
    return newHolder();
  }

  protected Holder newHolder() {
    return new Holder();
  }

  /**
   * Used unless layout(int) set another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.template_t10;
  }

  /**
   * Drops all four listeners and resets the base model's state, returning this builder for reuse.
   */
  public TemplateT10ModelBuilder clearBuilder() {
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.onVisibilityStateListener = null;
    this.onVisibilityListener = null;
    super.reset();
    return this;
  }

  /**
   * reset and clearBuilder do the same work. The super.reset call inside clearBuilder reaches the
   * inherited method, so there is no loop.
   */
  @Override
  public EpoxyModel reset() {
    return clearBuilder();
  }

  /**
   * Listeners count only by presence. Two models with different non-null listeners of the same
   * kind are equal when the base comparison and the actions and time match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TemplateT10ModelBuilder)) {
      return false;
    }
    // Compares the inherited model state before this class's own fields.
    if (!super.equals(o)) {
      return false;
    }
    TemplateT10ModelBuilder that = (TemplateT10ModelBuilder) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    // List equality means the same size and pairwise equal Action entries in order; two null lists
    // also count as equal.
    if (actions != null ? !actions.equals(that.actions) : that.actions != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    return true;
  }

  /**
   * Mixes 0 or 1 per listener into the base hash, matching equals. With base hash h and only
   * onBindListener set: h*31^4 + 31^3 = h*923521 + 29791, wrapping on int overflow. The actions and time
   * then add their hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // The list hash folds in each Action's hash in order, so it agrees with the list comparison in
    // equals.
    result = 31 * result + (actions != null ? actions.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prefixes the inherited description with the model name and an empty field list.
    return "TemplateT10Model_{}" + super.toString();
  }
}
