// Stand-in for the shop's backend: the in-memory state shared by all handlers, seeded from
// seed.json (stores, catalogue, customers), plus the OTP requests and tokens issued while running.
package stubs.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {

    /** The shape of seed.json; field names are the JSON keys. */
    static final class Seed {
        String apiKey;
        String tenant;
        long otpTtlSeconds;
        long accessTokenTtlSeconds;
        List<Store> stores = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Brand> brands = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
    }

    static final class Store {
        String storeId, storeCode, storeName, storeStatus, storeAddress1, storeAddress2, storeLandmark,
                storeCity, storeRegion, storePostalcode, storeLatitude, storeLongitude,
                storeAvailableRadius, storeContactNumber, storeEmail;
    }

    static final class Category {
        String id, name, parentId;
        int level;
    }

    static final class Brand {
        String id, name;
    }

    static final class Product {
        String sku, name, brandId, categoryId, ean;
        double mrp, price;
        Map<String, Integer> stock = new HashMap<>();
        /** Image paths below the base URL, and the product's offer texts. */
        List<String> images = new ArrayList<>(), promotions = new ArrayList<>();
    }

    static final class Customer {
        String customerId, userId, mobile, firstName, lastName, email, gender, dateOfBirth, pincode,
                profilePhoto, membershipId, cardNo, membershipStartDate, membershipEndDate, isFpCustomer,
                preferredStore;
        boolean isLoyalMember, eligibleForRenew, privacyPolicyAccepted;
        double availableBalance;
    }

    /** One OTP request: the code sent to a mobile number, valid until expiresAt, used at most once. */
    static final class Otp {
        final String requestId, mobile;
        String code;
        long expiresAt;
        boolean used;

        Otp(String requestId, String mobile) {
            this.requestId = requestId;
            this.mobile = mobile;
        }
    }

    /** What an access token stands for. */
    static final class Session {
        final String customerId;
        final long expiresAt;

        Session(String customerId, long expiresAt) {
            this.customerId = customerId;
            this.expiresAt = expiresAt;
        }
    }

    /** The tokens issued at login or refresh. */
    static final class Tokens {
        final String accessToken, refreshToken;
        final long expiresIn;
        final Customer customer;

        Tokens(String accessToken, String refreshToken, long expiresIn, Customer customer) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresIn = expiresIn;
            this.customer = customer;
        }
    }

    final String apiKey;
    final String tenant;
    private final long otpTtlMillis;
    private final long accessTtlSeconds;
    final Map<String, Store> stores = new LinkedHashMap<>();
    final List<Category> categories;
    final List<Brand> brands;
    final List<Product> products;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCustomerId = 3001;

    State(Seed seed) {
        apiKey = seed.apiKey;
        tenant = seed.tenant;
        otpTtlMillis = seed.otpTtlSeconds * 1000;
        accessTtlSeconds = seed.accessTokenTtlSeconds;
        for (Store s : seed.stores) {
            stores.put(s.storeCode, s);
        }
        categories = seed.categories;
        brands = seed.brands;
        products = seed.products;
        for (Customer c : seed.customers) {
            customers.put(c.customerId, c);
        }
    }

    static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json missing from the class path");
            }
            return new State(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- customers

    Product product(String sku) {
        for (Product p : products) {
            if (p.sku.equals(sku)) {
                return p;
            }
        }
        throw new Router.ApiError(404, Errors.NOT_FOUND, "Unknown sku " + sku);
    }

    synchronized Customer customer(String customerId) {
        return customers.get(customerId);
    }

    synchronized Customer customerByMobile(String mobile) {
        for (Customer c : customers.values()) {
            if (mobile.equals(c.mobile)) {
                return c;
            }
        }
        return null;
    }

    /** Registers a new, non-member customer for a mobile number seen for the first time. */
    private Customer newCustomer(String mobile) {
        Customer c = new Customer();
        c.customerId = String.valueOf(nextCustomerId++);
        c.userId = "u-" + c.customerId;
        c.mobile = mobile;
        c.firstName = c.lastName = c.email = c.gender = c.dateOfBirth = c.pincode = "";
        c.membershipId = c.cardNo = c.membershipStartDate = c.membershipEndDate = "";
        c.isFpCustomer = "0";
        customers.put(c.customerId, c);
        return c;
    }

    // ---- OTP

    /**
     * Starts a new OTP request for the number with a fresh random code of four digits, the length
     * the app's OTP screen verifies.
     */
    synchronized Otp generateOtp(String mobile) {
        Otp otp = new Otp(newId(), mobile);
        otps.put(otp.requestId, otp);
        sendCode(otp, String.format("%04d", random.nextInt(10_000)));
        return otp;
    }

    /** Sends the code of a pending request again and restarts its validity; null if unknown or used. */
    synchronized Otp resendOtp(String requestId) {
        Otp otp = otps.get(requestId);
        if (otp == null || otp.used) {
            return null;
        }
        sendCode(otp, otp.code);
        return otp;
    }

    private void sendCode(Otp otp, String code) {
        otp.code = code;
        otp.expiresAt = System.currentTimeMillis() + otpTtlMillis;
        lastOtp.put(otp.mobile, code);
        System.out.println("OTP for " + otp.mobile + ": " + code);
    }

    synchronized String lastOtp(String mobile) {
        return lastOtp.get(mobile);
    }

    enum OtpCheck { OK, UNKNOWN_REQUEST, WRONG_CODE, EXPIRED }

    /**
     * Checks a code against a pending request for that number. A right code is accepted once: the
     * request is then used up.
     */
    synchronized OtpCheck checkOtp(String requestId, String mobile, String code) {
        Otp otp = otps.get(requestId);
        if (otp == null || otp.used || (mobile != null && !mobile.equals(otp.mobile))) {
            return OtpCheck.UNKNOWN_REQUEST;
        }
        if (System.currentTimeMillis() > otp.expiresAt) {
            return OtpCheck.EXPIRED;
        }
        if (!otp.code.equals(code)) {
            return OtpCheck.WRONG_CODE;
        }
        otp.used = true;
        return OtpCheck.OK;
    }

    /** The customer for a number that just passed an OTP check; created when new. */
    synchronized Customer loginCustomer(String mobile) {
        Customer c = customerByMobile(mobile);
        return c != null ? c : newCustomer(mobile);
    }

    // ---- tokens

    synchronized Tokens issueTokens(Customer c) {
        String refresh = newId();
        refreshTokens.put(refresh, c.customerId);
        return issueAccess(c, refresh);
    }

    /** A new access token for a known refresh token (which stays valid); null if unknown. */
    synchronized Tokens refresh(String refreshToken) {
        String customerId = refreshToken == null ? null : refreshTokens.get(refreshToken);
        return customerId == null ? null : issueAccess(customers.get(customerId), refreshToken);
    }

    private Tokens issueAccess(Customer c, String refresh) {
        String access = newId();
        accessTokens.put(access, new Session(c.customerId, System.currentTimeMillis() + accessTtlSeconds * 1000));
        return new Tokens(access, refresh, accessTtlSeconds, c);
    }

    /** The customer an unexpired access token belongs to, or null. */
    synchronized Customer customerForAccessToken(String accessToken) {
        Session s = accessToken == null ? null : accessTokens.get(accessToken);
        if (s == null || System.currentTimeMillis() > s.expiresAt) {
            return null;
        }
        return customers.get(s.customerId);
    }

    private String newId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
