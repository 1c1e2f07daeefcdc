/*
 * Builds the process-wide services: auth and login, user and cart repositories, analytics,
 * notifications, config stores and the network clients. Many getters build their object on the
 * first call and return that same object afterwards, using a plain null check without locking.
 * Auth feeds the network stack: the cached AuthConfig backs the AuthProvider, whose interceptors
 * and authenticator go on each OkHttpClient, and those clients back Retrofit and Apollo. The API
 * getters create their proxies from the one cached Retrofit.
 */
package future.commons.di;

import android.content.pm.ApplicationInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.ApolloClient;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.FutureApp;
import future.auth.AuthConfig;
import future.auth.AuthPreferences;
import future.auth.AuthProvider;
import future.auth.AuthProviderImpl;
import future.commons.ApiConfig;
import future.commons.analytics.AnalyticsClient;
import future.commons.network.ConfigApi;
import future.commons.network.GzipInterceptor;
import future.commons.network.OnBoardingApi;
import future.commons.network.PaymentsApi;
import future.commons.network.ScanApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.RaveConverterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.schema.PreferredStoreDetails;
import future.commons.util.CacheStorage;
import future.feature.basket.BasketSession;
import future.feature.cart.CartRepository;
import future.feature.cart.network.CartApi;
import future.feature.cart.network.DeliverySlotApi;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.forceupgrade.ForceUpgradeManager;
import future.feature.logout.LogoutManager;
import future.feature.onboarding.OtpTimeStore;
import future.feature.onboarding.UserProfileAnalytics;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.tracking.AuthTracker;
import future.feature.userrespository.UserRemoteDataSource;
import future.feature.userrespository.UserPreferences;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserRepositoryImpl;
import future.feature.userrespository.facade.UserFacade;
import future.login.LoginFacade;
import future.login.LoginFacadeImpl;
import future.notification.NotificationManager;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

import app.cart.CartFlowFactory;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Application-wide objects, each built on first use and kept for the life of the process. The
 * base URL is read from ApiConfig when the first client is built, so it must be set before then.
 */
public class AppComponent {

  private final FutureApp app;
  private Retrofit retrofit;
  private CallQueue callQueue;
  private AuthConfig authConfig;
  private AuthProvider authProvider;
  private LoginFacade loginFacade;
  private UserRepository userRepository;
  private CartFlowFactory cartFlowFactory;
  private AnalyticsClient analyticsClient;
  private NotificationManager notificationManager;
  private ForceUpgradeManager forceUpgradeManager;
  private StoreConfigRepository storeConfigRepository;
  private ApolloClient apolloClient;
  private CheckoutView checkoutState;
  /**
   * A single instance for the process, so observers stay attached to the same LiveData while
   * getReady updates its value.
   */
  private final MutableLiveData<Boolean> ready = new MutableLiveData<>();

  public AppComponent(FutureApp app) {
    this.app = app;
  }

  /**
   * Built on first use from the API key and tenant string resources, with this component passed to
   * a LogoutManager as the force-logout listener. Both base URLs are read from ApiConfig at that
   * first call, so a base URL changed afterwards is not seen here.
   */
  private AuthConfig getAuthConfig() {
    if (authConfig == null) {
      authConfig = AuthConfig.builder()
          .setApiKey(app.getString(R.string.auth_api_key))
          .setTenant(app.getString(R.string.auth_tenant))
          .setContext(app)
          .setForceLogoutListener(new LogoutManager(app, this))
          .setLoginBaseUrl(ApiConfig.getInstance().getBaseUrl())
          .setAuthBaseUrl(ApiConfig.getInstance().getBaseUrl())
          .build();
    }
    return authConfig;
  }

  public AuthProvider getAuthManager() {
    if (authProvider == null) {
      // Shares the cached AuthConfig with getLoginManager, so both work from one configuration and
      // one logout listener.
      authProvider = new AuthProviderImpl(getAuthConfig());
    }
    return authProvider;
  }

  public LoginFacade getLoginManager() {
    if (loginFacade == null) {
      loginFacade = new LoginFacadeImpl(getAuthConfig());
    }
    return loginFacade;
  }

  /**
   * Builds a new AuthPreferences on each call, so the answer follows the stored login state
   * instead of a cached flag.
   */
  public boolean isAuthenticated() {
    return new AuthPreferences(app).isLoggedIn();
  }

  public List<Interceptor> getInterceptors() {
    return getAuthManager().getInterceptors();
  }

  public CookieJar getCookieJar() {
    return CookieJar.NO_COOKIES;
  }

  public CallQueue getCallQueue() {
    if (callQueue == null) {
      callQueue = new CallQueue();
    }
    return callQueue;
  }

  /**
   * Builds a new client on each call. The auth interceptors go first, in the order the
   * AuthProvider returns them, and GzipInterceptor goes after them, so it sees requests the auth
   * interceptors have already handled; the AuthProvider's authenticator answers challenges.
   */
  private OkHttpClient getOkHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    for (Interceptor interceptor : getInterceptors()) {
      builder.addInterceptor(interceptor);
    }
    builder.addInterceptor(new GzipInterceptor());
    return builder.authenticator(getAuthManager().getAuthenticator()).build();
  }

  private Retrofit getRetrofit() {
    if (retrofit == null) {
      // Retrofit asks converter factories in the order they were added, so RaveConverterFactory
      // gets the first chance at each type before Moshi. Calls go through the shared CallQueue and
      // a RealCacheAdapter over CacheStorage.
      retrofit = new Retrofit.Builder()
          .client(getOkHttpClient())
          .baseUrl(ApiConfig.getInstance().getBaseUrl())
          .addCallAdapterFactory(FancyCallAdapterFactory.create(getCallQueue(),
              new RealCacheAdapter<>(new CacheStorage(app))))
          .addConverterFactory(RaveConverterFactory.create())
          .addConverterFactory(MoshiConverterFactory.create())
          .build();
    }
    return retrofit;
  }

  public ConfigApi getConfigApi() {
    return getRetrofit().create(ConfigApi.class);
  }

  public OnBoardingApi getOnBoardingApi() {
    return getRetrofit().create(OnBoardingApi.class);
  }

  public PaymentsApi getPaymentsApi() {
    return getRetrofit().create(PaymentsApi.class);
  }

  public ScanApi getScanApi() {
    return getRetrofit().create(ScanApi.class);
  }

  public DeliverySlotApi getDeliverySlotApi() {
    return getRetrofit().create(DeliverySlotApi.class);
  }

  public AnalyticsClient getAnalyticsClient() {
    if (analyticsClient == null) {
      analyticsClient = new AnalyticsClient(app);
    }
    return analyticsClient;
  }

  public AuthTracker getAuthTracker() {
    return new AuthTracker(getAnalyticsClient());
  }

  public UserRepository getUserRepository() {
    if (userRepository == null) {
      // getOnBoardingApi and getConfigApi are each called twice here, so the repository and its
      // remote data source get separate proxies over the same Retrofit.
      userRepository = new UserRepositoryImpl(getOnBoardingApi(), getConfigApi(),
          new UserFacade(new UserPreferences(app)), new UserProfileAnalytics(getAnalyticsClient()),
          new UserRemoteDataSource(getOnBoardingApi(), getConfigApi()));
    }
    return userRepository;
  }

  /**
   * The cart flows of the signed-in customer; the chat plugin and the basket share it.
   */
  public CartFlowFactory getCartFlowFactory() {
    // The customer id and store code are read once, on the first call, and kept in the factory.
    // The preferred-store and cart LiveData are passed alongside them.
    if (cartFlowFactory == null) {
      // With no preferred store yet, the store code passed on is null.
      PreferredStoreDetails store = getUserRepository().getPreferredStore();
      cartFlowFactory = new CartFlowFactory(getUserRepository().getCustomerId(),
          store == null ? null : store.getStoreCode(), getRetrofit().create(CartApi.class),
          getUserRepository().getPreferredStoreLiveData(), getUserRepository().getCartLiveData());
    }
    return cartFlowFactory;
  }

  public CartRepository getCart() {
    return getCartFlowFactory().createFlow(BasketSession.Mode.CUSTOMER);
  }

  public OtpTimeStore getOnboardingStore() {
    return new OtpTimeStore(app);
  }

  /**
   * True once the user is logged in; brought up to date on each call (main thread), and set only
   * when it changed.
   */
  public LiveData<Boolean> getReady() {
    // Boxed so it can be compared with the LiveData value, which is null before the first call;
    // equals(null) is false, so the first call always sets it. Example: false is stored and the
    // user then logs in, so the next call sees true, sets it once, and the LiveData sends that
    // change to observers.
    Boolean loggedIn = isAuthenticated();
    if (!loggedIn.equals(ready.getValue())) {
      ready.setValue(loggedIn);
    }
    return ready;
  }

  public boolean isDebugBuild() {
    // Tests the FLAG_DEBUGGABLE bit in the installed app's flags, so the result follows the
    // build's debuggable setting.
    return (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  public NotificationManager getNotificationManager() {
    if (notificationManager == null) {
      // Gets the base URL, the auth interceptors and the authenticator, not a client built here.
      notificationManager = new NotificationManager(app, ApiConfig.getInstance().getBaseUrl(),
          getInterceptors(), getAuthManager().getAuthenticator());
    }
    return notificationManager;
  }

  public ForceUpgradeManager getForceUpgradeManager() {
    if (forceUpgradeManager == null) {
      forceUpgradeManager = new ForceUpgradeManager(app);
    }
    return forceUpgradeManager;
  }

  public StoreConfigRepository getStoreConfigStore() {
    if (storeConfigRepository == null) {
      storeConfigRepository = new StoreConfigRepository(app);
    }
    return storeConfigRepository;
  }

  public ApolloClient createApolloClient() {
    if (apolloClient == null) {
      apolloClient = ApolloClient.builder()
          .serverUrl(ApiConfig.getInstance().getBaseUrl() + "graphql")
          .okHttpClient(getOkHttpClient())
          .build();
    }
    return apolloClient;
  }

  public FirebaseRemoteConfig getRemoteConfig() {
    return FirebaseRemoteConfig.getInstance();
  }

  /**
   * Returns a new session token on every call, so each caller starts its own autocomplete session.
   */
  public AutocompleteSessionToken newPlacesSessionToken() {
    return AutocompleteSessionToken.newInstance();
  }

  /**
   * Nothing is built lazily here: the value is null until setCheckoutState is called, and every
   * caller sees whatever was set last.
   */
  public CheckoutView getCheckoutState() {
    return checkoutState;
  }

  public void setCheckoutState(CheckoutView checkoutState) {
    this.checkoutState = checkoutState;
  }
}
