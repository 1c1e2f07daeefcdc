/*
 * Fetches a customer's preferred store from OnBoardingApi and passes it to listeners as
 * PreferredStoreDetails. A failed call is dropped with no listener callback and no log, so
 * listeners cannot tell a failure from a request still pending. The call is enqueued under a fixed
 * key string, but no CallQueue is held here to cancel it.
 */
package future.feature.home.repository;

import future.commons.factory.BaseInteractor;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;

public class PreferredStoreRepository extends BaseInteractor<PreferredStoreRepository.PreferredStoreListener> {

    private final OnBoardingApi onBoardingApi;

    public PreferredStoreRepository(OnBoardingApi onBoardingApi) {
        this.onBoardingApi = onBoardingApi;
    }

    public void fetchPreferredStore(String customerId) {
        onBoardingApi.fetchUserPreferredStore(customerId)
                .enqueue("api/v1/customer/{customerId}/easyday/preferred-store",
                        new CallbackX<GetPreferredStoreResponse, HttpError>() {
                            @Override
                            public void onResponse(GetPreferredStoreResponse response) {
                                for (PreferredStoreListener listener : getListeners()) {
                                    // The details are mapped once per listener, so each listener
                                    // gets its own object.
                                    listener.onPreferredStoreLoaded(toPreferredStoreDetails(response.getResponseData()));
                                }
                            }

                            @Override
                            public void onFailure(HttpError error, Throwable throwable) { }
                        });
    }

    private PreferredStoreDetails toPreferredStoreDetails(GetPreferredStoreResponse.ResponseDataBean responseData) {
        // Positional arguments: store id, name, code, status and postal code, in the order the
        // PreferredStoreDetails constructor takes them.
        return new PreferredStoreDetails(responseData.getStoreId(),
                responseData.getStoreName(),
                responseData.getStoreCode(),
                responseData.getStoreStatus(),
                responseData.getStorePostalcode());
    }

    public interface PreferredStoreListener {
        void onPreferredStoreLoaded(PreferredStoreDetails storeDetails);
    }
}
