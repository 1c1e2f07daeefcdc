/*
 * Describes one full-width account row in an Epoxy RecyclerView list. Calling code sets the
 * required AccountsItem with setItemModel, optionally sets an int index and a click listener, then
 * calls addTo. createModel builds an ItemsEpoxyModel in code, and bind pushes the item, index and
 * listener onto it; when a previous model is given, bind pushes only what differs. The pre-bind
 * and post-bind hooks report any change made after adding or during a bind. The flags BitSet
 * records which setters ran, and clearState returns every field to its default so the builder can
 * be reused.
 */
package future.feature.accounts.main.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.accounts.main.network.model.AccountsItem;

import java.util.BitSet;

public class ItemsEpoxyModelBuilder extends EpoxyModel<ItemsEpoxyModel>

        implements GeneratedModel<ItemsEpoxyModel> {
    // Bit 0: index assigned, bit 1: itemModel assigned, bit 2: clickListener assigned
    private final BitSet flags = new BitSet(3);

    /**
     * Defaults to 0 and accepts any int. addTo does not require it, so an unset index binds as 0.
     */
    private int index = 0;

    /**
     * Row data. It is null until setItemModel, which rejects null, and it is the only value addTo
     * insists on.
     */
    private AccountsItem itemModel;

    /**
     * Optional click handler; null means none.
     */
    private View.OnClickListener clickListener = (View.OnClickListener) null;

    /**
     * Invoked from handlePostBind. equals and hashCode count only whether it is set.
     */
    private OnModelBoundListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> boundListener;

    /**
     * Notified in unbind before the view's click listener is cleared.
     */
    private OnModelUnboundListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> unboundListener;

    /**
     * Gets the visibility state before the base class handles it.
     */
    private OnModelVisibilityStateChangedListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> visibilityStateListener;

    /**
     * Gets visibility percentages and offsets before the base class handles them.
     */
    private OnModelVisibilityChangedListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> visibilityListener;

    /**
     * Registers the model, then throws IllegalStateException if bit 1 (setItemModel) is clear.
     * Bits 0 and 2 are not checked, so index and listener may be left at their defaults.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.flags.get(1)) throw new IllegalStateException("A value is required for setItemModel");
    }


    /**
     * Creates the row view directly from the parent's context.
     */
    protected ItemsEpoxyModel createModel(ViewGroup parent) {
        ItemsEpoxyModel v = new ItemsEpoxyModel(parent.getContext());
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2): the row spans the list and sizes
        // itself to its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }


    /**
     * Always returns the code-built view; layout resources are never used.
     */
    protected View buildView(ViewGroup parent) {
        return createModel(parent);
    }


    /**
     * Reports a change made between addTo and this bind by comparing the current state with the
     * state recorded at add time.
     */
    public void handlePreBind(EpoxyViewHolder holder, ItemsEpoxyModel model, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    /**
     * Pushes all three values onto a fresh view in the order item, index, listener.
     */
    public void bind(ItemsEpoxyModel model) {
        super.bind(model);
        model.setItemModel(this.itemModel);
        model.setIndex(this.index);
        model.setClickListener(this.clickListener);
    }


    /**
     * Diff bind for a view that already showed previousModel. For example, if only the index
     * changed from 2 to 5, only setIndex(5) runs after super.bind.
     */
    public void bind(ItemsEpoxyModel model, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof ItemsEpoxyModelBuilder)) {

            // A previous model of another type cannot be diffed, so the full bind runs.
            bind(model);

            return;
        }
        ItemsEpoxyModelBuilder that = (ItemsEpoxyModelBuilder) previousModel;
        super.bind(model);
        if ((this.itemModel != null) ? !this.itemModel.equals(that.itemModel) : (that.itemModel != null)) {
            model.setItemModel(this.itemModel);
        }
        if (this.index != that.index) {
            model.setIndex(this.index);
        }
        // Listeners are compared by presence, consistent with equals and hashCode.
        if ((this.clickListener == null) != ((that.clickListener == null))) {
            model.setClickListener(this.clickListener);
        }
    }


    /**
     * Calls the bound listener and then verifies that nothing, including that listener, changed
     * the model during the bind.
     */
    public void handlePostBind(ItemsEpoxyModel model, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, model, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * Notifies the unbound listener first, then detaches the click listener so a recycled view
     * does not keep a handler from this row.
     */
    public void unbind(ItemsEpoxyModel model) {
        super.unbind(model);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, model);
        }
        model.setClickListener((View.OnClickListener) null);
    }


    public void onVisibilityStateChanged(int visibilityState, ItemsEpoxyModel model) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, model, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, model);
    }


    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetLeft, ItemsEpoxyModel model) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, model, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft, model);
    }


    /**
     * Any int is accepted. onMutation runs before the field changes, so the base class sees the
     * change while it can still be checked.
     */
    public ItemsEpoxyModelBuilder setIndex(int index) {
        this.flags.set(0);
        onMutation();
        this.index = index;
        return this;
    }


    /**
     * Null is rejected before flags or fields change, so the builder stays as it was when the
     * exception is thrown.
     */
    public ItemsEpoxyModelBuilder setItemModel(AccountsItem itemModel) {
        if (itemModel == null) {
            throw new IllegalArgumentException("itemModel cannot be null");
        }
        this.flags.set(1);
        onMutation();
        this.itemModel = itemModel;
        return this;
    }


    /**
     * Null is allowed and still sets bit 2. The flag records that the setter ran, not that a
     * listener exists.
     */
    public ItemsEpoxyModelBuilder setClickListener(View.OnClickListener clickListener) {
        this.flags.set(2);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }


    /**
     * Each id(...) override delegates to a set... method that calls the base id(...) and returns
     * ItemsEpoxyModelBuilder, so calls can keep chaining into setItemModel or setIndex.
     */
    public ItemsEpoxyModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> id(long id) {
        return setId(id);
    }

    public ItemsEpoxyModelBuilder setNumberIds(Number... id) {
        super.id(id);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> id(Number... id) {
        return setNumberIds(id);
    }

    public ItemsEpoxyModelBuilder setIdRange(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> id(long id1, long id2) {
        return setIdRange(id1, id2);
    }

    public ItemsEpoxyModelBuilder setIdString(CharSequence id) {
        super.id(id);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> id(CharSequence id) {
        return setIdString(id);
    }


    public ItemsEpoxyModelBuilder setIdStrings(CharSequence id1, CharSequence... id) {
        super.id(id1, id);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> id(CharSequence id1, CharSequence... id) {
        return setIdStrings(id1, id);
    }


    public ItemsEpoxyModelBuilder setIdStringWithLong(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> id(CharSequence key, long value) {
        return setIdStringWithLong(key, value);
    }


    /**
     * Always throws, since the row is built in code; layout(int) leads here too.
     */
    public ItemsEpoxyModelBuilder setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel<ItemsEpoxyModel> layout(int layoutRes) {
        return setLayoutRes(layoutRes);
    }


    public ItemsEpoxyModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        super.spanSizeOverride(spanSizeLookup);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        return setSpanSizeLookup(spanSizeLookup);
    }


    /**
     * show, show(boolean) and hide delegate to the base class and return this builder type for
     * chaining.
     */
    public ItemsEpoxyModelBuilder setShown() {
        super.show();
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> show() {
        return setShown();
    }


    public ItemsEpoxyModelBuilder setShownIf(boolean show) {
        super.show(show);
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> show(boolean show) {
        return setShownIf(show);
    }


    public ItemsEpoxyModelBuilder setHidden() {
        super.hide();
        return this;
    }

    public EpoxyModel<ItemsEpoxyModel> hide() {
        return setHidden();
    }


    /**
     * Each row takes every span; with totalSpanCount 2, position and itemCount do not matter and 2
     * is returned.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }


    /**
     * Never returns, because no layout resource backs this model.
     */
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    protected int getViewType() {
        return 0;
    }


    /**
     * Clears listeners, flags and values, restoring index to 0, then resets the base state. A
     * later addTo throws until setItemModel is called again.
     */
    public ItemsEpoxyModelBuilder clearState() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.flags.clear();
        this.index = 0;
        this.itemModel = null;
        this.clickListener = (View.OnClickListener) null;
        super.reset();
        return this;
    }


    public EpoxyModel<ItemsEpoxyModel> reset() {
        return clearState();
    }


    /**
     * Two builders are equal when the base state, the presence of each listener, the index and the
     * AccountsItem (by its equals) match. Different non-null click listeners do not make them
     * unequal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemsEpoxyModelBuilder)) return false;
        if (!super.equals(o)) return false;
        ItemsEpoxyModelBuilder that = (ItemsEpoxyModelBuilder) o;
        if ((this.boundListener == null) != ((that.boundListener == null)))
            return false;
        if ((this.unboundListener == null) != ((that.unboundListener == null)))
            return false;
        if ((this.visibilityStateListener == null) != ((that.visibilityStateListener == null)))
            return false;
        if ((this.visibilityListener == null) != ((that.visibilityListener == null)))
            return false;
        if (this.index != that.index) {
            return false;
        }
        if ((this.itemModel != null) ? !this.itemModel.equals(that.itemModel) : (that.itemModel != null)) {
            return false;
        }
        return !((this.clickListener == null) != ((that.clickListener == null)));
    }


    /**
     * Uses the same fields as equals with factor 31. The index is added as its raw value, so index
     * 3 adds 3 at that step before the next multiplication by 31.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((this.boundListener != null) ? 1 : 0);
        result = 31 * result + ((this.unboundListener != null) ? 1 : 0);
        result = 31 * result + ((this.visibilityStateListener != null) ? 1 : 0);
        result = 31 * result + ((this.visibilityListener != null) ? 1 : 0);
        result = 31 * result + this.index;
        result = 31 * result + ((this.itemModel != null) ? this.itemModel.hashCode() : 0);
        result = 31 * result + ((this.clickListener == null) ? 0 : 1);
        return result;
    }


    /**
     * Prints the index, the item's toString and the listener object, then the base description.
     */
    public String toString() {
        return "ItemsEpoxyModelModel_{index_Int=" + this.index + ", itemModel_AccountsItem=" + this.itemModel + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
