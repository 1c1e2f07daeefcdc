/*
 * Turns the conversation list into Epoxy rows, showing exactly one of four states: loading, error,
 * empty, or one row per conversation. setData and setErrorData store state and request a rebuild,
 * and buildModels then picks the state from the two fields. A list set by setData outranks any
 * later error message, because the error branch is only reached while the list is null.
 */
package future.chat.plugin.conversation.ui;

import com.airbnb.epoxy.EpoxyController;

import future.design.conversation.model.Conversation;
import future.design.conversation.ui.ConversationModel;
import future.design.conversation.ui.ConversationModelBuilder;
import future.design.conversation.ui.EmptyModelBuilder;
import future.design.conversation.ui.ErrorModelGenerated;
import future.design.conversation.ui.LoadingModel;

import java.util.List;

public class ConversationEpoxyController extends EpoxyController {

    private final ConversationModel.ConversationClickListener clickListener;
    private List<Conversation> conversationResponses;

    private String errorMessage;

    /**
     * Requests a build at once so the loading row shows before any data arrives, since both fields
     * start null.
     */
    ConversationEpoxyController(final ConversationModel.ConversationClickListener clickListener) {
        this.clickListener = clickListener;
        requestModelBuild();
    }

    public void setData(List<Conversation> data) {
        this.conversationResponses = data;
        // Clears an earlier error so that a later setData(null) shows loading rather than the
        // stale error.
        errorMessage = null;
        requestModelBuild();
    }

    public void setErrorData(String errorMessage) {
        this.errorMessage = errorMessage;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        if (conversationResponses == null) {
            if (errorMessage == null) {
                new LoadingModel().withId("Loading").addTo(this);
            } else {
                new ErrorModelGenerated(errorMessage).withId("Error").addTo(this);
            }
        } else if (conversationResponses.isEmpty()) {
            new EmptyModelBuilder().withStringId("Empty").addTo(this);
        } else {
            populateConversationRow();
        }
    }

    private void populateConversationRow() {

        if (conversationResponses == null) {
            return;
        }
        for (Conversation response : conversationResponses) {
            // The conversation id becomes the row's Epoxy id, which Epoxy uses to match rows
            // across rebuilds.
            new ConversationModelBuilder(response, clickListener)
                    .setConversationResponse(response)
                    .withStringId(response.getId())
                    .addTo(this);
        }
    }

}
