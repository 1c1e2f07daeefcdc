/*
 * Each fluent EpoxyModel method (id, layout, show, hide, reset, spanSizeOverride) is overridden to
 * call a typed with*, show* or hide* method. That method calls the super implementation and
 * returns this, so call chains keep the builder type. On a bind, handlePreBind and handlePostBind
 * check that the model has not changed since it was added. handlePostBind also fires the bound
 * listener, and unbind and the visibility callbacks fire theirs. equals and hashCode cover the
 * conversation and the click listener, so a changed Conversation makes the model differ.
 */
package future.design.conversation.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.design.R;
import future.design.conversation.model.Conversation;

/**
 * Concrete {@link ConversationModel} with bind, unbind and visibility listeners.
 */
@SuppressWarnings("unchecked")
public class ConversationModelBuilder extends ConversationModel implements GeneratedModel {
    /**
     * The four listener fields take part in equals and hashCode only through whether they are
     * null, and resetModel clears them.
     */
    private OnModelBoundListener<ConversationModelBuilder, ConversationModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ConversationModelBuilder, ConversationModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ConversationModelBuilder, ConversationModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ConversationModelBuilder, ConversationModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The model gets no id here; one of the id methods must still be called on it.
     */
    public ConversationModelBuilder(Conversation conversationResponse, ConversationModel.ConversationClickListener listener) {
        super(conversationResponse, listener);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo adds the model to the controller, and addWithDebugValidation then records
        // its state. preBind and postBind compare against that recorded state.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public ConversationModelBuilder setConversationResponse(Conversation conversationResponse) {
        // onMutation comes before the assignment, so if Epoxy rejects changes to a model already
        // added, the field is left unchanged.
        onMutation();
        this.conversationResponse = conversationResponse;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The object is the holder made by createNewHolder, so the cast to
        // ConversationModel.Holder matches.
        postBind((ConversationModel.Holder) object, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        // viewHolder is passed through to preBind, which only checks state.
        preBind(viewHolder, (ConversationModel.Holder) object, position);
    }

    // The EpoxyModel overrides below delegate to the typed builder methods.
    @Override
    protected ConversationModel.Holder createNewHolder() {
        return createHolder();
    }

    @Override
    public EpoxyModel hide() {
        return hideModel();
    }

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(long idPart1, long idPart2) {
        // Both halves are handed to Epoxy's two-part id, so the same pair always gives the same
        // id.
        return withIdPair(idPart1, idPart2);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return withStringId(id);
    }

    @Override
    public EpoxyModel id(CharSequence id, long longHash) {
        return withStringIdAndLong(id, longHash);
    }

    @Override
    public EpoxyModel id(CharSequence idPart1, CharSequence... otherPartsOfMultipartId) {
        // Every part of the multi-part string id takes part in the id.
        return withStringIds(idPart1, otherPartsOfMultipartId);
    }

    @Override
    public EpoxyModel id(Number... numbers) {
        return withNumberIds(numbers);
    }

    @Override
    public EpoxyModel layout(int layoutId) {
        return withLayout(layoutId);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    ConversationModel.Holder holder) {
        // Routed through visibilityChanged so the listener runs before the base handling.
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int newState, ConversationModel.Holder holder) {
        visibilityStateChanged(newState, holder);
    }

    @Override
    public EpoxyModel reset() {
        return resetModel();
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    @Override
    public EpoxyModel show(boolean shouldShowModel) {
        return showModelIf(shouldShowModel);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    /**
     * The bound listener runs first, so a listener that changes the model fails the check that
     * follows.
     */
    public void postBind(ConversationModel.Holder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // Throws if the model's state now differs from what addTo recorded, e.g. after
        // setConversationResponse during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void preBind(EpoxyViewHolder viewState,
                        ConversationModel.Holder holder,
                        int position) {
        // Catches changes made after addTo but before this bind, such as a late
        // setConversationResponse.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void unbind(ConversationModel.Holder holder) {
        // The base unbind runs before the listener hears about it.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public void visibilityStateChanged(int newState, ConversationModel.Holder holder) {
        // The listener sees the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, newState);
        }
        super.onVisibilityStateChanged(newState, holder);
    }

    public void visibilityChanged(float percentVisibleHeight,
                                  float percentVisibleWidth,
                                  int visibleHeight,
                                  int visibleWidth,
                                  ConversationModel.Holder holder) {
        // Percentages and pixel sizes go to the listener in Epoxy's listener order, not this
        // method's.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * The with* methods below each call the matching EpoxyModel method and return this typed,
     * which is what the overrides above rely on.
     */
    public ConversationModelBuilder withId(long id) {
        super.id(id);
        return this;
    }

    public ConversationModelBuilder withNumberIds(Number... numbers) {
        super.id(numbers);
        return this;
    }

    public ConversationModelBuilder withIdPair(long idPart1,
                                               long idPart2) {
        super.id(idPart1, idPart2);
        return this;
    }

    public ConversationModelBuilder withStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public ConversationModelBuilder withStringIds(CharSequence idPart1,
                                                  CharSequence... otherPartsOfMultipartId) {
        super.id(idPart1, otherPartsOfMultipartId);
        return this;
    }

    public ConversationModelBuilder withStringIdAndLong(CharSequence id,
                                                        long longHash) {
        super.id(id, longHash);
        return this;
    }

    public ConversationModelBuilder withLayout(int layoutId) {
        // Replaces the layout from getDefaultLayout for this model only.
        super.layout(layoutId);
        return this;
    }

    public ConversationModelBuilder withSpanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public ConversationModelBuilder showModel() {
        super.show();
        return this;
    }

    public ConversationModelBuilder showModelIf(boolean shouldShowModel) {
        // With false, the model behaves as if hideModel had been called.
        super.show(shouldShowModel);
        return this;
    }

    public ConversationModelBuilder hideModel() {
        super.hide();
        return this;
    }

    /**
     * Returns an empty holder, whose view fields are filled later by
     * ConversationModel$Holder_ViewBinding.
     */
    protected ConversationModel.Holder createHolder() {
        return new ConversationModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used whenever withLayout has not set a layout.
        return R.layout.conversation_row;
    }

    /**
     * Clears the conversation and click listener too, so a later bind returns at its null check
     * and leaves the row as it was.
     */
    public ConversationModelBuilder resetModel() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.conversationResponse = null;
        this.onClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConversationModelBuilder)) {
            return false;
        }
        // The base comparison covers Epoxy's own state, such as id and layout, before this class's
        // fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        ConversationModelBuilder that = (ConversationModelBuilder) o;
        // The listeners are compared only by presence, so two models with different non-null bound
        // listeners still count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Conversation equality decides whether Epoxy treats the row as changed and binds it
        // again.
        if (conversationResponse != null ? !conversationResponse.equals(that.conversationResponse) : that.conversationResponse != null) {
            return false;
        }
        // A new listener object that does not override equals compares by identity, so recreating
        // it on each build makes the models unequal.
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 for presence, and the conversation and click
        // listener add their own hash codes or 0 when null.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (conversationResponse != null ? conversationResponse.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the conversation and listener, then appends the base description.
        return "ConversationModel_{"
                + "conversationResponse=" + conversationResponse
                + ", onClickListener=" + onClickListener
                + "}" + super.toString();
    }
}
