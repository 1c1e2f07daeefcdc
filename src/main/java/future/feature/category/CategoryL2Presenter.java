/*
 * Loads one category by id for a store with a single request and reports the result to listeners.
 * A successful response passes its data to onCategoryLoaded, and a failed one calls onLoadFailed
 * without any error details.
 */
package future.feature.category;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.category.network.schema.Category;
import future.feature.category.network.schema.CategorySchema;

public class CategoryL2Presenter
        extends BaseInteractor<CategoryL2Presenter.Listener> {
    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public CategoryL2Presenter(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * The request is tagged "api/v1/category/tree/" in the call queue.
     */
    public void loadCategory(String categoryId, final String storeCode) {

        configApi.fetchCategory(categoryId, storeCode)
                .enqueue("api/v1/category/tree/", new CallbackX<CategorySchema, HttpError>() {
                    @Override
                    public void onFailure(HttpError deserializedErrorBody, Throwable rawThrowable) {
                        handleFailure(deserializedErrorBody, rawThrowable);
                    }

                    @Override
                    public void onResponse(CategorySchema response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(CategorySchema response) {
                        // The response data is passed on as it is, with no null check, so
                        // listeners may receive null.
                        notifyCategoryLoaded(response.getCategoryL2());
                    }

                    public void handleFailure(HttpError deserializedErrorBody, Throwable rawThrowable) {
                        // Both the error body and the throwable are dropped here.
                        notifyFailure();
                    }
                });
    }

    private void notifyFailure() {
        for (Listener listener : getListeners()) {
            listener.onLoadFailed();
        }
    }

    private void notifyCategoryLoaded(Category category) {
        for (Listener listener : getListeners()) {
            listener.onCategoryLoaded(category);
        }
    }

    /**
     * Callbacks fired from loadCategory's request.
     */
    public interface Listener {
        void onCategoryLoaded(Category category);

        void onLoadFailed();
    }
}
