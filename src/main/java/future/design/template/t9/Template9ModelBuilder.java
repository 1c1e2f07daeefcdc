/*
 * Concrete Epoxy model for the title-and-time row, which adds optional bind, unbind and visibility
 * listeners, debug checks that the model was not changed after being added, and chainable setters
 * returning this type. Epoxy may call bind, unbind and visibility hooks with either an EpoxyHolder
 * or an Object, and each pair of overloads casts to Holder and runs one shared method. addTo
 * records the model's state, and handlePreBind and fireOnBind compare against it. createNewHolder
 * and getDefaultLayout supply the holder and the layout. equals and hashCode cover listener
 * presence, title and time.
 */
package future.design.template.t9;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import future.design.R;

public class Template9ModelBuilder
        extends Template9Model
        implements GeneratedModel {

    /**
     * Each listener slot is optional; a null slot is skipped when its callback fires.
     */
    private OnModelBoundListener onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;

    public Template9ModelBuilder(String time, String title) {
        super(time, title);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {

        // Adds the model to the controller before the next line captures its state, so the later
        // checks compare against the added model.
        super.addTo(modelCollector);

        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder modelProxy, final Object viewHolder, final int
            position) {
        // Any holder that is not a Template9Model.Holder fails this cast with a
        // ClassCastException.
        validatePreBind(modelProxy, (Holder) viewHolder, position);
    }

    public void validatePreBind(final EpoxyViewHolder modelProxy, final Holder viewHolder, final int position) {
        // Fires when a field counted in hashCode, such as a listener slot, the title or the time,
        // changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Object object, final int position) {
        fireOnBind((Holder) object, position);
    }

    public void fireOnBind(Holder object, int position) {
        OnModelBoundListener
                listener = onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // The check comes after the listener, so a listener that changes the model during bind is
        // also reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(final EpoxyHolder object) {
        // Both unbind overloads route to unbindModel, so the same steps run whichever signature
        // Epoxy calls.
        unbindModel((Holder) object);
    }

    @Override
    public void unbind(final Object object) {
        unbindModel((Holder) object);
    }

    public void unbindModel(Holder object) {
        // The parent unbind finishes before the listener is told, so the listener sees an unbound
        // holder.
        super.unbind(object);
        OnModelUnboundListener listener = onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final EpoxyHolder object) {
        fireOnVisibilityStateChanged(visibilityState, (Holder) object);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final Object object) {
        fireOnVisibilityStateChanged(visibilityState, (Holder) object);
    }

    public void fireOnVisibilityStateChanged(int visibilityState, Holder visibilityChangedProxy) {
        OnModelVisibilityStateChangedListener
                listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The listener hears of the new state before the parent handles it.
            listener.onVisibilityStateChanged(this, visibilityChangedProxy, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, visibilityChangedProxy);
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
                                    final int visibleHeight, final int visibleWidth, final EpoxyHolder visibilityChangedProxy) {
        fireOnVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) visibilityChangedProxy);
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
                                    final int visibleHeight, final int visibleWidth, final Object visibilityChangedProxy) {
        fireOnVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) visibilityChangedProxy);
    }

    @Override
    protected EpoxyHolder createNewHolder() {
        // Each call returns a fresh, separate Holder from buildHolder.
        return buildHolder();
    }

    public void fireOnVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int
            visibleHeight, int visibleWidth, Holder visibilityChangedProxy) {
        OnModelVisibilityChangedListener
                listener = onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The holder comes before the sizes in the listener's arguments, while the parent call
            // keeps this method's order.
            listener.onVisibilityChanged(this, visibilityChangedProxy, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, visibilityChangedProxy);
    }

    // Overrides of the base model API delegate to the builder methods below.
    @Override
    public EpoxyModel hide() {
        // The overrides return what the with* methods return, so chained calls keep the
        // Template9ModelBuilder type.
        return hideModel();
    }

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(long startId, long endId) {
        return withIdRange(startId, endId);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return withStringId(id);
    }

    @Override
    public EpoxyModel id(CharSequence id, long elementHash) {
        return withStringIdAndHash(id, elementHash);
    }

    @Override
    public EpoxyModel id(CharSequence s, CharSequence[] charSequences) {
        return withStringIds(s, charSequences);
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        return withIds(ids);
    }

    @Override
    public EpoxyModel layout(int layout) {
        return withLayout(layout);
    }

    @Override
    public EpoxyModel reset() {
        return clearModelState();
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    @Override
    public EpoxyModel show(boolean show) {
        return withShow(show);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    public Template9ModelBuilder withId(long id) {
        // Calls super.id, not id, because id(long) calls withId and the two would recurse without
        // end.
        super.id(id);
        return this;
    }

    public Template9ModelBuilder withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public Template9ModelBuilder withIdRange(long startId, long endId) {
        super.id(startId, endId);
        return this;
    }

    public Template9ModelBuilder withStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public Template9ModelBuilder withStringIds(CharSequence s, CharSequence... charSequences) {
        super.id(s, charSequences);
        return this;
    }

    public Template9ModelBuilder withStringIdAndHash(CharSequence id, long elementHash) {
        super.id(id, elementHash);
        return this;
    }

    public Template9ModelBuilder withLayout(int layout) {
        super.layout(layout);
        return this;
    }

    public Template9ModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public Template9ModelBuilder showModel() {
        super.show();
        return this;
    }

    public Template9ModelBuilder withShow(boolean show) {
        super.show(show);
        return this;
    }

    protected Holder buildHolder() {
        return new Holder();
    }

    public Template9ModelBuilder hideModel() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used when no layout has been set through withLayout.
        return R.layout.template_t9;
    }

    /**
     * Clears all listeners and resets the model state.
     */
    public Template9ModelBuilder clearModelState() {
        // All four slots are cleared before super.reset, so the listener part of the hash is 0
        // afterwards.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }


    @Override
    public String toString() {
        // Nothing is printed inside the braces; the rest of the text is the parent's toString.
        return "Template9Model_"
                + "{}"
                + super.toString();
    }

    /**
     * Two models holding different listener instances are still equal when super.equals agrees, the
     * same listeners are set and the title and time match. The instanceof test also accepts
     * subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Template9ModelBuilder)) return false;
        if (!super.equals(o)) return false;
        Template9ModelBuilder
                that = (Template9ModelBuilder) o;
        // Only whether each listener is set is compared, not which listener it is.
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) return false;
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Title and time are compared null-safely: two nulls match, while a null and a string do
        // not.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1 and each unset one adds 0. With super.hashCode() = h and only
        // the bind listener set, that gives 923521*h + 29791; the title and time then add their
        // hashes. Overflow wraps.
        int _result = super.hashCode();
        _result = 31 * _result
                + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result
                + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result
                + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result
                + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The title is folded in before the time, so swapping the two strings gives a different
        // hash in general.
        _result = 31 * _result + (title != null ? title.hashCode() : 0);
        _result = 31 * _result + (time != null ? time.hashCode() : 0);
        return _result;
    }
}
