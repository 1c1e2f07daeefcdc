/*
 * Sends order feedback through the config API and relays the result to the registered listeners.
 * The call is enqueued under the save-order-feedback path. A parsed response goes to
 * onFeedbackSaved on each listener, and a failure goes to onFeedbackFailed.
 */
package future.feature.feedback;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.network.schema.SaveFeedbackSchema;

public class FeedbackSubmitter extends BaseInteractor<FeedbackSubmitter.Listener> {

    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public FeedbackSubmitter(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * Returns at once; the result arrives later through the callback, which uses the listeners
     * registered at that moment, not those present at submission.
     */
    void submitFeedback(FeedbackRequest feedbackRequest) {
        configApi.submitOrderFeedback(feedbackRequest)
                .enqueue("api/v1/feedback/save-order-feedback", new CallbackX<SaveFeedbackSchema, HttpError>() {
                    @Override
                    public void onResponse(SaveFeedbackSchema saveFeedbackSchema) {
                        notifySuccess(saveFeedbackSchema);
                    }

                    @Override
                    public void onFailure(HttpError httpError, Throwable throwable) {
                        notifyFailure(httpError);
                    }
                });
    }

    private void notifyFailure(HttpError error) {
        // With no listener registered, for example after the lifecycle observer's onStop, the result is
        // dropped.
        for (Listener listener : getListeners()) {
            listener.onFeedbackFailed(error);
        }
    }

    private void notifySuccess(SaveFeedbackSchema saveFeedbackSchema) {
        for (Listener listener : getListeners()) {
            listener.onFeedbackSaved(saveFeedbackSchema);
        }
    }

    public interface Listener {

        void onFeedbackSaved(SaveFeedbackSchema saveFeedbackSchema);

        void onFeedbackFailed(HttpError httpError);
    }
}
