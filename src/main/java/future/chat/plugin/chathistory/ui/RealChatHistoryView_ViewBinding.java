/*
 * Butterknife binding that finds the text, image and card views in a root view, stores them in the
 * target's fields and routes image clicks to onChatImageClick. A single unbind reverses all of
 * this.
 */
package future.chat.plugin.chathistory.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.chat.plugin.R;

public class RealChatHistoryView_ViewBinding implements Unbinder {
    private RealChatHistoryView target;

    private View clickableChatImage;

    public RealChatHistoryView_ViewBinding(final RealChatHistoryView target, View source) {
        this.target = target;

        target.chatText = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'chatText'", TextView.class);
        // The image view is both a field and a click source, so it is looked up once and kept for
        // unbind to detach its listener.
        View view = Utils.findRequiredView(source, R.id.chat_image, "field 'chatImage' and method 'onChatImageClick'");
        target.chatImage = Utils.castView(view, R.id.chat_image, "field 'chatImage'", ImageView.class);
        clickableChatImage = view;
        // Butterknife's debouncing listener ignores repeat clicks that arrive before it re-enables
        // itself on the main thread, so a fast double tap reaches onChatImageClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChatImageClick();
            }
        });
        target.chatTextCard = Utils.findRequiredViewAsType(source, R.id.chat_text_card, "field 'chatTextCard'", CardView.class);
    }

    @Override
    public void unbind() {
        RealChatHistoryView target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatText = null;
        target.chatImage = null;
        target.chatTextCard = null;

        clickableChatImage.setOnClickListener(null);
        clickableChatImage = null;
    }
}
