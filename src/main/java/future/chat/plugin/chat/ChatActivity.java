/*
 * Hosts a chat conversation: createIntent packs the user, the meta info and an initiation flag
 * into extras under fixed keys. onCreate sets the chat layout and passes those same extras to the
 * chat navigator to open the conversation. The activity supplies its root frame layout as the
 * container for chat content. When one specific child request returns without being cancelled, it
 * passes that result on and finishes.
 */
package future.chat.plugin.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import future.chat.plugin.R;
import future.chat.plugin.common.base.BaseActivity;
import future.chat.plugin.common.base.ContainerProvider;

public class ChatActivity extends BaseActivity implements ContainerProvider {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the conversation opens, because findViewById in
        // getContainer returns null until a content view exists.
        setContentView(R.layout.activity_chat);
        startChat();
    }

    private void startChat() {
        // The extra keys must match those written in createIntent; a missing initiation flag reads
        // as false.
        getChatProvider().createChatNavigator().openConversation(
                getIntent().<UserInfo>getParcelableExtra("user_info"),
                getIntent().<ChatMetaInfo>getParcelableExtra("meta_info"),
                getIntent().getBooleanExtra("initiated_from", false)
        );
    }

    public static Intent createIntent(final Activity activity, final UserInfo userInfo,
                                      final ChatMetaInfo metaInfo, final boolean initiatedFrom) {
        final Intent intent = new Intent();
        intent.setClass(activity, ChatActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("user_info", userInfo);
        bundle.putParcelable("meta_info", metaInfo);
        bundle.putBoolean("initiated_from", initiatedFrom);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public FrameLayout getContainer() {
        return findViewById(R.id.root_frame_layout);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 2010 with a result other than RESULT_CANCELED is forwarded to the
        // caller. Everything else, including a cancelled 2010, goes to the base handling.
        if (requestCode == 2010 && resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
