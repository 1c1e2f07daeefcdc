/*
 * Wraps three OnBoardingApi requests (loading home-delivery stores for a user and code, saving a
 * user address, and fetching serviceable stores) and turns each asynchronous result into calls on
 * the listeners that BaseInteractor's getListeners returns. Each request is enqueued with a string
 * tag and a CallbackX whose onResponse and onFailure hand off to local handleResponse and
 * handleError helpers. Failure paths pass a message string to the listeners, using the server's
 * message when there is one and otherwise an empty string, or null in one save case.
 * fetchServiceableStoresWithCallback sends the same serviceable-store request but reports only to
 * a caller-supplied callback.
 */
package future.feature.accounts.editdeliveryaddress;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.BaseInteractor;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoresRequest;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class EditDeliveryAddressPresenter extends BaseInteractor<EditDeliveryAddressPresenter.Listener> {

    /**
     * Set once in the constructor and shared by all requests this class sends.
     */
    private final OnBoardingApi api;

    public EditDeliveryAddressPresenter(OnBoardingApi onBoardingApi) {
        this.api = onBoardingApi;
    }

    /**
     * Results arrive later through the listeners, either onHomeStoresLoaded with the parsed store
     * details or onHomeStoresError.
     */
    public void loadHomeDeliveryStores(String userId, String fcCode) {
        api.getHomeDeliveryStoresAt(userId, fcCode)
                .enqueue("get_home_delivery_stores_list", new CallbackX<GetDeliveryStoresAtResponse, OtpHttpError>() {
                    @Override
                    public void onResponse(GetDeliveryStoresAtResponse data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable throwable) {
                        handleError(error, throwable);
                    }

                    public void handleResponse(GetDeliveryStoresAtResponse data) {
                        // The raw response data is wrapped in HomeDeliverableStoreList, and only
                        // its store details list goes to the listeners.
                        HomeDeliverableStoreList storeList = new HomeDeliverableStoreList(data.getResponseData());
                        notifyHomeStoresLoaded(storeList.getStoreDetails());
                    }

                    public void handleError(OtpHttpError error, Throwable t) {
                        // Order of preference: the error body's message first; then a throwable
                        // whose message is exactly "HTTP 404 ", passed on unchanged; for any other
                        // throwable, an empty string.
                        if(error != null) {
                            notifyHomeStoresError(error.getResponseMessage());
                        } else if (t.getMessage() != null && t.getMessage().equals("HTTP 404 ")) {
                            notifyHomeStoresError(t.getMessage());
                        }  else {
                            notifyHomeStoresError("");
                        }
                    }
                });
    }

    private void notifyHomeStoresError(String error) {
        // Every listener returned by getListeners gets the same call; the other notify helpers
        // below follow the same pattern.
        for (Listener aListener : getListeners()) {
            aListener.onHomeStoresError(error);
        }
    }

    private void notifyHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> storeDetailsList) {
        for (Listener aListener : getListeners()) {
            aListener.onHomeStoresLoaded(storeDetailsList);
        }
    }

    public void saveAddress(String userId, SaveAddressRequest saveAddressRequest, HomeDeliverableStoreList.StoreDetails storeDetails) {
        // An empty address id is replaced with null before sending, e.g. "" becomes null while
        // "A12" is kept. This changes the caller's own request object, which is the same object
        // later handed to onAddressSaved.
        if(saveAddressRequest.getAddressId() != null && saveAddressRequest.getAddressId().isEmpty()){
            saveAddressRequest.setAddressId(null);
        }
        api.saveUserAddress(userId, saveAddressRequest)
                .enqueue("save_user_address", new CallbackX<SimplePostApiResponse, HttpError>() {
                            @Override
                            public void onResponse(SimplePostApiResponse data) {
                                handleResponse(data);
                            }

                            @Override
                            public void onFailure(HttpError error, Throwable throwable) {
                                handleError(error, throwable);
                            }

                            public void handleResponse(SimplePostApiResponse data) {
                                // A reply whose body code is not 200 counts as a failure even
                                // though the call itself succeeded, and is reported with a null
                                // message instead of the empty string used for transport failures.
                                if (data.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    // Hands back the same request and storeDetails that were
                                    // passed to saveAddress, so listeners can tell which address
                                    // and store the save was for.
                                    notifyAddressSaved(saveAddressRequest, storeDetails);
                                } else {
                                    notifyAddressSaveError(null);
                                }
                            }

                            public void handleError(HttpError error, Throwable t) {
                                // Uses the error body's responseMessage when an error body exists,
                                // otherwise an empty string.
                                notifyAddressSaveError(error != null ? error.responseMessage : "");
                            }
                        }

                );
    }

    private void notifyAddressSaveError(String error) {
        for (Listener aListener : getListeners()) {
            aListener.onAddressSaveError(error);
        }
    }

    private void notifyAddressSaved(SaveAddressRequest saveAddressRequest, HomeDeliverableStoreList.StoreDetails storeDetails) {
        for (Listener aListener : getListeners()) {
            aListener.onAddressSaved(saveAddressRequest, storeDetails);
        }
    }

    /**
     * Fetches serviceable stores and notifies the listeners.
     * @param request The serviceable stores request
     * @param sourceScreen The source screen
     * @param storesTag A tag passed back to the listeners with the result
     */
    public void fetchServiceableStores(ServiceableStoresRequest request, SourceScreen sourceScreen, String storesTag) {
        // A successful reply with no response data or an empty store list is reported as an error
        // with an empty string, never as a loaded empty list.
        api.fetchServiceableStores(request)
                .enqueue("serviceable_stores", new CallbackX<ServiceableStoreSchema, OtpHttpError>() {
                    @Override
                    public void onResponse(ServiceableStoreSchema data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable throwable) {
                        handleError(error, throwable);
                    }

                    public void handleResponse(ServiceableStoreSchema data) {
                        // CollectionUtils.isEmpty is true for both a null list and an empty one,
                        // so toDeliveryStores below always receives a non-null list.
                        if (data.getResponseData() == null || CollectionUtils.isEmpty(data.getResponseData().getStoreList())) {
                            notifyServiceableStoresError("");
                        } else {
                            List<DeliveryStore> deliveryStoresList = toDeliveryStores(data.getResponseData().getStoreList());
                            // storesTag is passed back unchanged so a listener can match the
                            // result to the request that asked for it.
                            notifyServiceableStoresLoaded(deliveryStoresList, storesTag);
                        }
                    }

                    public void handleError(OtpHttpError error, Throwable t) {
                        if(error != null) {
                            notifyServiceableStoresError(error.getResponseMessage());
                        } else {
                            notifyServiceableStoresError("");
                        }
                    }
                });
    }

    /**
     * Fetches serviceable stores and reports the result to the given callback.
     * @param request The serviceable stores request
     * @param sourceScreen The source screen
     * @param storesTag A tag passed back to the callback with the result
     * @param callback Callback to receive the results directly
     */
    public void fetchServiceableStoresWithCallback(ServiceableStoresRequest request, SourceScreen sourceScreen, String storesTag, ServiceableStoresCallback callback) {
        // Applies the same reply rules as fetchServiceableStores, but reports only to callback;
        // the registered listeners are not notified.
        api.fetchServiceableStores(request)
                .enqueue("serviceable_stores", new CallbackX<ServiceableStoreSchema, OtpHttpError>() {
                    @Override
                    public void onResponse(ServiceableStoreSchema data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable throwable) {
                        handleError(error, throwable);
                    }

                    public void handleResponse(ServiceableStoreSchema data) {
                        if (data.getResponseData() == null || CollectionUtils.isEmpty(data.getResponseData().getStoreList())) {
                            callback.onError("");
                        } else {
                            List<DeliveryStore> deliveryStoresList = toDeliveryStores(data.getResponseData().getStoreList());
                            callback.onStoresLoaded(deliveryStoresList, storesTag);
                        }
                    }

                    public void handleError(OtpHttpError error, Throwable t) {
                        // A failure is reported only when a callback was supplied.
                        if(callback != null) {
                            if(error != null) {
                                callback.onError(error.getResponseMessage());
                            } else {
                                callback.onError("");
                            }
                        }
                    }
                });
    }

    private void notifyServiceableStoresLoaded(List<DeliveryStore> deliveryStoresList, String storesTag) {
        for (Listener aListener : getListeners()) {
            aListener.onServiceableStoresLoaded(deliveryStoresList, storesTag);
        }
    }

    private void notifyServiceableStoresError(String error) {
        for (Listener aListener : getListeners()) {
            aListener.onServiceableStoresError(error);
        }
    }

    /**
     * Makes one DeliveryStore per item in input order, copying eleven fields across one to one;
     * the list must be non-null.
     */
    private List<DeliveryStore> toDeliveryStores(List<ServiceableStoreSchema.StoreListItem> storeList) {
        List<DeliveryStore> deliveryStoreList = new ArrayList<>();
        for(ServiceableStoreSchema.StoreListItem store: storeList) {
            deliveryStoreList.add(DeliveryStore.builder()
                    .storeStatus(store.getStoreStatus())
                    .storePostalcode(store.getStorePostalcode())
                    .storeLongitude(store.getStoreLongitude())
                    .storeLatitude(store.getStoreLatitude())
                    .storeDistance(store.getStoreDistance())
                    .storeCode(store.getStoreCode())
                    .storeCity(store.getStoreCity())
                    .storeAddress2(store.getStoreAddress2())
                    .storeAddress1(store.getStoreAddress1())
                    .storeId(store.getStoreId())
                    .storeName(store.getStoreName())
                    .build());
        }
        return  deliveryStoreList;
    }

    /**
     * Callback interface for direct serviceable stores fetching
     */
    public interface ServiceableStoresCallback {
        void onStoresLoaded(List<DeliveryStore> deliveryStoresList, String storesTag);
        void onError(String error);
    }

    /**
     * The two serviceable-store methods have empty default bodies, so a listener that only loads
     * home stores and saves addresses need not override them; the other four must be implemented.
     */
    public interface Listener {

        void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> storeDetailsList);

        /**
         * error is the server's message, the text "HTTP 404 ", or an empty string.
         */
        void onHomeStoresError(String error);

        void onAddressSaved(SaveAddressRequest saveAddressRequest, HomeDeliverableStoreList.StoreDetails storeDetails);

        default void onServiceableStoresLoaded(List<DeliveryStore> deliveryStoresList, String storesTag) {
        }

        /**
         * error can be the server's message, an empty string on transport failure, or null when
         * the reply came back with a body code other than 200.
         */
        void onAddressSaveError(String error);

        default void onServiceableStoresError(String error) {
        }
    }
}
