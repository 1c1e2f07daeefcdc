/*
 * Epoxy model that builds a HorizontalCarouselView in code and pushes its settings onto it:
 * padding, fixed size, visible item count or prefetch count, and child models. The fluent setters
 * store values in fields and mark them in a BitSet. On a first bind, applyToView sets every
 * attribute; applyChanges compares against the previous model and calls only the setters whose
 * value changed. Bits 3, 4 and 5 pick one padding source, and bits 1 and 2 pick between visible
 * count and prefetch, so one setter of each group is applied. equals and hashCode cover the same
 * fields, and both the diffing and Epoxy's mutation checks rely on them.
 */
package future.design.template.t6.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class HorizontalCarouselModel extends EpoxyModel<HorizontalCarouselView>
    implements GeneratedModel<HorizontalCarouselView> {

  // Tracks which attributes have been assigned.
  private final BitSet flags = new BitSet(7);

  /**
   * Listeners count in equals and hashCode only by whether they are null, so replacing one
   * non-null listener with another leaves the model equal.
   */
  private OnModelBoundListener<HorizontalCarouselModel, HorizontalCarouselView> onBindListener;
  private OnModelUnboundListener<HorizontalCarouselModel, HorizontalCarouselView> onUnbindListener;
  private OnModelVisibilityStateChangedListener<HorizontalCarouselModel, HorizontalCarouselView> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HorizontalCarouselModel, HorizontalCarouselView> onVisibilityChangedListener;

  /**
   * Stays null until setModels runs; addTo rejects a model whose list was never set.
   */
  @Nullable private List<? extends EpoxyModel<?>> models_List;

  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0;
  private int initialPrefetchItemCount_Int = 0;
  private int paddingRes_Int = 0;
  /**
   * -1 is the value passed to setPaddingDp when no padding source is flagged, and the value reset
   * and setPadding restore.
   */
  private int paddingDp_Int = -1;
  @Nullable private Carousel.Padding padding_Padding;

  /**
   * Epoxy calls this to create the view. The view is built in code by createView, which is why
   * layout() and getDefaultLayout() throw.
   */
  @Override
  protected View buildView(ViewGroup parent) {
    return createView(parent);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eh, HorizontalCarouselView view, int i) {
    checkStateUnchanged(eh, view, i);
  }

  @Override
  public void bind(HorizontalCarouselView view) {
    applyToView(view);
  }

  /**
   * Epoxy uses this overload when it can hand over the model previously bound to the same view, so
   * only changed attributes are pushed.
   */
  @Override
  public void bind(HorizontalCarouselView view, EpoxyModel<?> previousModel) {
    applyChanges(view, previousModel);
  }

  @Override
  public void handlePostBind(HorizontalCarouselView view, int i) {
    notifyPostBind(view, i);
  }

  @Override
  public void unbind(HorizontalCarouselView view) {
    releaseView(view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HorizontalCarouselView view) {
    notifyVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HorizontalCarouselView view) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        view);
  }

  /**
   * Registers with the controller first, then checks that setModels was called. A missing list
   * fails with IllegalStateException when the model is added, not when it is bound.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!flags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Makes the Padding object the only padding source. It clears the resource and dp bits and
   * restores their defaults, so equals and applyChanges see no leftover value. onMutation runs
   * before the field changes, so Epoxy can reject an edit made after the model was added.
   */
  public HorizontalCarouselModel setPadding(Carousel.Padding padding) {
    this.flags.set(5);
    this.flags.clear(3);
    paddingRes_Int = 0;
    this.flags.clear(4);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  /**
   * A null list throws IllegalArgumentException; an empty list is accepted and marks bit 6 like
   * any other.
   */
  public HorizontalCarouselModel setModels(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    this.flags.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  /**
   * Each id overload delegates to Epoxy and returns this, so id calls chain with the typed
   * setters.
   */
  @Override
  public HorizontalCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(@NonNull CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(@NonNull Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public HorizontalCarouselModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalCarouselModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HorizontalCarouselModel show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalCarouselModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalCarouselModel hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every field to its declared default and clears all bits before Epoxy resets its own
   * state, so a reused model has no required value set.
   */
  @Override
  public HorizontalCarouselModel reset() {
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    this.flags.clear();
    hasFixedSize_Boolean = false;
    numViewsToShowOnScreen_Float = 0;
    initialPrefetchItemCount_Int = 0;
    paddingRes_Int = 0;
    paddingDp_Int = -1;
    padding_Padding = null;
    models_List = null;
    super.reset();
    return this;
  }

  /**
   * Returning true asks Epoxy to save and restore the carousel's view state across recycling.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Returns the full span count, so in a grid of 3 spans the carousel takes all 3 and sits alone
   * on its row.
   */
  @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Compares superclass state, listener presence and every attribute. The float goes through
   * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalCarouselModel)) return false;
    if (!super.equals(o)) return false;
    HorizontalCarouselModel that = (HorizontalCarouselModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) return false;
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
    if (paddingRes_Int != that.paddingRes_Int) return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) return false;
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // 0.0f hashes to 0 and any other value to its bit pattern. -0.0f also hashes to 0 because ==
    // treats it as equal to +0.0f, which keeps equal models on equal hashes.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HorizontalCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }

  /**
   * Width matches the parent and height wraps content, so the carousel fills the row horizontally.
   */
  protected HorizontalCarouselView createView(ViewGroup parent) {
    HorizontalCarouselView view = new HorizontalCarouselView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * With debug validation on, Epoxy compares the current hashCode with the one recorded at add
   * time and throws with this message if they differ.
   */
  public void checkStateUnchanged(EpoxyViewHolder eh, HorizontalCarouselView view, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  /**
   * Full bind, used for a fresh view or a previous model of another type. Padding priority is
   * resource, then dp, then the Padding object, else the default dp; with only setPadding called,
   * bit 5 alone is set and setPadding(padding_Padding) runs. Fixed size is always applied, and
   * with neither bit 1 nor bit 2 set, the visible count gets its default 0.
   */
  public void applyToView(HorizontalCarouselView view) {
    super.bind(view);
    if (flags.get(3)) {
      view.setPaddingRes(paddingRes_Int);
    } else if (flags.get(4)) {
      view.setPaddingDp(paddingDp_Int);
    } else if (flags.get(5)) {
      view.setPadding(padding_Padding);
    } else {
      view.setPaddingDp(paddingDp_Int);
    }
    view.setHasFixedSize(hasFixedSize_Boolean);
    if (flags.get(1)) {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (flags.get(2)) {
      view.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    view.setModels(models_List);
  }

  /**
   * Diff bind: when the previous model is also a HorizontalCarouselModel, each setter runs only if
   * this model's value differs. If this model has no padding bit but the previous one had any,
   * padding goes back to the default dp, and visible count is reset the same way. The list is
   * compared with List.equals, so a new list with equal elements leaves the carousel untouched.
   */
  public void applyChanges(HorizontalCarouselView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof HorizontalCarouselModel)) {
      applyToView(view);
      return;
    }
    HorizontalCarouselModel that = (HorizontalCarouselModel) previousModel;
    super.bind(view);
    if (flags.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        view.setPaddingRes(paddingRes_Int);
      }
    } else if (flags.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        view.setPaddingDp(paddingDp_Int);
      }
    } else if (flags.get(5)) {
      // If the previous model used another padding source, the Padding object is applied even when
      // it happens to equal the old field.
      if (that.flags.get(5)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          view.setPadding(padding_Padding);
        }
      } else {
        view.setPadding(padding_Padding);
      }
    } else if (that.flags.get(3) || that.flags.get(4) || that.flags.get(5)) {
      view.setPaddingDp(paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      view.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (flags.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (flags.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        view.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.flags.get(1) || that.flags.get(2)) {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      view.setModels(models_List);
    }
  }

  /**
   * The bind listener runs before the check, so a listener that mutates this model is reported
   * with the bind-call message.
   */
  public void notifyPostBind(HorizontalCarouselView view, int i) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, view, i);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  /**
   * Epoxy's unbind and the unbind listener run first and see the carousel still filled;
   * view.clear() then drops its models.
   */
  public void releaseView(HorizontalCarouselView view) {
    super.unbind(view);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, view);
    }
    view.clear();
  }

  /**
   * The listener is told first, then Epoxy's default handling runs.
   */
  public void notifyVisibilityStateChanged(int visibilityState, HorizontalCarouselView view
  ) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HorizontalCarouselView view) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }
}
