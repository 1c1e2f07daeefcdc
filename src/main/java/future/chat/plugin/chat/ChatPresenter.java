/*
 * Drives the chat screen: it answers the five use-case listeners and the ChatView listener, and
 * keeps an ordered set of messages that it re-renders after each change. On the lifecycle create
 * event it fetches a secret token, shows a loading dialog and, for customers, loads store info. A
 * token builds the DirectLine connection that sends and receives messages, and the destroy event
 * cancels and unregisters everything. For images, a permission request leads to the camera or
 * gallery, the returned file is uploaded, and the resulting URL is sent as an image message. The
 * setters must be called before the create event is delivered.
 */
package future.chat.plugin.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.chat.network.model.Config;
import future.chat.network.model.Role;
import future.chat.network.model.Sender;
import future.chat.network.schema.CommandRequest;
import future.chat.network.schema.ImageRequest;
import future.chat.network.schema.TextRequest;
import future.chat.plugin.ContentType;
import future.chat.plugin.R;
import future.chat.plugin.chat.network.model.ChatModel;
import future.chat.plugin.chat.network.model.StoreDetailsModel;
import future.chat.plugin.chat.network.usecase.DirectLineUseCase;
import future.chat.plugin.chat.network.usecase.ImageUploadUseCase;
import future.chat.plugin.chat.network.usecase.ReorderUseCase;
import future.chat.plugin.chat.network.usecase.SecretTokenUseCase;
import future.chat.plugin.chat.network.usecase.StoreInfoUseCase;
import future.chat.plugin.chat.ui.ChatView;
import future.chat.plugin.common.di.AppDependencies;
import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.common.network.Endpoints;
import future.feature.dialog.LoadingDialog;
import future.chat.plugin.informmember.InformMemberDialog;
import future.chat.plugin.search.SearchInfo;
import future.commons.network.model.MessageHttpError;
import future.design.UserRole;
import future.design.conversation.model.Action;
import future.design.conversation.model.ActionPayloadWithTag;
import future.design.conversation.model.ActionType;
import future.design.conversation.action.CommandType;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;
import future.feature.cart.CartRepository;
import future.feature.cart.remote.CartRemoteClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChatPresenter implements DirectLineUseCase.Listener, ImageUploadUseCase.Listener,
        ReorderUseCase.Listener, SecretTokenUseCase.Listener, StoreInfoUseCase.Listener,
        ChatView.ChatViewListener, InformMemberDialog.Callback {

    /**
     * The two permission codes and the two activity codes are all distinct, so
     * handlePermissionResult and handleActivityResult can tell camera from gallery.
     */
    private static final int CAMERA_PERMISSION_RC = 1051;
    private static final int GALLERY_PERMISSION_RC = 1052;
    private static final int CAMERA_RC = 100;
    private static final int GALLERY_RC = 101;
    private static final String FOLDER_NAME = "chat";
    /**
     * Gives a 15-character stamp, so camera files are named "IMG_", then the stamp, then ".jpg".
     */
    private static final String DATE_FORMAT = "yyyyMMdd_HHmmss";
    private static final String FILE_EXTENSION = ".jpg";

    /**
     * Keeps messages in insertion order for display and silently drops one equal to a message
     * already held. A refresh still follows such an add.
     */
    private final Set<ChatModel> messages = new LinkedHashSet<>();
    /**
     * The last token received. onFetchingSecretToken compares against it, and openSearch passes it
     * on.
     */
    private String secretToken = "";
    private Activity activity;
    private UserInfo userInfo;
    private ChatView chatView;
    private StoreInfoUseCase storeInfoUseCase;
    private DirectLineUseCase directLineUseCase;
    /**
     * Captured on the create event; createDirectLine needs it when the token arrives later.
     */
    private LifecycleOwner lifecycleOwner;
    private SecretTokenUseCase secretTokenUseCase;
    private ImageUploadUseCase imageUploadUseCase;
    private final AppDependencies chatFactory;
    private final ChatNavigator navigator;
    private ChatMetaInfo metaInfo;
    private final LoadingDialog loadingDialog;
    private final FragmentManager fragmentManager;
    private ReorderUseCase reorderUseCase;
    private final CartRepository cartService;
    private final ChatRouter chatRouter;
    /**
     * Written by openCamera and read by handleActivityResult when the camera returns, so the same
     * presenter must live across the capture.
     */
    private File cameraImageFile;
    /**
     * Set from the fragment in onCreateView; onCamera, onGallery, openCamera and openGallery call
     * it without a null check.
     */
    private PermissionRequester permissionRequester;

    /**
     * The loading dialog is created once here and reused by every show and hide. An existing cart
     * repository is reset, so each presenter starts from a reset cart.
     */
    public ChatPresenter(AppDependencies chatFactory, ChatNavigator navigator, FragmentManager fragmentManager, CartRepository cartService, ChatRouter chatRouter) {
        this.chatFactory = chatFactory;
        this.navigator = navigator;
        this.loadingDialog = LoadingDialog.newInstance();
        this.fragmentManager = fragmentManager;
        this.cartService = cartService;
        this.chatRouter = chatRouter;
        if (cartService != null) cartService.reset();
    }

    @Override
    public void onBack() {
        navigator.popBackStack();
    }

    void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    void setUseCases(SecretTokenUseCase secretTokenUseCase, StoreInfoUseCase storeInfoUseCase, DirectLineUseCase directLineUseCase, ReorderUseCase reorderUseCase, ImageUploadUseCase imageUploadUseCase) {
        this.secretTokenUseCase = secretTokenUseCase;
        this.storeInfoUseCase = storeInfoUseCase;
        this.directLineUseCase = directLineUseCase;
        this.reorderUseCase = reorderUseCase;
        this.imageUploadUseCase = imageUploadUseCase;
    }

    /**
     * A null argument keeps the previous meta info and draws nothing. chatView and userInfo must
     * already be set. openSearch, onInformMessage and store-manager uploads read the meta info
     * later.
     */
    void setMetaInfo(ChatMetaInfo metaInfo) {
        if (metaInfo != null) {
            this.metaInfo = metaInfo;
            chatView.showStoreManager(metaInfo, userInfo.getConversationId());
        }
    }

    void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Each listener is registered before its fetch starts, so a fast result is not missed. The
     * DirectLine listener is registered later, in onFetchingSecretToken.
     */
    public void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(LifecycleOwner owner) {
                lifecycleOwner = owner;
                secretTokenUseCase.registerListener(ChatPresenter.this);
                secretTokenUseCase.fetchSecretToken();

                storeInfoUseCase.registerListener(ChatPresenter.this);
                showChatDialog();

                reorderUseCase.registerListener(ChatPresenter.this);

                imageUploadUseCase.registerListener(ChatPresenter.this);
                loadStoreInfoForCustomer();
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                // The view listener is attached only between start and stop, so view events while
                // stopped never reach the presenter.
                chatView.registerListener(ChatPresenter.this);
            }


            @Override
            public void onStop(LifecycleOwner owner) {
                chatView.unregisterListener(ChatPresenter.this);
            }

            // In-flight token and store calls are cancelled before their listeners go. DirectLine
            // observers are removed before the connection is closed last.
            @Override
            public void onDestroy(LifecycleOwner owner) {
                secretTokenUseCase.cancelApi();
                secretTokenUseCase.unregisterListener(ChatPresenter.this);
                storeInfoUseCase.cancelApi();
                storeInfoUseCase.unregisterListener(ChatPresenter.this);
                directLineUseCase.removeObservers();
                directLineUseCase.unregisterListener(ChatPresenter.this);
                reorderUseCase.unregisterListener(ChatPresenter.this);
                imageUploadUseCase.unregisterListener(ChatPresenter.this);
                directLineUseCase.close();
            }
        });
    }

    /**
     * Only customers with a store id fetch store info; a store manager's header comes from the
     * meta info in setMetaInfo.
     */
    private void loadStoreInfoForCustomer() {
        if (userInfo.getRole() == Role.CUSTOMER && userInfo.getStoreId() != null) {
            storeInfoUseCase.fetchStoreInfo(userInfo.getStoreId());
        }
    }

    /**
     * A token that differs from the stored one drops the observers of the earlier DirectLine
     * before the new one is set; an equal token keeps them. The loading dialog is hidden later, by
     * onDirectLineSuccess or onDirectLineFail.
     */
    @Override
    public void onFetchingSecretToken(String secretToken) {
        if (!this.secretToken.equals(secretToken)) {
            directLineUseCase.removeObservers();
        }
        this.secretToken = secretToken;
        directLineUseCase.registerListener(ChatPresenter.this);
        // Identity for the connection, built from the user info set before the create event.
        Sender sender = new Sender.Builder()
                .userId(userInfo.getUserId())
                .userName(userInfo.getUserName())
                .role(userInfo.getRole())
                .conversationId(userInfo.getConversationId())
                .build();
        directLineUseCase.setDirectLine(chatFactory.createDirectLine(lifecycleOwner, new Config(secretToken, sender, chatFactory.getSessionToken())));
        chatView.showChat();
    }

    /**
     * The retry view leads to onRetry, which fetches the token again.
     */
    @Override
    public void onFetchingSecretTokenFailed() {
        chatView.showRetry();
        hideChatDialog();
    }

    /**
     * The message is shown locally before it is sent. Typing stays on until onMessageReceive turns
     * it off, and the query is passed to chatRouter for tracking.
     */
    @Override
    public void onSendText(String msg) {
        TextRequest textRequest = new TextRequest(msg);
        messages.add(chatView.createTextMessage(textRequest));
        refreshMessages();
        directLineUseCase.sendMessage(textRequest);
        chatRouter.openChatQuery(msg);
        chatView.setTyping(true);
    }

    /**
     * Same flow as onSendText, but nothing is logged to analytics.
     */
    public void sendImageUrl(String url) {
        ImageRequest imageRequest = new ImageRequest(url);
        messages.add(chatView.createImageMessage(imageRequest));
        refreshMessages();
        directLineUseCase.sendMessage(imageRequest);
        chatView.setTyping(true);
    }

    /**
     * Actions of any other type are ignored.
     */
    @Override
    public void onMessageSelected(Action action) {
        if (action.getType() == ActionType.DEEPLINK) {
            handleDeepLink(action);
        } else if (action.getType() == ActionType.COMMAND) {
            handleCommand(action);
        }
    }

    /**
     * The payload value is used as the URL to open.
     */
    private void handleDeepLink(Action action) {
        messages.add(chatView.createSenderMessage(action.getText(), UserRole.CUSTOMER));
        navigator.openUrl(action.getPayload().getValue());
        refreshMessages();
    }

    /**
     * Echoes the tapped text as a customer message, then dispatches on the payload value.
     * A value that names no CommandType constant is ignored after the echo; the default branch
     * never sees such values.
     */
    private void handleCommand(Action action) {
        messages.add(chatView.createSenderMessage(action.getText(), UserRole.CUSTOMER));
        refreshMessages();
        CommandType commandType;
        try {
            commandType = CommandType.valueOf(action.getPayload().getValue());
        } catch (IllegalArgumentException e) {
            return;
        }
        switch (commandType) {
            case search:
                // The tag is passed as the EAN; scan differs only in the content type.
                openSearch(ContentType.TEXT, action.getTag());
                break;
            case scan:
                openSearch(ContentType.SCAN, action.getTag());
                break;
            case reorder:
                // Requires reorder actions to carry an ActionPayloadWithTag, or the cast throws.
                // The outcome arrives in onReorderSuccess or onReorderFailure.
                reorderUseCase.reorder(userInfo.getUserId(), userInfo.getStoreId(), ((ActionPayloadWithTag) action.getPayload()).getTag());
                break;
            case create_new_list:
                // Only the command name is sent here, with empty metadata. The filled
                // inform_member request is built in onInformMessage.
                CommandRequest createNewListRequest = new CommandRequest(action.getPayload().getValue(), new HashMap<>());
                directLineUseCase.sendMessage(createNewListRequest);
                break;
            case inform_member:
                CommandRequest informMemberRequest = new CommandRequest(action.getPayload().getValue(), new HashMap<>());
                directLineUseCase.sendMessage(informMemberRequest);
                break;
            default:
                break;

        }
    }

    /**
     * metaInfo must be set; tag is null when the user picks an input mode rather than tapping an
     * action.
     */
    private void openSearch(ContentType type, String tag) {
        SearchInfo info = SearchInfo.builder()
                .setUserInfo(userInfo)
                .setEan(tag)
                .setCustomerId(metaInfo.getUserId())
                .setSecretToken(secretToken)
                .setSearchType(type)
                .setConversationId(metaInfo.getUserId())
                .build();
        navigator.openSearch(info);
    }

    /**
     * Nothing happens, and no message is shown, without a cart repository. Success adds a positive
     * result message and tracks "add_to_cart"; an error adds a failure message.
     */
    @Override
    public void onItemAdded(String sku, int qty, String item) {
        if (cartService != null) {
            cartService.updateItemQuantity(sku, qty, item, new CartRemoteClient.RequestListener() {
                @Override
                public void onSuccess(String itemSku, int qty) {
                    messages.add(chatView.createCartResultMessage(true));
                    refreshMessages();
                    chatRouter.openBasketFromChat("add_to_cart");
                }

                @Override
                public void onError(String itemSku, int qty, MessageHttpError error, Throwable throwable) {
                    messages.add(chatView.createCartResultMessage(false));
                    refreshMessages();
                }

            });
        }
    }

    /**
     * Shows the retry view and hides the dialog opened in the create callback.
     */
    @Override
    public void onDirectLineFail() {
        chatView.showRetry();
        hideChatDialog();
    }

    @Override
    public void onDirectLineSuccess() {
        hideChatDialog();
    }

    /**
     * Reached only for customers, through loadStoreInfoForCustomer.
     */
    @Override
    public void onFetchingStoreInfo(StoreDetailsModel storeDetails) {
        chatView.showCustomer(storeDetails.name(), storeDetails.phone(), userInfo.getConversationId());
    }

    @Override
    public void onFetchingStoreInfoFailed() {
        chatView.showRetry();
    }

    /**
     * Appends the incoming message, unless an equal one is already held, and turns typing off.
     */
    @Override
    public void onMessageReceive(ChatModel message) {
        messages.add(message);
        chatView.setMessages(messages);
        chatView.setTyping(false);
    }

    @Override
    public void onCall(String phone) {
        navigator.dialPhone(phone);
    }

    /**
     * Tracks which mode was chosen, then opens search with no tag.
     */
    @Override
    public void onInputModeSelected(ContentType type) {
        if (type == ContentType.SCAN) {
            chatRouter.trackChatViewed("scan_click");
        } else {
            chatRouter.trackChatViewed("search_click");
        }
        openSearch(type, null);
    }

    /**
     * Passes this presenter as the dialog callback, so the typed text arrives in onInformMessage.
     */
    @Override
    public void onInformMember() {
        navigator.openInformMember(this);
    }

    @Override
    public void onReorderSuccess(String message) {
        messages.add(chatView.createCartAddedMessage(message));
        refreshMessages();
    }

    @Override
    public void onReorderFailure(String message) {
        messages.add(chatView.createCartFailedMessage(message));
        refreshMessages();
    }

    /**
     * ConcurrentHashMap rejects nulls, so the meta info user id and the message must both be
     * non-null here. The echoed message shows the command name in the store-manager role, not the
     * typed text.
     */
    @Override
    public void onInformMessage(String message) {
        chatRouter.trackMessage("inform_member", message);
        Map<String, String> metaDataProfileMap = new ConcurrentHashMap<>();
        metaDataProfileMap.put("customerId", metaInfo.getUserId());
        metaDataProfileMap.put("text", message);
        CommandRequest informMemberRequest = new CommandRequest(String.valueOf(CommandType.inform_member), metaDataProfileMap);
        messages.add(chatView.createSenderMessage(String.valueOf(CommandType.inform_member), UserRole.STOREMANAGER));
        directLineUseCase.sendMessage(informMemberRequest);
        chatView.collapseFab();
        refreshMessages();
    }

    @Override
    public void onTemplateAction(Product product, String baseUrl, TemplateListener listener) {
        navigator.showVariantDialog(product, baseUrl, listener);
    }

    /**
     * Mirrors the create callback without reopening the loading dialog; store info is again
     * fetched only for customers.
     */
    @Override
    public void onRetry() {
        secretTokenUseCase.fetchSecretToken();
        loadStoreInfoForCustomer();
    }


    /**
     * Removes any fragment already tagged "ChatController", so a repeat call does not stack a
     * second loading dialog before the shared one is shown under that tag.
     */
    public void showChatDialog() {
        Fragment prev = fragmentManager.findFragmentByTag("ChatController");
        if (prev != null) {
            fragmentManager.beginTransaction()
                    .remove(prev)
                    .commit();
        }

        fragmentManager.beginTransaction().addToBackStack(null);
        loadingDialog.show(fragmentManager.beginTransaction(), "ChatController");
    }


    /**
     * Guarded so dismissing a dialog that is not showing is avoided; both upload results and the
     * DirectLine results call this.
     */
    public void hideChatDialog() {
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The answer returns through the fragment to handlePermissionResult with this code, which then
     * opens the camera.
     */
    @Override
    public void onCamera() {
        permissionRequester.requestPermission(CAMERA_PERMISSION_RC,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onGallery() {
        permissionRequester.requestPermission(GALLERY_PERMISSION_RC,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onChatOpened() {
        navigator.openBasket(userInfo.getConversationId());
    }

    /**
     * Store managers upload under the customer id from the meta info; everyone else uploads under
     * their own id. Both upload results hide the dialog shown here.
     */
    private void uploadPickedImage(File imageFile) {
        showChatDialog();
        if (userInfo.getRole().equals(Role.STOREMANAGER)) {
            imageUploadUseCase.uploadImage(metaInfo.getUserId(), imageFile);
        } else {
            imageUploadUseCase.uploadImage(userInfo.getUserId(), imageFile);
        }
    }

    /**
     * The returned value is appended to Endpoints.SEND_IMAGE, and the result is sent as an image
     * message.
     */
    @Override
    public void onImageUploadSuccess(String url) {
        hideChatDialog();
        sendImageUrl(Endpoints.SEND_IMAGE + url);
    }

    @Override
    public void onImageUploadFail() {
        hideChatDialog();
    }

    void setPermissionRequester(PermissionRequester permissionRequester) {
        this.permissionRequester = permissionRequester;
    }

    /**
     * EXTRA_OUTPUT makes the camera write to cameraImageFile, which handleActivityResult later
     * uploads. A null file or no app able to capture ends in a toast.
     */
    private void openCamera() {
        cameraImageFile = createImageFile();
        if (cameraImageFile != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri;
            // Before Android N the file is handed over directly, from N on through the FileProvider
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
            } else {
                // The authority passed is the package name, so it must match the FileProvider
                // authority declared in the manifest.
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName(), cameraImageFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            }
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                permissionRequester.launchForResult(intent, CAMERA_RC);
            } else {
                chatView.showToast(activity.getString(R.string.camera_failed_to_open));
            }
        } else {
            chatView.showToast(activity.getString(R.string.camera_failed_to_open));
        }
    }

    public void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        permissionRequester.launchForResult(galleryIntent, GALLERY_RC);
    }


    /**
     * Returns null when the directory is missing and cannot be made. Below Android N it uses the
     * shared Pictures folder, otherwise the app's own external Pictures folder, each with a "chat"
     * subfolder.
     */
    private File createImageFile() {
        final File storageDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER_NAME);
        } else {
            storageDir = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), FOLDER_NAME);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            timber.log.Timber.v(activity.getString(R.string.creating_file_failed), new Object[0]);
            return null;
        }
        final String timeStamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
        return new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + FILE_EXTENSION);
    }

    void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Gallery: the picked content URI is resolved to a file path through the DATA column, and no
     * row or a null path uploads nothing. Camera: the file from openCamera is used. A cancelled
     * result or any other code leaves imageFile null, so nothing is uploaded.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        File imageFile = null;
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_RC) {
            if (data != null) {
                Uri contentUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = activity.getContentResolver()
                        .query(contentUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String path = cursor.getString(columnIndex);
                        if (path != null) imageFile = new File(path);
                    }
                    cursor.close();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_RC) {
            imageFile = cameraImageFile;
        }
        if (imageFile != null) uploadPickedImage(imageFile);
    }

    /**
     * An empty result array counts as denied. For example, {GRANTED, DENIED} makes allGranted
     * false and shows the toast. All granted with an unknown code does nothing.
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && allGranted(grantResults)) {
            switch (requestCode) {
                case CAMERA_PERMISSION_RC:
                    openCamera();
                    break;
                case GALLERY_PERMISSION_RC:
                    openGallery();
                    break;
                default:
                    break;
            }
        } else {
            chatView.showToast(activity.getString(R.string.permission_denied));
        }
    }

    /**
     * Returns true for an empty array, which is why handlePermissionResult checks the length
     * first.
     */
    boolean allGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void refreshMessages() {
        chatView.setMessages(messages);
    }

    /**
     * Whatever the text, this appends the quantity-unavailable message and ignores the argument.
     */
    @Override
    public void onError(String message) {
        messages.add(chatView.createQtyUnavailableMessage());
        refreshMessages();
    }

    /**
     * Implemented by ChatFragment, which forwards to requestPermissions and
     * startActivityForResult, so the results return through its callbacks to this presenter.
     */
    interface PermissionRequester {
        void requestPermission(int requestCode, String[] permissions);

        void launchForResult(Intent intent, int requestCode);

    }

}
