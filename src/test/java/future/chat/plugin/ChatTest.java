package future.chat.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.chat.network.ServicesKt;
import future.chat.plugin.chat.ChatActivity;
import future.chat.plugin.conversation.ConversationActivity;
import future.chat.plugin.search.SearchActivity;
import future.commons.ApiConfig;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import timber.log.Timber;

/** The customer's chat with the bot, from the home screen's chat entry. */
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

    /** Opens the chat from the home screen's chat entry, shown for the seeded store, and waits for the bot. */
    private ChatActivity openChat() throws InterruptedException {
        MainActivity main = MainScreen.open(app);
        View entry = main.findViewById(in.pkd.easyday.futuregroup.R.id.iv_chat);
        AppSession.await(() -> entry.isShown() ? true : null);
        entry.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2010, started.requestCode);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started.intent).setup().get();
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

    private static View firstShown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void awaitShown(Activity activity, String text) {
        AppSession.await(() -> shows(activity.getWindow().getDecorView(), text) ? true : null);
    }

    /**
     * One flow: the chat keeps process-wide state (ChatSession and its clients, bound to the
     * first server they met), as the app does.
     */
    @Test
    public void theBotAnswersATextWithProductsThatGoIntoTheCartAndItsLastCardOpensSearch()
            throws InterruptedException {
        ChatActivity chat = openChat();
        awaitShown(chat, "Stub Market Central");

        ((TextView) chat.findViewById(R.id.et_enter_message)).setText("basmati");
        chat.findViewById(1).performClick();
        awaitShown(chat, "Basmati Rice 5 kg");

        firstShown(chat.getWindow().getDecorView(), future.design.R.id.btn_add_to_cart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the cart's debounce
        // The list's last line is the cart's answer; scroll down to it as the user does.
        RecyclerView list = chat.findViewById(R.id.chat_epoxy_recycler);
        AppSession.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "Product added to cart") ? true : null;
        });
        assertEquals(1, app.app().getCart().getItemQuantity("SKU1001"));

        firstShown(chat.getWindow().getDecorView(), future.design.R.id.ll_view_all).performClick();
        Intent search = shadowOf(chat).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        awaitShown(chat, "View all");

        // The search screen asks the bot too, over its own line.
        long lines = log.stream().filter("connectionStatus"::equals).count();
        SearchActivity searching = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        AppSession.await(() -> log.stream().filter("connectionStatus"::equals).count() > lines ? true : null);
        AppSession.idle();
        ((SearchView) searching.findViewById(R.id.search_view)).setQuery("sona", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the typing debounce
        awaitShown(searching, "Sona Rice 1 kg");

        // The store's side: the manager's list of conversations holds this customer's chat.
        Intent managerInfo = new Intent(chat, ConversationActivity.class)
                .putExtra("manager_info", new Manager("SM" + AppSession.STORE_CODE, "Manager", AppSession.STORE_CODE));
        ConversationActivity conversations =
                Robolectric.buildActivity(ConversationActivity.class, managerInfo).setup().get();
        awaitShown(conversations, "Asha Rao");
        awaitShown(conversations, "basmati");

        // The store has no groundnut oil: its add button answers that the quantity is not
        // available, and nothing goes to the cart.
        ((TextView) chat.findViewById(R.id.et_enter_message)).setText("groundnut");
        chat.findViewById(1).performClick();
        AppSession.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "Groundnut Oil 1 l") ? true : null;
        });
        firstShown(chat.getWindow().getDecorView(), future.design.R.id.btn_add_to_cart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the cart's debounce
        AppSession.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "Quantity not available") ? true : null;
        });
        assertEquals(0, app.app().getCart().getItemQuantity("SKU1004"));

        // With the bot's host down, the open search screen shows the failure.
        app.server.stop();
        awaitShown(searching, "Could not send the message");
    }

    /** The manager's payload, as the store's app hands it to the conversation list. */
    private static final class Manager extends ChatPayload {
        private final String title;
        private final String url;
        private final String description;

        Manager(String title, String url, String description) {
            this.title = title;
            this.url = url;
            this.description = description;
        }

        @Override public String getTitle() { return title; }
        @Override public String getUrl() { return url; }
        @Override public String getDescription() { return description; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }
}
