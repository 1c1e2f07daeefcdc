/*
 * Holds three store feature flags for chat, ecosystem and coupons as LiveData that start at false
 * and are updated from the store config endpoint. fetchConfig enqueues the request for a store
 * code; on success each flag is posted from the response, with chat also gated by the caller's
 * isAllowedChat, and on failure it only writes a log line, so observers keep their previous
 * values. The getters create each LiveData lazily, so observers can subscribe before any fetch.
 */
package future.feature.storeconfig;

import androidx.lifecycle.MutableLiveData;

import future.FutureApp;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.storeconfig.network.schema.StoreConfigSchema;

public class StoreConfigRepository {

    private final ConfigApi api;
    private MutableLiveData<Boolean> chatEnabled;

    private MutableLiveData<Boolean> ecosystem;
    private MutableLiveData<Boolean> couponEnabled;

    public StoreConfigRepository(FutureApp app) {
        api = app
                .getAppComponent()
                .getConfigApi();
    }

    public void fetchConfig(String storeCode, boolean isAllowedChat) {
        timber.log.Timber.d("Fetch Config api call");
        api.fetchStoreConfig(storeCode).enqueue("api/v2/stores/{storeCode}/config", new CallbackX<StoreConfigSchema, HttpError>() {
            @Override
            public void onResponse(StoreConfigSchema storeConfigSchema) {
                // postValue may be called off the main thread, unlike setValue; for example, a
                // server value of true with isAllowedChat false posts false.
                getChatEnabled().postValue(storeConfigSchema.getResponseData().isChatEnabled() && isAllowedChat);
                getEcosystem().postValue(storeConfigSchema.getResponseData().isEcosystem());
                getCouponEnabled().postValue(storeConfigSchema.getResponseData().isCouponEnabled());

            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                timber.log.Timber.d("Config api failed");
            }
        });
    }

    public MutableLiveData<Boolean> getChatEnabled() {
        // The first call must come from the main thread, since LiveData.setValue checks that it
        // runs there.
        if (chatEnabled == null) {
            chatEnabled = new MutableLiveData<>();
            chatEnabled.setValue(false);
        }

        return chatEnabled;
    }
    public MutableLiveData<Boolean> getEcosystem() {
        if (ecosystem == null) {
            ecosystem = new MutableLiveData<>();
            ecosystem.setValue(false);
        }

        return ecosystem;
    }
    public MutableLiveData<Boolean> getCouponEnabled() {
        if (couponEnabled == null) {
            couponEnabled = new MutableLiveData<>();
            couponEnabled.setValue(false);
        }

        return couponEnabled;
    }
}
