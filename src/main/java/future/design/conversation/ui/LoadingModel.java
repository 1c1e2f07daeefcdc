/*
 * Epoxy list model for a loading row, built on LoadingModelBase, with
 * LoadingModelBase.LoadingHolder as its holder. Epoxy's untyped bind, unbind and visibility
 * callbacks cast the holder and pass it to typed methods. Those methods notify one of four
 * optional listeners when set, then defer to the base class. Setters for id, layout, show and span
 * return this type for chaining. The model has no data field of its own, so equals and hashCode
 * reduce to the base comparison plus listener presence, which is the state addTo records for the
 * bind-time checks.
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

public class LoadingModel extends LoadingModelBase implements GeneratedModel {
  /**
   * Null until set. resetModel clears all four, and equals and hashCode count only null versus
   * non-null.
   */
  private OnModelBoundListener onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Epoxy's holder hook; newHolder builds a new, empty LoadingHolder each time.
   */
  @Override
  protected EpoxyHolder createNewHolder() {
    return newHolder();
  }

  /**
   * Post-bind entry point; a holder of another type fails the cast with ClassCastException.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    postBind((LoadingModelBase.LoadingHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    preBind(viewHolder, (LoadingModelBase.LoadingHolder) object, position);
  }

  /**
   * Each EpoxyModel setter override delegates to a with* method that calls the superclass version
   * directly. Routing back through this class's id or hide would loop forever.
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
   * method, so handling is the same whichever one Epoxy uses.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoadingModelBase.LoadingHolder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoadingModelBase.LoadingHolder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (LoadingModelBase.LoadingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    notifyVisibilityStateChanged(visibilityState, (LoadingModelBase.LoadingHolder) object);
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
    unbindHolder((LoadingModelBase.LoadingHolder) holder);
  }

  @Override
  public void unbind(Object object) {
    unbindHolder((LoadingModelBase.LoadingHolder) object);
  }

  /**
   * super.addTo adds the model first. addWithDebugValidation then records the hashCode that
   * preBind and postBind compare against when debug validation is on.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * If the hashCode now differs from the one recorded in addTo, Epoxy throws with this message. A
   * base state change such as a new id or layout can trigger it.
   */
  public void preBind(final EpoxyViewHolder viewHolder, final LoadingModelBase.LoadingHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Listener first, then the check, so a listener that changes the model's id or layout trips it
   * with the during-bind message.
   */
  public void postBind(final LoadingModelBase.LoadingHolder holder, final int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Base unbind runs before the unbind listener is told.
   */
  public void unbindHolder(final LoadingModelBase.LoadingHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The visibility handlers invert that order: listener first, base class second.
   */
  public void notifyVisibilityStateChanged(final int visibilityState,
      final LoadingModelBase.LoadingHolder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void notifyVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final LoadingModelBase.LoadingHolder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Returning this as LoadingModel keeps chains typed; for example, withId(3).withShow(false)
   * hides the row and still yields a LoadingModel.
   */
  public LoadingModel withId(long id) {
    super.id(id);
    return this;
  }

  public LoadingModel withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public LoadingModel withId(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public LoadingModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public LoadingModel withIds(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public LoadingModel withId(CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  public LoadingModel withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public LoadingModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public LoadingModel withShow() {
    super.show();
    return this;
  }

  public LoadingModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public LoadingModel withHide() {
    super.hide();
    return this;
  }

  protected LoadingHolder newHolder() {
    return new LoadingHolder();
  }

  /**
   * Layout used when none was set through layout or withLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return future.design.R.layout.item_loading;
  }

  /**
   * The private listener fields are out of reach of super.reset, so they are cleared here before
   * it runs.
   */
  public LoadingModel resetModel() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Two LoadingModels equal under the base comparison stay equal here unless exactly one of them
   * has a given listener.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingModel)) return false;
    if (!super.equals(o)) return false;
    LoadingModel that = (LoadingModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  /**
   * With base hash h and no listeners, the result is 31^4·h = 923521·h. With only the unbind
   * listener set, it is 923521·h + 961. Both wrap on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * Adds no fields between the braces and appends the base description.
   */
  @Override
  public String toString() {
    return "LoadingModel_{"
        + "}"
        + super.toString();
  }
}
