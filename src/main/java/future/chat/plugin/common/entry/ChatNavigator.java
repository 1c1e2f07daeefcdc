/*
 * Turns navigation requests into fragment changes through a FragmentNavigator, into dialogs shown
 * on its fragment manager, or into intents started from the held activity. Fragment and dialog
 * listeners are attached after the instance is handed to the router or shown. Starting the chat
 * activity first updates ChatSession, so the cart setup matches the chosen user and store.
 */
package future.chat.plugin.common.entry;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import future.chat.plugin.ChatPayload;
import future.chat.plugin.chat.ChatActivity;
import future.chat.plugin.chat.ChatFragment;
import future.chat.plugin.chat.ChatMetaInfo;
import future.chat.plugin.chat.UserInfo;
import future.chat.plugin.common.base.FragmentNavigator;
import future.chat.plugin.conversation.ConversationFragment;
import future.chat.plugin.fullscreenimage.FullScreenImageDialog;
import future.chat.plugin.informmember.InformMemberDialog;
import future.chat.plugin.scan.ScanFragment;
import future.chat.plugin.search.SearchActivity;
import future.chat.plugin.search.SearchInfo;
import future.chat.plugin.search.searchresult.SearchResultFragment;
import future.chat.plugin.variant.ProductVariantFragment;
import future.chat.plugin.variant.PromotionFragment;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;
import future.feature.basket.BasketFragment;
import future.feature.basket.PageSelection;

import java.util.List;

public class ChatNavigator {

    private final FragmentNavigator router;
    private final Activity activity;

    public ChatNavigator(FragmentNavigator router, Activity activity) {
        this.router = router;
        this.activity = activity;
    }

    private static Fragment createConversationFragment(UserInfo userInfo, ChatMetaInfo metaInfo,
                                                       boolean launcedFromPushNotification) {
        return ChatFragment.newInstance(userInfo, metaInfo, launcedFromPushNotification);
    }

    public void openConversation(UserInfo userInfo, ChatMetaInfo metaInfo,
                                 boolean launcedFromPushNotification) {
        // The supplier builds the fragment only when the router asks for it, under the tag
        // conversation.
        router.showSingleFragment(() -> createConversationFragment(userInfo, metaInfo,
                launcedFromPushNotification), "conversation");
    }

    public void openChatConversation(ChatPayload payload, boolean launchedFromPushNotification) {
        Fragment fragment = ConversationFragment.newInstance(payload, launchedFromPushNotification);
        router.addFragment(fragment, false, false);
    }

    public void popBackStack() {
        router.navigateUp();
    }

    public void startChatActivity(UserInfo userInfo, ChatMetaInfo metaInfo, boolean launchedFromPushNotification) {
        // Must run before the activity starts so the session's cart factory and basket are set for
        // this user and store. For a role other than customer, this requires ChatSession.init to
        // have supplied the application.
        ChatSession.getInstance().updateConfig(metaInfo.getUserId(), userInfo.getStoreId());
        // The result comes back to this activity's onActivityResult with request code 2010.
        activity.startActivityForResult(ChatActivity.createIntent(activity, userInfo, metaInfo, launchedFromPushNotification), 2010);
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public void openSearchResult(SearchInfo searchInfo, SearchResultFragment.SearchResultFragmentListener listener, boolean isInDirectSearch) {
        SearchResultFragment fragment = SearchResultFragment.newInstance(searchInfo, isInDirectSearch);
        router.showFragment(fragment, false, false);
        // The listener is attached after the router takes the fragment. openScanner and
        // showVariantDialog use the same order.
        fragment.setListener(listener);
    }

    public void openScanner(ScanFragment.ScanResultListener scanResultListener) {
        ScanFragment fragment = ScanFragment.newInstance();
        router.showFragment(fragment, false, false);
        fragment.setListener(scanResultListener);
    }

    public void showFullScreenImage(String imageUrl) {
        FullScreenImageDialog
                .newInstance(imageUrl)
                .show(router.getFragmentManager(), "full_screen_image");
    }

    public void openUrl(String url) {
        // startActivity throws ActivityNotFoundException if no installed app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    public void openSearch(SearchInfo searchInfo) {
        activity.startActivity(SearchActivity.createIntent(activity, searchInfo));
    }

    public void showOffers(List<String> offers) {
        PromotionFragment
                .newInstance(offers)
                .show(router.getFragmentManager(), "offers-dialog");
    }

    public void showVariantDialog(Product product,String baseUrl, TemplateListener templateListener) {
        ProductVariantFragment productVariantFragment = ProductVariantFragment.newInstance(product, baseUrl);
        productVariantFragment
                .show(router.getFragmentManager(), "variant-dialog");
        productVariantFragment.setListener(templateListener);

    }

    public void openBasket(String page_name) {
        // The fragment is created here, so the supplier always returns this one instance.
        BasketFragment basketFragment=BasketFragment.newInstance(page_name, PageSelection.CHAT_BASKET,false,false,false,false);
        router.showSingleFragment(() -> basketFragment, "basket-fragment");
    }

    public void openInformMember(InformMemberDialog.Callback callback) {
        InformMemberDialog dialog = new InformMemberDialog();
        dialog.setCallback(callback);
        // Not cancelable, so a back press or a touch outside does not dismiss it. The callback is
        // set before show.
        dialog.setCancelable(false);
        dialog.show(router.getFragmentManager(), "inform_member");
    }
}
