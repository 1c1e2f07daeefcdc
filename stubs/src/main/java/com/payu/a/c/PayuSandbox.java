// Stand-in for PayU's servers and payment page (not served here): builds the post data the SDK
// would send, answers the details calls with the stored cards a test sets and the net banks of
// seed.json's "payments" (or those a test sets), and settles a payment as unpaid unless a test's own call has set it paid, posting the
// outcome to the merchant's surl (paid) or furl as PayU does.
package com.payu.a.c;


import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PayuSandbox {
    private static boolean paid;
    private static ArrayList<o> storedCards = new ArrayList<>();
    private static List<e_2> netBanks = seededBanks();
    private static int payments;

    private PayuSandbox() {
    }

    /** Payments settle as paid (true) or unpaid (false, the default). */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static synchronized void setStoredCards(ArrayList<o> cards) {
        storedCards = cards;
    }

    public static synchronized void setNetBanks(List<e_2> banks) {
        netBanks = banks;
    }

    /** Back to the defaults: unpaid, no stored cards, the seeded net banks. */
    public static synchronized void reset() {
        paid = false;
        storedCards = new ArrayList<>();
        netBanks = seededBanks();
    }

    /** The banks PayU offers for net banking, from seed.json's "payments". */
    private static List<e_2> seededBanks() {
        List<e_2> banks = new ArrayList<>();
        try (java.io.InputStream in = PayuSandbox.class.getResourceAsStream("/stubs/server/seed.json")) {
            org.json.JSONArray seeded = new JSONObject(new String(in.readAllBytes(), "UTF-8"))
                    .getJSONObject("payments").getJSONArray("netBanks");
            for (int i = 0; i < seeded.length(); i++) {
                banks.add(new e_2(seeded.getJSONObject(i).getString("bankName"), seeded.getJSONObject(i).getString("bankCode")));
            }
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("cannot read the net banks of the seed", e);
        }
        return banks;
    }

    public static n commandPostData(d_2 s) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("key", s.key);
        f.put("command", s.command);
        f.put("hash", s.hash);
        f.put("var1", s.var1);
        f.put("var2", s.var2);
        f.put("var3", s.var3);
        return postData(f, "key", "command", "hash", "var1");
    }

    public static n paymentPostData(f_2 params, String mode) {
        Map<String, String> f = new LinkedHashMap<>(params.fields);
        f.put("pg", mode);
        return postData(f, "key", "txnid", "amount", "productinfo", "hash");
    }

    private static n postData(Map<String, String> fields, String... mandatory) {
        for (String name : mandatory) {
            String v = fields.get(name);
            if (v == null || v.isEmpty()) {
                return new n(5, "Mandatory param " + name + " is missing");
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return new n(0, sb.toString());
    }

    public static synchronized l details(g config) {
        return new l(new ArrayList<>(storedCards), new ArrayList<>(netBanks));
    }

    /**
     * Settles the payment of the given post data; returns PayU's response JSON (status "success"
     * when set paid, else "failure").
     */
    public static synchronized String pay(String postData) {
        Map<String, String> f = new LinkedHashMap<>();
        if (postData != null) {
            for (String pair : postData.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) f.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        try {
            JSONObject r = new JSONObject();
            r.put("id", String.valueOf(++payments));
            r.put("mihpayid", "stub" + payments);
            r.put("status", paid ? "success" : "failure");
            r.put("unmappedstatus", paid ? "captured" : "userCancelled");
            r.put("txnid", value(f, "txnid"));
            r.put("amount", value(f, "amount"));
            r.put("productinfo", value(f, "productinfo"));
            r.put("mode", value(f, "pg"));
            r.put("payment_source", "payu");
            notifyMerchant(value(f, paid ? "surl" : "furl"), r);
            return r.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts PayU's answer form-encoded to the merchant URL (none when it is not http). */
    private static void notifyMerchant(String url, JSONObject answer) {
        if (!url.startsWith("http")) return;
        StringBuilder sb = new StringBuilder();
        for (java.util.Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
            String k = keys.next();
            if (sb.length() > 0) sb.append('&');
            sb.append(k).append('=').append(encode(answer.optString(k)));
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(sb.toString().getBytes("UTF-8"));
            c.getResponseCode();
            c.disconnect();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String value(Map<String, String> f, String name) {
        String v = f.get(name);
        return v == null ? "" : v;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
