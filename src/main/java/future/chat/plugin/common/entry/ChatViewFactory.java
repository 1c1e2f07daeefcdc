/*
 * Creates the concrete view for each plugin screen, and every call returns a new view. Most views
 * inflate with the inflater given at construction, while the conversation, dialog and variant
 * views use the inflater and container supplied by the caller.
 */
package future.chat.plugin.common.entry;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import future.chat.plugin.chat.ChatRouter;
import future.chat.plugin.chat.ui.RealChatView;
import future.chat.plugin.chathistory.ui.ChatHistoryView;
import future.chat.plugin.chathistory.ui.RealChatHistoryView;
import future.chat.plugin.conversation.ui.ConversationView;
import future.chat.plugin.conversation.ui.RealConversationView;
import future.chat.plugin.fullscreenimage.ui.FullScreenImageView;
import future.chat.plugin.fullscreenimage.ui.RealFullScreenImageView;
import future.chat.plugin.informmember.InformMemberView;
import future.chat.plugin.informmember.RealInformMemberView;
import future.chat.plugin.scan.ui.RealScanView;
import future.chat.plugin.scan.ui.ScanView;
import future.chat.plugin.search.searchresult.ui.RealSearchResultView;
import future.chat.plugin.search.searchresult.ui.SearchResultView;
import future.chat.plugin.search.ui.RealSearchView;
import future.chat.plugin.search.ui.SearchView;
import future.chat.plugin.variant.ProductVariantView;
import future.chat.plugin.variant.PromotionView;
import future.chat.plugin.variant.RealProductVariantView;
import future.chat.plugin.variant.RealPromotionView;
import future.feature.cart.CartRepository;

public class ChatViewFactory {
    private final LayoutInflater inflater;

    public ChatViewFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public RealChatView createChatView(ViewGroup parent, CartRepository cart, ChatRouter chatRouter) {
        // Only the chat view gets a parent, along with the cart and router it works with.
        return new RealChatView(inflater, parent, cart, chatRouter);
    }

    public ChatHistoryView createChatHistoryView() {
        // Gets only the shared inflater; the history view inflates its layout without a parent.
        return new RealChatHistoryView(inflater);
    }

    public SearchResultView createSearchResultView(SearchResultView.SearchResultViewListener listener, boolean isInDirectSearch, CartRepository cart) {
        return new RealSearchResultView(inflater, cart);
    }

    public SearchView createSearchView() {
        return new RealSearchView(inflater);
    }

    public ScanView createScanView() {
        return new RealScanView(inflater);
    }

    public FullScreenImageView createFullScreenImageView(String imageUrl) {
        // The image URL is fixed when the view is built, so showing a different image needs a new
        // view.
        return new RealFullScreenImageView(inflater, imageUrl);
    }

    public ConversationView createConversationView(LayoutInflater inflater, ViewGroup container) {
        // The inflater parameter shadows the field, so this view and the three below use the
        // caller's inflater, not the one from construction.
        return new RealConversationView(inflater, container);
    }

    public ProductVariantView createProductVariantView(LayoutInflater inflater, ViewGroup container) {
        return new RealProductVariantView(inflater, container);
    }

    public PromotionView createPromotionView(LayoutInflater inflater, ViewGroup container) {
        return new RealPromotionView(inflater, container);
    }

    public InformMemberView createInformMemberView(LayoutInflater inflater, ViewGroup container) {
        return new RealInformMemberView(inflater, container);
    }
}
