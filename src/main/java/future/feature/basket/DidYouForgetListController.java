/*
 * Fetches product lists through CartRepository and passes them to ProductListView as ProductInfo
 * lists. loadDidYouForget follows one path: getProductList, then showProducts, with a PlpInfo
 * built locally from the item count. fetchEasyDayItems and refreshEasyDayItems follow another:
 * addItem with an "easyday" status, then showPlpResults, which takes PlpInfo from the response and
 * also sets the view's refreshing state. Both paths turn each product's simples into SimplesItem
 * through toSimplesItems and then copySimples. Once observeLifecycle is called, the inner observer
 * registers the controller with the view on start, unregisters it on stop and toggles a preference
 * flag keyed by source.
 */
package future.feature.basket;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.cart.CartPreferences;

import timber.log.Timber;

import future.commons.network.model.HttpError;
import future.feature.product.network.model.AttributesModel;
import future.feature.basket.network.model.ItemData;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.basket.ui.ProductListView;
import future.feature.cart.CartRepository;
import future.feature.cart.util.CartPriceCalculator;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.ProductList;
import future.feature.cart.network.model.ProductsItem;
import future.feature.cart.network.model.ResultsItem;
import future.feature.cart.network.model.SimpleItemModel;
import future.feature.cart.network.schema.ProductListSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads product lists into ProductListView. It registers itself with the view in the observer's onStart
 * callback and unregisters in onStop.
 */
public class DidYouForgetListController {

    private final ProductListView view;
    private final CartRepository cartRepository;
    /**
     * A single instance, so the removeObserver call in onStop removes the same object that
     * observeLifecycle added.
     */
    private final LifeCycleObserver lifecycleObserver;
    /**
     * Chooses the price used for each simple's nearestPrice; nonMemberNearestPrice is always
     * computed with false.
     */
    private final boolean useMemberPrice;
    private final CartPreferences prefs;
    /**
     * The key under which the lifecycle observer sets the CartPreferences flag.
     */
    private final String source;

    public DidYouForgetListController(ProductListView view, CartRepository cartRepository, boolean useMemberPrice, CartPreferences prefs, String source) {
        this.view = view;
        this.cartRepository = cartRepository;
        this.lifecycleObserver = new LifeCycleObserver();
        this.useMemberPrice = useMemberPrice;
        this.prefs = prefs;
        this.source = source;
    }

    /**
     * Store code and customer id come from the repository. page and replace are not sent with the
     * request; they are only handed back to the view with the results.
     */
    void loadDidYouForget(final int page, final boolean replace) {
        fetchProducts(cartRepository.getStoreCode(), cartRepository.getCustomerId(), page, replace);
    }

    private void fetchProducts(String storeCode, String userId, final int page, final boolean replace) {
        // With no repository nothing is requested, and no loader or retry is shown.
        if (cartRepository != null) {
            cartRepository.getProductList(storeCode, userId, new ResponseCallback() {
                @Override
                public void onError(Object err, Throwable throwable) {
                    handleError((HttpError) err, throwable);
                }

                @Override
                public void onSuccess(Object body) {
                    handleSuccess((ProductListSchema) body);
                }

                @Override
                public void showLoader() {
                    view.showLoading();
                }

                public void handleSuccess(ProductListSchema schema) {
                    Timber.i(schema.getResponseMessage());
                    // A null products list leads to hiding the loader and offering a retry instead
                    // of showing results; getProductList() itself is dereferenced without a check.
                    if (schema.getProductList().getProducts() != null) {
                        showProducts(schema, page, replace);
                    } else {
                        view.hideLoading();
                        view.onRetry();
                    }
                }

                // Every failure ends the same way: the loader is hidden and a retry is offered,
                // and the error and throwable are not inspected.
                public void handleError(HttpError error, Throwable throwable) {
                    view.hideLoading();
                    view.onRetry();
                }
            });
        }
    }

    private void showProducts(ProductListSchema body, int resultPageNumber, boolean replace) {
        List<ProductsItem> productsItems = body.getProductList().getProducts();

        // An empty list counts as a failure too, so the view offers a retry instead of showing an
        // empty page.
        if (productsItems == null || productsItems.isEmpty()) {
            view.hideLoading();
            view.onRetry();
            return;
        }

        PlpInfo plpInfo = buildPlpInfo(productsItems);

        view.hideLoading();
        // The page number and the replace flag are the ones given to loadDidYouForget, so the view
        // decides whether to append or replace.
        view.showProducts(toProductInfos(productsItems), plpInfo, resultPageNumber, replace);
    }

    private List<ProductInfo> toProductInfos(List<ProductsItem> productsItems) {
        List<ProductInfo> productInfos = new ArrayList<>();
        for (ProductsItem productsItem : productsItems) {
            // Each product's simples are converted to models, then built into SimplesItem with
            // member or non-member pricing, then copied. grouped color products and images stay
            // null, and mobile images and attributes are converted.
            List<SimpleItemModel> simpleModels = CartPriceCalculator.simpleModels(productsItem.getSimples());
            ProductInfo productInfo = ProductInfo.builder()
                    .groupedColorProducts(null)
                    .images(null)
                    .brand(productsItem.getBrand())
                    .categories(productsItem.getCategories())
                    .deliveryDescription(productsItem.getDeliveryDescription())
                    .deliveryType(productsItem.getDeliveryType())
                    .description(productsItem.getDescription())
                    .simples(copySimples(toSimplesItems(simpleModels, useMemberPrice)))
                    .mobileImages(CartPriceCalculator.mobileImageModels(productsItem.getMobileImages()))
                    .attributes(CartPriceCalculator.attributeModels(productsItem.getAttributes()))
                    .name(productsItem.getName())
                    .sku(productsItem.getSku())
                    .imageOrientation(productsItem.getImageOrientation())
                    .build();
            productInfos.add(productInfo);
        }
        return productInfos;
    }

    /**
     * Builds one SimplesItem per model, in the same order. nearestPrice follows useMemberPrice,
     * while nonMemberNearestPrice always uses false. When useMemberPrice is false, both fields
     * come from the same calculation.
     */
    public static List<SimplesItem> toSimplesItems(List<SimpleItemModel> simpleModels, boolean useMemberPrice) {
        List<SimplesItem> simplesItems = new ArrayList<>();
        for (SimpleItemModel m : simpleModels) {
            SimplesItem simplesItem = SimplesItem.builder()
                    .availableQuantity(m.availableQuantity())
                    .nearestPrice(CartPriceCalculator.nearestPrice(m, useMemberPrice))
                    .price(m.price())
                    .packSize(m.packSize())
                    .specialPrice(m.specialPrice())
                    .images(m.images())
                    .mobileImages(m.mobileImages())
                    .promotions(m.promotions())
                    .sku(m.sku())
                    .storeCode(m.storeCode())
                    .shipmentType(m.shipmentType())
                    .nonMemberNearestPrice(CartPriceCalculator.nearestPrice(m, false))
                    .build();
            simplesItems.add(simplesItem);
        }
        return simplesItems;
    }

    /**
     * Builds a new SimplesItem for each input and passes every field straight from the input's
     * getters. The list and items are new objects, but nested values such as images and promotions
     * are handed over as the getters return them.
     */
    private List<SimplesItem> copySimples(List<SimplesItem> simples) {
        List<SimplesItem> simplesItems = new ArrayList<>();
        for (SimplesItem m : simples) {
            SimplesItem simplesItem = SimplesItem.builder()
                    .availableQuantity(m.getAvailableQuantity())
                    .nearestPrice(m.getNearestPrice())
                    .price(m.getPrice())
                    .storeCode(m.getStoreCode())
                    .packSize(m.getPackSize())
                    .shipmentType(m.getShipmentType())
                    .specialPrice(m.getSpecialPrice())
                    .images(m.getImages())
                    .mobileImages(m.getMobileImages())
                    .promotions(m.getPromotions())
                    .sku(m.getSku())
                    .nonMemberNearestPrice(m.getNonMemberNearestPrice())
                    .build();
            simplesItems.add(simplesItem);
        }
        return simplesItems;
    }

    /**
     * The local PlpInfo for the did-you-forget path has no suggestion terms, no filters and an
     * empty query type. Its total is the size of this response, so a response of 7 products
     * reports totalCount 7.
     */
    private PlpInfo buildPlpInfo(List<ProductsItem> productsItems) {
        PlpInfo plpInfo = new PlpInfo();
        plpInfo.setDidYouMeanTerms(new ArrayList<>());
        plpInfo.setFilters(new ArrayList<>());
        plpInfo.setResultQueryType("");
        plpInfo.setTotalCount(productsItems.size());
        return plpInfo;
    }

    /**
     * Unlike buildPlpInfo, the terms, filters and total count here come from the server's
     * ProductList; only the query type is set to empty.
     */
    private PlpInfo plpInfoFrom(ProductList body) {
        PlpInfo plpInfo = new PlpInfo();
        plpInfo.setDidYouMeanTerms(body.getDidYouMeanTerms());
        plpInfo.setFilters(body.getFilters());
        plpInfo.setResultQueryType("");
        plpInfo.setTotalCount(body.getTotalCount());
        return plpInfo;
    }

    /**
     * Sends the page with a status list holding the single value "easyday". Unlike the
     * did-you-forget path, an error only hides the loader and logs the throwable, with no retry
     * offered.
     */
    void fetchEasyDayItems(ItemData itemData, final int page, final boolean replace) {
        if (cartRepository != null) {
            List<String> statusList = new ArrayList<>();
            statusList.add("easyday");
            cartRepository.addItem(page, cartRepository.getStoreCode(), statusList, itemData, false, new ResponseCallback() {
                @Override
                public void onError(Object err, Throwable throwable) {
                    handleError((HttpError) err, throwable);
                }

                @Override
                public void onSuccess(Object body) {
                    handleSuccess((ProductListSchema) body);
                }

                @Override
                public void showLoader() {
                    view.showLoading();
                }

                public void handleSuccess(ProductListSchema body) {
                    Timber.i(body.getResponseMessage());
                    // The product list is passed on without a null check, and showPlpResults
                    // dereferences it.
                    showPlpResults(body.getProductList(), page, replace);
                }

                public void handleError(HttpError error, Throwable throwable) {
                    view.hideLoading();
                    Timber.d(throwable);
                }
            });
        }
    }

    /**
     * Sends the same request and handles the results and errors exactly as fetchEasyDayItems does.
     */
    void refreshEasyDayItems(ItemData itemData, final int page, final boolean replace) {
        if (cartRepository != null) {
            List<String> statusList = new ArrayList<>();
            statusList.add("easyday");
            cartRepository.addItem(page, cartRepository.getStoreCode(), statusList, itemData, false, new ResponseCallback() {
                @Override
                public void onError(Object err, Throwable throwable) {
                    handleError((HttpError) err, throwable);
                }

                @Override
                public void onSuccess(Object body) {
                    handleSuccess((ProductListSchema) body);
                }

                @Override
                public void showLoader() {
                    view.showLoading();
                }

                public void handleSuccess(ProductListSchema body) {
                    Timber.i(body.getResponseMessage());
                    showPlpResults(body.getProductList(), page, replace);
                }

                public void handleError(HttpError error, Throwable throwable) {
                    view.hideLoading();
                    Timber.d(throwable);
                }
            });
        }
    }

    /**
     * Hides the loader, hands over the products with the server-side PlpInfo, and then sets
     * refreshing from the total count and the page. For a total of 45 and page 3, hasMorePages
     * gives true; for page 1, it gives false.
     */
    private void showPlpResults(ProductList productList, int resultPageNumber, boolean replace) {
        final PlpInfo plpInfo = plpInfoFrom(productList);
        view.hideLoading();
        view.showProducts(toResultInfos(productList), plpInfo, resultPageNumber, replace);
        view.setRefreshing(hasMorePages(plpInfo.getTotalCount(), resultPageNumber));
    }

    private List<ProductInfo> toResultInfos(ProductList productList) {
        List<ProductInfo> resultInfos = new ArrayList<>();
        // Null results produce an empty list that is still passed to the view; the did-you-forget
        // path offers a retry in that case instead.
        if (productList.getResults() != null) {
            for (ResultsItem resultsItem : productList.getResults()) {
                List<MobileImagesItemModel> images = CartPriceCalculator.mobileImageModels(resultsItem.getMobileImages());
                List<AttributesModel> attributes = CartPriceCalculator.attributeModels(resultsItem.getAttributes());
                List<SimpleItemModel> sizes = CartPriceCalculator.simpleModels(resultsItem.getSimples());
                ProductInfo productInfo = ProductInfo.builder()
                        .groupedColorProducts(null)
                        .images(null)
                        .brand(resultsItem.getBrand())
                        .categories(resultsItem.getCategories())
                        .deliveryDescription(resultsItem.getDeliveryDescription())
                        .deliveryType(resultsItem.getDeliveryType())
                        .description(resultsItem.getDescription())
                        .simples(copySimples(toSimplesItems(sizes, useMemberPrice)))
                        .mobileImages(images)
                        .attributes(attributes)
                        .name(resultsItem.getName())
                        .sku(resultsItem.getSku())
                        .imageOrientation(resultsItem.getImageOrientation())
                        .build();
                resultInfos.add(productInfo);
            }
        }

        return resultInfos;
    }

    /**
     * Hands the controller to the view, which the observer does in onStart.
     */
    private void register() {
        this.view.registerListener(this);
    }

    /**
     * Removes the controller from the view, which the observer does in onStop, before the flag is
     * set.
     */
    private void unregister() {
        this.view.unregisterListener(this);
    }

    /**
     * The observer removes itself from the lifecycle in its onStop callback.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        // Without this call the controller is never registered with the view and the flag never
        // changes. After the observer removes itself in onStop, a later restart does not register
        // the controller again unless this is called again.
        lifecycle.addObserver(lifecycleObserver);
    }

    // True when at most one page of 20 items remains from the given page on.
    private boolean hasMorePages(int totalPages, int resultPageNumber) {
        // Works on an item count and 20 items per page. A total of 25 on page 2 gives 25 - 20 = 5,
        // which is at most 20, so the result is true. On page 1, 25 is over 20, so it is false. A
        // page past the end leaves a negative count and is also true.
        return (totalPages - ((resultPageNumber - 1) * 20)) <= 20;
    }

    /**
     * An inner class, so its callbacks use the outer controller's prefs, source and register
     * methods.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onCreate(LifecycleOwner owner) {
            // onCreate clears this source's flag; onStop sets it again after unregistering.
            prefs.setFlag(source, false);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            // Registration happens on start, not on create, so the view holds the controller only
            // while the owner is started.
            register();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // The controller is unregistered first, and then the source flag is set to true.
            unregister();
            prefs.setFlag(source, true);
            // Removing the observer here stops further callbacks once onStop has run.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }
}
