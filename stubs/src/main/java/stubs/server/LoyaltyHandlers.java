// Stand-in for the shop's backend, loyalty part: the membership SKUs and their prices, read from
// the seeded catalogue, where the new and renew memberships are products the cart takes.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.Router.Request;

final class LoyaltyHandlers {

    static final String NEW_MEMBERSHIP = "MEM-NEW";
    static final String RENEW_MEMBERSHIP = "MEM-RENEW";

    private final State state;

    LoyaltyHandlers(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.get("api/v1/loyalty/skus", this::skus);
    }

    /** -> {responseCode, responseMessage, responseData: {newmembership, renewmembership, newmembershipPrice, renewmembershipPrice}} */
    private JsonElement skus(Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("newmembership", NEW_MEMBERSHIP);
        data.addProperty("renewmembership", RENEW_MEMBERSHIP);
        data.addProperty("newmembershipPrice", (int) Math.round(price(NEW_MEMBERSHIP)));
        data.addProperty("renewmembershipPrice", (int) Math.round(price(RENEW_MEMBERSHIP)));
        return OnboardingHandlers.ok("Loyalty skus", data);
    }

    private double price(String sku) {
        return state.product(sku).price;
    }
}
