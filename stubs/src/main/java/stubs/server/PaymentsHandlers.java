// Stand-in for the shop's backend, payments part: payment methods, the FuturePay wallet (balance,
// history, top-up transaction ids, top-up), PayU details and hashes, placing, merging and paying
// orders, and the Scan & Go cart (config, add by EAN, recalculate, MRP change). Every endpoint
// needs a live access token; the wallet balance is the customer's availableBalance, and a customer
// without FuturePay gets 418. A paid order holding the new membership makes the customer a member.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.Router.ApiError;
import stubs.server.Router.Request;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PaymentsHandlers {

    /** The "payments" part of seed.json. */
    static final class Config {
        JsonArray methods;
        String payuKey, payuSalt, surl, furl;
        int maxSkuInScanAndGoCart, maxSkuQuantityInScanAndGoCart;
        Map<String, List<Double>> lesserMrps = new HashMap<>();
    }

    /** One cart line: the product, its count and the MRP it is sold at (members pay the offer price). */
    static final class Line {
        final State.Product product;
        final boolean member;
        int quantity;
        double mrp;

        Line(State.Product product, boolean member) {
            this.product = product;
            this.member = member;
            this.mrp = product.mrp;
        }

        double unitPrice() {
            return member ? Math.min(product.price, mrp) : mrp;
        }
    }

    static final class Order {
        String orderNumber, customerId, storeCode, paymentMethod, paymentGateway, paymentStatus;
        /** Placed with convertToCod: cash on delivery if the online payment fails. */
        boolean codFallback;
        /** A Scan & Go order, paid in the store. */
        boolean selfCheckout;
        final Map<String, Line> lines = new LinkedHashMap<>();

        double total() {
            double t = 0;
            for (Line l : lines.values()) {
                t += l.unitPrice() * l.quantity;
            }
            return t;
        }
    }

    /** A wallet top-up started with a transaction id and settled by the top-up call. */
    static final class TopUp {
        String transId, customerId;
        double amount;
        boolean done;
    }

    private final State state;
    private final CartHandlers carts;
    private final AccountsHandlers accounts;
    private final Config config;
    /** The most a wallet may hold (seed's walletLimit): a top-up can add up to this less the balance. */
    private final double walletLimit;
    private final Map<String, Map<String, Line>> scanCarts = new HashMap<>();
    private final Map<String, String> scanStores = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, TopUp> topUps = new HashMap<>();
    private final Map<String, JsonArray> walletHistory = new HashMap<>();
    private int nextOrder = 500001;
    private int nextTrans = 1;

    PaymentsHandlers(State state, CartHandlers carts, AccountsHandlers accounts) {
        this.state = state;
        this.carts = carts;
        this.accounts = accounts;
        try (InputStream in = PaymentsHandlers.class.getResourceAsStream("/stubs/server/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            config = new Gson().fromJson(seed.get("payments"), Config.class);
            walletLimit = seed.get("walletLimit").getAsDouble();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        carts.modifiableOrder = this::modifiedOrder;
        accounts.mergeable = (c, orderNumber) -> {
            synchronized (carts) {
                Order o = modifiable(c, carts.cart(c).storeCode);
                return o != null && o.orderNumber.equals(orderNumber);
            }
        };
    }

    void register(Router router) {
        router.get("api/v1/order/payment/methods", this::methods);
        router.post("api/v1/futurepay/profile/details", this::walletDetails);
        router.post("api/v1/futurepay/profile/transactions", this::walletTransactions);
        router.post("api/v1/futurepay/wallet/transId", this::walletTransId);
        router.post("api/v1/futurepay/wallet/topup", this::walletTopUp);
        router.get("api/v2/payment/payu/details/{storeType}", this::merchantKey);
        router.post("api/v1/payment/payu/get-hash", this::payuHashes);
        router.get("api/v1/payment/payu/details/{orderNo}/{storeType}", this::paymentDetails);
        router.post("payu/{outcome}", this::payuOutcome);
        router.post("api/v2/order/place", this::placeOrder);
        router.post("api/v1/order/merge", this::mergeOrder);
        router.post("api/v1/payment/futurepay", this::payFromWallet);
        router.get("api/v1/cart/scan-configuration", this::scanConfig);
        router.post("api/v1/cart/add/ean", this::addByEan);
        router.get("api/v1/cart/customer/{customerId}/recalculate/{storeType}", this::recalculate);
        router.post("api/v2/cart/modify/customer/{customerId}", this::modifyMrp);
    }

    // ---- payment methods and wallet

    /** -> [{paymentGateway, paymentMethod, purchaseLimit}] */
    private JsonElement methods(Request req) {
        AuthHandlers.authorize(state, req);
        return OnboardingHandlers.ok("Payment methods", config.methods);
    }

    /**
     * {Mobile} -> FuturePay profile of the caller with its balance; 418 for a customer without
     * FuturePay, the answer on which the app turns FuturePay off (AccountsController.onWalletError).
     */
    private JsonElement walletDetails(Request req) {
        State.Customer c = byMobile(req, req.required("Mobile"));
        if (!"1".equals(c.isFpCustomer)) {
            throw new ApiError(418, Errors.BAD_REQUEST, "Wallet not linked");
        }
        JsonObject d = new JsonObject();
        synchronized (state) {
            d.addProperty("ResponseCode", "00");
            d.addProperty("ResponseMessage", "Success");
            d.addProperty("TransRefNo", "FPR" + c.customerId);
            d.addProperty("TransId", "");
            d.addProperty("FirstName", c.firstName);
            d.addProperty("LastName", c.lastName);
            d.addProperty("Email", c.email);
            d.addProperty("DOB", c.dateOfBirth);
            d.addProperty("AvailableBalance", money(c.availableBalance));
            d.addProperty("TopUpBalance", money(Math.max(0, walletLimit - c.availableBalance)));
            d.addProperty("Linkedwallet", 1);
        }
        return OnboardingHandlers.ok("Wallet details", d);
    }

    /**
     * {Mobile, PageNumber (1-based), Count} -> {ResponseCode, TotalRecords, TransactionHistory: one page
     * of the caller's wallet history, newest first}
     */
    private JsonElement walletTransactions(Request req) {
        State.Customer c = byMobile(req, req.required("Mobile"));
        int page = Math.max(1, (int) amount(req.field("PageNumber") == null ? "1" : req.field("PageNumber")));
        int count = Math.max(1, (int) amount(req.field("Count") == null ? "10" : req.field("Count")));
        synchronized (this) {
            JsonArray h = walletHistory.getOrDefault(c.customerId, new JsonArray());
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(h.size(), page * count); i++) {
                out.add(h.get(i).deepCopy());
            }
            JsonObject d = new JsonObject();
            d.addProperty("ResponseCode", "00");
            d.addProperty("ResponseMessage", "Success");
            d.addProperty("TotalRecords", String.valueOf(h.size()));
            d.add("TransactionHistory", out);
            return OnboardingHandlers.ok("Wallet transactions", d);
        }
    }

    /** {mobile, customerId, amount, storeCode, storeType} -> {transactionId} of a new top-up */
    private JsonElement walletTransId(Request req) {
        State.Customer c = byMobile(req, req.required("mobile"));
        double amount = amount(req.required("amount"));
        TopUp t = new TopUp();
        synchronized (this) {
            t.transId = "FPT" + (nextTrans++);
            t.customerId = c.customerId;
            t.amount = amount;
            topUps.put(t.transId, t);
        }
        return transId(t.transId);
    }

    /**
     * {transId, paymentStatus, paymentRefNo, mobile, customerId, ...} -> {transactionId}; a paid
     * top-up credits its amount to the wallet, once.
     */
    private JsonElement walletTopUp(Request req) {
        State.Customer c = byMobile(req, req.required("mobile"));
        String transId = req.required("transId");
        synchronized (this) {
            TopUp t = topUps.get(transId);
            if (t == null || !t.customerId.equals(c.customerId)) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Unknown transaction " + transId);
            }
            if (t.done) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Transaction already settled");
            }
            if (!"success".equalsIgnoreCase(req.required("paymentStatus"))) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Payment not done");
            }
            t.done = true;
            synchronized (state) {
                c.availableBalance += t.amount;
            }
            history(c, transId, "CREDIT", t.amount, "");
        }
        return transId(transId);
    }

    // ---- PayU

    /** -> {key, surl{mobile,web}, furl{mobile,web}} */
    private JsonElement merchantKey(Request req) {
        AuthHandlers.authorize(state, req);
        JsonObject d = new JsonObject();
        d.addProperty("key", config.payuKey);
        d.add("surl", urls(here(req) + config.surl));
        d.add("furl", urls(here(req) + config.furl));
        return OnboardingHandlers.ok("Merchant details", d);
    }

    /** {commands:[...], var1} -> one hash per command, keyed by the command */
    private JsonElement payuHashes(Request req) {
        AuthHandlers.authorize(state, req);
        String var1 = req.required("var1");
        JsonElement commands = req.body.get("commands");
        if (commands == null || !commands.isJsonArray()) {
            throw new ApiError(400, Errors.BAD_REQUEST, "commands is required");
        }
        JsonObject d = new JsonObject();
        for (JsonElement command : commands.getAsJsonArray()) {
            String cmd = command.getAsString();
            d.addProperty(cmd, sha512(config.payuKey + "|" + cmd + "|" + var1 + "|" + config.payuSalt));
        }
        return OnboardingHandlers.ok("Hashes", d);
    }

    /**
     * -> {isValid, fields{key, txnid, amount, productinfo, firstname, email, phone, surl, furl,
     * udf1..5, user_credentials, hash}} for an unpaid order or wallet top-up of the caller.
     */
    private JsonElement paymentDetails(Request req) {
        State.Customer c = AuthHandlers.authorize(state, req);
        String no = req.param("orderNo");
        String amount;
        String product;
        synchronized (this) {
            Order o = orders.get(no);
            TopUp t = topUps.get(no);
            if (o != null && o.customerId.equals(c.customerId)) {
                if ("paid".equals(o.paymentStatus)) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "Order already paid");
                }
                amount = money(o.total());
                product = "Order " + no;
            } else if (t != null && t.customerId.equals(c.customerId) && !t.done) {
                amount = money(t.amount);
                product = "Future Pay Wallet Topup";
            } else {
                throw new ApiError(404, Errors.NOT_FOUND, "Unknown order " + no);
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("key", config.payuKey);
        f.addProperty("txnid", no);
        f.addProperty("amount", amount);
        f.addProperty("productinfo", product);
        f.addProperty("firstname", c.firstName);
        f.addProperty("email", c.email);
        f.addProperty("phone", c.mobile);
        f.addProperty("surl", here(req) + config.surl);
        f.addProperty("furl", here(req) + config.furl);
        for (int i = 1; i <= 5; i++) {
            f.addProperty("udf" + i, "");
        }
        f.addProperty("user_credentials", config.payuKey + ":" + c.customerId);
        f.addProperty("hash", sha512(config.payuKey + "|" + no + "|" + amount + "|" + product + "|"
                + c.firstName + "|" + c.email + "|||||||||||" + config.payuSalt));
        JsonObject d = new JsonObject();
        d.addProperty("isValid", true);
        d.add("fields", f);
        JsonObject out = OnboardingHandlers.ok("Payment details", d);
        out.addProperty("isValid", true);
        return out;
    }

    /**
     * PayU's post to surl (outcome "success") or furl: {txnid, status, amount, ...}. A successful
     * payment of the order's amount marks it paid; a failed one turns it to cash on delivery when
     * placed so (convertToCod), else leaves it pending.
     */
    private JsonElement payuOutcome(Request req) {
        String no = req.required("txnid");
        synchronized (this) {
            Order o = orders.get(no);
            if (o != null && "success".equals(req.param("outcome")) && "success".equalsIgnoreCase(req.field("status"))
                    && !"paid".equals(o.paymentStatus) && money(o.total()).equals(req.field("amount"))) {
                o.paymentStatus = "paid";
                publish(o);
                enrol(o);
            } else if (o != null && "pending".equals(o.paymentStatus) && o.codFallback) {
                o.paymentMethod = "CashOnDelivery";
                o.paymentStatus = "cod";
                publish(o);
            }
        }
        return OnboardingHandlers.ok("Received", new JsonObject());
    }

    /** This server's base URL as the caller reached it. */
    private static String here(Request req) {
        return "http://" + req.header("Host") + "/";
    }

    // ---- orders

    /**
     * {customerId, paymentGateway, paymentMethod, selfCheckout, convertToCod, platform} -> {orderNumber,
     * paymentMethod, grandTotal, isCartUpdated}. The order is made from the caller's cart (the Scan
     * & Go cart when selfCheckout is "true"), which is then emptied. A line beyond the store's stock
     * is cut to it and the order is not placed (isCartUpdated).
     */
    private JsonElement placeOrder(Request req) {
        State.Customer c = owner(req);
        String method = req.required("paymentMethod");
        boolean self = "true".equalsIgnoreCase(req.field("selfCheckout"));
        synchronized (carts) {
            synchronized (this) {
                Map<String, Line> cart = cartFor(c, self);
                String store = self ? scanStores.get(c.customerId) : carts.cart(c).storeCode;
                if (cart.isEmpty() || store == null) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "Cart is empty");
                }
                if (cutToStock(c, cart, store, self)) {
                    return placed(null, method, 0, true);
                }
                Order o = new Order();
                o.orderNumber = String.valueOf(nextOrder++);
                o.customerId = c.customerId;
                o.storeCode = store;
                o.paymentGateway = req.field("paymentGateway");
                o.codFallback = "true".equalsIgnoreCase(req.field("convertToCod")) && !"CashOnDelivery".equalsIgnoreCase(method);
                o.paymentMethod = method;
                o.selfCheckout = self;
                o.paymentStatus = "CashOnDelivery".equalsIgnoreCase(o.paymentMethod) ? "cod" : "pending";
                    o.lines.putAll(cart);
                takeStock(cart, store);
                clear(c, self);
                orders.put(o.orderNumber, o);
                publish(o);
                return placed(o.orderNumber, o.paymentMethod, o.total(), false);
            }
        }
    }

    /**
     * As placeOrder, with orderId: the caller's cart is added to that placed, unpaid-or-COD order;
     * without a known one (the app sends 0), to the order the cart offered as modifiedOrder.
     */
    private JsonElement mergeOrder(Request req) {
        State.Customer c = owner(req);
        String orderId = req.required("orderId");
        synchronized (carts) {
            synchronized (this) {
                Order o = orders.get(orderId);
                if (o == null || !o.customerId.equals(c.customerId)) {
                    o = modifiable(c, carts.cart(c).storeCode);
                }
                if (o == null) {
                    throw new ApiError(404, Errors.NOT_FOUND, "Unknown order " + orderId);
                }
                String shown;
                synchronized (accounts) {
                    JsonObject j = accounts.orders.get(o.orderNumber);
                    shown = j == null ? "" : j.get("orderStatus").getAsString();
                }
                if (!"pending".equals(shown) && !"confirmed".equals(shown)) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "Order can no longer be modified");
                }
                Map<String, Line> cart = cartFor(c, false);
                if (cart.isEmpty()) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "Cart is empty");
                }
                if (cutToStock(c, cart, o.storeCode, false)) {
                    return placed(null, o.paymentMethod, 0, true);
                }
                takeStock(cart, o.storeCode);
                for (Line l : cart.values()) {
                    Line have = o.lines.get(l.product.sku);
                    if (have == null) {
                        o.lines.put(l.product.sku, l);
                    } else {
                        have.quantity += l.quantity;
                    }
                }
                clear(c, false);
                if ("paid".equals(o.paymentStatus)) {
                    o.paymentStatus = "pending";
                }
                publish(o);
                return placed(o.orderNumber, o.paymentMethod, o.total(), false);
            }
        }
    }

    /** {mobileNo, orderNumber, storeType}: pays the order from the wallet; refused when short. */
    private JsonElement payFromWallet(Request req) {
        State.Customer c = byMobile(req, req.required("mobileNo"));
        String no = req.required("orderNumber");
        synchronized (this) {
            Order o = orders.get(no);
            if (o == null || !o.customerId.equals(c.customerId)) {
                throw new ApiError(404, Errors.NOT_FOUND, "Unknown order " + no);
            }
            if ("paid".equals(o.paymentStatus)) {
                throw new ApiError(400, Errors.BAD_REQUEST, "Order already paid");
            }
            double total = o.total();
            synchronized (state) {
                if (c.availableBalance + 1e-9 < total) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "Insufficient wallet balance");
                }
                c.availableBalance -= total;
            }
            o.paymentStatus = "paid";
            o.paymentMethod = "Wallet";
            publish(o);
            enrol(o);
            history(c, "FPD" + (nextTrans++), "DEBIT", total, no);
            return placed(no, o.paymentMethod, total, false);
        }
    }

    // ---- Scan & Go

    /** -> {maxSkuInScanAndGoCart, maxSkuQuantityInScanAndGoCart} */
    private JsonElement scanConfig(Request req) {
        AuthHandlers.authorize(state, req);
        JsonObject d = new JsonObject();
        d.addProperty("maxSkuInScanAndGoCart", config.maxSkuInScanAndGoCart);
        d.addProperty("maxSkuQuantityInScanAndGoCart", config.maxSkuQuantityInScanAndGoCart);
        return OnboardingHandlers.ok("Scan configuration", d);
    }

    /**
     * {sku (the scanned EAN or the SKU), quantity (the new count, 0 removes), customerId, storeCode,
     * cartType} -> the Scan & Go cart. Refused beyond the configured limits or the store's stock.
     */
    private JsonElement addByEan(Request req) {
        State.Customer c = owner(req);
        String code = req.required("sku");
        String store = req.required("storeCode");
        int quantity = (int) amount(req.required("quantity"));
        if (!state.stores.containsKey(store)) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Unknown store " + store);
        }
        State.Product p = product(code);
        synchronized (this) {
            Map<String, Line> cart = cartFor(c, true);
            if (!store.equals(scanStores.get(c.customerId))) {
                cart.clear();
                scanStores.put(c.customerId, store);
            }
            if (quantity <= 0) {
                cart.remove(p.sku);
            } else {
                if (quantity > config.maxSkuQuantityInScanAndGoCart) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "At most " + config.maxSkuQuantityInScanAndGoCart + " of an item");
                }
                if (!cart.containsKey(p.sku) && cart.size() >= config.maxSkuInScanAndGoCart) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "At most " + config.maxSkuInScanAndGoCart + " items");
                }
                if (p.stock.getOrDefault(store, 0) < quantity) {
                    throw new ApiError(400, Errors.BAD_REQUEST, "Out of stock");
                }
                cart.computeIfAbsent(p.sku, k -> new Line(p, c.isLoyalMember)).quantity = quantity;
            }
            return OnboardingHandlers.ok("Cart updated", cartJson(c, cart));
        }
    }

    /** -> the caller's Scan & Go cart with its totals */
    private JsonElement recalculate(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        synchronized (this) {
            return OnboardingHandlers.ok("Cart recalculated", cartJson(c, cartFor(c, true)));
        }
    }

    /** {itemPrice: {item: {sku, mrp}}} -> {cartData}; the MRP must be one the item is sold at. */
    private JsonElement modifyMrp(Request req) {
        State.Customer c = owner(req, req.param("customerId"));
        JsonObject item = req.body.has("itemPrice") && req.body.getAsJsonObject("itemPrice").has("item")
                ? req.body.getAsJsonObject("itemPrice").getAsJsonObject("item") : null;
        if (item == null || !item.has("sku") || !item.has("mrp")) {
            throw new ApiError(400, Errors.BAD_REQUEST, "itemPrice.item.sku and mrp are required");
        }
        String sku = item.get("sku").getAsString();
        double mrp = item.get("mrp").getAsDouble();
        synchronized (this) {
            Line l = cartFor(c, true).get(sku);
            if (l == null) {
                throw new ApiError(404, Errors.NOT_FOUND, "Item not in cart: " + sku);
            }
            if (Math.abs(mrp - l.product.mrp) > 1e-9 && !config.lesserMrps.getOrDefault(sku, new ArrayList<>()).contains(mrp)) {
                throw new ApiError(400, Errors.BAD_REQUEST, "No such MRP for " + sku);
            }
            l.mrp = mrp;
            JsonObject d = new JsonObject();
            d.add("cartData", cartJson(c, cartFor(c, true)).get("cartData"));
            return OnboardingHandlers.ok("MRP updated", d);
        }
    }

    // ---- helpers

    /** The customer's latest delivery order placed here at the store and not yet packed (pending or confirmed), or null. */
    private synchronized Order modifiable(State.Customer c, String store) {
        Order found = null;
        for (Order o : orders.values()) {
            if (o.customerId.equals(c.customerId) && o.storeCode.equals(store) && !o.selfCheckout) {
                String shown;
                synchronized (accounts) {
                    JsonObject j = accounts.orders.get(o.orderNumber);
                    shown = j == null ? "" : j.get("orderStatus").getAsString();
                }
                if ("pending".equals(shown) || "confirmed".equals(shown)) {
                    found = o;
                }
            }
        }
        return found;
    }

    /** The cart's modifiedOrder: the order the cart's items can join, with its new total; null when none (CartHandlers holds its lock). */
    private JsonObject modifiedOrder(State.Customer c, String store) {
        Order o = modifiable(c, store);
        if (o == null) {
            return null;
        }
        double added = 0;
        for (Line l : cartFor(c, false).values()) {
            added += l.unitPrice() * l.quantity;
        }
        JsonObject m = new JsonObject();
        m.addProperty("orderId", Integer.parseInt(o.orderNumber));
        m.addProperty("title", "Add to order " + o.orderNumber + "?");
        m.addProperty("msg", "Your basket can join order " + o.orderNumber + ", which is not packed yet.");
        m.addProperty("paymentMode", o.paymentMethod);
        m.addProperty("newGrandTotal", o.total() + added);
        m.addProperty("deliveryCharges", money(0));
        m.addProperty("otherSavings", 0);
        return m;
    }

    /**
     * A paid order holding the new membership makes its customer a member from today for a year,
     * with a membership id and card number of the customer's id.
     */
    private void enrol(Order o) {
        if (!o.lines.containsKey(LoyaltyHandlers.NEW_MEMBERSHIP)) {
            return;
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
        synchronized (state) {
            State.Customer c = state.customer(o.customerId);
            c.isLoyalMember = true;
            c.membershipId = "M-" + c.customerId;
            c.cardNo = String.format("7%015d", Long.parseLong(c.customerId));
            c.membershipStartDate = today.format(day);
            c.membershipEndDate = today.plusYears(1).minusDays(1).format(day);
        }
    }

    /** Shows the order in My orders (AccountsHandlers): pending until paid, confirmed when paid or COD. */
    private void publish(Order o) {
        JsonArray items = new JsonArray();
        for (Line l : o.lines.values()) {
            JsonObject i = new JsonObject();
            i.addProperty("sku", l.product.sku);
            i.addProperty("name", l.product.name);
            i.addProperty("qty", String.valueOf(l.quantity));
            i.addProperty("total_price", money(l.unitPrice() * l.quantity));
            items.add(i);
        }
        boolean confirmed = !"pending".equals(o.paymentStatus);
        JsonObject j = new JsonObject();
        j.addProperty("orderNumber", o.orderNumber);
        j.addProperty("customerId", o.customerId);
        j.addProperty("storeCode", o.storeCode);
        j.addProperty("orderDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        j.addProperty("orderStatus", confirmed ? "confirmed" : "pending");
        j.addProperty("orderStatDispName", confirmed ? "Confirmed" : "Payment pending");
        j.addProperty("paymentType", "CashOnDelivery".equals(o.paymentMethod) ? "COD" : o.paymentMethod);
        j.add("items", items);
        synchronized (accounts) {
            accounts.orders.put(o.orderNumber, j);
        }
    }

    /**
     * The caller's cart: the Scan & Go cart for self checkout, else the lines of the delivery cart
     * (CartHandlers; callers hold its lock).
     */
    private Map<String, Line> cartFor(State.Customer c, boolean selfCheckout) {
        if (!selfCheckout) {
            Map<String, Line> lines = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> e : carts.cart(c).items.entrySet()) {
                Line l = new Line(product(e.getKey()), c.isLoyalMember);
                l.quantity = e.getValue();
                lines.put(e.getKey(), l);
            }
            return lines;
        }
        return scanCarts.computeIfAbsent(c.customerId, k -> new LinkedHashMap<>());
    }

    private void clear(State.Customer c, boolean selfCheckout) {
        if (selfCheckout) {
            cartFor(c, true).clear();
        } else {
            carts.cart(c).items.clear();
            carts.cart(c).coupon = null;
        }
    }

    /** Cuts lines (and the cart they came from) to the store's stock; true when any was cut. */
    private boolean cutToStock(State.Customer c, Map<String, Line> cart, String store, boolean selfCheckout) {
        boolean cut = false;
        for (Line l : new ArrayList<>(cart.values())) {
            int have = l.product.stock.getOrDefault(store, 0);
            if (have < l.quantity) {
                cut = true;
                if (have == 0) {
                    cart.remove(l.product.sku);
                } else {
                    l.quantity = have;
                }
                if (!selfCheckout) {
                    if (have == 0) {
                        carts.cart(c).items.remove(l.product.sku);
                    } else {
                        carts.cart(c).items.put(l.product.sku, have);
                    }
                }
            }
        }
        return cut;
    }

    private void takeStock(Map<String, Line> cart, String store) {
        synchronized (state) {
            for (Line l : cart.values()) {
                l.product.stock.merge(store, -l.quantity, Integer::sum);
            }
        }
    }

    private JsonObject cartJson(State.Customer c, Map<String, Line> cart) {
        JsonArray items = new JsonArray();
        double total = 0;
        double mrpTotal = 0;
        int count = 0;
        for (Line l : cart.values()) {
            JsonObject i = new JsonObject();
            i.addProperty("sku", l.product.sku);
            i.addProperty("ean", l.product.ean);
            i.addProperty("name", l.product.name);
            i.addProperty("brand", l.product.brandId);
            i.addProperty("quantity", l.quantity);
            i.addProperty("unitPrice", money(l.unitPrice()));
            i.addProperty("totalPrice", money(l.unitPrice() * l.quantity));
            i.addProperty("mrp", money(l.mrp));
            i.addProperty("availableInventory", l.product.stock.getOrDefault(scanStores.get(c.customerId), 0));
            JsonArray lesser = new JsonArray();
            for (Double m : config.lesserMrps.getOrDefault(l.product.sku, new ArrayList<>())) {
                lesser.add(money(m));
            }
            i.add("lesserMrps", lesser);
            i.addProperty("status", "active");
            items.add(i);
            total += l.unitPrice() * l.quantity;
            mrpTotal += l.mrp * l.quantity;
            count += l.quantity;
        }
        JsonObject d = new JsonObject();
        d.addProperty("customerId", Integer.parseInt(c.customerId));
        d.addProperty("storeCode", scanStores.get(c.customerId));
        d.addProperty("cartType", "scanAndGo");
        d.add("cartData", items);
        d.addProperty("totalCartPrice", money(mrpTotal));
        d.addProperty("discountAmount", money(mrpTotal - total));
        d.addProperty("finalCartPrice", money(total));
        d.addProperty("totalShippingCharge", money(0));
        d.addProperty("loyaltyDiscount", money(0));
        d.addProperty("cartItemCount", cart.size());
        d.addProperty("cartQuantityCount", count);
        d.addProperty("isMemberSkuInCart", false);
        d.addProperty("isCartUpdated", false);
        return d;
    }

    private JsonObject placed(String orderNumber, String method, double total, boolean cartUpdated) {
        JsonObject d = new JsonObject();
        d.addProperty("orderNumber", orderNumber);
        d.addProperty("paymentMethod", method);
        d.addProperty("grandTotal", money(total));
        d.addProperty("isCartUpdated", cartUpdated);
        return OnboardingHandlers.ok(cartUpdated ? "Cart updated as per availability" : "Order placed", d);
    }

    private void history(State.Customer c, String transId, String type, double amount, String orderNumber) {
        JsonObject t = new JsonObject();
        t.addProperty("ID", transId);
        t.addProperty("WalletID", "W" + c.customerId);
        t.addProperty("Mobileno", c.mobile);
        t.addProperty("FGTxnNumber", orderNumber.isEmpty() ? transId : orderNumber);
        t.addProperty("Amount", amount);
        t.addProperty("TransType", type);
        t.addProperty("TransSubType", orderNumber.isEmpty() ? "Added" : "Paid");
        t.addProperty("StoreCode", c.preferredStore);
        JsonArray h = walletHistory.computeIfAbsent(c.customerId, k -> new JsonArray());
        JsonArray newer = new JsonArray();
        newer.add(t);
        newer.addAll(h);
        walletHistory.put(c.customerId, newer);
    }

    private State.Product product(String code) {
        for (State.Product p : state.products) {
            if (code.equals(p.sku) || code.equals(p.ean)) {
                return p;
            }
        }
        throw new ApiError(404, Errors.NOT_FOUND, "No product for code " + code);
    }

    /** The caller, who must own the mobile number named. */
    private State.Customer byMobile(Request req, String mobile) {
        State.Customer c = AuthHandlers.authorize(state, req);
        if (!c.mobile.equals(mobile)) {
            throw new ApiError(403, Errors.FORBIDDEN, "Access to another customer is not allowed");
        }
        return c;
    }

    private State.Customer owner(Request req) {
        return owner(req, req.required("customerId"));
    }

    private State.Customer owner(Request req, String customerId) {
        State.Customer c = AuthHandlers.authorize(state, req);
        if (!c.customerId.equals(customerId)) {
            throw new ApiError(403, Errors.FORBIDDEN, "Access to another customer is not allowed");
        }
        return c;
    }

    private static JsonObject transId(String id) {
        JsonObject d = new JsonObject();
        d.addProperty("transactionId", id);
        return OnboardingHandlers.ok("Transaction", d);
    }

    private static JsonObject urls(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("mobile", url);
        o.addProperty("web", url);
        return o;
    }

    private static double amount(String s) {
        try {
            double v = Double.parseDouble(s);
            if (v < 0) {
                throw new NumberFormatException();
            }
            return v;
        } catch (NumberFormatException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "Not a valid amount: " + s);
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String sha512(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
