// Stand-in for the chat's services: the bot host (Bot Framework Direct Line v3 REST and its
// websocket stream, plus the bot service's conversation id and history), served by a mockwebserver
// on its own loopback port. The bot answers a customer's text or search command with a product
// carousel (template T6) searched in the seeded catalogue, whose images the shop's host serves, or
// with the no-results command (C1).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves every request of the bot host through dispatch on one loopback port, keeping
 * conversations only in memory. Unlike the real Direct Line service, which trades a secret for
 * expiring tokens, this stub hands the secret itself back as the conversation token and stream
 * credential, with no expiry.
 */
final class ChatHandlers extends Dispatcher {

    private static final Gson GSON = new Gson();

    /** One conversation: its customer, its activities (the history) and its open streams. */
    private static final class Conversation {
        final String id;
        String customerId;
        final List<JsonObject> activities = new ArrayList<>();
        final List<WebSocket> streams = new ArrayList<>();

        Conversation(String id) {
            this.id = id;
        }
    }

    private final State state;
    private final MockWebServer bot = new MockWebServer();
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final Map<String, String> byCustomer = new HashMap<>();
    /** The shop's REST host without its last "/", e.g. http://127.0.0.1:PORT (set by StubServer). */
    String shopUrl;
    /** The Direct Line secret handed out by api/v1/configuration/token. */
    final String secret = UUID.randomUUID().toString();

    ChatHandlers(State state) {
        this.state = state;
        bot.setDispatcher(this);
        try {
            bot.start(InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The chat's REST calls on the shop's base. */
    void register(Router router) {
        router.get("api/v1/configuration/token", this::token);
        router.get("api/v1/stores/{store_code}", this::storeInfo);
    }

    /** -> {responseCode, responseMessage, responseData: {token}}: the Direct Line secret. */
    private JsonElement token(Router.Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("token", secret);
        return OnboardingHandlers.ok("token", data);
    }

    /** -> {responseCode, responseMessage, responseData: {store: {id, name, address, city, phone, manager}}} */
    private JsonElement storeInfo(Router.Request req) {
        State.Store s = state.stores.get(req.param("store_code"));
        if (s == null) {
            throw new Router.ApiError(404, Errors.NOT_FOUND, "no such store");
        }
        JsonObject store = new JsonObject();
        store.addProperty("id", s.storeId);
        store.addProperty("name", s.storeName);
        store.addProperty("address", s.storeAddress1 + ", " + s.storeAddress2);
        store.addProperty("city", s.storeCity);
        store.addProperty("phone", s.storeContactNumber);
        JsonObject manager = new JsonObject();
        manager.addProperty("id", "SM" + s.storeId);
        manager.addProperty("name", "Manager, " + s.storeName);
        manager.addProperty("phone", s.storeContactNumber);
        store.add("manager", manager);
        JsonObject data = new JsonObject();
        data.add("store", store);
        return OnboardingHandlers.ok("store", data);
    }

    /** Base URL of the bot host (Direct Line and bot service), e.g. http://127.0.0.1:PORT/ */
    String botUrl() {
        return bot.url("/").toString();
    }

    void stop() {
        try {
            bot.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String method = request.getMethod();
        if (path.size() == 2 && path.get(0).equals("api") && path.get(1).equals("conversation")) {
            return json(conversationId(url.queryParameter("customerId")));
        }
        if (path.size() == 4 && path.get(0).equals("api") && path.get(3).equals("history")) {
            Conversation c = conversations.get(path.get(2));
            return c == null ? error(404, "no such conversation") : json(activities(c.activities));
        }
        if (path.size() == 3 && path.get(0).equals("v1") && path.get(2).equals("conversationList")) {
            return json(conversationList());
        }
        if (path.isEmpty() || !path.get(0).equals("conversations")) {
            return error(404, "no such endpoint: " + url.encodedPath());
        }
        // REST calls carry the secret as a bearer token, the stream url carries it as t.
        if (!("Bearer " + secret).equals(request.getHeader("Authorization"))
                && !secret.equals(url.queryParameter("t"))) {
            return error(403, "invalid secret");
        }
        if (path.size() == 1 && method.equals("POST")) {
            String id = UUID.randomUUID().toString();
            conversations.put(id, new Conversation(id));
            return json(conversation(id));
        }
        Conversation c = conversations.get(path.get(1));
        if (c == null) {
            return error(404, "no such conversation");
        }
        // Real Direct Line answers a reconnect with a fresh token and stream URL, but this stub
        // returns the same secret and stream URL as when the conversation was started.
        if (path.size() == 2 && method.equals("GET")) {
            return json(conversation(c.id));
        }
        if (path.size() == 3 && path.get(2).equals("activities") && method.equals("POST")) {
            return json(receive(c, JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject()));
        }
        if (path.size() == 3 && path.get(2).equals("stream")) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    synchronized (ChatHandlers.this) {
                        c.streams.add(webSocket);
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    synchronized (ChatHandlers.this) {
                        c.streams.remove(webSocket);
                    }
                    webSocket.close(code, null);
                }
            });
        }
        return error(404, "no such endpoint: " + url.encodedPath());
    }

    /** -> {conversations: [{id, conversationId, customerId, name, phone, title, lastMessage, lastMessageTime (s), unreadCount}], total} */
    private JsonObject conversationList() {
        JsonArray list = new JsonArray();
        for (Conversation c : conversations.values()) {
            State.Customer customer = c.customerId == null ? null : state.customer(c.customerId);
            if (customer == null || c.activities.isEmpty()) {
                continue;
            }
            // The last activity that carries a text (a search answer carries products).
            JsonObject last = c.activities.get(c.activities.size() - 1);
            JsonObject content = null;
            for (JsonObject a : c.activities) {
                JsonObject cc = a.getAsJsonArray("attachments").get(0).getAsJsonObject().getAsJsonObject("content");
                if (cc.has("text")) {
                    content = cc;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", c.id);
            item.addProperty("conversationId", c.id);
            item.addProperty("customerId", c.customerId);
            item.addProperty("name", customer.firstName + " " + customer.lastName);
            item.addProperty("phone", customer.mobile);
            item.addProperty("title", customer.firstName + " " + customer.lastName);
            item.addProperty("lastMessage", content == null ? "" : content.get("text").getAsString());
            item.addProperty("lastMessageTime", String.valueOf(Instant.parse(last.get("timestamp").getAsString()).getEpochSecond()));
            item.addProperty("unreadCount", 0);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("conversations", list);
        out.addProperty("total", list.size());
        return out;
    }

    /** The customer's conversation: EXISTING once it has one, else NEW (Direct Line starts it). */
    private JsonObject conversationId(String customerId) {
        JsonObject out = new JsonObject();
        String id = customerId == null ? null : byCustomer.get(customerId);
        out.addProperty("id", id);
        out.addProperty("type", id == null ? "NEW" : "EXISTING");
        return out;
    }

    private JsonObject conversation(String id) {
        JsonObject out = new JsonObject();
        out.addProperty("conversationId", id);
        out.addProperty("token", secret);
        out.addProperty("streamUrl", bot.url("/conversations/" + id + "/stream?t=" + secret).toString()
                .replaceFirst("^http", "ws"));
        return out;
    }

    /** Takes the customer's activity {type, from, input}; a message is shown and answered. */
    private JsonObject receive(Conversation c, JsonObject activity) {
        JsonObject from = activity.getAsJsonObject("from");
        String type = activity.get("type").getAsString();
        if (c.customerId == null && from != null && from.has("id")) {
            c.customerId = from.get("id").getAsString();
            byCustomer.put(c.customerId, c.id);
        }
        String id = UUID.randomUUID().toString();
        if (type.equals("message")) {
            JsonObject input = activity.getAsJsonObject("input");
            String requestType = input.has("type") ? input.get("type").getAsString() : "";
            String term = null;
            if (requestType.equals("TEXT")) {
                term = input.get("text").getAsString();
                JsonObject t1 = content("T1", from);
                t1.addProperty("text", term);
                post(c, id, from, t1);
            } else if (requestType.equals("COMMAND") && input.get("command").getAsString().equals("search")) {
                JsonObject params = input.getAsJsonObject("params");
                term = params.has("ean") ? params.get("ean").getAsString()
                        : params.has("searchTerm") ? params.get("searchTerm").getAsString() : "";
            }
            if (term != null) {
                post(c, UUID.randomUUID().toString(), botFrom(), search(term));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    /** Products whose name, brand or EAN holds every word of the term: a T6 carousel, else C1. */
    private JsonObject search(String term) {
        String[] words = term.toLowerCase(Locale.ROOT).trim().split("\\s+");
        JsonArray results = new JsonArray();
        for (State.Product p : state.products) {
            String brand = brandName(p.brandId);
            String text = (p.name + " " + brand + " " + p.ean).toLowerCase(Locale.ROOT);
            boolean all = !term.trim().isEmpty();
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                results.add(result(p, brand));
            }
        }
        if (results.size() == 0) {
            JsonObject c1 = content("C1", botFrom());
            c1.addProperty("command", "no-results-found");
            return c1;
        }
        JsonObject t6 = content("T6", botFrom());
        // The shop's host serves the images (ImageHandler); the app puts a "/" between base and image.
        t6.addProperty("baseUrl", shopUrl);
        t6.add("results", results);
        // The carousel's last card opens the search screen with the bot's search command.
        JsonObject data = new JsonObject();
        data.addProperty("data", "search");
        JsonObject viewAll = new JsonObject();
        viewAll.addProperty("cta_name", "View all");
        viewAll.addProperty("action_type", "COMMAND");
        viewAll.add("data", data);
        t6.add("lastCardAction", viewAll);
        return t6;
    }

    private JsonObject result(State.Product p, String brand) {
        JsonObject r = new JsonObject();
        r.addProperty("brand", brand);
        JsonArray categories = new JsonArray();
        categories.add(p.categoryId);
        r.add("categories", categories);
        r.addProperty("description", p.name);
        r.addProperty("name", p.name);
        r.addProperty("sku", p.sku);
        JsonArray simples = new JsonArray();
        for (Map.Entry<String, Integer> stock : p.stock.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("availableQuantity", stock.getValue());
            s.add("ean", list(p.ean));
            s.add("images", CatalogueHandlers.strings(p.images));
            s.addProperty("memberPrice", String.valueOf(p.price));
            s.add("mobileImages", CatalogueHandlers.strings(p.images));
            s.addProperty("packSize", p.name.replaceAll("^.* (\\S+ \\S+)$", "$1"));
            s.addProperty("price", String.valueOf(p.mrp));
            s.addProperty("sku", p.sku);
            s.addProperty("specialPrice", String.valueOf(p.price));
            s.add("promotions", new JsonArray());
            s.addProperty("storeCode", stock.getKey());
            simples.add(s);
        }
        r.add("simples", simples);
        return r;
    }

    private String brandName(String brandId) {
        for (State.Brand b : state.brands) {
            if (b.id.equals(brandId)) {
                return b.name;
            }
        }
        return "";
    }

    /** Adds a bot activity to the history and pushes it to the conversation's open streams. */
    private void post(Conversation c, String id, JsonObject from, JsonObject content) {
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "message");
        activity.addProperty("id", id);
        activity.addProperty("timestamp", Instant.now().toString());
        activity.add("from", from);
        JsonObject conv = new JsonObject();
        conv.addProperty("id", c.id);
        activity.add("conversation", conv);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("contentType", "application/json");
        attachment.add("content", content);
        JsonArray attachments = new JsonArray();
        attachments.add(attachment);
        activity.add("attachments", attachments);
        c.activities.add(activity);
        List<JsonObject> one = new ArrayList<>();
        one.add(activity);
        String frame = GSON.toJson(activities(one));
        for (WebSocket s : c.streams) {
            s.send(frame);
        }
    }

    private JsonObject activities(List<JsonObject> list) {
        JsonObject out = new JsonObject();
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        out.add("activities", array);
        // Real Direct Line gives a watermark that marks a position in the conversation, but this
        // stub gives the number of activities in this set. Each pushed frame therefore carries 1,
        // and the history carries its full length.
        out.addProperty("watermark", String.valueOf(list.size()));
        return out;
    }

    private static JsonObject content(String template, JsonObject from) {
        JsonObject content = new JsonObject();
        content.addProperty("template", template);
        content.addProperty("type", "CONVERSATION");
        content.add("from", from);
        content.addProperty("trackId", UUID.randomUUID().toString());
        return content;
    }

    private static JsonObject botFrom() {
        JsonObject from = new JsonObject();
        from.addProperty("id", "bot");
        from.addProperty("name", "Bot");
        from.addProperty("role", "BOT");
        return from;
    }

    private static JsonArray list(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(body));
    }

    private static MockResponse error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(body).setResponseCode(status);
    }
}
