package future.chat.plugin.chathistory.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import future.chat.plugin.R;

/**
 * Binds the three views by id and wires a tap on chat_image to onChatImageClick.
 */
public class RealChatHistoryView_ViewBinding implements Unbinder {
    private RealChatHistoryView target;

    private View clickableChatImage;

    public RealChatHistoryView_ViewBinding(final RealChatHistoryView target, View source) {
        this.target = target;

        target.chatText = b_2.b(source, R.id.chat_text, "field 'chatText'", TextView.class);
        // The chat_image view is fetched once and serves as both the chatImage field and the click
        // target.
        View view = b_2.a(source, R.id.chat_image, "field 'chatImage' and method 'onChatImageClick'");
        target.chatImage = b_2.c(view, R.id.chat_image, "field 'chatImage'", ImageView.class);
        clickableChatImage = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clicked) {
                target.onChatImageClick();
            }
        });
        target.chatTextCard = b_2.b(source, R.id.chat_text_card, "field 'chatTextCard'", CardView.class);
    }
}
