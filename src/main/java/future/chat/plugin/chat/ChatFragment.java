/*
 * Hosts the chat screen and ties a ChatPresenter to the fragment lifecycle. newInstance stores
 * user info, meta info and an origin flag as arguments. onCreate builds the presenter from the
 * chat provider and gives it the use cases, the user info and the activity. onCreateView builds
 * the ChatView, passes it and the meta info to the presenter, and binds the cart badge. The
 * presenter asks for permissions and activity results through this class, and the fragment
 * forwards the answers back to it.
 */
package future.chat.plugin.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.chat.plugin.chat.ui.ChatView;
import future.chat.plugin.common.base.BaseFragment;
import future.feature.cart.CartRepository;

public class ChatFragment extends BaseFragment implements ChatPresenter.PermissionRequester {

    private static final String USER_INFO = "user_info";
    private static final String META_INFO = "meta_info";
    private static final String INITIATED_FROM = "initiated_from";

    private ChatPresenter presenter;

    private CartRepository cartService;
    /**
     * Stays false when no arguments are set, and is only passed to the chat-opened tracking call.
     */
    private boolean initiatedFrom;

    public ChatFragment() {
    }

    /**
     * The arguments bundle survives recreation, and getUserInfo and getMetaInfo read it back under
     * the same keys.
     */
    public static ChatFragment newInstance(UserInfo userInfo, ChatMetaInfo chatMetaInfo, boolean initiatedFrom) {
        Bundle args = new Bundle();
        args.putParcelable(USER_INFO, userInfo);
        args.putParcelable(META_INFO, chatMetaInfo);
        args.putBoolean(INITIATED_FROM, initiatedFrom);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartService = getChatProvider().getCartProvider();
        if (getArguments() != null) {
            initiatedFrom = getArguments().getBoolean(INITIATED_FROM);
        }
        presenter = getChatProvider().createChatPresenter();
        // The observer's create callback runs only after this method returns, so the use cases and
        // user info set below are ready when it fetches the token and store info.
        presenter.observeLifecycle(getLifecycle());
        presenter.setUseCases(getChatProvider().createSecretTokenUseCase(), getChatProvider().createStoreInfoUseCase(), getChatProvider().createDirectLineUseCase(), getChatProvider().createReorderUseCase(), getChatProvider().createImageUploadUseCase());
        presenter.setUserInfo(getUserInfo());
        presenter.setActivity(getActivity());
        // Needs the arguments from newInstance, because getUserInfo reads them without a null
        // check.
        getChatProvider().createChatRepository().trackChatOpened("conversation_history", getUserInfo().getConversationId(), initiatedFrom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ChatView chatView = getChatProvider().createViewFactory().createChatView(container, cartService, getChatProvider().createChatRepository());
        // setMetaInfo must follow setChatView, since it draws the store header into that view and
        // reads the user info set in onCreate.
        presenter.setChatView(chatView);
        presenter.setMetaInfo(getMetaInfo());
        presenter.setPermissionRequester(this);
        // With no cart repository the badge is left alone. Otherwise an empty SKU list shows zero
        // at once, and the count LiveData keeps the badge updated while the view lives.
        if (cartService != null) {
            if(cartService.getItemSkus().isEmpty()){
                chatView.setCartCount(0);
            }
            cartService.getCartCount().observe(getViewLifecycleOwner(), chatView::setCartCount);
        }
        return chatView.getRootView();
    }

    private UserInfo getUserInfo() {
        return getArguments().getParcelable(USER_INFO);
    }


    private ChatMetaInfo getMetaInfo() {
        return getArguments().getParcelable(META_INFO);
    }

    @Override
    public void requestPermission(int permissionRc, String[] permissions) {
        requestPermissions(permissions, permissionRc);
    }

    @Override
    public void launchForResult(Intent galleryIntent, int galleryRc) {
        startActivityForResult(galleryIntent, galleryRc);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        presenter.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

}
