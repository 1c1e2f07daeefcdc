package future;

import android.app.Application;

import future.commons.InterceptorProvider;

/**
 * The chat client's interceptors for this build: none beyond the defaults of InterceptorProvider.
 */
public class RealChatVariantBehavior implements InterceptorProvider {
    public RealChatVariantBehavior(Application application) {
    }
}
