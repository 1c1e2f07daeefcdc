// Stand-in for the shop's image host below its REST base: GET images/... answers the seed's plain
// one-colour placeholder PNGs (resources stubs/server/images/), the art the seed's products, basket slides,
// onboarding carousel and member benefits name; an unknown image is 404. Image requests carry no apiKey.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ImageHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        InputStream in = path.contains("..") || !path.endsWith(".png") ? null
                : ImageHandler.class.getResourceAsStream("/stubs/server" + path);
        byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
        if (in != null) {
            in.close();
        }
    }
}
