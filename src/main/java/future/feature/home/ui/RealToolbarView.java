/*
 * Android implementation of the home toolbar: it wires click handlers onto the cart, search, store
 * address, notification and chat views, and turns each click into a callback on every registered
 * ToolbarListener. Callers push the cart count, the store address and tag line, and the visibility
 * of the notification and chat areas into it. The notification badge is read once from the push
 * library helper while listeners are set up in the constructor.
 */
package future.feature.home.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.moe.pushlibrary.MoEHelper;

import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class RealToolbarView extends ListenerBase<ToolbarView.ToolbarListener> implements ToolbarView {

    /**
     * Non-private so the binding class can assign it; every bound field is null before binding and
     * after unbind.
     */
    @BindView(R.id.store_address)
    public TextView storeAddress;
    @BindView(R.id.store_tag)
    public TextView storeTag;
    @BindView(R.id.store_address_lay)
    public RelativeLayout storeAddressLayout;
    @BindView(R.id.tv_cart_quantity)
    public AppCompatTextView countTextView;
    @BindView(R.id.tv_notification_count)
    public AppCompatTextView notificationCount;
    @BindView(R.id.iv_cart)
    public AppCompatImageView cartButton;
    @BindView(R.id.iv_notification)
    public AppCompatImageView notificationButton;
    @BindView(R.id.home_search_box)
    public RelativeLayout searchBox;
    @BindView(R.id.notification_view)
    public View parentNotification;
    @BindView(R.id.iv_chat)
    public AppCompatImageView chatButton;

    public RealToolbarView(View rootView) {
        setRootView(rootView);
        // initListeners dereferences the bound views, so setRootView must have bound them before
        // this call.
        initListeners();
    }

    private void initListeners() {
        // Casting each method reference gives it DebounceClickListener as its target type instead
        // of plain View.OnClickListener.
        this.cartButton.setOnClickListener((DebounceClickListener) this::onCartButtonClicked);
        this.searchBox.setOnClickListener((DebounceClickListener) this::onSearchBoxClicked);
        this.storeAddressLayout.setOnClickListener((DebounceClickListener) this::onStoreAddressClicked);
        this.notificationButton.setOnClickListener((DebounceClickListener) this::onNotificationButtonClicked);
        this.chatButton.setOnClickListener((DebounceClickListener) this::onChatButtonClicked);
        // The only call to updateNotificationCount, so the badge shows the value read at
        // construction and this class never refreshes it.
        updateNotificationCount();
    }

    private void onCartButtonClicked(View v) {
        dispatchCartClick();
    }

    private void onSearchBoxClicked(View v) {
        dispatchSearchClick();
    }

    private void onStoreAddressClicked(View v) {
        dispatchStoreAddressClick();
    }

    private void onChatButtonClicked(View v) {
        dispatchChatClick();
    }

    private void onNotificationButtonClicked(View v) {
        // Only the notification tap needs the network; offline taps are dropped with no feedback,
        // while the other buttons dispatch regardless.
        if (AppUtils.isNetworkAvailable(getContext())) {
            dispatchNotificationClick();
        }
    }

    @Override
    public void setCartCount(int count) {
        // Zero or negative counts hide the badge; a count of 3 shows the text "3".
        if (count > 0) {
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setText(String.format("%s", count));
        }
        else {
            countTextView.setVisibility(View.GONE);
        }
    }

    private void updateNotificationCount() {
        // The helper's c() result becomes the badge text when positive and hides the badge
        // otherwise.
        int moengageNotificationCount = MoEHelper.getInstance(getContext()).c();
        if (moengageNotificationCount > 0) {
            notificationCount.setVisibility(View.VISIBLE);
            notificationCount.setText(String.format("%s", moengageNotificationCount));
        }
        else {
            notificationCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStoreInfo(String address, String tagLine) {
        // A null address leaves both texts unchanged, and so does a null tag line; only an empty
        // tag line falls back to R.string.text_tag.
        if(address == null) return;
        if (tagLine != null) {
            tagLine = (TextUtils.isEmpty(tagLine)) ? getContext().getString(R.string.text_tag) : tagLine;
            storeAddress.setText(Html.fromHtml(getContext().getString(R.string.text_break_line_open) +
                    address + getContext().getString(R.string.text_break_line_close)));
            // The tag line is framed by string resources and parsed as HTML, like the address
            // above.
            storeTag.setText(Html.fromHtml(getContext().getResources().getString(R.string.text_delivering_to) +
                    getContext().getResources().getColor(R.color.colorAccent) +
                    getContext().getString(R.string.text_color_close) +
                    getContext().getString(R.string.text_break_line_open) +
                    tagLine + getContext().getString(R.string.text_break_line_close) +
                    getContext().getString(R.string.text_font_close)));
        }
    }

    @Override
    public void setNotificationVisible(boolean isVisible) {
        if (isVisible) {
            parentNotification.setVisibility(View.VISIBLE);
        } else {
            parentNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChatVisible(boolean isVisible) {
        if (isVisible) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }
    }

    private void dispatchChatClick() {
        for (ToolbarListener listener: getListeners()) {
            listener.onChatClicked();
        }
    }

    private void dispatchStoreAddressClick() {
        for (ToolbarListener listener: getListeners()) {
            listener.onStoreAddressClicked();
        }
    }

    /**
     * Public, unlike the chat and store address dispatchers, so code holding this view can fire
     * the cart callbacks without a tap.
     */
    public void dispatchCartClick() {
        for (ToolbarListener listener: getListeners()) {
            listener.onCartClicked();
        }
    }

    public void dispatchNotificationClick() {
        for (ToolbarListener listener: getListeners()) {
            listener.onNotificationClicked();
        }
    }

    public void dispatchSearchClick() {
        for (ToolbarListener listener: getListeners()) {
            listener.onSearchClicked();
        }
    }
}
