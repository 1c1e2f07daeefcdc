/*
 * Wraps the past-order carousel model for Epoxy, adding optional bind, unbind and visibility
 * listeners, debug checks that the model was not changed after being added, and chainable setters
 * that return this type. Epoxy drives the calls in order: addTo adds the model and records its
 * state, and handlePreBind checks that state before binding. After binding, handlePostBind fires
 * the bind listener and checks again. Unbind and visibility callbacks pair the parent step with
 * the matching listener. The presence of the four listeners and the inherited time text decide
 * equals and hashCode, which is the state the debug checks compare.
 */
package future.design.template.t8.epoxy;

import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class Template8ModelBuilder
    extends PastOrderCarouselEpoxyModel
    implements GeneratedModel
{

    /**
     * The four listener slots are all optional; each callback below reads its slot and skips the
     * listener when the slot is null.
     */
    private OnModelBoundListener onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityChangedListener_epoxyGeneratedModel;

    public Template8ModelBuilder(String title, EpoxyModel<?>... models) {
        super(title, models);
    }

@Override
public void addTo(EpoxyController modelCollector) {
      
    // The parent adds the model to the controller first, so the state captured on the next line
    // belongs to a model that is already in the list.
    super.addTo(modelCollector);
    
    // Captures the model's state at add time; both validateStateHasNotChangedSinceAdded calls
    // below compare against it.
    addWithDebugValidation(modelCollector);
}

@Override
public void handlePreBind(final EpoxyViewHolder modelProxy, final Object viewHolder, final int
        position) {
    // Epoxy passes the holder as Object, so a holder that is not a ModelGroupHolder fails here
    // with a ClassCastException.
    validatePreBind(modelProxy, (ModelGroupHolder) viewHolder, position);
}

public void validatePreBind(final EpoxyViewHolder modelProxy, final ModelGroupHolder viewHolder, final int position) {
    // Any change to a field counted in hashCode, such as a listener slot, the time text or parent
    // state, between addTo and this bind is reported with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
}

@Override
public void handlePostBind(final Object object, final int position) {
    fireOnBind((ModelGroupHolder) object, position);
}

public void fireOnBind(ModelGroupHolder object, int position) {
     // Reads the slot once into a local, so the null check and the call use the same reference.
     OnModelBoundListener
        listener = onBindListener_epoxyGeneratedModel;
    if(listener != null) {
         listener.onModelBound(this, object, position);
    }
     // Runs after the listener, so a listener that mutates the model during bind is caught here as
     // well.
     validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

// Unbinds the holder, then notifies the unbind listener.
@Override
public void unbind(ModelGroupHolder object) {
    // The parent unbind runs before the listener, so the listener sees a holder that is already
    // unbound.
    super.unbind(object);
     OnModelUnboundListener listener = onUnbindListener_epoxyGeneratedModel;
    if(listener != null) {
         listener.onModelUnbound(this, object);
     }
}

@Override
public void onVisibilityStateChanged(final int visibilityState, final ModelGroupHolder object) {
    fireOnVisibilityStateChanged(visibilityState, object);
}

public void fireOnVisibilityStateChanged(int visibilityState, ModelGroupHolder visibilityChangedProxy) {
    OnModelVisibilityStateChangedListener
        listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if(listener != null) {
         // The listener is notified before the parent handles the new visibility state.
         listener.onVisibilityStateChanged(this, visibilityChangedProxy, visibilityState);
    }
     super.onVisibilityStateChanged(visibilityState, visibilityChangedProxy);
}

@Override
public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
        final int visibleHeight, final int visibleWidth, final ModelGroupHolder visibilityChangedProxy) {
    fireOnVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, visibilityChangedProxy);
}

public void fireOnVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int
        visibleHeight, int visibleWidth, ModelGroupHolder visibilityChangedProxy) {
    OnModelVisibilityChangedListener
        listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if(listener != null) {
         // The listener takes the holder before the sizes, unlike this method's own parameter
         // order; the parent call below keeps the original order.
         listener.onVisibilityChanged(this, visibilityChangedProxy, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
     super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, visibilityChangedProxy);
}

    // Overrides of the base model API delegate to the builder methods below.
    @Override
    public EpoxyModel hide() {
        // Each override returns the result of the matching with* method, so chained calls keep the
        // Template8ModelBuilder type at runtime.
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

    public Template8ModelBuilder withId(long id) {
        // Calls super.id rather than id, because id(long) itself calls withId and would recurse
        // without end.
        super.id(id);
        return this;
    }

    public Template8ModelBuilder withIds(Number... ids) {
        // The varargs form lets callers pass ids one by one; the id(Number[]) override hands over
        // its array unchanged.
        super.id(ids);
        return this;
    }

    public Template8ModelBuilder withIdRange(long startId, long endId) {
        super.id(startId, endId);
        return this;
    }

    public Template8ModelBuilder withStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public Template8ModelBuilder withStringIds(CharSequence s, CharSequence... charSequences) {
        super.id(s, charSequences);
        return this;
    }

    public Template8ModelBuilder withStringIdAndHash(CharSequence id, long elementHash) {
        super.id(id, elementHash);
        return this;
    }

    public Template8ModelBuilder withLayout(int layout) {
        super.layout(layout);
        return this;
    }

    public Template8ModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public Template8ModelBuilder showModel() {
        super.show();
        return this;
    }

    public Template8ModelBuilder withShow(boolean show) {
        super.show(show);
        return this;
    }

    public Template8ModelBuilder hideModel() {
        super.hide();
        return this;
    }

    /**
     * Clears all listeners and resets the model state.
     */
    public Template8ModelBuilder clearModelState() {
        // The listeners are cleared before super.reset, so after reset the hash contributions from
        // all four slots are 0.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

@Override
public String toString() {
    // The braces stay empty because no fields of this class are printed; everything after them
    // comes from the parent's toString.
    return "Template8Model_"
     + "{}"
     + super.toString();
}

/**
 * Two models holding different listener instances are still equal when super.equals agrees, the
 * same listeners are set and the time matches. The instanceof test also accepts subclasses.
 */
@Override
public boolean equals(Object o) {
    if (o == this) return true;
    if(!(o instanceof Template8ModelBuilder)) return false;
      if (!super.equals(o)) return false;
    Template8ModelBuilder
        that = (Template8ModelBuilder) o;
    // Only whether each slot is set is compared, so a set and an unset bind listener make two
    // models unequal.
    if((onBindListener_epoxyGeneratedModel == null)
     != (that.onBindListener_epoxyGeneratedModel == null)) return false;
    if((onUnbindListener_epoxyGeneratedModel == null)
     != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
    if((onVisibilityStateChangedListener_epoxyGeneratedModel == null)
     != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if((onVisibilityChangedListener_epoxyGeneratedModel == null)
     != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe comparison of the inherited time text: two nulls match, while one null and one
    // string do not.
    if (timeText != null ? !timeText.equals(that.timeText) : that.timeText != null) return false;
         return true;
    }

@Override
public int hashCode() {
      // Each set listener adds 1 and each unset one adds 0. With super.hashCode() = h and only the
      // bind listener set, that gives 923521*h + 29791; the time then adds its hash. Overflow wraps.
      int _result = super.hashCode();
    _result = 31 * _result
     + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result
     + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result
     + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result
     + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Uses the same fields as equals, so models that equals treats as equal get the same hash.
    _result = 31 * _result + (timeText != null ? timeText.hashCode() : 0);
         return _result;
    }
}
