// Stand-in for MoEngage's SDK host, push-amp part: POST v1/getAndroidInboxMessages (query_params with
// last_updated) answers the seed's moengageInbox messages sent after last_updated, in MoEngage's
// shape (messagesInfo entries with a data payload). The request must carry the MOE-APPKEY header.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class MoEngageInboxHandler implements HttpHandler {

    private final JsonArray messages;

    MoEngageInboxHandler() {
        try (Reader in = new InputStreamReader(
                MoEngageInboxHandler.class.getResourceAsStream("/stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            messages = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("moengageInbox");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject out = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())
                    || exchange.getRequestHeaders().getFirst("MOE-APPKEY") == null) {
                status = 400;
            } else {
                JsonObject query = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("query_params");
                long lastUpdated = Long.parseLong(query.get("last_updated").getAsString());
                JsonArray newer = new JsonArray();
                for (JsonElement e : messages) {
                    if (e.getAsJsonObject().get("sentAt").getAsLong() > lastUpdated) {
                        JsonObject m = new JsonObject();
                        m.add("data", e.getAsJsonObject().get("data"));
                        newer.add(m);
                    }
                }
                out.add("messagesInfo", newer);
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
