/*
 * Builds presenters, use cases, navigators and trackers for one activity from a shared
 * AppDependencies. Shared pieces come from the dependencies: the call queue, search helper, cart
 * and API services. Navigators, presenters, use cases and trackers are new on every call. The
 * activity serves as the context, the source of the fragment manager and the container provider
 * for fragment navigation.
 */
package future.chat.plugin.common.di;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import future.chat.plugin.ChatPayload;
import future.chat.plugin.chat.ChatPresenter;
import future.chat.plugin.chat.ChatRouter;
import future.chat.plugin.chat.network.ImageUploadApi;
import future.chat.plugin.chat.network.ReorderApi;
import future.chat.plugin.chat.network.SecretTokenApi;
import future.chat.plugin.chat.network.StoreInfoApi;
import future.chat.plugin.chat.network.usecase.DirectLineUseCase;
import future.chat.plugin.chat.network.usecase.ImageUploadUseCase;
import future.chat.plugin.chat.network.usecase.ReorderUseCase;
import future.chat.plugin.chat.network.usecase.SecretTokenUseCase;
import future.chat.plugin.chat.network.usecase.StoreInfoUseCase;
import future.chat.plugin.chathistory.ChatHistoryPresenter;
import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.common.entry.ChatViewFactory;
import future.chat.plugin.common.base.ContainerProvider;
import future.chat.plugin.common.base.FragmentNavigator;
import future.chat.plugin.conversation.ConversationPresenter;
import future.chat.plugin.conversation.ConversationRepository;
import future.chat.plugin.conversation.ConversationTracker;
import future.chat.plugin.conversation.network.ConversationApi;
import future.chat.plugin.scan.ScanPresenter;
import future.chat.plugin.scan.ScanTracker;
import future.chat.plugin.search.SearchChatHandler;
import future.chat.plugin.search.SearchInfo;
import future.chat.plugin.search.SearchLogger;
import future.chat.plugin.search.SearchPresenter;
import future.chat.plugin.search.searchresult.SearchResultPresenter;
import future.commons.network.retrofit.CallQueue;
import future.feature.cart.CartRepository;

public class ChatProvider {
    /**
     * Shared across providers, so every provider uses the same Retrofit instance, call queue and
     * search helper.
     */
    private final AppDependencies dependencies;
    private final AppCompatActivity activity;

    public ChatProvider(AppDependencies dependencies, AppCompatActivity activity) {
        this.activity = activity;
        this.dependencies = dependencies;
    }

    private AppCompatActivity getActivity() {
        return activity;
    }

    private Context getContext() {
        return activity;
    }

    public SearchChatHandler getSearchHelper() {
        return dependencies.getSearchHelper();
    }

    private LayoutInflater getLayoutInflater() {
        // Inflating from the activity context gives inflated views the activity's theme.
        return LayoutInflater.from(getContext());
    }

    public ChatViewFactory createViewFactory() {
        return new ChatViewFactory(getLayoutInflater());
    }

    /**
     * Casts the activity to ContainerProvider. The activity passed in must implement it, or
     * building any navigator throws ClassCastException.
     */
    private ContainerProvider getChatActivity() {
        return (ContainerProvider) getActivity();
    }

    private FragmentManager getFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    private FragmentNavigator createNavigatorDeps() {
        return new FragmentNavigator(getActivity(), getChatActivity(), getFragmentManager());
    }

    /**
     * Builds a new FragmentNavigator on each call, so each presenter created here has its own
     * navigator over the same activity and fragment manager.
     */
    public ChatNavigator createChatNavigator() {
        return new ChatNavigator(createNavigatorDeps(), getActivity());
    }

    public CallQueue getCallQueue() {
        return dependencies.getCallQueue();
    }

    /**
     * Reads the cart and tracker from the dependencies at this moment. If ChatSession has not
     * pushed them yet, the presenter and router receive null.
     */
    public ChatPresenter createChatPresenter() {
        return new ChatPresenter(dependencies, createChatNavigator(), getFragmentManager(), dependencies.getCart(), createChatRepository());
    }

    /**
     * Takes only the image URL from searchInfo. The search helper is the shared one from the
     * dependencies.
     */
    public ChatHistoryPresenter createChatHistoryPresenter(SearchInfo searchInfo) {
        return new ChatHistoryPresenter(createChatNavigator(), getSearchHelper(), searchInfo.getImageUrl());
    }

    public SearchPresenter createSearchPresenter(SearchInfo searchInfo) {
        return new SearchPresenter(dependencies, createChatNavigator(), searchInfo, createScanRepository());
    }

    public SearchResultPresenter createSearchResultPresenter(SearchInfo searchInfo) {
        return new SearchResultPresenter(searchInfo, getSearchHelper(), createChatNavigator(), getCartProvider(), createSearchRepository());
    }

    /**
     * Passes its arguments straight through and uses nothing from the dependencies.
     */
    public ScanPresenter createScanPresenter(LifecycleOwner LifecycleOwner, Context context, ScanPresenter.CameraPermission permission, ScanPresenter.BarcodeProcessor.BarcodeListener listener) {
        return new ScanPresenter(LifecycleOwner, context, permission, listener);
    }

    public DirectLineUseCase createDirectLineUseCase() {
        return new DirectLineUseCase();
    }

    /**
     * Use cases that take a call queue all share the single queue from the dependencies, the same
     * one the Retrofit call adapter was built with.
     */
    public StoreInfoUseCase createStoreInfoUseCase() {
        return new StoreInfoUseCase(getStoreInfoApi(), getCallQueue());
    }

    public SecretTokenUseCase createSecretTokenUseCase() {
        return new SecretTokenUseCase(getSecretTokenApi(), getCallQueue());
    }

    private SecretTokenApi getSecretTokenApi() {
        return dependencies.getSecretTokenApi();
    }

    private ReorderApi getReorderApi() {
        return dependencies.getReorderApi();
    }

    private StoreInfoApi getStoreInfoApi() {
        return dependencies.getStoreInfoApi();
    }

    private ConversationApi getConversationApi() {
        return dependencies.getConversationApi();
    }

    /**
     * dependencies.getSessionToken returns the session's device id, so that id is what the
     * repository receives.
     */
    public ConversationRepository createConversationUseCase() {
        return new ConversationRepository(getConversationApi(), getCallQueue(), dependencies.getSessionToken());
    }

    /**
     * Each conversation presenter gets its own navigator and a new repository.
     */
    public ConversationPresenter createConversationPresenter(ChatPayload chatPayload, boolean launchedFromNotification) {
        return new ConversationPresenter(createChatNavigator(), chatPayload, createConversationUseCase(), launchedFromNotification);
    }

    public ReorderUseCase createReorderUseCase() {
        return new ReorderUseCase(getReorderApi());
    }

    public ImageUploadUseCase createImageUploadUseCase() {
        return new ImageUploadUseCase(getImageUploadApi());
    }

    private ImageUploadApi getImageUploadApi() {
        return dependencies.getImageUploadApi();
    }

    public AppDependencies getDependencies() {
        return dependencies;
    }

    public CartRepository getCartProvider() {
        return dependencies.getCart();
    }


    /**
     * Each tracker-backed factory wraps whatever tracker the dependencies hold when it is called.
     * ChatSession sets that tracker once, when it first builds the dependencies.
     */
    public ConversationTracker createConversationStore() {
        return new ConversationTracker(dependencies.getTracker());
    }

    public ChatRouter createChatRepository() {
        return new ChatRouter(dependencies.getTracker());
    }

    public SearchLogger createSearchRepository() {
        return new SearchLogger(dependencies.getTracker());
    }

    public ScanTracker createScanRepository() {
        return new ScanTracker(dependencies.getTracker());
    }
}
