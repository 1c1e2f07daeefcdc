/*
 * Fetches store details for a store code and turns the response into a StoreDetailsModel, which
 * includes a nested StoreManagerModel. It then passes that model to listeners, or tells them of
 * failure. Calls are queued under a fixed tag that cancelApi passes to the CallQueue.
 */
package future.chat.plugin.chat.network.usecase;

import future.chat.plugin.chat.network.StoreInfoApi;
import future.chat.plugin.chat.network.model.StoreDetailsModel;
import future.chat.plugin.chat.network.model.StoreManagerModel;
import future.chat.plugin.chat.network.schema.StoreInfoSchema;
import future.commons.factory.BaseInteractor;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;

public class StoreInfoUseCase extends BaseInteractor<StoreInfoUseCase.Listener> {

    /**
     * Shared by fetchStoreInfo and cancelApi, so cancelling refers to the calls this class queued.
     */
    private static final String apiTag = "store-info-use-case";

    private final StoreInfoApi storeInfoApi;
    private final CallQueue callQueue;

    public StoreInfoUseCase(final StoreInfoApi storeInfoApi,
                              final CallQueue callQueue) {
        this.storeInfoApi = storeInfoApi;
        this.callQueue = callQueue;
    }

    public void fetchStoreInfo(final String storeCode) {
        storeInfoApi.fetchStoreInfo(storeCode).enqueue(apiTag, new CallbackX() {
            @Override
            public void onResponse(Object response) {
                handleSuccess((StoreInfoSchema) response);
            }

            @Override
            public void onFailure(Object error, Throwable e) {
                handleFailure((HttpError) error, e);
            }

            public void handleSuccess(StoreInfoSchema storeInfoSchema) {
                // The raw response data goes to onSuccess, which does the mapping into the
                // listener model.
                StoreInfoUseCase.this.onSuccess(storeInfoSchema.getResponseData());
            }

            public void handleFailure(HttpError error, Throwable e) {
                // The HttpError and cause are dropped; listeners get only the failed callback.
                StoreInfoUseCase.this.onFail();
            }
        });
    }

    public void cancelApi() {
        callQueue.cancel(apiTag);
    }

    private void onSuccess(final StoreInfoSchema.ResponseData model) {
        for (final Listener listener : getListeners()) {
            // The model is built inside the loop, so each listener gets its own StoreDetailsModel.
            // If there are no listeners, the store data is never read.
            final StoreInfoSchema.ResponseData.Store storeInfoSchema = model.getStore();
            final StoreDetailsModel storeDetailsModel = StoreDetailsModel.builder()
                    .setId(storeInfoSchema.getId())
                    .setAddress(storeInfoSchema.getAddress())
                    .setCity(storeInfoSchema.getCity())
                    .setName(storeInfoSchema.getName())
                    .setPhone(storeInfoSchema.getPhone())
                    .setStoreManagerInfo(StoreManagerModel.create(storeInfoSchema.getManager().getId(),
                            storeInfoSchema.getManager().getName(),
                            storeInfoSchema.getManager().getPhone())
                    ).build();
            listener.onFetchingStoreInfo(storeDetailsModel);
        }
    }

    private void onFail() {
        for (final Listener listener : getListeners()) {
            listener.onFetchingStoreInfoFailed();
        }
    }

    public static interface Listener {

        void onFetchingStoreInfo(final StoreDetailsModel model);

        void onFetchingStoreInfoFailed();
    }
}
