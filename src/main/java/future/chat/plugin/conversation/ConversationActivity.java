/*
 * Hosts a chat conversation: it inflates a layout with a root frame and asks the chat navigator to
 * open the conversation described by the launching intent. It serves as the ContainerProvider,
 * handing that frame to navigation code as the fragment container.
 */
package future.chat.plugin.conversation;

import android.os.Bundle;
import android.widget.FrameLayout;

import future.chat.plugin.ChatPayload;
import future.chat.plugin.R;
import future.chat.plugin.common.base.BaseActivity;
import future.chat.plugin.common.base.ContainerProvider;

public class ConversationActivity extends BaseActivity implements ContainerProvider {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_conversation);
            // The extras use the same keys ConversationFragment stores in its arguments; a missing
            // notification flag defaults to false.
            getChatProvider().createChatNavigator().openChatConversation((ChatPayload) getIntent().getParcelableExtra("manager_info"), getIntent().getBooleanExtra("is_chat_launched_from_notification", false));
    }

    @Override
    public FrameLayout getContainer() {
        // Returns null until setContentView has run, so it is valid only after onCreate has set
        // the layout.
        return findViewById(R.id.root_frame_layout);
    }
}
