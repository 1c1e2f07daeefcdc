/*
 * Sends a help query to the server through ConfigApi and reports the outcome to every registered
 * listener.
 */
package future.feature.accounts.helpandsupport;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema;

public class HelpAndSupportPresenter extends BaseInteractor<HelpAndSupportPresenter.HelpAndSupportListener> {

    private final ConfigApi configApi;

    public HelpAndSupportPresenter(ConfigApi configApi) {
        this.configApi = configApi;
    }

    /**
     * The call is asynchronous. Any response parsed as HelpAndSupportSchema counts as success,
     * with its content unused, and any HttpError or throwable counts as failure.
     */
    public void submitQuery(HelpAndSupportRequest request) {
        configApi.helpAndSupportSubmitQuery(request).enqueue("api/v1/feedback/add", new CallbackX<HelpAndSupportSchema, HttpError>() {

            @Override
            public void onResponse(HelpAndSupportSchema schema) {
                notifySuccess();
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                notifyFailure();
            }
        });
    }

    /**
     * Listeners come from BaseInteractor's registry, filled by registerListener; with none
     * registered, the result is dropped.
     */
    private void notifySuccess() {
        for (HelpAndSupportListener listener : getListeners()) {
            listener.onSubmitSuccess();
        }
    }

    private void notifyFailure() {
        for (HelpAndSupportListener listener : getListeners()) {
            listener.onSubmitFailure();
        }
    }

    public interface HelpAndSupportListener {
        void onSubmitSuccess();

        void onSubmitFailure();
    }
}
