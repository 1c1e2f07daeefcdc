/*
 * Declares the screen that shows one chat message or image, with listeners added through the
 * inherited registry and told when the image is tapped.
 */
package future.chat.plugin.chathistory.ui;

import future.commons.factory.ListenerRegistry;

public interface ChatHistoryView extends ListenerRegistry<ChatHistoryView.Listener> {
    void reset();

    void showMessage(String message);

    void hideProgress();

    void showImage(String imageUrl);

    void showSendMessageFailure();

    interface Listener {
        void onImageClick(String imageUrl);
    }
}
