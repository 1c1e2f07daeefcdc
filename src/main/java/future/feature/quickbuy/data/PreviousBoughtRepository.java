/*
 * Fetches a customer's previously bought items for one store, one page at a time, and reports each
 * result to the registered listeners. fetchPreviouslyBought builds the query and enqueues the
 * call. Its callback either maps the response into Product entries through ProductMapper or
 * notifies failure. The cart and user repositories are held only so they can be passed into that
 * mapping.
 */
package future.feature.quickbuy.data;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.cart.CartRepository;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Repository to get Previous Products Bought from the backend.
 */
public class PreviousBoughtRepository extends BaseInteractor<PreviousBoughtRepository.PreviousBoughtListener> {
    private final ConfigApi api;
    private final CallQueue callQueue;
    private final CartRepository cartRepository;
    private final UserRepository userRepository;

    public PreviousBoughtRepository(
            ConfigApi api,
            CallQueue callQueue,
            CartRepository cartRepository,
            UserRepository userRepository
    ) {
        this.api = api;
        this.callQueue = callQueue;
        this.cartRepository = cartRepository;
        this.userRepository = userRepository;
    }

    public void fetchPreviouslyBought(String storeCode, String customerId, String perPage, String pageNo) {
        Map<String, String> queryMap = buildQuery(storeCode, customerId, perPage, pageNo);
        // The call is asynchronous, and listeners hear back only through notifySuccess or
        // notifyFailure. They must therefore be registered before the response arrives.
        api.getPreviouslyBought(queryMap).enqueue("api/v1/customer/purchase-items", new CallbackX() {
            @Override
            public void onFailure(Object error, Throwable cause) {
                // The error object is cast to HttpError. The cause is logged at verbose level, and
                // listeners get a plain failure with no error detail.
                handleFailure((HttpError) error, cause);
            }

            @Override
            public void onResponse(Object response) {
                handleResponse((PreviousBoughtSchema) response);
            }

            public void handleResponse(PreviousBoughtSchema response) {
                Products products = toProducts("previously_bought", "Previously Bought", response);
                notifySuccess(products);
            }

            public void handleFailure(HttpError error, Throwable cause) {
                timber.log.Timber.v(cause);
                notifyFailure();
            }
        });
    }

    private Map<String, String> buildQuery(String storeCode, String customerId, String perPage, String pageNo) {
        Map<String, String> query = new HashMap<>();
        query.put("storeCode", storeCode);
        query.put("customerId", customerId);
        query.put("perPage", perPage);
        query.put("pageNo", pageNo);
        return query;
    }

    private void notifySuccess(Products products) {
        // A null mapping result is reported as a failure, so a null never reaches
        // onPreviousBoughtLoaded.
        if (products != null) {
            for (PreviousBoughtListener listener : getListeners()) {
                listener.onPreviousBoughtLoaded(products);
            }
        } else {
            notifyFailure();
        }
    }

    private void notifyFailure() {
        for (PreviousBoughtListener listener : getListeners()) {
            listener.onPreviousBoughtFailed();
        }
    }

    private Products toProducts(String id, String title, PreviousBoughtSchema schema) {
        List<PreviousBoughtSchema.PreBoughtItem> bought = schema.getResponseData().getItems();
        List<Product> products = new ArrayList<>();
        for (PreviousBoughtSchema.PreBoughtItem item : bought) {
            // Out-of-stock items are skipped, but the total passed below is the backend's
            // itemsCount, not the filtered size. For example, 20 returned items with 3 out of
            // stock give 17 products while the total stays unchanged.
            if (item.isInStock()) {
                products.add(ProductMapper.toProduct(item, cartRepository, userRepository));
            }
        }
        // The last argument is the backend item count, which the controller turns into the number
        // of pages.
        return Products.create(id, title, products, null, schema.getResponseData().getItemsCount());
    }

    public interface PreviousBoughtListener {

        void onPreviousBoughtLoaded(Products products);

        void onPreviousBoughtFailed();
    }
}
