/*
 * Attaches the stored access token as a Bearer Authorization header while a session exists. The
 * store is read on each request, so a token saved by a refresh is used from the next request on.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import future.auth.AuthPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class BearerTokenInterceptor implements Interceptor {

    private final AuthPreferences store;

    public BearerTokenInterceptor(final AuthPreferences store) {
        this.store = store;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Both tokens must be present; otherwise the request goes out unchanged, and
        // TokenRefreshAuthenticator will not retry it because it has no Authorization header.
        if (store.isLoggedIn()) {
            final Request.Builder builder = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + store.getAccessToken());
            request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
        }
        return chain.proceed(request);
    }
}
