/*
 * Describes the settings the auth layer is created from: api key, tenant, Android Context,
 * force-logout callback and two base URLs. builder() returns the implementation in
 * AuthConfigValue, which rejects null values and refuses to build while any of the six is unset.
 */
package future.auth;

import android.content.Context;

import future.auth.logout.ForceLogoutListener;

public abstract class AuthConfig {

    public abstract String getApiKey();

    public abstract String getTenant();

    public abstract Context getContext();

    public abstract ForceLogoutListener getForceLogoutListener();

    /** Base URL of the OTP login host, e.g. https://host/ */
    public abstract String getLoginBaseUrl();

    /** Base URL of the token refresh host. */
    public abstract String getAuthBaseUrl();

    /**
     * Each call starts a new, empty builder.
     */
    public static ConfigBuilder builder() {
        return new AuthConfigValue.ConfigBuilderImpl();
    }

    public static abstract class ConfigBuilder {

        public abstract ConfigBuilder setApiKey(final String apiKey);

        public abstract ConfigBuilder setTenant(final String tenant);

        public abstract ConfigBuilder setContext(final Context context);

        public abstract ConfigBuilder setForceLogoutListener(final ForceLogoutListener listener);

        public abstract ConfigBuilder setLoginBaseUrl(final String loginBaseUrl);

        public abstract ConfigBuilder setAuthBaseUrl(final String authBaseUrl);

        public abstract AuthConfig build();

    }

}
