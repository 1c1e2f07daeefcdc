/*
 * Lazily builds and keeps the plugin's network stack: one OkHttp client behind one Retrofit
 * instance, plus a call queue and a cache adapter. Every API getter creates its service from that
 * stack. The first build reads the interceptor provider made in the constructor and the
 * ChatSession singleton's interceptors, cookie jar and session token. It also holds the cart and
 * tracker that ChatSession pushes in, and a lazily created search helper.
 */
package future.chat.plugin.common.di;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import future.RealChatVariantBehavior;
import future.chat.network.DirectLine;
import future.chat.network.model.Config;
import future.chat.plugin.chat.network.ImageUploadApi;
import future.chat.plugin.chat.network.ReorderApi;
import future.chat.plugin.chat.network.SecretTokenApi;
import future.chat.plugin.chat.network.StoreInfoApi;
import future.chat.plugin.common.entry.ChatSession;
import future.chat.plugin.conversation.network.ConversationApi;
import future.chat.plugin.search.SearchChatHandler;
import future.commons.InterceptorProvider;
import future.commons.analytics.EventTracker;
import future.commons.network.CustomDns;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.RaveConverterFactory;
import future.commons.network.retrofit.cache.CacheAdapter;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.feature.cart.CartRepository;
import future.feature.cart.network.CartApi;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AppDependencies {
    private final InterceptorProvider behavior;
    private final Application application;
    private Retrofit retrofit;
    private CacheAdapter cacheAdapter;
    private CartRepository cart;
    SearchChatHandler searchHelper;
    private CallQueue callQueue;
    private EventTracker tracker;

    public AppDependencies(Application application) {
        behavior = new RealChatVariantBehavior(application);
        this.application = application;
    }

    /**
     * The full setup runs only on the first call, and later calls return the stored instance.
     * Interceptors, a cookie jar or a token changed in ChatSession afterwards do not reach this
     * client.
     */
    private Retrofit buildRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);

            // 1048576 bytes is 1 MiB of HTTP response cache in the app's cache directory.
            long maxSize = 1048576L;
            okhttp3.Cache cache = new okhttp3.Cache(application.getCacheDir(), maxSize);
            clientBuilder.cache(cache);

            // Request interceptors become OkHttp application interceptors, which run once per call
            // even when the answer comes from the cache.
            for (Interceptor interceptor : getBehavior().getRequestInterceptors()) {
                clientBuilder.addInterceptor(interceptor);
            }

            // Response interceptors become network interceptors, which OkHttp runs only for
            // requests that reach the network, so cache hits skip them.
            for (Interceptor interceptor : getBehavior().getResponseInterceptors()) {
                clientBuilder.addNetworkInterceptor(interceptor);
            }

            // Vodafone networks get a custom DNS resolver
            TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = telephonyManager.getNetworkOperatorName();
            // TextUtils.isEmpty covers a null as well as an empty operator name. Lowercasing with
            // Locale.ENGLISH keeps the match independent of the device locale, for example Turkish
            // dotless i.
            if (!TextUtils.isEmpty(carrierName) && carrierName.toLowerCase(Locale.ENGLISH).contains("vodafone")) {
                clientBuilder.dns(new CustomDns(application.getApplicationContext()));
            }

            // Session interceptors are appended after the behavior's request interceptors, so they
            // run later in the chain.
            if (ChatSession.getInstance().getInterceptors() != null) {
                clientBuilder.interceptors().addAll(ChatSession.getInstance().getInterceptors());
            }

            if (ChatSession.getInstance().getCookieJar() != null) {
                clientBuilder.cookieJar(ChatSession.getInstance().getCookieJar());
            }

            // The session token is the base URL, so its non-null precondition applies here, and
            // Retrofit requires the value to end in a slash. Converter factories are tried in the
            // order they are added, so Rave gets first choice and Moshi takes what Rave declines.
            retrofit = new Retrofit.Builder()
                    .client(clientBuilder.build()).baseUrl(ChatSession.getInstance().getSessionToken())
                    .addCallAdapterFactory(createCallAdapterFactory())
                    .addConverterFactory(RaveConverterFactory.create())
                    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public InterceptorProvider getBehavior() {
        return behavior;
    }

    private retrofit2.CallAdapter.Factory createCallAdapterFactory() {
        // Shares the same queue that getCallQueue hands to the use cases.
        return FancyCallAdapterFactory.create(getCallQueue(), getCacheAdapter());
    }

    private CacheAdapter getCacheAdapter() {
        if (cacheAdapter == null) {
            cacheAdapter = new RealCacheAdapter<>(new CacheStorage(application.getApplicationContext()));
        }
        return cacheAdapter;
    }

    public CallQueue getCallQueue() {
        if (callQueue == null) {
            callQueue = new CallQueue();
        }
        return callQueue;
    }

    /**
     * Each API getter creates a new service proxy over the one shared Retrofit instance.
     */
    public StoreInfoApi getStoreInfoApi() {
        return buildRetrofit().create(StoreInfoApi.class);
    }

    public SecretTokenApi getSecretTokenApi() {
        return buildRetrofit().create(SecretTokenApi.class);
    }

    public ReorderApi getReorderApi() {
        return buildRetrofit().create(ReorderApi.class);
    }

    public DirectLine createDirectLine(LifecycleOwner lifecycleOwnerDeps, Config config) {
        return new DirectLine(config, application.getApplicationContext(), lifecycleOwnerDeps);
    }

    /**
     * Set by ChatSession.refresh and null until then. getCart returns whatever was last set.
     */
    public void setCart(CartRepository cart) {
        this.cart = cart;
    }

    public CartApi getCartApi() {
        return buildRetrofit().create(CartApi.class);
    }

    public CartRepository getCart() {
        return cart;
    }

    public ConversationApi getConversationApi() {
        return buildRetrofit().create(ConversationApi.class);
    }

    /**
     * Created on the first request and then shared, so all ChatProvider instances see the same
     * handler.
     */
    public SearchChatHandler getSearchHelper() {
        if (searchHelper == null) {
            searchHelper = new SearchChatHandler();
        }
        return searchHelper;
    }

    public void setTracker(EventTracker tracker) {
        this.tracker = tracker;
    }

    public EventTracker getTracker() {
        return tracker;
    }

    public ImageUploadApi getImageUploadApi() {
        return buildRetrofit().create(ImageUploadApi.class);
    }

    /**
     * Returns the device id held by ChatSession, which fails its non-null precondition if init did
     * not supply one.
     */
    public String getSessionToken() {
        return ChatSession.getInstance().getDeviceId();
    }
}
