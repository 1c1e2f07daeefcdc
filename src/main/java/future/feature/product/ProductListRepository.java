/*
 * Sends product-list and recommendation requests through ConfigApi and fans each result out to
 * every Listener held by BaseInteractor. fetchProductList builds a request from the page, store,
 * store formats and ItemData filters and reports through onProductList. fetchRecommendations reads
 * either the similar or the interested products and reports through onRecommendations. Failures
 * from both paths reach onError tagged PRODUCT_LIST. Listeners must be registered before a
 * response arrives to receive it.
 */
package future.feature.product;

import android.text.TextUtils;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.basket.network.model.PriceFilterData;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.schema.FiltersItem;
import future.feature.product.network.schema.PriceValues;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.productdetail.network.schema.Interested;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.Similar;

import java.util.ArrayList;
import java.util.List;

public class ProductListRepository extends BaseInteractor<ProductListRepository.Listener> {

    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public ProductListRepository(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * The response is cast to ProductListSchema and the failure object to HttpError. The string
     * passed to enqueue identifies the call to the queue.
     */
    public void fetchProductList(int pageNumber, String storeCode, List<String> storeFormats,
                                 ItemData itemData, boolean newInStore) {
        configApi.fetchProductList(
                buildRequest(pageNumber, storeCode, storeFormats, itemData, newInStore)).enqueue(
                "api/v4/product/search/lite", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable t) {
                        handleError((HttpError) error, t);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleSuccess((ProductListSchema) response);
                    }

                    public void handleError(HttpError error, Throwable t) {
                        notifyError(error, ListRequestSource.PRODUCT_LIST);
                    }

                    public void handleSuccess(ProductListSchema response) {
                        notifyProductList(response.getProductList(), ListRequestSource.PRODUCT_LIST);
                    }
                });
    }

    /**
     * The page size is fixed at "20" whatever the caller's page size. itemData must be non-null
     * here, unlike in toFilterItems. A null or empty search term is sent as "". The newproduct
     * flag is set only for new-in-store requests.
     */
    private ProductListRequest buildRequest(int pageNumber, String storeCode,
                                            List<String> storeFormats, ItemData itemData,
                                            boolean newInStore) {
        ProductListRequest request = new ProductListRequest();
        request.setStoreCode(storeCode);
        request.setPageNo(String.valueOf(pageNumber));
        request.setPerPage("20");
        request.setFilters(buildFilters(storeFormats, itemData));
        String searchTerm = TextUtils.isEmpty(itemData.searchTerm()) ? "" : itemData.searchTerm();
        request.setSearchTerm(searchTerm);
        request.setOfferProducts(itemData.offersAvailable());
        if (newInStore) {
            request.setNewproduct("1");
        }
        return request;
    }

    /**
     * Item filters come first, and the storeFormat entry, when there is one, is appended last.
     */
    private List<FiltersItem> buildFilters(List<String> storeFormats, ItemData itemData) {
        List<FiltersItem> filtersItems = toFilterItems(itemData);
        addStoreFormatFilter(storeFormats, filtersItems);
        return filtersItems;
    }

    /**
     * All-filter entries are added before price filters, and each price range is wrapped in
     * PriceValues with its from and to values. A null itemData or null lists give an empty result.
     * The method is public so the fragment can reuse it for filter analytics.
     */
    public List<FiltersItem> toFilterItems(ItemData itemData) {
        List<FiltersItem> filtersItems = new ArrayList<>();
        if (itemData != null) {
            if (itemData.allFilterList() != null) {
                for (FiltersData filtersData : itemData.allFilterList()) {
                    FiltersItem item = new FiltersItem(filtersData.name(), filtersData.values());
                    filtersItems.add(item);
                }
            }
            if (itemData.priceFilterList() != null) {
                for (PriceFilterData filtersData : itemData.priceFilterList()) {
                    FiltersItem item = new FiltersItem(filtersData.name(),
                            new PriceValues(filtersData.values().from(), filtersData.values().to()));
                    filtersItems.add(item);
                }
            }
        }
        return filtersItems;
    }

    /**
     * No storeFormat entry is added when formats are null or empty. The values are copied into a
     * new list for FiltersItem.
     */
    private void addStoreFormatFilter(List<String> storeFormats, List<FiltersItem> filters) {
        if (storeFormats != null && !storeFormats.isEmpty()) {
            List<String> storeFormatList = new ArrayList<>(storeFormats);
            FiltersItem storeFormat = new FiltersItem("storeFormat", storeFormatList);
            filters.add(storeFormat);
        }
    }

    /**
     * Cancels whatever CallQueue holds under the categoryL2-cancel tag.
     */
    public void cancelRequests() {
        callQueue.cancel("categoryL2-cancel");
    }

    /**
     * Each registered listener receives the same error and request source.
     */
    private void notifyError(HttpError httpError,
                             ProductListRepository.ListRequestSource requestType) {
        for (Listener listener : getListeners()) {
            listener.onError(httpError, requestType);
        }
    }

    private void notifyProductList(ProductList productList,
                                   ProductListRepository.ListRequestSource requestType) {
        for (Listener listener : getListeners()) {
            listener.onProductList(productList, requestType);
        }
    }

    /**
     * The term is "similar" or "interested". Only the first entry of the response data is read; an
     * empty data list gives listeners an empty product list.
     */
    void fetchRecommendations(String sku, String storeCode, boolean isSimilar) {
        // The term is part of the request path and is also passed back to listeners as the product
        // term.
        final String term = isSimilar ? "similar" : "interested";
        configApi.fetchRecommendedProduct(sku, storeCode, term).enqueue(
                "api/v1/product/recommendation/{sku}/{storeCode}/{productTerm}",
                new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable t) {
                        handleError((HttpError) error, t);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleSuccess((RecommendedProductSchema) response);
                    }

                    public void handleError(HttpError error, Throwable t) {
                        notifyError(error, ListRequestSource.PRODUCT_LIST);
                    }

                    public void handleSuccess(RecommendedProductSchema response) {
                        if (response.getResponseData().getData().isEmpty()) {
                            notifyRecommendations(new ArrayList<>(), response.getResponseData().getRequestId(), term);
                            return;
                        }
                        // Only the first data entry is read. The isSimilar flag chosen by the
                        // caller decides whether its similar or its interested products are used.
                        if (isSimilar) {
                            Similar similar = response.getResponseData().getData().get(0).getSimilar();
                            notifyRecommendations(similar.getProducts(), response.getResponseData().getRequestId(), term);
                        } else {
                            Interested interested = response.getResponseData().getData().get(0).getInterested();
                            notifyRecommendations(interested.getProducts(), response.getResponseData().getRequestId(), term);
                        }
                    }
                });
    }

    /**
     * Recommendations are always tagged PRODUCT_LIST, so the fragment's analytics condition
     * depends only on the search term.
     */
    private void notifyRecommendations(List<ProductsItem> productsItems,
                                       String requestId, String productTerm) {
        for (Listener listener : getListeners()) {
            listener.onRecommendations(productsItems,
                    ListRequestSource.PRODUCT_LIST,
                    requestId,
                    productTerm);
        }
    }

    /**
     * PRODUCT_LIST marks results produced by this repository. DEFAULT is used by the fragment for
     * filter-dialog results so they skip search analytics.
     */
    public enum ListRequestSource {
        PRODUCT_LIST, DEFAULT,
    }

    /**
     * Implemented by ProductListFragment and registered through BaseInteractor. The requestType
     * argument tells where a result came from.
     */
    public interface Listener {

        void onError(HttpError error, ProductListRepository.ListRequestSource requestType);

        void onProductList(ProductList productList,
                           ProductListRepository.ListRequestSource requestType);

        void onRecommendations(List<ProductsItem> productsItems,
                               ProductListRepository.ListRequestSource requestSource,
                               String requestId, String recommendedProductTerm);
    }
}
