package future.feature.storeconfig;

import androidx.lifecycle.r;

import future.FutureApp;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.storeconfig.network.schema.StoreConfigSchema;

public class StoreConfigRepository {

    private final ConfigApi api;
    private r<Boolean> chatEnabled;

    private r<Boolean> ecosystem;
    private r<Boolean> couponEnabled;

    public StoreConfigRepository(FutureApp app) {
        api = app
                .getAppComponent()
                .getConfigApi();
    }

    public void fetchConfig(String storeCode, boolean isAllowedChat) {
        e.a.a_2.b("Fetch Config api call");
        // The chat flag needs both the server value and isAllowedChat. For example, server true
        // with caller false gives false.
        api.fetchStoreConfig(storeCode).enqueue("api/v2/stores/{storeCode}/config", new CallbackX<StoreConfigSchema, HttpError>() {
            @Override
            public void onResponse(StoreConfigSchema storeConfigSchema) {
                getChatEnabled().a(storeConfigSchema.getResponseData().isChatEnabled() && isAllowedChat);
                getEcosystem().a(storeConfigSchema.getResponseData().isEcosystem());
                getCouponEnabled().a(storeConfigSchema.getResponseData().isCouponEnabled());

            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                // Failure leaves all three holders unchanged, keeping whatever they held before.
                e.a.a_2.b("Config api failed");
            }
        });
    }

    public r<Boolean> getChatEnabled() {
        // Created once on first access and then reused, so fetchConfig results and callers share
        // one instance. The same applies to the two getters below.
        if (chatEnabled == null) {
            chatEnabled = new r<>();
            chatEnabled.b(false);
        }

        return chatEnabled;
    }
    public r<Boolean> getEcosystem() {
        if (ecosystem == null) {
            ecosystem = new r<>();
            ecosystem.b(false);
        }

        return ecosystem;
    }
    public r<Boolean> getCouponEnabled() {
        if (couponEnabled == null) {
            couponEnabled = new r<>();
            couponEnabled.b(false);
        }

        return couponEnabled;
    }
}
