/*
 * Supplies the home footer as an Epoxy model whose view is built in code rather than inflated from
 * a layout resource. It has no data attributes, so binding only defers to the superclass, and
 * equality depends on the superclass and on which optional callbacks are set. The view fills the
 * row's width, takes every span in a grid, and uses a fixed view type. Any attempt to give it a
 * layout resource throws.
 */
package future.feature.home.ui.homeepoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class FooterContainerModel
    extends EpoxyModel<FooterContainer>
    implements GeneratedModel<FooterContainer> {
  // Tracks assigned attributes; this model has none.
  private final BitSet assignedAttributes = new BitSet(0);
  /**
   * Optional callbacks typed to this model and FooterContainer. Each is invoked only when non-null
   * and compared only by presence.
   */
  private OnModelBoundListener<FooterContainerModel, FooterContainer> bindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FooterContainerModel, FooterContainer> unbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FooterContainerModel, FooterContainer> visibilityStateListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FooterContainerModel, FooterContainer> visibilityListener_epoxyGeneratedModel;

  @Override
  protected FooterContainer buildView(ViewGroup parent) {
    return createView(parent);
  }

  protected FooterContainer createView(ViewGroup parent) {
    // Builds the view directly from the parent's context, with width matching the parent and
    // height wrapping the inflated footer content.
    FooterContainer view = new FooterContainer(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws because the view comes from createView; anything asking this model for a layout
    // resource fails instead of receiving a bogus id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims the whole row. In a grid of 3 spans this returns 3, so the footer never shares
    // a line with other items.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // With no layout to derive a view type from, a fixed 0 is returned, so every
    // FooterContainerModel shares one view type and can reuse the same views.
    return 0;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FooterContainer object, final int position) {
    onPreBind(holder, object, position);
  }

  public void onPreBind(final EpoxyViewHolder holder, FooterContainer object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(FooterContainer object) {
    bindModel(object);
  }

  public void bindModel(FooterContainer object) {
    super.bind(object);
  }

  @Override
  public void bind(FooterContainer object, EpoxyModel<?> previousModel) {
    // With no attributes there is nothing to diff against the previous model, so both branches end
    // in the same superclass bind.
    if (!(previousModel instanceof FooterContainerModel)) {
      bindModel(object);
      return;
    }
    FooterContainerModel that = (FooterContainerModel) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final FooterContainer object, final int position) {
    onPostBind(object, position);
  }

  public void onPostBind(final FooterContainer object, final int position) {
    if (bindListener_epoxyGeneratedModel != null) {
      // The callback runs before the post-bind check, so a mutation made inside it is reported.
      bindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

  @Override
  public void unbind(FooterContainer object) {
    onUnbind(object);
  }

  public void onUnbind(FooterContainer object) {
    // The superclass unbind runs before the unbound callback is notified.
    super.unbind(object);

    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final FooterContainer object) {
    visibilityStateChanged(visibilityState, object);
  }

  public void visibilityStateChanged(int visibilityState, FooterContainer object) {
    // The callback is told first, then the superclass receives the same state.
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final FooterContainer object) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      FooterContainer object) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FooterContainerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterContainerModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterContainerModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterContainerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterContainerModel id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FooterContainerModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FooterContainerModel layout(int layoutRes) {
    // Rejects any layout, matching getDefaultLayout: a caller using layout(...) on this model gets
    // an exception rather than a silently ignored value.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FooterContainerModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FooterContainerModel show() {
    super.show();
    return this;
  }

  @Override
  public FooterContainerModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FooterContainerModel hide() {
    super.hide();
    return this;
  }

  @Override
  public FooterContainerModel reset() {
    bindListener_epoxyGeneratedModel = null;
    unbindListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    // Clearing the empty attribute set and the callbacks returns the model to its freshly
    // constructed state before the superclass resets.
    assignedAttributes.clear();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FooterContainerModel)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    FooterContainerModel that = (FooterContainerModel) o;

    // Only presence of each callback matters, so two footers differ only when one has a callback
    // the other lacks, or when the superclass state differs.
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

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. For example, a superclass hash of 5 with no callbacks gives 5 × 31^4 =
    // 4617605.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Empty braces because there are no attributes, followed by the superclass description.
    return "FooterContainerModel_{"
        + "}"
        + super.toString();
  }
}
