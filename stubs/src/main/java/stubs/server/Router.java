// Stand-in for the shop's backend: routes each request by method and path pattern (segments like
// {customerId} are path parameters), checks the apiKey header every call carries, reads a JSON or
// form-encoded body, and writes JSON back, errors included.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router implements HttpHandler {

    interface Handler {
        /** Returns the 200 response body, or throws ApiError. */
        JsonElement handle(Request request);
    }

    /** A refused request: HTTP status, error code and message, sent as the error body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query;
        final JsonObject body;

        Request(String method, String path, Headers headers, Map<String, String> query, JsonObject body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.body = body;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        /** A body field as a string, or null when absent or JSON null. */
        String field(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A body field that must be present and not blank. */
        String required(String name) {
            String v = field(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(400, Errors.BAD_REQUEST, name + " is required");
            }
            return v;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        boolean matches(String[] path, Map<String, String> params) {
            if (path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private static final Gson GSON = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final String apiKey;

    Router(String apiKey) {
        this.apiKey = apiKey;
    }

    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            out = dispatch(exchange);
        } catch (ApiError e) {
            status = e.status;
            out = Errors.body(e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Errors.body(500, Errors.SERVER, "internal error");
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String[] parts = split(path);
        Route found = null;
        boolean pathKnown = false;
        Map<String, String> params = new HashMap<>();
        for (Route r : routes) {
            Map<String, String> p = new HashMap<>();
            if (r.matches(parts, p)) {
                pathKnown = true;
                if (r.method.equals(method)) {
                    found = r;
                    params = p;
                    break;
                }
            }
        }
        if (found == null) {
            throw pathKnown ? new ApiError(405, Errors.BAD_REQUEST, "method not allowed")
                    : new ApiError(404, Errors.NOT_FOUND, "no such endpoint: " + path);
        }
        // The app adds its key to every request (ApiKeyInterceptor); PayU's posts to surl/furl carry none.
        if (!path.startsWith("/payu/") && !apiKey.equals(exchange.getRequestHeaders().getFirst("apiKey"))) {
            throw new ApiError(403, Errors.API_KEY, "missing or invalid apiKey");
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request(method, path, exchange.getRequestHeaders(),
                form(exchange.getRequestURI().getRawQuery()), body(raw, contentType));
        request.params.putAll(params);
        return found.handler.handle(request);
    }

    private static JsonObject body(byte[] raw, String contentType) {
        String text = new String(raw, StandardCharsets.UTF_8);
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            form(text).forEach(o::addProperty);
            return o;
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new ApiError(400, Errors.BAD_REQUEST, "body must be a JSON object");
            }
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, Errors.BAD_REQUEST, "malformed JSON body");
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }
}
