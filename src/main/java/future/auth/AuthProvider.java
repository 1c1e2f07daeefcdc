/*
 * The auth layer's surface: refreshing authenticator, header interceptors and logout.
 */
package future.auth;

import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

public interface AuthProvider {

    Authenticator getAuthenticator();

    List<Interceptor> getInterceptors();

    void logout();

}
