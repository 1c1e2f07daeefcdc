// Stand-in for the shop's backend: its REST base and its OTP/auth host, served together on one
// loopback port over in-memory state seeded from seed.json.
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final ChatHandlers chat;

    private StubServer(HttpServer server, ExecutorService executor, State state, ChatHandlers chat) {
        this.server = server;
        this.executor = executor;
        this.state = state;
        this.chat = chat;
    }

    /** Starts on a free loopback port. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts on the given loopback port (0 for a free one). */
    public static StubServer start(int port) {
        State state = State.fromSeed();
        Router router = new Router(state.apiKey);
        new AuthHandlers(state).register(router);
        new OnboardingHandlers(state).register(router);
        new CustomerHandlers(state).register(router);
        new DeliveryHandlers(state).register(router);
        new CatalogueHandlers(state).register(router);
        new StoreConfigHandler().register(router);
        new LoyaltyHandlers(state).register(router);
        AccountsHandlers accounts = new AccountsHandlers(state);
        accounts.register(router);
        new MembershipHandlers(state, accounts).register(router);
        ChatHandlers chat = new ChatHandlers(state);
        chat.register(router);
        CartHandlers carts = new CartHandlers(state);
        carts.register(router);
        accounts.carts = carts;
        new PaymentsHandlers(state, carts, accounts).register(router);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            server.createContext("/", router);
            server.createContext("/v1/getAndroidInboxMessages", new MoEngageInboxHandler());
            server.createContext("/images/", new ImageHandler());
            server.setExecutor(executor);
            server.start();
            chat.shopUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            return new StubServer(server, executor, state, chat);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL of both the REST base and the auth host, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value the app must send in its apiKey header. */
    public String apiKey() {
        return state.apiKey;
    }

    /** The tenant the app must send (X-Tenant header and request bodies). */
    public String tenant() {
        return state.tenant;
    }

    /** The last OTP code sent to this mobile number, or null if none. */
    public String lastOtp(String mobile) {
        return state.lastOtp(mobile);
    }

    /** Base URL of the chat bot host (Direct Line REST + websocket and the bot service). */
    public String botUrl() {
        return chat.botUrl();
    }

    public void stop() {
        chat.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server listening at " + s.url());
        Thread.currentThread().join();
    }
}
