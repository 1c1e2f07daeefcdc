// Stand-in for the shop's backend, store config part: GET api/v2/stores/{storeCode}/config answers
// the feature flags (chat, ecosystem, coupons) the seed's storeConfig holds for that store.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

final class StoreConfigHandler {

    private final JsonObject configs;

    StoreConfigHandler() {
        try (Reader in = new InputStreamReader(
                StoreConfigHandler.class.getResourceAsStream("/stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            configs = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("storeConfig");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.get("api/v2/stores/{storeCode}/config", this::config);
    }

    private JsonElement config(Request req) {
        JsonElement flags = configs.get(req.param("storeCode"));
        if (flags == null) {
            throw new ApiError(404, Errors.NOT_FOUND, "Unknown store");
        }
        return OnboardingHandlers.ok("Store config fetched", flags.deepCopy());
    }
}
