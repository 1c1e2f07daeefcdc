/*
 * Holds one immutable set of auth settings and the builder that creates it. The builder stores
 * each value as it is set and throws at once on null. build then checks that all six are present
 * before calling the private constructor. Because build is the constructor's only caller, every
 * field of a built value is non-null. equals and hashCode use all six fields, so two configs are
 * equal only when every setting matches.
 */
package future.auth;

import android.content.Context;

import future.auth.logout.ForceLogoutListener;

final class AuthConfigValue extends AuthConfig {

    /**
     * Private, so values are made only through ConfigBuilderImpl.build.
     */
    private AuthConfigValue(String apiKey, String tenant, Context context, ForceLogoutListener forceLogoutListener,
                            String loginBaseUrl, String authBaseUrl) {
        this.apiKey = apiKey;
        this.tenant = tenant;
        this.context = context;
        this.forceLogoutListener = forceLogoutListener;
        this.loginBaseUrl = loginBaseUrl;
        this.authBaseUrl = authBaseUrl;
    }

    private final String apiKey;
    private final String tenant;
    private final Context context;
    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getTenant() {
        return tenant;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ForceLogoutListener getForceLogoutListener() {
        return forceLogoutListener;
    }

    private final ForceLogoutListener forceLogoutListener;
    private final String loginBaseUrl;
    private final String authBaseUrl;

    @Override
    public String getLoginBaseUrl() {
        return loginBaseUrl;
    }

    @Override
    public String getAuthBaseUrl() {
        return authBaseUrl;
    }

    @Override 
    public String toString() {
        // Prints all six fields, api key included, in the order the builder takes them.
        return "AuthConfig{"
             + "apiKey=" + apiKey
             + ", "
             + "tenant=" + tenant
             + ", "
             + "context=" + context
             + ", "
             + "forceLogoutListener=" + forceLogoutListener
             + ", "
             + "loginBaseUrl=" + loginBaseUrl
             + ", "
             + "authBaseUrl=" + authBaseUrl
             + "}";
    }

    @Override 
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AuthConfig and compares through its getters, so a value can equal another
        // AuthConfig implementation with the same settings; the field equals calls cannot hit null
        // because build rejects missing values.
        if (o instanceof AuthConfig) {
            AuthConfig that = (AuthConfig) o;
            return this.apiKey.equals(that.getApiKey())
                 && this.tenant.equals(that.getTenant())
                 && this.context.equals(that.getContext())
                 && this.forceLogoutListener.equals(that.getForceLogoutListener())
                 && this.loginBaseUrl.equals(that.getLoginBaseUrl())
                 && this.authBaseUrl.equals(that.getAuthBaseUrl());
        }
        return false;
    }

    @Override 
    public int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field's hash,
        // letting int overflow wrap; the first step turns 1 into 1000003 before the api key's hash
        // goes in, and the field order matters, so exchanging apiKey and tenant generally changes
        // the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= apiKey.hashCode();
        h$ *= 1000003;
        h$ ^= tenant.hashCode();
        h$ *= 1000003;
        h$ ^= context.hashCode();
        h$ *= 1000003;
        h$ ^= forceLogoutListener.hashCode();
        h$ *= 1000003;
        h$ ^= loginBaseUrl.hashCode();
        h$ *= 1000003;
        h$ ^= authBaseUrl.hashCode();
        return h$;
    }

    /**
     * Mutable; a setter may be called again to replace a value, and build may be called more than
     * once, each time producing a new value from the current settings.
     */
    static final class ConfigBuilderImpl
        extends AuthConfig.ConfigBuilder {
        private String apiKey;
        private String tenant;
        private Context context;
        private ForceLogoutListener forceLogoutListener;
        private String loginBaseUrl;
        private String authBaseUrl;

        ConfigBuilderImpl() {
        }

        
        @Override 
        public AuthConfig.ConfigBuilder setApiKey(String apiKey) {
            // Null is rejected here, so a null never reaches build; build reports only fields that
            // were never set.
            if (apiKey == null) {
                throw new NullPointerException("Null apiKey");
            }
            this.apiKey = apiKey;
            return this;
        }

        
        @Override 
        public AuthConfig.ConfigBuilder setTenant(String tenant) {
            if (tenant == null) {
                throw new NullPointerException("Null tenant");
            }
            this.tenant = tenant;
            return this;
        }

        
        @Override 
        public AuthConfig.ConfigBuilder setContext(Context context) {
            if (context == null) {
                throw new NullPointerException("Null context");
            }
            this.context = context;
            return this;
        }

        
        @Override 
        public AuthConfig.ConfigBuilder setForceLogoutListener(ForceLogoutListener forceLogoutListener) {
            if (forceLogoutListener == null) {
                throw new NullPointerException("Null forceLogoutListener");
            }
            this.forceLogoutListener = forceLogoutListener;
            return this;
        }

        @Override
        public AuthConfig.ConfigBuilder setLoginBaseUrl(String loginBaseUrl) {
            if (loginBaseUrl == null) {
                throw new NullPointerException("Null loginBaseUrl");
            }
            this.loginBaseUrl = loginBaseUrl;
            return this;
        }

        @Override
        public AuthConfig.ConfigBuilder setAuthBaseUrl(String authBaseUrl) {
            if (authBaseUrl == null) {
                throw new NullPointerException("Null authBaseUrl");
            }
            this.authBaseUrl = authBaseUrl;
            return this;
        }

        
        @Override 
        public AuthConfig build() {
            // Collects every unset property before throwing, so one exception names them all:
            // setting only apiKey and tenant fails with "Missing required properties: context
            // forceLogoutListener loginBaseUrl authBaseUrl".
            String missing = "";
            if (this.apiKey == null) {
                missing += " apiKey";
            }
            if (this.tenant == null) {
                missing += " tenant";
            }
            if (this.context == null) {
                missing += " context";
            }
            if (this.forceLogoutListener == null) {
                missing += " forceLogoutListener";
            }
            if (this.loginBaseUrl == null) {
                missing += " loginBaseUrl";
            }
            if (this.authBaseUrl == null) {
                missing += " authBaseUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AuthConfigValue(
                this.apiKey,
                this.tenant,
                this.context,
                this.forceLogoutListener,
                this.loginBaseUrl,
                this.authBaseUrl);
        }
    }

}
