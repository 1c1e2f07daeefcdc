/*
 * Supplies the Epoxy row for a text label, adding no content fields of its own to TextLabelModel,
 * only four optional bound, unbound and visibility listeners. Binding validates that the model has
 * not changed since it was added to a controller, and again after the bound listener runs. The id,
 * layout, show, hide and span overrides route through typed withX/setX methods that call the
 * superclass and return this builder. equals and hashCode add only the presence of each listener
 * to the superclass's result, so rebinding depends on the base model's state.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import in.pkd.easyday.futuregroup.R;

/**
 * Epoxy model for a text label row, with bind, unbind and visibility listener support.
 */
public class TextLabelModelBuilder extends TextLabelModel implements GeneratedModel<TextLabelModel.Holder> {
  /**
   * Each listener is called only when non-null, and only its presence counts toward equality and
   * hashing.
   */
  private OnModelBoundListener<TextLabelModelBuilder, Holder> onBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TextLabelModelBuilder, Holder> onUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TextLabelModelBuilder, Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TextLabelModelBuilder, Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected TextLabelModel.Holder createNewHolder() {
    return newHolder();
  }

  /**
   * The listener fires before the post-bind validation, so a model change made by that listener is
   * reported as a change during bind.
   */
  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches changes made between being added to the controller and being bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder eh, final Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel hide() {
    return setHidden();
  }

  /**
   * These overrides forward to withX methods that call super, which keeps them from looping and
   * gives chained calls this builder's type.
   */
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
  public EpoxyModel id(CharSequence key, long id) {
    return withId(key, id);
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    return withId(key, otherKeys);
  }

  @Override
  public EpoxyModel id(Number[] ids) {
    return withIds(ids);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    // The external visibility listener is notified before the superclass's own handling.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EpoxyModel reset() {
    return clearFields();
  }

  @Override
  public EpoxyModel show() {
    return setShown();
  }

  @Override
  public EpoxyModel show(boolean show) {
    return setShown(show);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    return withSpanSizeOverride(callback);
  }

  @Override
  public void unbind(Holder holder) {
    // Superclass unbind runs first; the unbound listener is told afterwards.
    super.unbind(holder);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and then its state is recorded for the later validation
    // checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
  public TextLabelModelBuilder withId(long id) {
    super.id(id);
    return this;
  }
  public TextLabelModelBuilder withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public TextLabelModelBuilder withId(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
  public TextLabelModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public TextLabelModelBuilder withId(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  public TextLabelModelBuilder withId(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public TextLabelModelBuilder withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public TextLabelModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public TextLabelModelBuilder setShown() {
    super.show();
    return this;
  }

  public TextLabelModelBuilder setShown(boolean show) {
    super.show(show);
    return this;
  }

  public TextLabelModelBuilder setHidden() {
    super.hide();
    return this;
  }

  /**
   * Creates a fresh holder for each view requested through createNewHolder.
   */
  protected TextLabelModel.Holder newHolder() {
    return new TextLabelModel.Holder();
  }

  /**
   * Only the four listeners are cleared here, since this builder has no data fields of its own;
   * super.reset handles the rest.
   */
  public TextLabelModelBuilder clearFields() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }
  /**
   * Beyond the superclass check, models differ only when one has a given listener set and the
   * other does not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextLabelModelBuilder)) return false;
    if (!super.equals(o)) return false;
    TextLabelModelBuilder that = (TextLabelModelBuilder) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in a 0 or 1 per listener. For example, setting
    // only the bound listener changes the result by 31^3 = 29791, because three more
    // multiplications follow that term.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of its own to print, so the braces stay empty and the superclass string
    // follows.
    return "TextLabelModel_{" +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when withLayout is not called.
    return R.layout.current_address_view;
  }

}
