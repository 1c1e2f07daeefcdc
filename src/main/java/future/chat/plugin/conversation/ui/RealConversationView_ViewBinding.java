/*
 * Binds the three views of the conversation screen into RealConversationView's package-private
 * fields by id. It uses ButterKnife's findRequiredViewAsType, which throws with the given field
 * description if a view is missing or of the wrong type. unbind leaves the target and its fields
 * untouched.
 */
package future.chat.plugin.conversation.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;

public class RealConversationView_ViewBinding implements Unbinder {
    private RealConversationView target;


    public RealConversationView_ViewBinding(RealConversationView target, View view) {
        this.target = target;
        target.conversationRecyclerView = Utils.findRequiredViewAsType(view, R.id.conversation_recycler_view, "field 'conversationRecyclerView'",
                EpoxyRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
