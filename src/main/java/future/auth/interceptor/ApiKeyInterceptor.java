/*
 * Adds the configured api key as an apiKey header to every request before passing it on.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class ApiKeyInterceptor implements Interceptor {

    private final String apiKey;

    public ApiKeyInterceptor(final String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        final Request.Builder builder = request.newBuilder()
                .addHeader("apiKey", apiKey);
        // builder is always a Request.Builder here, so the request is built through
        // OkHttp3Instrumentation.build.
        request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build((Request.Builder) builder);
        return chain.proceed(request);
    }
}
