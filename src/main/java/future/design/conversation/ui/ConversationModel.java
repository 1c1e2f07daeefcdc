/*
 * Epoxy model for one conversation row. It keeps a Conversation and a click listener, and bind
 * copies the conversation's title, last message, relative time, title initial and optional tag
 * into the holder's views. Clicking the row hands that same Conversation back to the listener. The
 * class is abstract, and ConversationModelBuilder supplies the holder and the layout.
 */
package future.design.conversation.ui;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.conversation.AvatarDrawable;
import future.design.conversation.model.Conversation;

import java.util.Locale;

public abstract class ConversationModel extends EpoxyModelWithHolder<ConversationModel.Holder> {

    /**
     * Package-private so ConversationModelBuilder can replace it in setConversationResponse and
     * clear it in resetModel.
     */
    Conversation conversationResponse;
    ConversationModel.ConversationClickListener onClickListener;

    public ConversationModel(Conversation conversationResponse, ConversationClickListener listener) {
        super();
        this.conversationResponse = conversationResponse;
        this.onClickListener = listener;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // With no conversation, for example after resetModel, no view is touched, so a reused
        // holder keeps whatever the previous bind put into it.
        if (conversationResponse == null) {
            return;
        }
        // getTitle() must be non-null and non-empty, because charAt(0) below throws on an empty
        // name. The initial comes from the trimmed name, like the displayed name, unless trimming
        // leaves nothing.
        holder.name.setText(conversationResponse.getTitle().trim());
        holder.chat.setText(conversationResponse.getLastMessage());
        // The stored time is parsed as a decimal count of seconds and scaled to milliseconds, e.g.
        // "120" becomes 120000. Long.parseLong throws on null or non-numeric text. Times less than
        // a week old are shown relative to now, down to seconds, and older ones include the date.
        CharSequence time = DateUtils.getRelativeDateTimeString(holder.avatar.getContext(), Long.parseLong(conversationResponse.getLastMessageTime()) * 1000L,
                DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0);
        holder.time.setText(String.valueOf(time));
        // A title of " Ann " gives the initial 'A'. A title of only spaces falls back to the
        // untrimmed text, so its initial is a space.
        String trimmedTitle = conversationResponse.getTitle().trim();
        AvatarDrawable avatarDrawable =
                AvatarDrawable.builder().build(String.valueOf((trimmedTitle.isEmpty() ? conversationResponse.getTitle() : trimmedTitle).charAt(0)));
        holder.avatar.setBackground(avatarDrawable);
        // Set on every bind, whatever the data. INVISIBLE keeps the badge's space in the layout,
        // unlike GONE below.
        holder.unreadCount.setVisibility(View.INVISIBLE);
        // TextUtils.isEmpty treats null and "" alike. Both tag views are then GONE, so they take
        // no room in the row.
        if (TextUtils.isEmpty(conversationResponse.getTag())) {
            holder.tagImage.setVisibility(View.GONE);
            holder.tag.setVisibility(View.GONE);
        } else {
            holder.tagImage.setVisibility(View.VISIBLE);
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(conversationResponse.getTag());
            // A tag text other than the two known ones is still shown, but the icon gets resource
            // id 0 from getTagIcon.
            holder.tagImage.setImageResource(getTagIcon(conversationResponse.getTag()));
        }

        // Each bind replaces the row's earlier listener, so a reused row reports the conversation
        // of the model bound last.
        holder.conversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onConversationClick(conversationResponse);
            }
        });
    }

    /**
     * Lower-cases with Locale.ENGLISH so the match does not depend on the device language. "Take
     * Over" gives take_over, "CALLBACK" gives call_back, and anything else gives 0.
     */
    private int getTagIcon(String tag) {
        switch (tag.toLowerCase(Locale.ENGLISH)) {
            case "take over":
                return R.drawable.take_over;
            case "callback":
                return R.drawable.call_back;
            default:
                return 0;
        }
    }

    /**
     * Called from the row's click handler with the model's current conversation.
     */
    public interface ConversationClickListener {
        void onConversationClick(Conversation conversationResponse);
    }

    /**
     * Its fields are filled by ConversationModel$Holder_ViewBinding using the ids in the
     * annotations, and bind reads them.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.chat)
        public TextView chat;
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.tag)
        public TextView tag;
        @BindView(R.id.tag_image)
        public ImageView tagImage;
        @BindView(R.id.unread_count)
        public TextView unreadCount;
        @BindView(R.id.conversation)
        public ConstraintLayout conversation;
    }
}
