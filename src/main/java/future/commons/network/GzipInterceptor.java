/*
 * Asks servers for gzip on every request and, when the reply's Content-Encoding mentions gzip,
 * decodes the body in memory into a plain response. intercept adds the Accept-Encoding header,
 * sends the request down the chain, and checks the reply with isGzipped. If it is gzipped, unzip
 * reads the whole body through a gzip decoder as UTF-8 text and builds a new response from it.
 * Other responses pass through unchanged.
 */
package future.commons.network;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

@Instrumented
public class GzipInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request proceedRequest = chain.request();
        Request.Builder builder = proceedRequest.newBuilder();
        builder.addHeader("Accept-Encoding", "gzip");
        // The header is added before the request goes on, so the server already sees the gzip
        // preference when it answers.
        Response originalResponse = chain.proceed(!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build((Request.Builder) builder));
        if (isGzipped(originalResponse)) {
            Log.v("gzip response", "");
            return unzip(originalResponse);
        } else {
            return originalResponse;
        }
    }

    private Boolean isGzipped(Response response) {
        // This is a substring test, so any Content-Encoding value that contains "gzip" counts; a
        // missing header gives false.
        return response.header("Content-Encoding") != null && response.header("Content-Encoding").contains("gzip");
    }

    private Response unzip(final Response response) throws IOException {

        // With no body there is nothing to decode, so the response is returned with its encoding
        // headers left in place.
        if (response.body() == null) {
            return response;
        }

        // The whole body is read into memory. A body that is labelled gzip but is not valid gzip
        // makes the decoder throw an IOException, which leaves intercept.
        final BufferedSource source = Okio.buffer(new GzipSource(response.body().source()));
        final String value;
        try {
            value = source.readUtf8();
        } finally {
            // Closing in finally releases the decoder and the network body under it, even if
            // reading fails.
            source.close();
        }
        // The new body reuses the original content type, so callers still see the same media type.
        ResponseBody body = ResponseBody.create(response.body().contentType(), value);

        // The body is now decompressed, so the original encoding and length no longer apply
        final Headers strippedHeaders = response.headers().newBuilder()
                .removeAll("Content-Encoding")
                .removeAll("Content-Length")
                .build();

        Response.Builder builder = !((Object) response instanceof Response.Builder) ? response.newBuilder() : OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response);

        builder = builder.headers(strippedHeaders);
        
        // Status, request and other fields come from response.newBuilder(), so only the headers
        // and body differ from the original.
        return (builder instanceof Response.Builder ? OkHttp3Instrumentation.body(builder, body) : builder.body(body))
                .message(response.message())
                .build();
    }

}
