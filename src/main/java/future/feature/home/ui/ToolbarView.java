/*
 * Contract for the home toolbar: callers set the cart count, store info and the visibility of
 * notification and chat, and each ToolbarListener receives the five tap events.
 */
package future.feature.home.ui;

import future.commons.factory.ListenerRegistry;

public interface ToolbarView extends ListenerRegistry<ToolbarView.ToolbarListener> {

    interface ToolbarListener {

        void onSearchClicked();

        void onNotificationClicked();

        void onCartClicked();

        void onStoreAddressClicked();

        void onChatClicked();
    }

    void setCartCount(int count);

    void setStoreInfo(String address, String tagLine);

    void setNotificationVisible(boolean isVisible);

    /**
     * Shows the chat entry while the store's config has chat enabled.
     */
    void setChatVisible(boolean isVisible);
}
