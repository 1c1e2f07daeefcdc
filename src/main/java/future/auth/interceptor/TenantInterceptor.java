/*
 * Tags every request with the configured tenant in X-Tenant and, while a user id is stored, with
 * X-User-Id.
 */
package future.auth.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import future.auth.AuthPreferences;
import future.commons.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class TenantInterceptor implements Interceptor {

    private final AuthPreferences store;
    private final String tenant;

    public TenantInterceptor(final AuthPreferences store,
            final String tenant) {
        this.store = store;
        this.tenant = tenant;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends, so a request already carrying X-Tenant leaves with two values.
        final Request.Builder builder = request.newBuilder()
                .addHeader("X-Tenant", tenant);

        // Read per request, so a user id saved after login applies to the next request, and once
        // logout clears the store the header is dropped.
        final String userId = store.getUserId();

        if (StringUtils.isNotEmpty(userId)) {
            builder.addHeader("X-User-Id", userId);
        }
        // builder is always a Request.Builder here, so the request is built through
        // OkHttp3Instrumentation.build.
        request = !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);

        return chain.proceed(request);
    }
}
