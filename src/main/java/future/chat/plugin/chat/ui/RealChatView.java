/*
 * Android chat screen that inflates the chat layout, sets itself up for either a customer or a
 * store manager, and turns widget clicks, typed text and product-card events into ChatViewListener
 * callbacks. Whatever drives it must call showCustomer or showStoreManager before setMessages.
 * Those two methods create the epoxy controller that renders messages and set the sender role that
 * the message factories stamp. The view id of the message-action icon works as a mode flag, shared
 * by the text watcher and the send click handler. fabExpanded carries the floating-menu state
 * between its handlers, and the cart and reorder buttons call the ChatRouter with the current
 * conversation name.
 */
package future.chat.plugin.chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import future.chat.network.model.Role;
import future.chat.network.model.T1;
import future.chat.network.model.T13;
import future.chat.network.model.T7;
import future.chat.network.model.Template;
import future.chat.network.schema.BotRequest;
import future.chat.network.schema.ImageRequest;
import future.chat.network.schema.TextRequest;
import future.chat.plugin.ContentType;
import future.chat.plugin.R;
import future.chat.plugin.chat.ChatMetaInfo;
import future.chat.plugin.chat.ChatRouter;
import future.chat.plugin.chat.network.model.ChatModel;
import future.chat.plugin.chat.ui.epoxy.ChatEpoxyController;
import future.commons.factory.ListenerBase;
import future.design.UserRole;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;
import future.feature.cart.CartRepository;

import java.time.Instant;
import java.util.Set;

/**
 * Also serves as the TemplateListener handed to each ChatEpoxyController, so product-card events
 * come back here and are passed on to the registered listeners.
 */
public class RealChatView extends ListenerBase<ChatView.ChatViewListener>
        implements ChatView, TemplateListener {


    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.cl_your_list)
    ConstraintLayout clYourList;
    @BindView(R.id.fab_action)
    FloatingActionButton fabAction;
    private final CartRepository cart;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_subtitle)
    AppCompatTextView tvSubtitle;
    @BindView(R.id.et_enter_message)
    AppCompatEditText etEnterMessage;
    @BindView(R.id.chat_epoxy_recycler)
    EpoxyRecyclerView chatEpoxyRecycler;
    /**
     * Null until showCustomer or showStoreManager builds it with the matching role; each of those
     * calls replaces it.
     */
    public ChatEpoxyController epoxyController;
    @BindView(R.id.iv_message_action)
    AppCompatImageView ivMessageAction;
    @BindView(R.id.layout_typing)
    LinearLayout llTyping;
    @BindView(R.id.ll_manager_info)
    LinearLayout llManagerInfo;
    @BindView(R.id.cl_fab)
    ConstraintLayout clFab;
    @BindView(R.id.ll_retry)
    LinearLayout llRetry;
    @BindView(R.id.cl_chat)
    ConstraintLayout clChat;
    @BindView(R.id.toolbar_bot)
    AppCompatImageView ivToolbarBot;
    @BindView(R.id.btn_place_order)
    AppCompatButton buttonShoppingList;
    @BindView(R.id.cv_your_list)
    CardView cvCartCount;
    @BindView(R.id.tv_cart_count)
    AppCompatTextView tvCartCount;
    @BindView(R.id.btn_reorder)
    AppCompatButton btnReorder;

    /**
     * Last value given to setCartCount, starting at 0; it lets an unchanged count skip the badge
     * animation.
     */
    int cartCount;
    private final ChatRouter chatRouter;

    /**
     * Latest text seen by the watcher; onSendButtonClick sends this value rather than reading the
     * edit field again.
     */
    private String messageText = "";
    /**
     * Role stamped on text and image messages; null until a show method sets it.
     */
    private UserRole sender;
    /**
     * Tracks whether the floating menu is open; expandFab and hideFabOverlay each flip it.
     */
    private boolean fabExpanded;

    /**
     * Conversation name passed to every ChatRouter call; it stays a single space until a show
     * method receives a non-null name.
     */
    private String userId = " ";
    @BindView(R.id.btn_retry)
    AppCompatButton btnRetry;

    public RealChatView(LayoutInflater layoutInflater, ViewGroup parent, CartRepository cartRepository, ChatRouter router) {
        cart = cartRepository;
        chatRouter = router;
        // The layout is inflated without attaching it to parent. setupListeners runs afterwards
        // because it works on the layout's widgets.
        setRootView(layoutInflater.inflate(R.layout.fragment_chat, parent, false));
        setupListeners();
    }

    @Override
    public void setMessages(Set<ChatModel> messages) {
        // The whole set goes to the controller, then the list jumps to the last index so the
        // newest message is visible; with 5 messages that is position 4.
        epoxyController.setData(messages);
        chatEpoxyRecycler.scrollToPosition(messages.size() - 1);
    }

    @Override
    public ChatModel createTextMessage(BotRequest botRequest) {
        // The request is cast, so anything other than a TextRequest throws ClassCastException. The
        // message gets the current instant as ISO-8601 text and a random-number string as its id.
        return ChatModel.create(new T1(((TextRequest) botRequest).getText()), sender, Instant.now().toString(), Template.T1, String.valueOf(Math.random()));
    }

    @Override
    public ChatModel createImageMessage(BotRequest botRequest) {
        // Same pattern for images: the request must be an ImageRequest, and its URL goes into the
        // T7 template.
        return ChatModel.create(new T7(((ImageRequest) botRequest).getUrl()), sender, Instant.now().toString(), Template.T7, String.valueOf(Math.random()));
    }

    @Override
    public ChatModel createSenderMessage(String message, UserRole senderRole) {
        // Unlike the two factories above, the role comes from the caller and not from the sender
        // field.
        return ChatModel.create(new T13(message), senderRole, Instant.now().toString(), Template.T13, String.valueOf(Math.random()));
    }

    @Override
    public ChatModel createCartResultMessage(boolean result) {
        // Both branches build a BOT-authored T13 text message; only the string resource differs.
        if (result)
            return ChatModel.create(new T13(getString(R.string.product_added_to_cart)), UserRole.BOT, Instant.now().toString(), Template.T13, String.valueOf(Math.random()));
        else
            return ChatModel.create(new T13(getString(R.string.product_added_to_cart_fail)), UserRole.BOT, Instant.now().toString(), Template.T13, String.valueOf(Math.random()));

    }

    @Override
    public ChatModel createCartAddedMessage(String name) {
        return ChatModel.create(new T13(getString(R.string.product_added_to_cart)), UserRole.BOT, Instant.now().toString(), Template.T13, String.valueOf(Math.random()));
    }

    @Override
    public ChatModel createCartFailedMessage(String name) {
        return ChatModel.create(new T13(getString(R.string.product_added_to_cart_fail)), UserRole.BOT, Instant.now().toString(), Template.T13, String.valueOf(Math.random()));
    }

    @Override
    public ChatModel createQtyUnavailableMessage() {
        return ChatModel.create(new T13(getString(R.string.qty_not_available)), UserRole.BOT, Instant.now().toString(), Template.T13, String.valueOf(Math.random()));
    }

    @Override
    public void showRetry() {
        // Swaps the chat area for the retry panel; showChat reverses both visibility changes.
        llRetry.setVisibility(View.VISIBLE);
        clChat.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        for (ChatViewListener listener : getListeners()) {
            listener.onRetry();
        }
    }

    @OnClick(R.id.btn_reorder)
    public void onReorder() {
        for (ChatViewListener listener : getListeners()) {
            // Listeners receive the reorder text as if the user had typed it, then the router
            // opens the reorder flow for userId.
            listener.onSendText(getString(R.string.message_reorder));
            chatRouter.reorderChat(userId);
        }
    }

    private void setupListeners() {
        // The view id holds the action mode: 1 sends the text, 2 opens the camera menu
        ivMessageAction.setId(2);
        // Attaches the watcher that switches the action icon between send and camera.
        setupTextWatcher();
        // The cart card opens the basket, and the place-order button opens the order chat; both
        // first notify onChatOpened.
        clYourList.setOnClickListener(this::onCustomerClick);
        buttonShoppingList.setOnClickListener(this::onManagerClick);
    }

    private void onCustomerClick(View v) {
        for (ChatViewListener listener : getListeners()) {
            listener.onChatOpened();
            chatRouter.openMyBasket(userId);
        }
    }

    private void onManagerClick(View v) {
        for (ChatViewListener listener : getListeners()) {
            listener.onChatOpened();
            chatRouter.placeOrderChat(userId);
        }
    }

    @Override
    public void showCustomer(String name, String phone, String conversationName) {
        if (conversationName != null)
            userId = conversationName;
        sender = UserRole.CUSTOMER;
        etEnterMessage.setHint(getString(R.string.hint_enter_message_customer));
        epoxyController = new ChatEpoxyController(this, Role.CUSTOMER, cart);
        chatEpoxyRecycler.setController(epoxyController);
        tvTitle.setText(name);
        // The call item is added only for a non-blank phone and only when the toolbar has none
        // yet, so repeated showCustomer calls do not stack menus. phone must be non-null because
        // trim is called on it.
        if (!TextUtils.isEmpty(phone.trim()) && toolbar.getMenu().findItem(R.id.item_call) == null) {
            toolbar.inflateMenu(R.menu.menu_call);
            toolbar.getMenu().findItem(R.id.item_call).setOnMenuItemClickListener(item -> onCustomerCallItem(phone, item));
        }
    }

    private boolean onCustomerCallItem(String phone, MenuItem item) {
        // The number is trimmed again so listeners get it without surrounding spaces.
        notifyCall(phone.trim());
        return true;
    }

    @Override
    public void showStoreManager(ChatMetaInfo chatInfo, String conversationName) {
        if (conversationName != null)
            userId = conversationName;
        sender = UserRole.STOREMANAGER;
        etEnterMessage.setHint(getString(R.string.hint_enter_message_manager));
        epoxyController = new ChatEpoxyController(this, Role.STOREMANAGER, cart);
        chatEpoxyRecycler.setController(epoxyController);
        // The manager layout shows the floating-button container, hides the subtitle and bot icon,
        // and titles the screen with the conversation id. The title size comes from a dimension
        // resource, applied in pixels.
        clFab.setVisibility(View.VISIBLE);
        tvSubtitle.setVisibility(View.GONE);
        ivToolbarBot.setVisibility(View.GONE);
        tvTitle.setText(chatInfo.getConversationId());
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_8));
        // The store id is the number that gets dialled. The same absent-item check prevents a
        // second call menu.
        if (!TextUtils.isEmpty(chatInfo.getStoreId().trim()) && toolbar.getMenu().findItem(R.id.item_call) == null) {
            toolbar.inflateMenu(R.menu.menu_call);
            toolbar.getMenu().findItem(R.id.item_call).setOnMenuItemClickListener(item -> onManagerCallItem(chatInfo, item));
        }
    }

    private boolean onManagerCallItem(ChatMetaInfo chatInfo, MenuItem item) {
        String number = chatInfo.getStoreId().trim();
        notifyCall(number);
        return true;
    }

    private void notifyBack() {
        for (ChatViewListener listener : getListeners()) {
            listener.onBack();
        }
    }

    private void notifyCall(String number) {
        for (ChatViewListener listener : getListeners()) {
            listener.onCall(number);
        }
    }


    @OnClick(R.id.toolbar_back)
    public void onBackClick() {
        notifyBack();
    }

    @Override
    public void showChat() {
        llRetry.setVisibility(View.GONE);
        clChat.setVisibility(View.VISIBLE);
        // Also restores the action icon and the floating button to clickable at full opacity.
        ivMessageAction.setClickable(true);
        ivMessageAction.setAlpha(1.0f);
        fabAction.setClickable(true);
        fabAction.setAlpha(1.0f);
    }


    private void setupTextWatcher() {
        etEnterMessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the icon is disabled, typed text is neither recorded nor able to switch
                // the icon.
                if (!ivMessageAction.isEnabled())
                    return;
                messageText = s.toString();
                // Non-empty text switches to send mode. Emptying the field, as onSendButtonClick
                // does after sending, falls back to camera mode.
                updateSendIcon(!messageText.isEmpty() && messageText.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The image and the mode id are set together, so the click handler's branch always matches
     * what is shown: 1 for send, 2 for camera.
     */
    private void updateSendIcon(boolean active) {
        if (active) {
            ivMessageAction.setImageResource(R.drawable.ic_send);
            ivMessageAction.setId(1);
        } else {
            ivMessageAction.setImageResource(R.drawable.ic_camera);
            ivMessageAction.setId(2);
        }
    }

    @OnClick(R.id.fab_action)
    public void onFabActionClick() {
        // One button both opens and closes the menu, depending on the current flag.
        if (fabExpanded) {
            hideFabOverlay();
        } else {
            expandFab();
        }
    }

    @OnClick(R.id.view_overlay)
    public void onOverlayClick() {
        hideFabOverlay();
    }

    @Override
    public void collapseFab() {
        hideFabOverlay();
    }

    @Override
    public void showToast(String unavailable) {
        Toast.makeText(getContext(), unavailable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTyping(boolean typing) {
        if (typing)
            llTyping.setVisibility(View.VISIBLE);
        else
            llTyping.setVisibility(View.GONE);
    }

    private void expandFab() {
        fabAction.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_clock));
        viewOverlay.setVisibility(View.VISIBLE);
        group.setVisibility(View.VISIBLE);
        // The flag is flipped, not set; hideFabOverlay flips it back.
        fabExpanded = !fabExpanded;
    }

    private void hideFabOverlay() {
        fabAction.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_anticlock));
        viewOverlay.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        fabExpanded = !fabExpanded;
    }

    @OnClick(R.id.fab_scan_item)
    public void onFabScanItemClick() {
        // Scan and search leave the floating menu open; only inform-member closes it after
        // notifying.
        notifyInputMode(ContentType.SCAN);
    }

    @OnClick(R.id.fab_inform_member)
    public void onFabInformMemberClick() {
        notifyInformMember();
        hideFabOverlay();
    }

    @OnClick(R.id.fab_search_item)
    public void onFabSearchItemClick() {
        notifyInputMode(ContentType.TEXT);
    }


    @OnClick(R.id.iv_message_action)
    public void onSendButtonClick() {
        // In mode 1, text is sent only if it has characters after trimming, so whitespace-only
        // input does nothing. Mode 2 opens the camera/gallery popup. Clearing the field after a
        // send fires the watcher, which resets the icon to camera.
        if (ivMessageAction.getId() == 1 && !messageText.trim().equals("")) {
            notifySend(messageText);
            etEnterMessage.setText("");
        } else if (ivMessageAction.getId() == 2) {
            showCameraMenu();
        }
    }

    private void notifySend(String text) {
        for (ChatViewListener listener : getListeners()) {
            listener.onSendText(text);
        }
    }

    @Override
    public void onActionClick(Action action) {
        for (ChatViewListener listener : getListeners()) {
            listener.onMessageSelected(action);
        }
    }

    @Override
    public void updateCart(String id, int qty, String storeId) {
        for (ChatViewListener listener : getListeners()) {
            listener.onItemAdded(id, qty, storeId);
        }
    }

    @Override
    public void onMaxQuantityReached() {
        for (ChatViewListener listener : getListeners()) {
            // The quantity-limit string goes out through onError; this view does not show it
            // itself.
            listener.onError(getContext().getString(R.string.qty_not_available));
        }
    }

    @Override
    public void onProductClicked(Product item, String baseUrl) {
        for (ChatViewListener listener : getListeners()) {
            // Passes this view as the TemplateListener argument, together with the clicked product
            // and base URL.
            listener.onTemplateAction(item, baseUrl, this);
        }
    }

    private void notifyInputMode(ContentType type) {
        for (ChatViewListener listener : getListeners()) {
            listener.onInputModeSelected(type);
        }
    }

    private void notifyInformMember() {
        for (ChatViewListener listener : getListeners()) {
            listener.onInformMember();
        }
    }

    private void showCameraMenu() {
        // The popup is anchored on the action icon and centred on it.
        PopupMenu popupMenu = new PopupMenu(getContext(), ivMessageAction, Gravity.CENTER);
        popupMenu.inflate(R.menu.camera_option_menu);
        popupMenu.setOnMenuItemClickListener(this::onCameraMenuItem);
        popupMenu.show();
    }

    private boolean onCameraMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.camera) {
            notifyCamera();
        } else if (menuItem.getItemId() == R.id.gallery) {
            notifyGallery();
        }
        // Returns false for every item, which reports the click as not consumed.
        return false;
    }

    private void notifyCamera() {
        for (ChatViewListener listener : getListeners()) {
            listener.onCamera();
        }
    }

    private void notifyGallery() {
        for (ChatViewListener listener : getListeners()) {
            listener.onGallery();
        }
    }

    @Override
    public void setCartCount(int count) {
        // Example: the previous count is 2 and count is 3, so the button shows, the badge becomes
        // opaque, plays zoom_in_out and reads "3". A second call with 3 changes nothing. A call
        // with 0 hides the button and makes the badge fully transparent.
        if (count >= 1) {
            if (cartCount != count) {
                buttonShoppingList.setVisibility(View.VISIBLE);
                cvCartCount.setAlpha(1.0f);
                cvCartCount.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_out));
                tvCartCount.setText(String.valueOf(count));
            }
        } else {
            buttonShoppingList.setVisibility(View.GONE);
            cvCartCount.setAlpha(0f);
        }
        // Stored in every branch, including 0, so after a reset the next non-zero count animates
        // again.
        cartCount = count;
    }
}
