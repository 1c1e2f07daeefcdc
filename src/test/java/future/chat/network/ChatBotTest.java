/*
 * Runs the chat's network layer with no screen, against the test server's bot endpoint. setUp
 * points the DirectLine endpoint at the server and registers a listener that collects every
 * received model and records whether the line opened. connect fetches a secret token over
 * Retrofit, builds a DirectLine tied to a hand-driven lifecycle, hands it to the use case, and
 * only then resumes that lifecycle, waiting until the listener reports success. The test sends one
 * text and reads the first product template that comes back.
 */
package future.chat.network;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import future.auth.interceptor.ApiKeyInterceptor;
import future.chat.network.model.Config;
import future.chat.network.model.Result;
import future.chat.network.model.Role;
import future.chat.network.model.Sender;
import future.chat.network.model.T6;
import future.chat.network.model.Template;
import future.chat.network.schema.TextRequest;
import future.chat.plugin.chat.network.SecretTokenApi;
import future.chat.plugin.chat.network.model.ChatModel;
import future.chat.plugin.chat.network.usecase.DirectLineUseCase;
import future.chat.plugin.chat.network.usecase.SecretTokenUseCase;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.login.LoginAuthTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import stubs.server.StubServer;

/** The chat job below the screen: the secret, then a DirectLine to the bot, as ChatPresenter joins them. */
@RunWith(RobolectricTestRunner.class)
public class ChatBotTest {

    private StubServer server;
    private DirectLineUseCase useCase;
    /**
     * A copy-on-write list, so awaitTemplate can iterate it while the listener adds models without
     * a ConcurrentModificationException.
     */
    private final List<ChatModel> received = new CopyOnWriteArrayList<>();
    /**
     * Stays null until the listener reports, so the wait in connect keeps polling; a failure sets
     * false, which makes connect's assertion fail rather than time out.
     */
    private final AtomicReference<Boolean> ready = new AtomicReference<>();
    private final AtomicInteger opened = new AtomicInteger();
    /**
     * Kept so connect can move the DirectLine's owner through its states after the line is built.
     */
    private LifecycleRegistry lifecycle;

    @Before
    public void setUp() {
        server = StubServer.start();
        ServicesKt.setDirectLineEndpoint(server.botUrl());
        useCase = new DirectLineUseCase();
        useCase.registerListener(new DirectLineUseCase.Listener() {
            @Override public void onMessageReceive(ChatModel chatModel) { received.add(chatModel); }
            @Override public void onDirectLineFail() { ready.set(false); }
            @Override public void onDirectLineSuccess() { ready.set(true); opened.incrementAndGet(); }
        });
    }

    @After
    public void tearDown() {
        // Observers are removed before the use case is closed and the server stopped, so no late
        // event reaches this test's listener.
        useCase.removeObservers();
        useCase.close();
        server.stop();
    }

    private String secret() {
        // Built like the app's client: the API key interceptor, the call-adapter factory with a
        // real cache, and Moshi conversion, all aimed at the server's base URL.
        SecretTokenApi api = new Retrofit.Builder().baseUrl(server.url())
                .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
                .addCallAdapterFactory(FancyCallAdapterFactory.create(new CallQueue(),
                        new RealCacheAdapter<>(new CacheStorage(RuntimeEnvironment.getApplication()))))
                .addConverterFactory(MoshiConverterFactory.create())
                .build().create(SecretTokenApi.class);
        SecretTokenUseCase tokens = new SecretTokenUseCase(api, new CallQueue());
        AtomicReference<String> token = new AtomicReference<>();
        tokens.registerListener(new SecretTokenUseCase.Listener() {
            @Override public void onFetchingSecretToken(String secretToken) { token.set(secretToken); }
            // A failure still sets a value (an empty string), so the wait below also ends on
            // failure instead of running out its time.
            @Override public void onFetchingSecretTokenFailed() { token.set(""); }
        });
        tokens.fetchSecretToken();
        return LoginAuthTest.await(token::get);
    }

    private void connect(String customerId) {
        LifecycleOwner owner = new LifecycleOwner() {
            // The registry is created with this owner, so the owner reports the state that connect
            // sets on it.
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        lifecycle = (LifecycleRegistry) owner.getLifecycle();
        // The lifecycle is CREATED before the DirectLine exists, so it is built against a screen
        // that has not started yet.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        Sender sender = new Sender.Builder().userId(customerId).userName("Asha").role(Role.CUSTOMER).build();
        DirectLine directLine = new DirectLine(new Config(secret(), sender, server.botUrl()),
                RuntimeEnvironment.getApplication(), owner);
        useCase.setDirectLine(directLine);
        // The socket opens once the screen is started, and its events are not replayed: start it
        // after READY has reached the use case (subjects emit in subscription order).
        directLine.getDirectLineStatus().test().awaitTerminalEvent(10, TimeUnit.SECONDS);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(Boolean.TRUE, LoginAuthTest.await(ready::get));
    }

    private List<ChatModel> awaitTemplate(Template template) {
        // The supplier returns null while no model of the template has arrived, so the wait keeps
        // polling; once some have, it returns all of them in arrival order.
        return LoginAuthTest.await(() -> {
            List<ChatModel> found = new ArrayList<>();
            for (ChatModel m : received) {
                if (m.template() == template) found.add(m);
            }
            return found.isEmpty() ? null : found;
        });
    }

    @Test
    public void textSentToTheBotIsAnsweredWithProductsAsAModel() {
        connect("C1001");

        useCase.sendMessage(new TextRequest("rice"));

        // Index 0 is the first T6 answer; its results keep the order the server sent them in.
        ChatModel answer = awaitTemplate(Template.T6).get(0);
        List<String> names = new ArrayList<>();
        for (Result r : ((T6) answer.content()).getResults()) {
            names.add(r.getName());
        }
        assertEquals(List.of("Basmati Rice 5 kg", "Sona Rice 1 kg"), names);
        // The sender is read by its enum name, so the bot's answer must carry the BOT role.
        assertEquals("BOT", answer.messageFrom().name());
    }
}
