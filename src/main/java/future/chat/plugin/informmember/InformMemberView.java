/*
 * Inform-members view contract: listeners receive a close request or a message to send.
 */
package future.chat.plugin.informmember;

import future.commons.factory.ListenerRegistry;

public interface InformMemberView extends ListenerRegistry<InformMemberView.Listener> {
    interface Listener {
        void onClose();

        void onInform(String message);
    }
}
