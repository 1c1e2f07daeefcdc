/*
 * Connects a ConversationModel.Holder to its row view. The constructor looks up eight child views
 * by resource id and stores them in the holder's public fields, and unbind sets those fields back
 * to null. Utils.findRequiredViewAsType throws when an id is missing from the view, and the quoted
 * field name goes into the message. unbind works only once per binding, because a second call
 * finds target already null and throws.
 */
package future.design.conversation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class ConversationModel$Holder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in; it becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private ConversationModel.Holder target;

    public ConversationModel$Holder_ViewBinding(ConversationModel.Holder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.tagImage = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'tagImage'", ImageView.class);
        target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
        target.conversation = Utils.findRequiredViewAsType(source, R.id.conversation, "field 'conversation'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ConversationModel.Holder target = this.target;
        // A second unbind, or one after the fields were cleared, ends here instead of silently
        // nulling fields of a holder that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding no longer refers to the holder
        // once unbind returns.
        this.target = null;

        target.name = null;
        target.chat = null;
        target.avatar = null;
        target.time = null;
        target.tag = null;
        target.tagImage = null;
        target.unreadCount = null;
        target.conversation = null;
    }
}
