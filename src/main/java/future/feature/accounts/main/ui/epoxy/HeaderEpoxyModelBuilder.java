/*
 * Describes one full-width header row in an Epoxy RecyclerView list. Calling code sets the
 * required HeaderItem with setHeaderModel, optionally sets a click listener and an id, then calls
 * addTo to register the model with a controller. When a view is needed, createModel builds a
 * HeaderEpoxyModel in code, and bind copies the stored values onto it; when a previous model is
 * given, bind copies only the values that differ. handlePreBind and handlePostBind check that the
 * model was not changed after it was added or during a bind. clearState empties every field so the
 * same instance can be filled again.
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

import future.feature.accounts.main.network.model.HeaderItem;

import java.util.BitSet;

public class HeaderEpoxyModelBuilder extends EpoxyModel<HeaderEpoxyModel>

        implements GeneratedModel<HeaderEpoxyModel> {
    // Bit 0: headerModel assigned, bit 1: clickListener assigned
    private final BitSet flags = new BitSet(2);

    private HeaderItem headerModel;

    /**
     * Optional; null means the header has no click handler.
     */
    private View.OnClickListener clickListener = (View.OnClickListener) null;

    /**
     * Called from handlePostBind with the bound view and its position. equals and hashCode look
     * only at whether it is set, not at which listener it is.
     */
    private OnModelBoundListener<HeaderEpoxyModelBuilder, HeaderEpoxyModel> boundListener;

    /**
     * Notified in unbind, after the base class unbinds and before the view's click listener is
     * cleared.
     */
    private OnModelUnboundListener<HeaderEpoxyModelBuilder, HeaderEpoxyModel> unboundListener;

    /**
     * Receives the new state in onVisibilityStateChanged before the base class handles it.
     */
    private OnModelVisibilityStateChangedListener<HeaderEpoxyModelBuilder, HeaderEpoxyModel> visibilityStateListener;

    /**
     * Receives visibility percentages and offsets before the base class handles them.
     */
    private OnModelVisibilityChangedListener<HeaderEpoxyModelBuilder, HeaderEpoxyModel> visibilityListener;

    /**
     * Registers this model and then requires header data. A missing click listener (bit 1) is
     * allowed, but a builder without setHeaderModel since construction or the last clearState
     * throws IllegalStateException.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.flags.get(0)) throw new IllegalStateException("A value is required for setHeaderModel");
    }


    /**
     * Builds the row view in code, with no layout inflation.
     */
    protected HeaderEpoxyModel createModel(ViewGroup parent) {
        HeaderEpoxyModel v = new HeaderEpoxyModel(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header fills the parent's width and
        // takes the height its content needs.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }


    /**
     * The view always comes from createModel, so a layout resource is never used; setLayoutRes and
     * getDefaultLayout throw for that reason.
     */
    protected View buildView(ViewGroup parent) {
        return createModel(parent);
    }


    /**
     * Compares the current state with the state recorded when the model was added, so a change
     * made between addTo and binding is reported.
     */
    public void handlePreBind(EpoxyViewHolder holder, HeaderEpoxyModel model, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    /**
     * Full bind used for a fresh view: every stored value is pushed, including a null click
     * listener.
     */
    public void bind(HeaderEpoxyModel model) {
        super.bind(model);
        model.setHeaderModel(this.headerModel);
        model.setClickListener(this.clickListener);
    }


    /**
     * Partial bind used when a view already showed previousModel. Only differing values are
     * pushed; for example, the same HeaderItem on both sides with both listeners set leads to no
     * setter calls beyond super.bind.
     */
    public void bind(HeaderEpoxyModel model, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof HeaderEpoxyModelBuilder)) {

            // A previous model of another type gives nothing to compare against, so everything is
            // rebound.
            bind(model);

            return;
        }
        HeaderEpoxyModelBuilder that = (HeaderEpoxyModelBuilder) previousModel;
        super.bind(model);
        if ((this.headerModel != null) ? !this.headerModel.equals(that.headerModel) : (that.headerModel != null)) {
            model.setHeaderModel(this.headerModel);
        }
        // Listeners are compared by presence only, the same way equals and hashCode treat them.
        if ((this.clickListener == null) != ((that.clickListener == null))) {
            model.setClickListener(this.clickListener);
        }
    }


    /**
     * Runs the bound listener first, then checks that neither that listener nor the bind itself
     * changed the model.
     */
    public void handlePostBind(HeaderEpoxyModel model, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, model, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * Clears the view's click listener after notifying the unbound listener, so a recycled view
     * does not keep this row's handler.
     */
    public void unbind(HeaderEpoxyModel model) {
        super.unbind(model);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, model);
        }
        model.setClickListener((View.OnClickListener) null);
    }


    public void onVisibilityStateChanged(int visibilityState, HeaderEpoxyModel model) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, model, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, model);
    }


    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetLeft, HeaderEpoxyModel model) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, model, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft, model);
    }


    /**
     * Rejects null before touching any state, so a failed call leaves flags unchanged. onMutation
     * runs before the assignment, letting the base class check for a change made after the model
     * was added.
     */
    public HeaderEpoxyModelBuilder setHeaderModel(HeaderItem headerModel) {
        if (headerModel == null) {
            throw new IllegalArgumentException("headerModel cannot be null");
        }
        this.flags.set(0);
        onMutation();
        this.headerModel = headerModel;
        return this;
    }


    /**
     * Accepts null, which removes the handler on the next full bind. It still sets bit 1, so the
     * flag means the setter ran, not that a listener exists.
     */
    public HeaderEpoxyModelBuilder setClickListener(View.OnClickListener clickListener) {
        this.flags.set(1);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }


    /**
     * Each id(...) override forwards to a matching set... method that calls the base id(...) and
     * returns this builder type, so chained calls keep access to setHeaderModel and
     * setClickListener.
     */
    public HeaderEpoxyModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> id(long id) {
        return setId(id);
    }

    public HeaderEpoxyModelBuilder setNumberIds(Number... id) {
        super.id(id);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> id(Number... id) {
        return setNumberIds(id);
    }

    public HeaderEpoxyModelBuilder setIdRange(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> id(long id1, long id2) {
        return setIdRange(id1, id2);
    }

    public HeaderEpoxyModelBuilder setIdString(CharSequence id) {
        super.id(id);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> id(CharSequence id) {
        return setIdString(id);
    }


    public HeaderEpoxyModelBuilder setIdStrings(CharSequence id1, CharSequence... id) {
        super.id(id1, id);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> id(CharSequence id1, CharSequence... id) {
        return setIdStrings(id1, id);
    }


    public HeaderEpoxyModelBuilder setIdStringWithLong(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> id(CharSequence key, long value) {
        return setIdStringWithLong(key, value);
    }


    /**
     * Always throws, because the view is built in code; layout(int) routes here as well.
     */
    public HeaderEpoxyModelBuilder setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel<HeaderEpoxyModel> layout(int layoutRes) {
        return setLayoutRes(layoutRes);
    }


    public HeaderEpoxyModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        super.spanSizeOverride(spanSizeLookup);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        return setSpanSizeLookup(spanSizeLookup);
    }


    /**
     * show, show(boolean) and hide route through these setters to the base class and return this
     * builder for chaining.
     */
    public HeaderEpoxyModelBuilder setShown() {
        super.show();
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> show() {
        return setShown();
    }


    public HeaderEpoxyModelBuilder setShownIf(boolean show) {
        super.show(show);
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> show(boolean show) {
        return setShownIf(show);
    }


    public HeaderEpoxyModelBuilder setHidden() {
        super.hide();
        return this;
    }

    public EpoxyModel<HeaderEpoxyModel> hide() {
        return setHidden();
    }


    /**
     * Always spans the whole row; for example, with totalSpanCount 3 the header takes all 3 spans
     * at any position.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }


    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    protected int getViewType() {
        return 0;
    }


    /**
     * Resets listeners, flags and values to their starting state before the base reset. After
     * this, addTo throws again until setHeaderModel is called.
     */
    public HeaderEpoxyModelBuilder clearState() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.flags.clear();
        this.headerModel = null;
        this.clickListener = (View.OnClickListener) null;
        super.reset();
        return this;
    }


    public EpoxyModel<HeaderEpoxyModel> reset() {
        return clearState();
    }


    /**
     * Counts listeners only by presence and compares the HeaderItem with its own equals. Two
     * builders with the same item and different non-null click listeners are therefore equal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HeaderEpoxyModelBuilder)) return false;
        if (!super.equals(o)) return false;
        HeaderEpoxyModelBuilder that = (HeaderEpoxyModelBuilder) o;
        if ((this.boundListener == null) != ((that.boundListener == null)))
            return false;
        if ((this.unboundListener == null) != ((that.unboundListener == null)))
            return false;
        if ((this.visibilityStateListener == null) != ((that.visibilityStateListener == null)))
            return false;
        if ((this.visibilityListener == null) != ((that.visibilityListener == null)))
            return false;
        if ((this.headerModel != null) ? !this.headerModel.equals(that.headerModel) : (that.headerModel != null)) {
            return false;
        }
        return !((this.clickListener == null) != ((that.clickListener == null)));
    }


    /**
     * Mixes the same fields as equals with the factor 31. For example, with super.hashCode() of 1,
     * no listeners, a null headerModel and a click listener set, the result is 31^6 + 1 =
     * 887503682.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((this.boundListener != null) ? 1 : 0);
        result = 31 * result + ((this.unboundListener != null) ? 1 : 0);
        result = 31 * result + ((this.visibilityStateListener != null) ? 1 : 0);
        result = 31 * result + ((this.visibilityListener != null) ? 1 : 0);
        result = 31 * result + ((this.headerModel != null) ? this.headerModel.hashCode() : 0);
        result = 31 * result + ((this.clickListener == null) ? 0 : 1);
        return result;
    }


    /**
     * The text includes the HeaderItem's own toString and the listener object, followed by the
     * base description.
     */
    public String toString() {
        return "HeaderEpoxyModelModel_{headerModel_HeaderItem=" + this.headerModel + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
