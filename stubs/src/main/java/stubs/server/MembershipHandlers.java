// Stand-in for the shop's backend, membership part: the member's card (id, validity, savings
// balance) and its transaction history (the member's orders, paged, within a date range). Every
// endpoint needs a live access token. The membership SKUs are LoyaltyHandlers'.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class MembershipHandlers {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final State state;
    private final AccountsHandlers accounts;

    MembershipHandlers(State state, AccountsHandlers accounts) {
        this.state = state;
        this.accounts = accounts;
    }

    void register(Router router) {
        router.post("api/v1/loyalty/details", this::details);
        router.post("api/v1/loyalty/transactions", this::transactions);
    }

    /** form {mobileNo, cardNo, storeCode} -> {membershipId, membershipStartDate, membershipEndDate, availableBalance} */
    private JsonElement details(Request req) {
        State.Customer c = member(req, req.required("mobileNo"));
        if (!c.cardNo.equals(req.required("cardNo"))) {
            throw new ApiError(404, Errors.NOT_FOUND, "No membership card " + req.field("cardNo"));
        }
        JsonObject d = new JsonObject();
        synchronized (state) {
            d.addProperty("membershipId", c.membershipId);
            d.addProperty("membershipStartDate", c.membershipStartDate);
            d.addProperty("membershipEndDate", c.membershipEndDate);
            d.addProperty("availableBalance", c.availableBalance);
        }
        return OnboardingHandlers.ok("Membership details", d);
    }

    /**
     * {pageNo (1-based), transactionStartDate, transactionEndDate (dd-MM-yyyy), mobileNo} ->
     * {membershipId, currentPageNo, recordCount, transactionList}: the member's orders in the range.
     */
    private JsonElement transactions(Request req) {
        State.Customer c = member(req, req.required("mobileNo"));
        LocalDate from = date(req.required("transactionStartDate"));
        LocalDate to = date(req.required("transactionEndDate"));
        int page = Math.max(1, Integer.parseInt(req.field("pageNo") == null ? "1" : req.field("pageNo")));
        List<JsonObject> all = new ArrayList<>();
        synchronized (accounts) {
            for (JsonObject o : accounts.orders.values()) {
                String day = o.get("orderDate").getAsString().substring(0, 10);
                LocalDate on = LocalDate.parse(day);
                if (c.customerId.equals(o.get("customerId").getAsString()) && !on.isBefore(from) && !on.isAfter(to)) {
                    all.add(0, transaction(c, o));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("membershipId", c.membershipId);
        d.addProperty("currentPageNo", page);
        d.addProperty("recordCount", all.size());
        d.add("transactionList", list);
        return OnboardingHandlers.ok("Membership transactions", d);
    }

    private JsonObject transaction(State.Customer c, JsonObject order) {
        double amount = 0;
        for (JsonElement item : order.getAsJsonArray("items")) {
            amount += Double.parseDouble(item.getAsJsonObject().get("total_price").getAsString());
        }
        State.Store store = state.stores.get(order.get("storeCode").getAsString());
        String date = order.get("orderDate").getAsString();
        JsonObject t = new JsonObject();
        t.addProperty("transactionId", Integer.parseInt(order.get("orderNumber").getAsString()));
        t.addProperty("transactionDate", LocalDate.parse(date.substring(0, 10)).format(DASHED) + date.substring(10));
        t.addProperty("storeCode", Integer.parseInt(store.storeId));
        t.addProperty("storeName", store.storeName);
        t.addProperty("invoiceAmount", amount);
        t.addProperty("transactionType", "Sale");
        t.addProperty("cardNo", Long.parseLong(c.cardNo));
        return t;
    }

    /** The caller, who must be a member and own the mobile number. */
    private State.Customer member(Request req, String mobile) {
        State.Customer c = AuthHandlers.authorize(state, req);
        if (!c.mobile.equals(mobile)) {
            throw new ApiError(403, Errors.FORBIDDEN, "Access to another customer is not allowed");
        }
        if (!c.isLoyalMember || c.cardNo == null || c.cardNo.isEmpty()) {
            throw new ApiError(404, Errors.NOT_FOUND, "Not a member");
        }
        return c;
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s, DASHED);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Dates are dd-MM-yyyy: " + s);
        }
    }
}
