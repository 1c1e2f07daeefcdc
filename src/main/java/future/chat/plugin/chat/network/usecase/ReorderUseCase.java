/*
 * Sends a reorder request built from customer, payload and project ids. It tells listeners how
 * many items were added, or gives a failure message. An HttpError supplies that message when there
 * is one; otherwise a fixed text is used.
 */
package future.chat.plugin.chat.network.usecase;

import future.chat.plugin.chat.network.ReorderApi;
import future.chat.plugin.chat.network.request.ReorderRequest;
import future.chat.plugin.chat.network.schema.ReorderSchema;
import future.commons.factory.BaseInteractor;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;

public class ReorderUseCase extends BaseInteractor<ReorderUseCase.Listener> {

    private final ReorderApi reorderApi;

    public ReorderUseCase(ReorderApi reorderApi) {
        this.reorderApi = reorderApi;
    }

    public void reorder(String customerId, String payload, String projectId) {
        ReorderRequest reorderRequest = getReorderRequest(customerId, payload, projectId);
        // The string is the tag this call is queued under.
        reorderApi.reOrder(reorderRequest).enqueue("api/v1/customer/reorder-cart", new CallbackX() {
            @Override
            public void onResponse(Object reorderSchema) {
                handleSuccess((ReorderSchema) reorderSchema);
            }

            @Override
            public void onFailure(Object error, Throwable e) {
                handleFailure((HttpError) error, e);
            }

            public void handleSuccess(ReorderSchema reorderSchema) {
                // The response data is passed on without a null check. notifyReorderSuccess reads
                // its added-items list directly.
                notifyReorderSuccess(reorderSchema.getResponseData());
            }

            public void handleFailure(HttpError error, Throwable e) {
                // If no HttpError comes with the failure, listeners get the fixed fallback text
                // instead of a server message.
                if (error != null) {
                    notifyReorderFailure(error.responseMessage);
                } else {
                    notifyReorderFailure("Something went wrong");
                }
            }
        });

    }

    private ReorderRequest getReorderRequest(String customerId, String payload, String projectId) {
        return new ReorderRequest(customerId, payload, projectId);
    }

    private void notifyReorderSuccess(ReorderSchema.ResponseData responseData) {
        for (final Listener listener : getListeners()) {
            // Listeners get the count as text, so 3 added items arrive as "3". The count is worked
            // out again for each listener.
            listener.onReorderSuccess(String.valueOf(responseData.getItemsAdded().size()));
        }
    }

    private void notifyReorderFailure(final String message) {
        for (Listener listener : getListeners()) {
            listener.onReorderFailure(message);
        }
    }

    public static interface Listener {

        void onReorderSuccess(String itemAdded);

        void onReorderFailure(final String message);
    }
}
