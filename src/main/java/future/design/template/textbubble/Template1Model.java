/*
 * Epoxy model for a plain text message bubble with a sender thumbnail and a time. The side picks
 * between a left and a right layout. bindViews, reached from either bind overload, sets the text
 * and time and chooses the thumbnail icon by the sender's role.
 */
package future.design.template.textbubble;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.UserRole;
import future.design.conversation.model.MessageSide;

public class Template1Model extends EpoxyModelWithHolder {

    final String time;
    final String text;
    /**
     * Only used to pick the layout; bindViews does not read it.
     */
    private final MessageSide side;
    final UserRole senderType;

    public Template1Model(String time, String text, MessageSide side, UserRole sender) {
        super();
        this.time = time;
        this.text = text;
        this.side = side;
        this.senderType = sender;
    }

    @Override
    protected int getDefaultLayout() {
        // side must not be null, because switching on a null enum throws NullPointerException. Any
        // other constant falls through to the left layout.
        switch (side) {
            case LEFT:
                return R.layout.template_t1_left;
            case RIGHT:
                return R.layout.template_t1_right;
        }
        return R.layout.template_t1_left;
    }

    @Override
    protected EpoxyHolder createNewHolder() {
        return newHolder();
    }

    /**
     * Subclasses can override this to supply a different holder.
     */
    protected Holder newHolder() {
        return new Holder();
    }

    // Both Epoxy bind entry points forward to bindViews.
    @Override
    public void bind(EpoxyHolder holder) {
        bindViews((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindViews((Holder) holder);
    }

    public void bindViews(final Holder holder) {
        super.bind(holder);
        holder.textView.setText(text);
        holder.tvTime.setText(time);
        // Customer and store manager get their own icons; every other role, null included, gets
        // the bot thumbnail.
        if (senderType == UserRole.CUSTOMER) {
            holder.ivThumbnail.setImageResource(R.drawable.ic_user);
        } else if (senderType == UserRole.STOREMANAGER) {
            holder.ivThumbnail.setImageResource(R.drawable.ic_manager);
        } else {
            holder.ivThumbnail.setImageResource(R.drawable.bot_thumbnail);
        }
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.only_text_view)
        AppCompatTextView textView;
        @BindView(R.id.image_view)
        AppCompatImageView ivThumbnail;
        @BindView(R.id.time_view)
        AppCompatTextView tvTime;
    }
}
