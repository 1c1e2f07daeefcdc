/*
 * Turns a set of chat messages into Epoxy view models. buildModels asks ChatEpoxyModelFactory for
 * one model per message, passing the listener, role and cart repository stored at construction,
 * and keys each model by the message id so Epoxy can match items across rebuilds.
 */
package future.chat.plugin.chat.ui.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;

import future.chat.network.model.Role;
import future.chat.plugin.chat.network.model.ChatModel;
import future.design.template.TemplateListener;
import future.feature.cart.CartRepository;

import java.util.Set;

public class ChatEpoxyController extends TypedEpoxyController<Set<ChatModel>> {

    private final TemplateListener actionClickListener;
    private final Role currentRole;
    private final CartRepository cartRepository;

    public ChatEpoxyController(TemplateListener actionClickListener,
                               Role currentRole, CartRepository cartRepository) {
        this.actionClickListener = actionClickListener;
        this.currentRole = currentRole;
        this.cartRepository = cartRepository;
    }

    @Override
    protected void buildModels(Set<ChatModel> models) {
        // Models are added in the set's own iteration order, so the set type decides the on-screen
        // order.
        for (ChatModel model : models) {
            ChatEpoxyModelFactory.createModel(model, actionClickListener, currentRole, cartRepository)
                    .id(model.id()).addTo(this);
        }
    }
}
