/*
 * Builds the category screen's filter data by chaining three requests: the store's category tree,
 * then category images, then all brands. Each callback starts the next request only after the
 * previous one succeeds, and it carries the earlier results forward in its closure. The last
 * callback delivers a FiltersModel holding a "categories" list and a "brand" list to every
 * listener. A failed request, a null tree or a null filters model ends the chain with onError
 * instead. Every request is enqueued under a fixed tag, so cancelRequests can reach whichever step
 * is in flight.
 */
package future.feature.category;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.category.network.schema.BrandSchema;
import future.feature.category.network.schema.CategoryImageSchema;
import future.feature.category.network.schema.CategoryTreeSchema;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.product.network.model.FiltersModel;
import future.feature.product.network.model.ListModel;
import future.feature.product.network.model.ValuesChildrenModel;
import future.feature.product.network.model.ValuesModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryFiltersPresenter extends BaseInteractor<CategoryFiltersPresenter.Listener> {
    private final ConfigApi configApi;
    /**
     * Used only to cancel calls by tag; the tags given here must match the ones passed to enqueue.
     */
    private final CallQueue callQueue;

    public CategoryFiltersPresenter(final ConfigApi configApi, final CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * Entry point of the chain; listeners learn the outcome only through callbacks, after up to
     * three round trips.
     */
    public void loadFilters(final String storeCode, final CategoryName categoryNames) {
        fetchCategoryTree(storeCode, categoryNames);
    }

    public void fetchCategoryTree(final String storeCode, final CategoryName categoryNames) {
        // The tag is the literal template text with the braces left unreplaced, so cancelRequests
        // can use the same string whatever the store code was.
        configApi.getCategoryTree(storeCode).enqueue("api/v1/category/tree/1/{storeCode}",
                new CallbackX<CategoryTreeSchema, HttpError>() {
                    @Override
                    public void onFailure(final HttpError deserializedErrorBody, final Throwable rawThrowable) {
                        handleFailure(deserializedErrorBody, rawThrowable);
                    }

                    @Override
                    public void onResponse(final CategoryTreeSchema response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(final CategoryTreeSchema response) {
                        // The response data may be null; handleCategoryTree turns that into an
                        // error instead of fetching images.
                        handleCategoryTree(response.getResponseData(), categoryNames);
                    }

                    public void handleFailure(final HttpError deserializedErrorBody, final Throwable rawThrowable) {
                        notifyError(deserializedErrorBody);
                    }
                });
    }

    private void fetchCategoryImages(final CategoryTreeSchema.ResponseData categories, final CategoryName categoryName) {
        configApi.getCategoryImages().enqueue("api/v2/content/mobile_categories",
                new CallbackX<CategoryImageSchema, HttpError>() {
                    @Override
                    public void onFailure(final HttpError deserializedErrorBody, final Throwable rawThrowable) {
                        handleFailure(deserializedErrorBody, rawThrowable);
                    }

                    @Override
                    public void onResponse(final CategoryImageSchema response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(final CategoryImageSchema response) {
                        // buildValues always returns a list, possibly empty, so the brand request
                        // still runs when no category has an image.
                        handleValues(buildValues(categories, categoryName, response.getResponseData()));
                    }

                    public void handleFailure(final HttpError deserializedErrorBody, final Throwable rawThrowable) {
                        notifyError(deserializedErrorBody);
                    }
                });
    }

    /**
     * Walks only the root's direct children and keeps each one only if an image URL is found for
     * its id. A kept child's own children are added as plain child entries with no image check.
     * For example, children 10 (with an image) and 11 (without one) give a single entry, for 10.
     */
    private List<ValuesModel> buildValues(final CategoryTreeSchema.ResponseData categories, final CategoryName categoryName,
                                          final CategoryImageSchema.ResponseData imageData) {
        List<ValuesModel> values = new ArrayList<>();
        if (categories.getChildren() != null) {
            for (CategoryTreeSchema.ResponseData holder : categories.getChildren()) {
                String categoryImageUrl = findImageUrl(holder.getCategoryId(), imageData);

                //Ignore Categories without images
                if(categoryImageUrl!=null && !categoryImageUrl.isEmpty()) {
                    values.add(ValuesModel.create(
                            holder.getCategoryId(),
                            resolveName(holder, categoryName),
                            categoryImageUrl,
                            buildChildValues(holder.getChildren(), categoryName)));
                }
            }
        }
        return values;
    }

    /**
     * Looks in categoryName for an item with the same numeric id and returns that item's name on a
     * match. Without a match it uses the tree's own name, but only if the list had at least one
     * item; a null categoryName or an empty list gives "". For example, items {5: "Dairy"} with
     * category id "5" give "Dairy", and id "7" gives the tree name.
     */
    private String resolveName(CategoryTreeSchema.ResponseData category, CategoryName categoryName) {
        String name = "";
        if (categoryName != null) {
            for (CategoryNameItem dataHolder : categoryName.categoryTree()) {
                // Integer.parseInt throws NumberFormatException when the id is not a plain
                // integer, which aborts buildValues inside the images callback.
                if (Integer.parseInt(category.getCategoryId()) == dataHolder.categoryId())
                    return dataHolder.name();
                // The fallback is assigned on every pass that does not match; it is the same value
                // each time.
                name = category.getName();
            }
        }
        return name;
    }

    /**
     * Goes only one level deep, so grandchildren are not carried into the filter model.
     */
    private List<ValuesChildrenModel> buildChildValues(final List<CategoryTreeSchema.ResponseData> categories, final CategoryName categoryName) {
        List<ValuesChildrenModel> values = new ArrayList<>();
        if (categories != null) {
            for (CategoryTreeSchema.ResponseData holder : categories) {
                values.add(ValuesChildrenModel.create(holder.getCategoryId(), resolveName(holder, categoryName)));
            }
        }
        return values;
    }

    /**
     * Scans the list in order and returns the URL of the first image whose id matches, ignoring
     * case. It returns null when no image data came back or nothing matches.
     */
    private String findImageUrl(final String categoryId, final CategoryImageSchema.ResponseData imageData) {
        if (imageData != null) {
            for (CategoryImageSchema.ImageUrl image : imageData.getNavcategories())
                if (image.getCategoryId().equalsIgnoreCase(categoryId)) return image.getUrl();
        }
        return null;
    }

    /**
     * values is the finished category list; brands are fetched last so that both lists can be
     * emitted together.
     */
    private void fetchBrands(final List<ValuesModel> values) {
        configApi.getAllBrand().enqueue("api/v1/brand/all",
                new CallbackX<BrandSchema, HttpError>() {
                    @Override
                    public void onFailure(final HttpError deserializedErrorBody, final Throwable rawThrowable) {
                        handleFailure(deserializedErrorBody, rawThrowable);
                    }

                    @Override
                    public void onResponse(final BrandSchema response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(final BrandSchema response) {
                        List<ValuesModel> brandValues = buildBrandValues(response.getResponseData());
                        List<ListModel> listModelList = new ArrayList<>();
                        // Categories go in first and brands second, each under its literal key.
                        listModelList.add(ListModel.create("categories", values));
                        listModelList.add(ListModel.create("brand", brandValues));
                        notifyFilters(FiltersModel.create(listModelList));
                    }

                    public void handleFailure(final HttpError deserializedErrorBody, final Throwable rawThrowable) {
                        notifyError(deserializedErrorBody);
                    }
                });
    }

    /**
     * Each brand becomes an entry with an empty image string, and the one children list created
     * here is passed to every brand entry. A null response or a null brand list yields an empty
     * list rather than an error.
     */
    private List<ValuesModel> buildBrandValues(BrandSchema.ResponseData brandResponseData) {
        List<ValuesModel> values = new ArrayList<>();
        List<ValuesChildrenModel> children = new ArrayList<>();
        if (brandResponseData != null && brandResponseData.getAllBrands() != null) {
            for (BrandSchema.Brand brand : brandResponseData.getAllBrands()) {
                values.add(ValuesModel.create(brand.getBrandId(), brand.getName(), "", children));
            }
        }
        return values;
    }

    /**
     * Asks the call queue to cancel each of the three tags this presenter enqueues under.
     */
    public void cancelRequests() {
        callQueue.cancel("api/v1/category/tree/1/{storeCode}");
        callQueue.cancel("api/v2/content/mobile_categories");
        callQueue.cancel("api/v1/brand/all");
    }

    /**
     * For failures found locally, callers pass a freshly created HttpError, so listeners cannot
     * count on it carrying server details.
     */
    private void notifyError(final HttpError deserializedErrorBody) {
        for (Listener listener : getListeners()) {
            listener.onError(deserializedErrorBody);
        }
    }

    /**
     * A null model is reported as an error, so each call here reaches listeners through exactly
     * one of the two callbacks.
     */
    private void notifyFilters(final FiltersModel filters) {
        if (filters != null)
            for (Listener listener : getListeners()) {
                listener.onFiltersLoaded(filters);
            }
        else notifyError(new HttpError());
    }

    /**
     * A null tree stops the chain with an error; otherwise the tree is held in the next callback
     * until the images arrive.
     */
    private void handleCategoryTree(final CategoryTreeSchema.ResponseData categories, final CategoryName categoryNames) {
        if (categories != null) {
            fetchCategoryImages(categories, categoryNames);
        } else notifyError(new HttpError());
    }

    private void handleValues(final List<ValuesModel> values) {
        if (values != null) {
            fetchBrands(values);
        } else notifyError(new HttpError());
    }


    /**
     * Receives the final result of loadFilters, either the filter lists or an error.
     */
    public interface Listener {
        void onError(HttpError error);

        void onFiltersLoaded(FiltersModel filtersModel);
    }
}
