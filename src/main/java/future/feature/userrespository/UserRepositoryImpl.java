/*
 * Keeps the signed-in user's data available across the app. It loads the profile, preferred store
 * and saved address through UserRemoteDataSource into a UserCache, keeps session values in
 * UserFacade, and publishes the preferred store and a membership summary as LiveData. On each
 * process start it registers for remote callbacks and, when a customer id exists, starts a round
 * of the three fetches; on each stop it marks the app as background and unregisters. When all
 * three fetches of a round succeed, onUserRestored derives the session state and tells a waiting
 * UserStateListener whether the privacy policy still needs accepting.
 */
package future.feature.userrespository;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import future.HashHelper;
import future.commons.network.ConfigApi;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.commons.util.scheduler.TaskScheduler;
import future.feature.accounts.network.model.UserProfile;
import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.cart.CartSummary;
import future.feature.editprofile.network.schema.EditProfileSchema;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.listener.Listener;
import future.feature.onboarding.UserProfileAnalytics;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SetPreferredStoreRequest;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.feature.userrespository.facade.UserFacade;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of user repo
 */

public class UserRepositoryImpl implements UserRepository,
        UserRemoteDataSource.UserRemoteListener, LifecycleObserver {
    private final UserProfileAnalytics userProfileAnalytics;
    private final UserCache cache;

    private OnBoardingApi onBoardingApi;
    private ConfigApi configApi;
    private UserRemoteDataSource remoteDataSource;
    private boolean futurePayCustomer;
    private final UserFacade userStore;

    /**
     * showPrivacyPolicy holds the pending flag given to setStateListener; onUserRestored reads it
     * and clears it once it has asked for the policy.
     */
    private boolean showPrivacyPolicy, locationUpdated;
    private UserStateListener stateListener;
    /**
     * One counter shared by every retry path: profile, store, address and
     * fetchPreferredStoreFromApi. Failures raise it, and any successful data-source fetch or
     * fetchPreferredStoreFromApi success resets it to 0.
     */
    private int retryCount;
    private boolean appInForeground;
    /**
     * Set false when a round starts and true when that round's restore runs, so the restore
     * happens at most once per round.
     */
    private boolean fetchInProgress;
    private boolean pincodeSaved;
    private boolean becomeMember;

    @Override
    public LiveData<PreferredStoreDetails> getPreferredStoreLiveData() {
        return getPreferredStoreLive();
    }

    /**
     * Has no value until a store is saved, or until a fetched store or address leaves the cached
     * store different from the current value.
     */
    private final MutableLiveData<PreferredStoreDetails> preferredStoreLiveData;
    private final MutableLiveData<CartSummary> cartLiveData;

    /**
     * Registers with ProcessLifecycleOwner at once, so appStarted and appStopped follow the whole
     * app rather than a single screen. Remote callbacks are registered only on start or in
     * setApis.
     */
    public UserRepositoryImpl(OnBoardingApi onBoardingApi,
                              ConfigApi configApi,
                              UserFacade userStore,
                              UserProfileAnalytics userProfileAnalytics,
                              UserRemoteDataSource remoteDataSource) {
        this.onBoardingApi = onBoardingApi;
        this.configApi = configApi;
        this.userStore = userStore;
        this.userProfileAnalytics = userProfileAnalytics;
        this.remoteDataSource = remoteDataSource;
        cache = new UserCache();
        appInForeground = false;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.preferredStoreLiveData = new MutableLiveData<>();
        this.cartLiveData = new MutableLiveData<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appStarted() {
        timber.log.Timber.d("app started");
        remoteDataSource.registerListener(this);
        // An empty customer id means nobody has logged in, so no fetch round is started.
        if (getCustomerId().length() > 0) {
            reloadUserData();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appStopped() {
        timber.log.Timber.d("app stopped");
        onAppStopped();
        remoteDataSource.unregisterListener(this);
    }

    /**
     * Swaps the network dependencies and registers with the new data source right away, without
     * waiting for the next start.
     */
    public void setApis(OnBoardingApi onBoardingApi, ConfigApi config, UserRemoteDataSource dataSource) {
        this.onBoardingApi = onBoardingApi;
        this.configApi = config;
        this.remoteDataSource = dataSource;
        remoteDataSource.registerListener(this);
    }

    @Override
    public String getCustomerId() {
        return userStore.getToken();
    }

    /**
     * Stores the token and marks onboarding done but starts no fetches; those come from appStarted
     * or reloadUserData.
     */
    @Override
    public void onUserLoggedIn(String token) {
        userStore.setToken(token);
        userStore.setOnboarded(true);
    }

    /**
     * Resets the round guard and the tags before the three calls, so tags left from an earlier
     * round cannot finish this one early.
     */
    private void reloadUserData2() {
        fetchInProgress = false;
        remoteDataSource.clearFetchedTags();
        fetchProfile2();
        fetchPreferredStore();
        fetchSavedAddress();
    }

    private void fetchPreferredStore() {
        remoteDataSource.fetchPreferredStore(userStore.getToken());
    }

    private void fetchSavedAddress() {
        remoteDataSource.fetchSavedAddress(userStore.getToken(), false);
    }

    /**
     * Sends only the token and the store code. On success the cache, the session state and the
     * LiveData take the passed details, and fetchPreferredStoreFromApi then replaces the cached
     * store with the server's record.
     */
    @Override
    public void savePreferredStore(PreferredStoreDetails storeDetails) {
        SetPreferredStoreRequest request = new SetPreferredStoreRequest(userStore.getToken(),
                storeDetails.getStoreCode());
        onBoardingApi.setPreferredStore(request)
                .enqueue("SAVE_USER_PREFERRED_STORE", new CallbackX<SimplePostApiResponse, OtpHttpError>() {
                    @Override
                    public void onResponse(SimplePostApiResponse response) {
                        setPreferredStore(storeDetails);
                        setUserState(UserCache.UserState.HAS_PREFERRED_STORE);
                        preferredStoreLiveData.setValue(storeDetails);
                        fetchPreferredStoreFromApi();
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable failure) {

                    }

                });
    }

    /**
     * Reads the store directly rather than through the data source's round: a success resets
     * retryCount and overwrites the cached store, but leaves the LiveData and the fetched tags
     * alone.
     */
    public void fetchPreferredStoreFromApi() {
        onBoardingApi.fetchUserPreferredStore(userStore.getToken())
                .enqueue("get_user_preferred_store", new CallbackX<GetPreferredStoreResponse, HttpError>() {


                    @Override
                    public void onResponse(GetPreferredStoreResponse response) {
                        retryCount = 0;
                        cache.setPreferredStore(new PreferredStoreDetails(response.getResponseData().getStoreId(), response.getResponseData().getStoreCode(), response.getResponseData().getStoreName(), response.getResponseData().getStoreStatus(), response.getResponseData().getStorePostalcode()));
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable failure) {
                        retryCount++;
                        // The delay is 1000 ms shifted left by the count: the first failure makes
                        // the count 1 and waits 2000 ms, the second waits 4000 ms, and the third
                        // posts no further retry.
                        if (retryCount < 3) {
                            TaskScheduler.instance.postDelayed("get_user_preferred_store", new Runnable() {
                                @Override
                                public void run() {
                                    UserRepositoryImpl.this.fetchPreferredStoreFromApi();
                                }
                            }, 1000L << retryCount, TimeUnit.MILLISECONDS);
                        }
                    }

                });
    }

    private void fetchProfile2() {
        remoteDataSource.fetchProfile(userStore.getToken());
    }

    /**
     * On success the cached profile is updated in place from the submitted details rather than
     * from the response, and the listener gets onDone with no argument. On failure it gets the
     * failure message, or an empty string when there is none.
     */
    @Override
    public void updateProfile(final ProfileDetails details, final Listener listener) {
        configApi.editProfile(details.getCustomerId(), details)
                .enqueue("api/v1/customer/{customerId}/profile", new CallbackX<EditProfileSchema, HttpError>() {

                    @Override
                    public void onResponse(EditProfileSchema response) {
                        cache.getProfile().updateProfileDetails(details);
                        listener.onDone();
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable failure) {
                        if (failure.getMessage() != null) {
                            listener.onDone(failure.getMessage());
                        } else {
                            listener.onDone("");
                        }
                    }

                });
    }

    /**
     * Runs after each successful data-source fetch. The restore runs only once the third distinct
     * tag is in and the round has not yet restored. For example, with profile, store and then
     * address arriving in that order, only the address callback passes the check.
     */
    private void onUserFetchComplete() {
        retryCount = 0;
        if (remoteDataSource.allFetched() && !fetchInProgress) {
            fetchInProgress = true;
            remoteDataSource.clearFetchedTags();
            onUserRestored();
        }
    }

    @Override
    public UserProfile getProfile() {
        return cache.getProfile();
    }

    @Override
    public UserSavedAddress getSavedAddress() {
        return cache.getSavedAddress();
    }

    @Override
    public PreferredStoreDetails getPreferredStore() {
        return cache.getPreferredStore();
    }

    @Override
    public void setPreferredStore(PreferredStoreDetails storeDetails) {
        cache.setPreferredStore(storeDetails);
    }

    @Override
    public UserCache.UserState getUserState() {
        return userStore.getSession();
    }

    @Override
    public void setUserState(UserCache.UserState state) {
        userStore.setSession(state);

    }

    @Override
    public boolean isOnboarded() {
        return userStore.isOnboarded();
    }

    @Override
    public UserCache getCache() {
        return cache;
    }

    /**
     * The same value goes to the in-memory cache and to the persisted FuturePay-customer flag.
     */
    @Override
    public void setFuturePayCustomer(boolean futurePayCustomer) {
        cache.setFuturePayCustomer(futurePayCustomer);
        userStore.setFuturePayCustomer(futurePayCustomer);

    }

    /**
     * Keeps a single listener, and a later call replaces an earlier one. The flag decides whether
     * to ask for the privacy policy when the profile has not accepted it.
     */
    @Override
    public void setStateListener(UserStateListener listener, boolean pending) {
        this.stateListener = listener;
        this.showPrivacyPolicy = pending;
    }

    /**
     * Pulls the stored flag only while the cached flag is false, so a cached true stays true here
     * even if the stored flag becomes false later.
     */
    @Override
    public boolean syncFuturePayCustomer() {
        if (!cache.isFuturePayCustomer()) {
            cache.setFuturePayCustomer(userStore.isFuturePayCustomer());

        }
        return cache.isFuturePayCustomer();
    }

    @Override
    public void setLocation(PlaceLocation location) {
        userStore.setLocation(location);
        cache.setSelectedLocation(location);
        locationUpdated = true;
    }

    @Override
    public PlaceLocation getLocation() {
        locationUpdated = false;
        // Loads the stored location into the cache only when the cache has none, and returns
        // whatever the cache then holds.
        if (cache.getSelectedLocation() == null) {
            cache.setSelectedLocation(userStore.getLocation());
        }
        return cache.getSelectedLocation();
    }

    @Override
    public void reloadUserData() {
        reloadUserData2();

    }

    @Override
    public void fetchProfile() {
        fetchProfile2();

    }

    /**
     * True only after a full fetch round has completed since the last process stop, not merely
     * while the app is visible.
     */
    @Override
    public boolean isAppInForeground() {
        return appInForeground;
    }

    public void onAppStopped() {
        appInForeground = false;

    }

    public void onUserRestored() {
        appInForeground = true;

        if (cache.getProfile() != null) {
            logCrashlyticsUser(cache.getProfile());
        }

        // The state is chosen in order. A non-loyal profile gives NON_MEMBER_USER; otherwise a
        // store code gives HAS_PREFERRED_STORE; otherwise an address id gives
        // NO_PREFERRED_STORE_HAS_ADDRESS; and otherwise the state is
        // NO_PREFERRED_STORE_NO_ADDRESS.
        if (!cache.getProfile().isIsLoyalMember()) {
            setUserState(UserCache.UserState.NON_MEMBER_USER);
         } else {
            if (cache.getPreferredStore().getStoreCode() != null) {
                setUserState(UserCache.UserState.HAS_PREFERRED_STORE);
            } else {
                if (cache.getSavedAddress().getAddressId() != null) {
                    setUserState(UserCache.UserState.NO_PREFERRED_STORE_HAS_ADDRESS);
                } else {
                    setUserState(UserCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS);
                }
            }
        }
        timber.log.Timber.d("user present state %s", getUserState().toString());
        // A waiting listener is called once and then dropped. If the policy is accepted, or no
        // request is pending, it gets onPrivacyAccepted and analytics are tracked; otherwise the
        // pending flag is cleared and it gets onPrivacyPending.
        if (stateListener != null) {
            if (cache.getProfile().isPrivacyPolicyAccepted() || !showPrivacyPolicy) {
                stateListener.onPrivacyAccepted();
                trackUserAnalytics();
            } else {
                showPrivacyPolicy = false;
                stateListener.onPrivacyPending();
            }
            setStateListener(null, showPrivacyPolicy);
        }

    }

    /**
     * Crashlytics receives hashed forms of the customer id, email and phone, not the raw values.
     * Each value is set only when its hash is non-empty, and the user id is also stored under the
     * userid key.
     */
    public void logCrashlyticsUser(UserProfile profile) {
        String userId = HashHelper.hashString(profile.getCustomerId());
        String phone = HashHelper.hashString(profile.getContactNumber());
        String email = HashHelper.hashString(profile.getEmail());

        if (!TextUtils.isEmpty(userId)) {
            FirebaseCrashlytics.getInstance().setUserId(userId);
            FirebaseCrashlytics.getInstance().setCustomKey("userid", userId);
        }
        if (!TextUtils.isEmpty(email)) {
            FirebaseCrashlytics.getInstance().setCustomKey("email", email);
        }
        if (!TextUtils.isEmpty(phone)) {
            FirebaseCrashlytics.getInstance().setCustomKey("phoneNumber", phone);
        }

    }

    /**
     * Reached only after the policy is accepted or not pending; the phone is set on the tracker
     * before the profile and store are tracked.
     */
    private void trackUserAnalytics() {
        userProfileAnalytics.getTracker().setUserPhone(cache.getProfile().getContactNumber());
        userProfileAnalytics.trackUserProfile(cache.getProfile());
        userProfileAnalytics.trackStoreSelection(cache);

    }

    /**
     * The state is written after the store is cleared, so NOT_LOGGED_IN is the value that remains.
     */
    @Override
    public void onLoggedOut() {
        userStore.clear();
        userProfileAnalytics.flush();
        setUserState(UserCache.UserState.NOT_LOGGED_IN);
    }

    public MutableLiveData<PreferredStoreDetails> getPreferredStoreLive() {
        return preferredStoreLiveData;
    }

    @Override
    public MutableLiveData<CartSummary> getCartLiveData() {
        return cartLiveData;
    }

    @Override
    public void retryPreferredStoreFetch() {
        retryCount++;
        // Uses the same backoff as fetchPreferredStoreFromApi: 2000 ms, then 4000 ms, and nothing
        // once the count reaches 3.
        if (retryCount < 3) {
            final UserRepositoryImpl self = this;
            Runnable delayed = new Runnable() {
                @Override
                public void run() {
                    self.fetchPreferredStore();
                }
            };
            boolean success = TaskScheduler.instance.postDelayed("get_user_preferred_store", delayed, 1000L << retryCount, TimeUnit.MILLISECONDS).isDone();
            if (!success) {
                timber.log.Timber.d("There's an error in retrying UserPreferredStoreFetch API");
            }
        }

    }

    @Override
    public void onPreferredStoreFetched(GetPreferredStoreResponse.ResponseDataBean body) {
        // The cache gets a new PreferredStoreDetails copied from the five response fields.
        cache.setPreferredStore(new PreferredStoreDetails(body.getStoreId(), body.getStoreCode(), body.getStoreName(),
                body.getStoreStatus(), body.getStorePostalcode()));
        // The saved address may have answered first and posted the store still empty.
        if (!cache.getPreferredStore().equals(preferredStoreLiveData.getValue())) {
            preferredStoreLiveData.setValue(cache.getPreferredStore());
        }
        onUserFetchComplete();
    }

    @Override
    public void onSavedAddressFetched(UserDefaultSavedAddress body) {
        // Wraps the response in a new UserSavedAddress, then posts the cached store again if it
        // differs from the LiveData value.
        cache.setSavedAddress(new UserSavedAddress(body));
        PreferredStoreDetails prefStore = cache.getPreferredStore();
        timber.log.Timber.d("prefStore==newPreferredStore.getValue() == %s", prefStore.equals(preferredStoreLiveData.getValue()));
        if (!prefStore.equals(preferredStoreLiveData.getValue())) {
            preferredStoreLiveData.setValue(prefStore);
        }
        onUserFetchComplete();
    }

    @Override
    public void retrySavedAddressFetch() {
        retryCount++;
        // The counter is shared, so failures across the fetches use the same budget. For example,
        // one store failure and then one address failure make the count 2, and this retry waits
        // 4000 ms.
        if (retryCount < 3) {
            final UserRepositoryImpl self = this;
            Runnable delayed = new Runnable() {
                @Override
                public void run() {
                    self.fetchSavedAddress();
                }
            };
            boolean success = TaskScheduler.instance.postDelayed("get_user_preferred_store", delayed, 1000L << retryCount, TimeUnit.MILLISECONDS).isDone();
            if (!success) {
                timber.log.Timber.d("There's an error in retrying UserSavedAddressFetch API");
            }
        }
    }

    @Override
    public void onProfileFetched(GetUserProfileResponse body) {
        // The profile is cached before onUserFetchComplete, so a restore started by this callback
        // sees it; the membership summary is posted after that restore.
        cache.setProfile(new UserProfile(body.getResponseData()));
        onUserFetchComplete();
        getCartLiveData().setValue(buildMembership());
    }

    @Override
    public void retryProfileFetch() {
        retryCount++;
        if (retryCount < 3) {
            final UserRepositoryImpl self = this;
            Runnable delayed = new Runnable() {
                @Override
                public void run() {
                    self.fetchProfile2();
                }
            };
            boolean success = TaskScheduler.instance.postDelayed("get_user_preferred_store", delayed, 1000L << retryCount, TimeUnit.MILLISECONDS).isDone();
            if (!success) {
                timber.log.Timber.d("There's an error in retrying UserProfileDetailsFetch API");
            }
        }

    }

    /**
     * Maps profile fields onto the summary: balance to amount, renew eligibility to visibility,
     * loyalty to enabled, end date to label and start date to date.
     */
    @Override
    public CartSummary buildMembership() {
        UserProfile profile = getProfile();

        return CartSummary.SummaryBuilder.builder()
                .setAmount(profile.getAvailableBalance())
                .setVisible(profile.isEligibleForRenew())
                .setEnabled(profile.isIsLoyalMember())
                .setLabel(profile.getMembershipEndDate())
                .setDate(profile.getMembershipStartDate()).build();
    }

    /**
     * Returns the flag set by setFuturePayCustomerFlag, which is kept apart from the cached and
     * stored flag used by setFuturePayCustomer and syncFuturePayCustomer.
     */
    @Override
    public boolean isFuturePayCustomer() {
        return futurePayCustomer;
    }

    @Override
    public void setFuturePayCustomerFlag(boolean futurePayCustomer) {
        this.futurePayCustomer = futurePayCustomer;
    }

    @Override
    public void setBecomeMember(boolean becomeMember) {
        this.becomeMember = becomeMember;
    }

    @Override
    public boolean isPincodeSaved() {
        return pincodeSaved;
    }

    @Override
    public void setPincodeSaved(boolean pincodeSaved) {
        this.pincodeSaved = pincodeSaved;
    }
}
