/*
 * Fetches a secret token and hands it to listeners, or reports failure. Both a failed call and an
 * empty token count as failure. Calls are queued under a fixed tag, and cancelApi passes that same
 * tag to the CallQueue, so the fetch can be cancelled from outside.
 */
package future.chat.plugin.chat.network.usecase;

import future.chat.plugin.chat.network.SecretTokenApi;
import future.chat.plugin.chat.network.schema.SecretTokenSchema;
import future.commons.factory.ListenerBase;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;

public class SecretTokenUseCase extends ListenerBase<SecretTokenUseCase.Listener> {

    /**
     * The same tag is used when queuing the fetch and in cancelApi, so both refer to the same
     * calls.
     */
    private static final String apiTag = "secret-token-use-case";

    private final SecretTokenApi secretTokenApi;
    private final CallQueue callQueue;

    public SecretTokenUseCase(final SecretTokenApi secretTokenApi,
                              final CallQueue callQueue) {
        this.secretTokenApi = secretTokenApi;
        this.callQueue = callQueue;
    }

    public void fetchSecretToken() {
        secretTokenApi.fetchSecretToken().enqueue(apiTag, new CallbackX() {
            @Override
            public void onResponse(Object response) {
                handleSuccess((SecretTokenSchema) response);
            }

            @Override
            public void onFailure(Object error, Throwable e) {
                handleFailure((HttpError) error, e);
            }

            public void handleSuccess(SecretTokenSchema secretTokenSchema) {
                final String secretToken = secretTokenSchema.getResponseData().getToken();
                // An empty token is treated as a failure. For example, a token of "" leads to
                // onFail and never reaches listeners as a value.
                if(!secretToken.isEmpty()) {
                    // The qualified name calls the outer class's private notify method from inside
                    // the anonymous callback.
                    SecretTokenUseCase.this.onSuccess(secretToken);
                } else {
                    SecretTokenUseCase.this.onFail();
                }
            }

            public void handleFailure(HttpError error, Throwable e) {
                // The error details are dropped; listeners only get the failed callback.
                SecretTokenUseCase.this.onFail();
            }
        });
    }

    public void cancelApi() {
        callQueue.cancel(apiTag);
    }

    private void onSuccess(final String secretToken) {
        for (final Listener listener : getListeners()) {
            listener.onFetchingSecretToken(secretToken);
        }
    }

    private void onFail() {
        for (final Listener listener : getListeners()) {
            listener.onFetchingSecretTokenFailed();
        }
    }

    public static interface Listener {

        void onFetchingSecretToken(final String secretToken);

        void onFetchingSecretTokenFailed();
    }
}
