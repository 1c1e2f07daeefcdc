/*
 * Fetches the mobile terms text from the content endpoint and reports the outcome to each
 * registered listener, wrapping the text in a TermsAndConditionsModel. BaseInteractor manages the
 * listeners, and each call to fetchTerms notifies whichever listeners are registered when its
 * response arrives.
 */
package future.feature.termsandconditions;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.termsandconditions.network.model.TermsAndConditionsModel;
import future.feature.termsandconditions.network.schema.TermsAndConditionsSchema;

public class TermsAndConditionsRepository extends BaseInteractor<TermsAndConditionsRepository.TermsAndConditionsListener> {

    private final ConfigApi api;

    private final CallQueue callQueue;

    public TermsAndConditionsRepository(ConfigApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }

    public void fetchTerms() {
        api.fetchTermsAndConditions().enqueue("api/v1/content/mobile-terms", new CallbackX<TermsAndConditionsSchema, HttpError>() {
            @Override
            public void onResponse(TermsAndConditionsSchema termsAndConditionsSchema) {
                notifyLoaded(termsAndConditionsSchema.getResponseData());
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                notifyFailed();
            }
        });
    }

    /**
     * The builder throws NullPointerException for a null text, so a response without text throws
     * inside onResponse instead of reaching onTermsFailed.
     */
    private TermsAndConditionsModel buildModel(String responseData) {
        return TermsAndConditionsModel.builder()
                .responseData(responseData)
                .build();
    }

    private void notifyFailed() {
        for (TermsAndConditionsListener listener : getListeners()) {
            listener.onTermsFailed();
        }
    }

    private void notifyLoaded(String responseData) {
        for (TermsAndConditionsListener listener : getListeners()) {
            // A fresh model is built for each listener, and with no listeners no model is built.
            listener.onTermsLoaded(buildModel(responseData));
        }
    }

    public interface TermsAndConditionsListener {
        void onTermsLoaded(TermsAndConditionsModel model);

        void onTermsFailed();
    }
}
