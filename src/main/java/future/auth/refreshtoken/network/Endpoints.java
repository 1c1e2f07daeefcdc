/*
 * Holds the relative path that both refresh calls in RefreshTokenApi post to.
 */
package future.auth.refreshtoken.network;

public class Endpoints {
    public static final String REFRESH_TOKEN = "/auth/refresh";
}
