/*
 * Callback run when a token refresh fails with error code 103.
 */
package future.auth.logout;

public interface ForceLogoutListener {
    void onForceLogout();
}
