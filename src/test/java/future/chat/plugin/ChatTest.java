package future.chat.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import future.AppSession;
import future.chat.network.ServicesKt;
import future.chat.network.model.Role;
import future.chat.plugin.chat.ChatActivity;
import future.chat.plugin.chat.ChatMetaInfo;
import future.chat.plugin.chat.UserInfo;
import future.chat.plugin.common.entry.ChatNavigator;
import future.commons.ApiConfig;
import future.feature.main.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** Job 35: the customer's chat with the bot, from the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private AppSession app;
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Timber.Tree tree = new Timber.DebugTree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            log.add(message);
        }
    };

    @Before
    public void setUp() {
        app = AppSession.start();
        ServicesKt.setDirectLineEndpoint(app.server.botUrl());
        ApiConfig.getInstance().setChatUrl(app.server.botUrl());
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
        app.close();
    }

    /** Opens the chat as ChatNavigator does from the home screen, and waits until the bot's line is open. */
    private ChatActivity openChat() throws InterruptedException {
        String id = app.login(AppSession.MEMBER_MOBILE);
        MainActivity main = app.launch(MainActivity.class, null);
        UserInfo user = UserInfo.builder().setId(id).setName("Asha").setRole(Role.CUSTOMER)
                .setStoreCode("ST101").build();
        ChatMetaInfo meta = ChatMetaInfo.builder().setId(id).setName("Asha").setPhone("").build();
        new ChatNavigator(null, main).startChatActivity(user, meta, false);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        View chatView = chat.findViewById(R.id.cl_chat);
        AppSession.await(() -> chatView.isShown() ? true : null);
        // The socket follows the screen's lifecycle, which is only handed to it on the main
        // thread: let that run once the use case listens for the socket's status.
        long end = System.currentTimeMillis() + 30_000;
        while (!log.contains("connectionStatus") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        AppSession.idle();
        return chat;
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void awaitShown(Activity activity, String text) {
        AppSession.await(() -> shows(activity.getWindow().getDecorView(), text) ? true : null);
    }

    @Test
    public void aTextSentToTheBotIsAnsweredWithItsProducts() throws InterruptedException {
        ChatActivity chat = openChat();
        awaitShown(chat, "Stub Market Central");

        ((TextView) chat.findViewById(R.id.et_enter_message)).setText("rice");
        chat.findViewById(1).performClick();

        awaitShown(chat, "Basmati Rice 5 kg");
    }
}
