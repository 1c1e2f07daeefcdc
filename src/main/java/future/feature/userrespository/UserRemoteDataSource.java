/*
 * Starts the three remote fetches that describe a user (profile, preferred store and default saved
 * address) and reports each result or failure to the registered listeners. Each successful
 * response records its call tag once in fetchedTags, so allFetched turns true after all three
 * distinct calls have succeeded since the last clearFetchedTags. A failure only notifies listeners
 * through the matching retry callback, and whether and when to call again is left to them. A
 * caller must clear the tags before starting a new round, or tags from the earlier round count
 * toward it.
 */
package future.feature.userrespository;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * methods to fetch remotely user specific configuration, and keep posting dispatches
 */
public class UserRemoteDataSource extends BaseInteractor<UserRemoteDataSource.UserRemoteListener> {

    private final OnBoardingApi onBoardingApi;
    private final ConfigApi configApi;
    /**
     * Holds the tags of the fetches that succeeded in the current round. The contains checks keep
     * each tag at most once, so the size tops out at three.
     */
    private final List<String> fetchedTags;

    public UserRemoteDataSource(OnBoardingApi onBoardingApi,
                                ConfigApi configApi) {
        this.onBoardingApi = onBoardingApi;
        this.configApi = configApi;
        fetchedTags = new ArrayList<>();
    }

    public void clearFetchedTags() {
        fetchedTags.clear();
    }

    public boolean allFetched() {
        // Three is the number of distinct tags the fetch methods add: profile, preferred store and
        // saved address.
        return fetchedTags.size() == 3;
    }

    void fetchProfile(String customerId) {
        configApi.fetchUserDetails(customerId).enqueue("get_profile_api_tag",
                new CallbackX<GetUserProfileResponse, OtpHttpError>() {

            @Override
            public void onResponse(GetUserProfileResponse body) {
                // The tag is recorded before listeners run, because a listener checks allFetched
                // inside its callback and the third arrival must already be counted there.
                if (!fetchedTags.contains("get_profile_api_tag")) {
                    fetchedTags.add("get_profile_api_tag");
                }
                dispatchProfileFetched(body);
            }

            @Override
            public void onFailure(OtpHttpError error, Throwable failure) {
                // No tag is added on failure, so allFetched stays false until a later attempt
                // succeeds.
                dispatchProfileRetry();
            }

        });
    }

    private void dispatchProfileFetched(GetUserProfileResponse body) {
        for (final UserRemoteListener listener : getListeners()) {
            listener.onProfileFetched(body);
        }
    }

    private void dispatchProfileRetry() {
        for (final UserRemoteListener listener : getListeners()) {
            listener.retryProfileFetch();
        }
    }


    public void fetchPreferredStore(String customerId) {
        onBoardingApi.fetchUserPreferredStore(customerId)
                .enqueue("get_user_preferred_store", new CallbackX<GetPreferredStoreResponse, HttpError>() {

                    @Override
                    public void onResponse(GetPreferredStoreResponse body) {
                        if (!fetchedTags.contains("get_user_preferred_store")) {
                            fetchedTags.add("get_user_preferred_store");
                        }
                        // Listeners get only the response data part of the body.
                        dispatchPreferredStoreFetched(body.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable failure) {
                        dispatchPreferredStoreRetry();
                    }
                });
    }

    private void dispatchPreferredStoreFetched(GetPreferredStoreResponse.ResponseDataBean body) {
        for (UserRemoteListener listener : getListeners()) {
            listener.onPreferredStoreFetched(body);
        }
    }

    private void dispatchPreferredStoreRetry() {
        for (final UserRemoteListener listener : getListeners()) {
            listener.retryPreferredStoreFetch();
        }
    }

    /**
     * With retry false, a success records the tag and notifies listeners, and a failure asks
     * listeners to retry. With retry true, a success notifies no one and records nothing, and a
     * failure issues the same call again at once with retry still true.
     */
    public void fetchSavedAddress(String customerId, boolean retry) {
        onBoardingApi.fetchUserDefaultSavedAddress(customerId)
                .enqueue("get_user_saved_address", new CallbackX<UserDefaultSavedAddress, OtpHttpError>() {

                    @Override
                    public void onResponse(UserDefaultSavedAddress body) {
                        if (!retry) {
                            if (!fetchedTags.contains("get_user_saved_address")) {
                                fetchedTags.add("get_user_saved_address");
                            }
                            dispatchSavedAddressFetched(body);
                        }

                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable failure) {
                        if (!retry) {
                            dispatchSavedAddressRetry();
                        } else {
                            fetchSavedAddress(customerId, true);
                        }
                    }

                });
    }

    private void dispatchSavedAddressFetched(UserDefaultSavedAddress body) {
        for (UserRemoteListener listener : getListeners()) {
            listener.onSavedAddressFetched(body);
        }
    }

    private void dispatchSavedAddressRetry() {
        for (UserRemoteListener listener : getListeners()) {
            listener.retrySavedAddressFetch();
        }
    }


    /**
     * Callbacks for the three fetches; each response leads to either the data callback or the
     * retry callback of its fetch, not both.
     */
    public interface UserRemoteListener {

        void onProfileFetched(GetUserProfileResponse body);
        void retryProfileFetch();

        void onPreferredStoreFetched(GetPreferredStoreResponse.ResponseDataBean body);
        void retryPreferredStoreFetch();

        void onSavedAddressFetched(UserDefaultSavedAddress body);
        void retrySavedAddressFetch();

    }
}
