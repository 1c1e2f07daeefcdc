/*
 * Forwards each AuthProvider call to one AuthComponent built from the given config; building it
 * already creates the auth host's Retrofit and client.
 */
package future.auth;

import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

public class AuthProviderImpl implements AuthProvider {

    private final AuthComponent authComponent;

    public AuthProviderImpl(final AuthConfig config) {
        this.authComponent = new AuthComponent(config);
    }

    @Override
    public Authenticator getAuthenticator() {
        // A new authenticator on every call.
        return authComponent.createAuthenticator();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return authComponent.createInterceptors();
    }

    @Override
    public void logout() {
        authComponent.logout();
    }

}
