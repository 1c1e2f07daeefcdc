/*
 * Converts a search result's T6 content into a carousel model. Each network product variant is
 * copied into the design product type, and how many of it are already in the cart is filled in.
 */
package future.chat.plugin.search.searchresult.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;

import future.chat.network.model.Result;
import future.chat.network.model.T6;
import future.chat.plugin.search.SearchResult;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;
import future.design.template.t6.product.Simple;
import future.feature.cart.CartRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides epoxy models for epoxy controllers to use
 */
final class SearchResultModels {

    static EpoxyModel buildModel(SearchResult result, TemplateListener listener, CartRepository cartRepo) {
        timber.log.Timber.d("getting epoxy models %s ", result.getContent().getTemplate());

        // The content must be T6; any other content type makes this cast throw ClassCastException.
        T6 t6 = (T6) result.getContent();

        return new SearchCarouselEpoxyModel(SearchCarousel.buildCarousel(t6.getBaseUrl(),
                buildProductGroups(t6, cartRepo), listener));
    }

    /**
     * Builds the list of products from the T6 content.
     *
     * We fill in the cart quantities here.
     */
    private static List<Product> buildProductGroups(T6 t6, CartRepository cartRepo) {
        List<Product> results = new ArrayList<>();

        for (Result result : t6.getResults()) {
            List<Simple> simples = new ArrayList<>();
            // The network and design Simple classes share a name, so the network type is written
            // out in full.
            for (future.chat.network.model.Simple simple : result.getSimples()) {
                int cartQuantity = 0;

                Simple.Builder builder = Simple.newBuilder().setSku(simple.getSku())
                        .setAvailableQuantity(simple.getAvailableQuantity())
                        .setMobileImages(simple.getMobileImages())
                        .setPackSize(simple.getPackSize())
                        .setPromotions(simple.getPromotions())
                        .setSpecialPrice(simple.getSpecialPrice());

                // A variant counts as in the cart only if the repository holds its sku, and with a
                // null repository every quantity stays 0. For example, sku 'A' held 3 times gives
                // 3, while a sku not in the cart gives 0.
                if (cartRepo != null && cartRepo.containsItem(simple.getSku())) {
                    cartQuantity = cartRepo.getItemQuantity(simple.getSku());
                }

                builder.setCartQuantity(cartQuantity)
                        .setStoreCode(simple.getStoreCode());

                simples.add(builder.build());
            }

            // Builds one Product per network Result, keeping the order of the results and of their
            // variants.
            results.add(Product.newBuilder().setBrand(result.getBrand()).
                    setName(result.getName()).setDescription(result.getDescription()).setSimples(simples).
                    setSku(result.getSku()).setPreviouslyBought(result.getPreviouslyBought()).build());
        }

        return results;
    }

}
