// Stand-in for MoEngage core's RestClient (the SDK is not served here): sends one request over
// HttpURLConnection and returns its status and body. Only the members the app's MoEngage pieces call.
package com.moengage.core.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the held request once with its method, headers and any JSON body, reads the reply or error
 * stream, and returns a Response of the status and that text, placed differently for status 200
 * than for any other code.
 */
public class RestClient {

    private final RequestBuilder.Request request;

    public RestClient(RequestBuilder.Request request) {
        this.request = request;
    }

    public Response executeRequest() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
        try {
            connection.setRequestMethod(request.type.name());
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? null : read(in);
            return code == 200 ? new Response(code, text, null) : new Response(code, null, text);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
