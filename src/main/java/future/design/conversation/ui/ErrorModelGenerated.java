/*
 * Epoxy list model for an error row, built on ErrorModel, whose constructor receives idJson. It
 * adds four optional listeners and setters that can be chained. Epoxy's untyped bind, unbind and
 * visibility callbacks cast the holder to Holder and pass it to typed methods here. Those methods
 * notify a listener if one is set and defer to the base class. equals and hashCode cover the
 * message and whether each listener is present, and addTo records that state so the bind hooks can
 * detect later edits.
 */
package future.design.conversation.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ErrorModelGenerated extends ErrorModel implements GeneratedModel {
  /**
   * Listener slots start null. equals and hashCode compare them only by presence, and resetModel
   * clears all four.
   */
  private OnModelBoundListener onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Epoxy's holder hook; the instance comes from newHolder, which builds a new Holder on each
   * call.
   */
  @Override
  protected EpoxyHolder createNewHolder() {
    return newHolder();
  }

  /**
   * Post-bind entry point; a holder of any other type fails the cast with ClassCastException.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    postBind((Holder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    preBind(viewHolder, (Holder) object, position);
  }

  /**
   * Each EpoxyModel setter override below delegates to its with* twin, which calls the superclass
   * method directly. Calling id or hide on this class again would loop back here forever.
   */
  @Override
  public EpoxyModel hide() {
    return withHide();
  }

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return withId(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withId(key);
  }

  @Override
  public EpoxyModel id(CharSequence key1, long id1) {
    return withId(key1, id1);
  }

  @Override
  public EpoxyModel id(CharSequence key1, CharSequence... otherKeys) {
    // Varargs forms route to withIds, so id("a", "b") reaches super.id with key1 "a" and keys
    // ["b"].
    return withIds(key1, otherKeys);
  }

  @Override
  public EpoxyModel id(Number... ids) {
    return withIds(ids);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  /**
   * Both signatures of each visibility and unbind callback cast the holder and share one typed
   * method, so handling is the same whichever one Epoxy calls.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    notifyVisibilityStateChanged(visibilityState, (Holder) object);
  }

  @Override
  public EpoxyModel reset() {
    return resetModel();
  }

  @Override
  public EpoxyModel show() {
    return withShow();
  }

  @Override
  public EpoxyModel show(boolean show) {
    return withShow(show);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return withSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public void unbind(EpoxyHolder holder) {
    unbindHolder((Holder) holder);
  }

  @Override
  public void unbind(Object object) {
    unbindHolder((Holder) object);
  }

  public ErrorModelGenerated(String idJson) {
    super(idJson);
  }

  /**
   * Order matters here. super.addTo puts the model in the controller, then addWithDebugValidation
   * captures hashCode when debug validation is on, and that value is the baseline the bind hooks
   * check against.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Runs before the bind. If hashCode now differs from the one taken in addTo, Epoxy throws with
   * this message, for example when message was set after the model was added.
   */
  public void preBind(final EpoxyViewHolder viewHolder, final Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bind listener runs before this second check, so a listener that changes message makes the
   * check throw with the during-bind message.
   */
  public void postBind(final Holder holder, final int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Base unbind runs first, then the unbind listener, so the listener is told after ErrorModel's
   * own unbind has run.
   */
  public void unbindHolder(final Holder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The order is reversed here and in notifyVisibilityChanged: the listener hears the change
   * before the base class handles it.
   */
  public void notifyVisibilityStateChanged(final int visibilityState, final Holder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void notifyVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final Holder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Returning this typed as ErrorModelGenerated keeps chains typed, so withId(7).withShow(false)
   * still yields this class.
   */
  public ErrorModelGenerated withId(long id) {
    super.id(id);
    return this;
  }

  public ErrorModelGenerated withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public ErrorModelGenerated withId(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public ErrorModelGenerated withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public ErrorModelGenerated withIds(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public ErrorModelGenerated withId(CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  public ErrorModelGenerated withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public ErrorModelGenerated withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ErrorModelGenerated withShow() {
    super.show();
    return this;
  }

  public ErrorModelGenerated withShow(boolean show) {
    super.show(show);
    return this;
  }

  public ErrorModelGenerated withHide() {
    super.hide();
    return this;
  }

  protected Holder newHolder() {
    return new Holder();
  }

  /**
   * Used only when no layout was set through layout or withLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return future.design.R.layout.error_layout;
  }

  /**
   * The listeners are private fields of this class, so super.reset cannot reach them and they are
   * cleared here first.
   */
  public ErrorModelGenerated resetModel() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Listener fields count only as set or unset. Two models with different bind listeners are
   * equal. A model with a bind listener and one without are not equal, even if both have message
   * "x".
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorModelGenerated)) return false;
    if (!super.equals(o)) return false;
    ErrorModelGenerated that = (ErrorModelGenerated) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (message != null ? !message.equals(that.message) : that.message != null) return false;
    return true;
  }

  /**
   * Mirrors equals field for field, so equal models hash alike and an edit made after addTo
   * changes the hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1, then the message adds its hash (0 for none). With only the bind
    // listener set, h = super.hashCode() and m the message's hash, the result is
    // 31^5·h + 31·29791 + m, wrapping on int overflow.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    return result;
  }

  /**
   * Shows no fields of its own between the braces; the base description follows.
   */
  @Override
  public String toString() {
    return "ErrorModel_{"
        + "}"
        + super.toString();
  }
}
