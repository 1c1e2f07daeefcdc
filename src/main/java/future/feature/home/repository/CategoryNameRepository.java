/*
 * Loads category names from ConfigApi and reports them to the listeners registered on
 * BaseInteractor. fetchCategoryNames enqueues the call under TAG; on success the schema's names
 * become CategoryNameItem entries wrapped in a CategoryName, and on failure the throwable is
 * logged and each listener gets onCategoryNamesError. cancelRequests cancels through CallQueue
 * using the same TAG, so both must use one key.
 */
package future.feature.home.repository;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.home.network.model.CategoryNameModel;
import future.feature.home.network.schema.CategoryNameSchema;

import java.util.ArrayList;
import java.util.List;

public class CategoryNameRepository extends BaseInteractor<CategoryNameRepository.CategoryNameListener> {

    /**
     * Used both as the enqueue key and as the cancel key, so changing it in one place only would
     * stop cancelRequests from reaching the call.
     */
    private static final String TAG = "api/v2/content/category_names";
    private final ConfigApi api;
    private final CallQueue callQueue;

    public CategoryNameRepository(ConfigApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }

    public void fetchCategoryNames() {

        api.getCategoryNames()
                .enqueue(TAG, new CallbackX<CategoryNameSchema, HttpError>() {
                    @Override
                    public void onResponse(CategoryNameSchema response) {

                        // The list is mapped once, so all listeners receive the same CategoryName
                        // object.
                        notifyCategoryLoaded(CategoryName.create(toCategoryItems(response)));
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyError(throwable);
                    }

                });
    }

    private void notifyCategoryLoaded(CategoryName categoryName) {
        for (CategoryNameListener listener : getListeners()) {
            listener.onCategoryNamesLoaded(categoryName);
        }
    }


    private List<CategoryNameItem> toCategoryItems(CategoryNameSchema response) {
        List<CategoryNameItem> model = new ArrayList<>();
        // A null name list yields an empty list, so listeners get a successful load with no items
        // rather than an error; getResponseData itself is expected to be non-null.
        if (response.getResponseData().getCategoryNames() != null) {
            for (CategoryNameModel item : response.getResponseData().getCategoryNames()) {
                model.add(CategoryNameItem.create(item.getId(), item.getName()));
            }
        }
        return model;
    }

    private void notifyError(Throwable throwable) {
        // Logged at debug level through Timber before the listeners are told.
        timber.log.Timber.d(throwable);
        for (CategoryNameListener listener : getListeners()) {
            listener.onCategoryNamesError();
        }
    }

    public void cancelRequests() {
        callQueue.cancel(TAG);
    }

    public interface CategoryNameListener {
        void onCategoryNamesLoaded(CategoryName categoryNameModel);

        void onCategoryNamesError();
    }
}
