/*
 * Describes a full-width horizontal carousel row for an Epoxy list and applies it to a
 * HorizontalCarouselView built in code. The with-setters store values and set bits in
 * assignedAttributes, and addTo throws unless the child model list was set. The bits decide which
 * padding source wins (resource, dp value or Carousel.Padding) and which sizing rule wins (views
 * on screen or prefetch count). bindHolder pushes every value onto the view, while bindHolderDiff
 * compares against the model last bound to the same view and calls only the setters whose values
 * changed. Epoxy runs the pre-bind and post-bind checks to detect changes made after the model was
 * added.
 */
package future.feature.home.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;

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

public class HorizontalCarouselModel extends EpoxyModel<HorizontalCarouselView> implements GeneratedModel<HorizontalCarouselView> {

    private OnModelBoundListener<HorizontalCarouselModel, HorizontalCarouselView> boundListener;
    private OnModelUnboundListener<HorizontalCarouselModel, HorizontalCarouselView> unbindListener;
    private OnModelVisibilityStateChangedListener<HorizontalCarouselModel, HorizontalCarouselView> visibilityStateListener;
    private OnModelVisibilityChangedListener<HorizontalCarouselModel, HorizontalCarouselView> visibilityListener;
    /**
     * Bit indices as read below: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3
     * paddingRes, 4 paddingDp, 5 padding, 6 models. Bit 0 is neither set nor read in this class. A
     * size of 7 covers indices 0 to 6.
     */
    private final BitSet assignedAttributes = new BitSet(7);
    private boolean hasFixedSize_Boolean = false;
    private float numViewsToShowOnScreen_Float = 0.0F;
    private int initialPrefetchItemCount_Int = 0;
    private int paddingRes_Int = 0;
    /**
     * Used as the fallback dp padding: bindHolder passes this value to setPaddingDp when none of
     * bits 3, 4 or 5 is set.
     */
    private int paddingDp_Int = -1;
    private Carousel.Padding padding_Padding = (Carousel.Padding) null;
    /**
     * Stays null until withModels is called, and addTo throws while bit 6 is unset.
     */
    private List<? extends EpoxyModel<?>> models_List;

    /**
     * These EpoxyModel overrides forward to this class's own methods. The id, show, hide and span
     * variants return this same object, so chained calls can still reach the
     * HorizontalCarouselModel setters.
     */
    @Override
    public void bind(HorizontalCarouselView view) {
        this.bindHolder(view);
    }

    /**
     * Epoxy passes the model that was last bound to this view. bindHolderDiff uses it to skip
     * setters whose values have not changed.
     */
    @Override
    public void bind(HorizontalCarouselView view, EpoxyModel<?> previouslyBoundModel) {
        this.bindHolderDiff(view, previouslyBoundModel);
    }

    @Override
    protected View buildView(ViewGroup parent) {
        return this.createView(parent);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> hide() {
        return this.hideModel();
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> id(long id) {
        return this.withId(id);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> id(long idRangeStart, long idRangeEnd) {
        return this.withIdRange(idRangeStart, idRangeEnd);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> id(CharSequence key) {
        return this.withIdText(key);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> id(CharSequence key, long number) {
        return this.withIdTextAndNumber(key, number);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> id(CharSequence key, CharSequence... keys) {
        return this.withIdTexts(key, keys);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> id(Number... ids) {
        return this.withIds(ids);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> layout(int layoutRes) {
        return this.withLayout(layoutRes);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HorizontalCarouselView view) {
        this.visibilityChangedHandler(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HorizontalCarouselView view) {
        this.visibilityStateChangedHandler(visibilityState, view);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> reset() {
        return this.resetFields();
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> show() {
        return this.showModel();
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> show(boolean show) {
        return this.showModel(show);
    }

    @Override
    public EpoxyModel<HorizontalCarouselView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return this.withSpanSize(spanSizeOverride);
    }

    @Override
    public void unbind(HorizontalCarouselView view) {
        this.unbindHolder(view);
    }

    /**
     * The models requirement is checked only after super.addTo has run, so a missing list throws
     * while the controller is building its models.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /**
     * The view is created in code with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT). For
     * this reason withLayout and getDefaultLayout throw instead of using a layout resource.
     */
    protected HorizontalCarouselView createView(ViewGroup parent) {
        HorizontalCarouselView view = new HorizontalCarouselView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * Reached through handlePreBind. It throws if the model's state differs from the state Epoxy
     * recorded when the model was added to the controller.
     */
    public void validateBeforeBind(EpoxyViewHolder model, HorizontalCarouselView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: applies every attribute regardless of what the view showed before, so it also
     * serves as the fallback when no comparable previous model exists.
     */
    public void bindHolder(HorizontalCarouselView view) {
        super.bind(view);
        // Padding precedence is paddingRes, then paddingDp, then the Padding object. With none of
        // them set, the default paddingDp of -1 is applied. withPadding clears bits 3 and 4 when
        // it sets bit 5.
        if (this.assignedAttributes.get(3)) {
            view.setPaddingRes(this.paddingRes_Int);
        } else if (this.assignedAttributes.get(4)) {
            view.setPaddingDp(this.paddingDp_Int);
        } else if (this.assignedAttributes.get(5)) {
            view.setPadding(this.padding_Padding);
        } else {
            view.setPaddingDp(this.paddingDp_Int);
        }

        // hasFixedSize has no assignment bit, so it is applied on every full bind.
        view.setHasFixedSize(this.hasFixedSize_Boolean);
        // numViewsToShowOnScreen wins over initialPrefetchItemCount. When neither bit is set, the
        // default 0.0F views on screen is applied, so only one of the two setters is called per
        // bind.
        if (this.assignedAttributes.get(1)) {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.assignedAttributes.get(2)) {
            view.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
        } else {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }

        view.setModels(this.models_List);
    }

    /**
     * A previous model of another type gives nothing to compare against, so everything is rebound.
     * Otherwise each group below is re-applied only when this model's value differs from the
     * previous model's value.
     */
    public void bindHolderDiff(HorizontalCarouselView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof HorizontalCarouselModel)) {
            this.bindHolder(view);
        } else {
            HorizontalCarouselModel previous = (HorizontalCarouselModel) previousModel;
            super.bind(view);
            // Only the stored ints are compared here, not which padding bit the previous model had
            // set.
            if (this.assignedAttributes.get(3)) {
                if (this.paddingRes_Int != previous.paddingRes_Int) {
                    view.setPaddingRes(this.paddingRes_Int);
                }
            } else if (this.assignedAttributes.get(4)) {
                if (this.paddingDp_Int != previous.paddingDp_Int) {
                    view.setPaddingDp(this.paddingDp_Int);
                }
            } else if (this.assignedAttributes.get(5)) {
                // The previous Padding counts as unchanged only if the previous model also had bit
                // 5 set and both objects are equal, or both are null. In every other case
                // setPadding is called, even with a null value.
                if (previous.assignedAttributes.get(5)) {
                    if (this.padding_Padding != null) {
                        if (!this.padding_Padding.equals(previous.padding_Padding)) {
                            view.setPadding(this.padding_Padding);
                        }
                    } else if (previous.padding_Padding != null) {
                        view.setPadding(this.padding_Padding);
                    }
                } else {
                    view.setPadding(this.padding_Padding);
                }
            } else if (previous.assignedAttributes.get(3) || previous.assignedAttributes.get(4) || previous.assignedAttributes.get(5)) {
                view.setPaddingDp(this.paddingDp_Int);
            }

            // Compared directly, because every full bind applies hasFixedSize unconditionally.
            if (this.hasFixedSize_Boolean != previous.hasFixedSize_Boolean) {
                view.setHasFixedSize(this.hasFixedSize_Boolean);
            }

            if (this.assignedAttributes.get(1)) {
                // Float.compare, unlike ==, treats NaN as equal to itself and treats 0.0F and
                // -0.0F as different. For example, changing from 0.0F to -0.0F still triggers the
                // setter.
                if (Float.compare(previous.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                    view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
                }
            } else if (this.assignedAttributes.get(2)) {
                if (this.initialPrefetchItemCount_Int != previous.initialPrefetchItemCount_Int) {
                    view.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
                }
            } else if (previous.assignedAttributes.get(1) || previous.assignedAttributes.get(2)) {
                view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }

            // List.equals compares element by element, so a new list holding equal child models
            // skips setModels. A change from a non-null list to null is still passed to the view.
            if (this.models_List != null) {
                if (!this.models_List.equals(previous.models_List)) view.setModels(this.models_List);
            } else if (previous.models_List != null) {
                view.setModels(this.models_List);
            }
        }
    }

    /**
     * Reached through handlePostBind after the view is bound. It notifies the bound listener with
     * the adapter position, then throws if the listener changed the model during the call.
     */
    public void bindWithPosition(HorizontalCarouselView view, int pos) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, view, pos);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    /**
     * view.clear() runs last, after the unbind listener has seen the still-populated carousel.
     */
    public void unbindHolder(HorizontalCarouselView view) {
        super.unbind(view);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, view);
        }
        view.clear();
    }

    /**
     * The listener is notified before the base EpoxyModel handler runs. visibilityChangedHandler
     * below follows the same order.
     */
    public void visibilityStateChangedHandler(int visibilityState, HorizontalCarouselView view) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public void visibilityChangedHandler(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HorizontalCarouselView view) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Choosing a Padding object clears the resource and dp bits and restores their default values.
     * As a result, bindHolder and equals treat those two as unset. onMutation informs Epoxy of the
     * change so that edits to an already-added model can be detected.
     */
    public HorizontalCarouselModel withPadding(Carousel.Padding padding) {
        this.assignedAttributes.set(5);
        this.assignedAttributes.clear(3);
        this.paddingRes_Int = 0;
        this.assignedAttributes.clear(4);
        this.paddingDp_Int = -1;
        this.onMutation();
        this.padding_Padding = padding;
        return this;
    }

    /**
     * Null is rejected, so whenever bit 6 is set, models_List is non-null.
     */
    public HorizontalCarouselModel withModels(List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            this.assignedAttributes.set(6);
            this.onMutation();
            this.models_List = models;
            return this;
        }
    }

    public HorizontalCarouselModel withId(long id) {
        super.id(id);
        return this;
    }

    public HorizontalCarouselModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public HorizontalCarouselModel withIdRange(long idRangeStart, long idRangeEnd) {
        super.id(idRangeStart, idRangeEnd);
        return this;
    }

    public HorizontalCarouselModel withIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public HorizontalCarouselModel withIdTexts(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public HorizontalCarouselModel withIdTextAndNumber(CharSequence key, long number) {
        super.id(key, number);
        return this;
    }

    /**
     * Always throws, because the view is constructed in createView rather than inflated.
     */
    public HorizontalCarouselModel withLayout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public HorizontalCarouselModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public HorizontalCarouselModel showModel() {
        super.show();
        return this;
    }

    public HorizontalCarouselModel showModel(boolean show) {
        super.show(show);
        return this;
    }

    public HorizontalCarouselModel hideModel() {
        super.hide();
        return this;
    }

    /**
     * Throws for the same reason as withLayout. getViewType is overridden below so that this
     * method is not reached for the view type.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, HorizontalCarouselView view, int position) {
        this.validateBeforeBind(model, view, position);
    }

    @Override
    public void handlePostBind(HorizontalCarouselView view, int pos) {
        this.bindWithPosition(view, pos);
    }

    /**
     * Restores every field, including the four listeners and all assignment bits, to its declared
     * initial value, then resets the base model. Afterwards addTo throws until withModels is
     * called again.
     */
    public HorizontalCarouselModel resetFields() {
        this.boundListener = null;
        this.unbindListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.assignedAttributes.clear();
        this.hasFixedSize_Boolean = false;
        this.numViewsToShowOnScreen_Float = 0.0F;
        this.initialPrefetchItemCount_Int = 0;
        this.paddingRes_Int = 0;
        this.paddingDp_Int = -1;
        this.padding_Padding = (Carousel.Padding) null;
        this.models_List = null;
        super.reset();
        return this;
    }

    /**
     * Returning true asks Epoxy to save and restore this view's state when it is unbound and
     * rebound.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Listeners are compared only as set or unset, so replacing one listener with another keeps
     * the models equal. assignedAttributes is not compared, but every stored value is, including
     * values whose bits are unset.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HorizontalCarouselModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HorizontalCarouselModel that = (HorizontalCarouselModel) o;
            if ((this.boundListener == null) != (that.boundListener == null)) return false;
            else if ((this.unbindListener == null) != (that.unbindListener == null)) return false;
            else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
            else if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
            else if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
            else if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) return false;
            else if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
            else if (this.paddingRes_Int != that.paddingRes_Int) return false;
            else if (this.paddingDp_Int != that.paddingDp_Int) return false;
            else if (this.padding_Padding != null) {
                if (!this.padding_Padding.equals(that.padding_Padding)) return false;
            } else if (that.padding_Padding != null) {
                return false;
            }

            if (this.models_List != null) {
                return this.models_List.equals(that.models_List);
            } else return that.models_List == null;
        }
    }

    /**
     * Follows equals field by field. Each listener adds 1 or 0, and the default paddingDp of -1
     * adds -1. A 0.0F float contributes 0; any other value contributes Float.floatToIntBits of
     * that value.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize_Boolean ? 1 : 0);
        result = 31 * result + (this.numViewsToShowOnScreen_Float != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + this.initialPrefetchItemCount_Int;
        result = 31 * result + this.paddingRes_Int;
        result = 31 * result + this.paddingDp_Int;
        result = 31 * result + (this.padding_Padding != null ? this.padding_Padding.hashCode() : 0);
        result = 31 * result + (this.models_List != null ? this.models_List.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HorizontalCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize_Boolean + ", numViewsToShowOnScreen_Float=" +
                this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount_Int +
                ", paddingRes_Int=" + this.paddingRes_Int + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" +
                this.padding_Padding + ", models_List=" + this.models_List + "}" + super.toString();
    }

    /**
     * Always returns the full span count, for example 4 in a four-column grid, so the carousel
     * fills its own row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Returns a fixed 0 instead of the EpoxyModel default, which is derived from the layout and
     * would reach the throwing getDefaultLayout.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
