/*
 * Builds the network stack for login and hands out the OTP objects that use it. Retrofit, the
 * CallQueue and the CacheAdapter are created lazily and kept in fields, so every LoginApi and
 * collaborator made by one module shares them. The HTTP client is built only when Retrofit is
 * first created. It has 30-second timeouts and an API-key interceptor, and for some carriers it
 * uses a custom DNS resolver.
 */
package future.login;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.squareup.moshi.Moshi;

import future.auth.AuthConfig;
import future.auth.AuthPreferences;
import future.auth.interceptor.ApiKeyInterceptor;
import future.commons.network.CustomDns;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.RaveConverterFactory;
import future.commons.network.retrofit.cache.CacheAdapter;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.login.generate.OtpRepository;
import future.login.network.LibsMoshiAdapterFactory;
import future.login.network.LoginApi;
import future.login.verify.OtpVerifyPresenter;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class LoginModule {
    private Retrofit retrofit;
    private CallQueue callQueue;
    private CacheAdapter cacheAdapter;
    private final AuthConfig authConfig;

    LoginModule(AuthConfig authConfig) {

        this.authConfig = authConfig;
    }

    private Retrofit createRetrofit() {
        // Built on the first call only; later calls return the same instance, so every LoginApi
        // proxy runs over one shared client.
        if (retrofit == null) {
            Moshi moshi = new Moshi.Builder()
                    .add(LibsMoshiAdapterFactory.create())
                    .build();

            this.retrofit = new Retrofit.Builder()
                    .client(createHttpClient())
                    .baseUrl(authConfig.getLoginBaseUrl())
                    .addCallAdapterFactory(createCallAdapterFactory())
                    .addConverterFactory(RaveConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi)).build();
        }

        return retrofit;
    }

    private CallAdapter.Factory createCallAdapterFactory() {
        // The queue comes from the cached getter, so the call adapter uses the same CallQueue that
        // OtpRepository and OtpVerifyPresenter receive.
        return FancyCallAdapterFactory.create(
                getCallQueue(),
                createCacheAdapter()
        );
    }

    /**
     * Public lazy accessor; repeated calls return the single queue passed to everything built
     * here.
     */
    public CallQueue getCallQueue() {
        if (this.callQueue == null) {
            this.callQueue = new CallQueue();
        }

        return this.callQueue;
    }

    private CacheAdapter createCacheAdapter() {
        if (this.cacheAdapter == null) {
            this.cacheAdapter = new RealCacheAdapter<>(new CacheStorage(authConfig.getContext()));
        }

        return this.cacheAdapter;
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        // The operator name is read once, when the client is built, so the DNS choice does not
        // follow later network changes.
        TelephonyManager manager = (TelephonyManager) authConfig.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager.getNetworkOperatorName();

        // Vodafone networks get a custom DNS resolver
        if (!TextUtils.isEmpty(operator) && operator.toLowerCase(Locale.ENGLISH).contains("vodafone")) {
            // Example: "Vodafone IN" becomes "vodafone in", which contains "vodafone", so
            // CustomDns is used. A null or empty name skips this through TextUtils.isEmpty.
            builder.dns(new CustomDns(authConfig.getContext().getApplicationContext()));
        }

        // Every request made by this client passes through the API-key interceptor.
        builder.addInterceptor(new ApiKeyInterceptor(authConfig.getApiKey()));

        return builder.build();
    }

    /**
     * A new instance is made on each call; only createVerifyOtp asks for one.
     */
    private AuthPreferences createAuthPreferences() {
        return new AuthPreferences(authConfig.getContext());
    }

    /**
     * Each call builds a new repository, but it reuses the shared queue and Retrofit.
     */
    OtpRepository createGenerateOtp() {
        return new OtpRepository(authConfig.getContext(),
                getCallQueue(), createLoginApi(),
                authConfig.getTenant());
    }

    OtpVerifyPresenter createVerifyOtp() {
        return new OtpVerifyPresenter(authConfig.getContext(),
                getCallQueue(),
                createLoginApi(), createAuthPreferences(),
                authConfig.getTenant());
    }

    /**
     * Each call returns a new proxy, and all of them are backed by the cached Retrofit.
     */
    private LoginApi createLoginApi() {
        return createRetrofit().create(LoginApi.class);
    }
}
