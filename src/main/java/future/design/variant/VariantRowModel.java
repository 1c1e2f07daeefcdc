/*
 * Concrete Epoxy model for one variant row, drawn with the variant_row layout. It is built from a
 * Simple, an image base URL and a VariantListener, all handed to VariantModel. Untyped Epoxy
 * callbacks are narrowed to VariantModel.Holder and sent to typed methods, while the builder
 * overrides delegate to with... methods that return VariantRowModel. Adding records the model's
 * state and both bind phases verify it, so a model must stay unchanged once added to a controller.
 * Four optional lifecycle listeners fire next to the inherited handling, and only whether each is
 * set enters equals and hashCode.
 */
package future.design.variant;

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
import future.design.template.t6.product.Simple;

// @formatter:off
public class VariantRowModel extends VariantModel implements GeneratedModel {
  /**
   * Each listener is null unless assigned and is checked before use. clearFields sets all four
   * back to null.
   */
  private OnModelBoundListener bindListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  /**
   * The holder made here must be a VariantModel.Holder, which every cast below assumes.
   */
  @Override
  protected EpoxyHolder createNewHolder() {
    return createHolder();
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    // A holder of another type makes this cast throw ClassCastException.
    postBind((VariantModel.Holder) object, position);
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    preBind(viewHolder, (VariantModel.Holder) object, position);
  }

  /**
   * From here, the EpoxyModel builder methods hand off to their with... forms. The change is the
   * same, but the typed return keeps chains on VariantRowModel.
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
  public EpoxyModel id(long id0, long id1) {
    return withId(id0, id1);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withId(key);
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    return withId(key, id);
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    return withId(key, otherKeys);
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
   * Whichever holder type arrives, both overloads end in visibilityChanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (VariantModel.Holder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (VariantModel.Holder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    visibilityStateChanged(visibilityState, (VariantModel.Holder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    visibilityStateChanged(visibilityState, (VariantModel.Holder) object);
  }

  /**
   * Reset routes through clearFields so that the listeners are dropped before the inherited reset.
   */
  @Override
  public EpoxyModel reset() {
    return clearFields();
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
  public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    return withSpanSizeOverride(spanSizeCallback);
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void unbind(EpoxyHolder object) {
    unbindHolder((VariantModel.Holder) object);
  }

  /**
   * Do not call this directly. This is called internally by Epoxy.
   */
  @Override
  public void unbind(Object object) {
    unbindHolder((VariantModel.Holder) object);
  }

  /**
   * The three values go straight to VariantModel, which keeps them in final fields.
   */
  public VariantRowModel(Simple variant, String imageBaseUrl, VariantListener listener) {
    super(variant, imageBaseUrl, listener);
  }

  /**
   * super.addTo puts the model in the controller, and addWithDebugValidation then stores the state
   * that the bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Nothing is drawn here. Position goes into any failure so that it can say which row changed.
   */
  public void preBind(EpoxyViewHolder viewHolder, VariantModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Validation follows the bind listener, so a change the listener makes to the model is also
   * caught.
   */
  public void postBind(Holder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The inherited unbind finishes before the unbind listener is told.
   */
  public void unbindHolder(Holder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener runs first and the inherited handler second, and visibilityChanged keeps the same
   * order.
   */
  public void visibilityStateChanged(int visibilityState, VariantModel.Holder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VariantModel.Holder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Example: new VariantRowModel(simple, base, listener).withId("variant", 3).withHide() yields
   * one model with both settings, because each call returns this.
   */
  public VariantRowModel withId(long id) {
    super.id(id);
    return this;
  }

  public VariantRowModel withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public VariantRowModel withId(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  public VariantRowModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public VariantRowModel withId(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public VariantRowModel withId(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public VariantRowModel withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public VariantRowModel withSpanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public VariantRowModel withShow() {
    super.show();
    return this;
  }

  public VariantRowModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public VariantRowModel withHide() {
    super.hide();
    return this;
  }

  /**
   * Returns a holder whose views VariantModel$Holder_ViewBinding fills.
   */
  protected VariantModel.Holder createHolder() {
    return new VariantModel.Holder();
  }

  /**
   * This layout applies unless one was chosen through layout or withLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.variant_row;
  }

  /**
   * The listeners are cleared first, and then super.reset() restores the inherited defaults.
   */
  public VariantRowModel clearFields() {
    this.bindListener = null;
    this.unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.reset();
    return this;
  }

  /**
   * Listener objects are never compared, only whether each is null. Models with different bind
   * listeners but equal inherited state are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VariantRowModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VariantRowModel that = (VariantRowModel) o;

    if ((bindListener == null) != (that.bindListener == null)) {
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
    return true;
  }

  /**
   * One bit per listener joins super.hashCode(), matching equals. Example: a super hash of 2 with
   * only visibilityListener set gives 62, 1922, 59582, then 1847043.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  /**
   * The fixed label comes before the inherited description.
   */
  @Override
  public String toString() {
    return "VariantModel_{}" + super.toString();
  }
}
// @formatter:on
