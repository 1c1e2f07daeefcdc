/*
 * Turns a category id and a map of loaded home data into the category model that renders it.
 * create looks the id up in the map, and resolveModel dispatches on the id to a builder. Each
 * builder copies the entry's id, data and status into either a product carousel or a grouped set
 * of carousels. The listener, cart repository, dispatcher, screen name and delivery-type flag pass
 * straight through to the model.
 */
package future.feature.home.ui.category;

import future.feature.cart.CartRepository;
import future.feature.home.HomeActionDispatcher;
import future.feature.home.network.model.HomeModel;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;
import future.feature.productdetail.ProductDetailAnalytics;

import java.util.Map;

public final class CategoryModelFactory {

    /**
     * An id missing from the map is logged and yields null. An id that is present but not handled
     * by the switch throws IllegalArgumentException, so callers must cope with both outcomes. For
     * example, create("new_in_store", map, ...) with no such key returns null without reaching the
     * switch.
     */
    public static CategoryModel create(String categoryId, Map<String, HomeModel> map,
                                       WidgetsEpoxyController.EpoxyListener epoxyListener,
                                       CartRepository cartManager, HomeActionDispatcher actionDispatcher,
                                       ProductDetailAnalytics productDetailAnalytics, String screenName, boolean showDeliveryType) {
        HomeModel model = map.get(categoryId);

        if (model != null) {
            return resolveModel(categoryId, model, epoxyListener, cartManager, actionDispatcher, productDetailAnalytics,
                    screenName, showDeliveryType);
        } else {
            timber.log.Timber.e("wrong/new category id %s", categoryId);
            return null;
        }
    }

    // Maps a home category id to the model that renders it.
    private static CategoryModel resolveModel(String categoryId, HomeModel model,
                                              WidgetsEpoxyController.EpoxyListener epoxyListener,
                                              CartRepository cartManager, HomeActionDispatcher actionDispatcher,
                                              ProductDetailAnalytics productDetailAnalytics, String screenName, boolean showDeliveryType) {
        // Only the three recently-viewed style ids receive productDetailAnalytics. Every other
        // carousel gets null, so its cart events can only go through actionDispatcher.
        switch (categoryId) {
            // For every carousel case the entry's data must be a Products instance, because
            // ProductCarouselCategoryModel casts its item to Products when it builds content. For
            // the same reason the product_category_data entry must hold L2Products.
            case "offers_for_you":
                return newCarouselModel(model, epoxyListener, cartManager, actionDispatcher,
                        screenName, showDeliveryType);
            case "previously_bought":
                return newPreviouslyBoughtModel(model, epoxyListener, cartManager, actionDispatcher,
                        screenName, showDeliveryType);
            // These three ids share one builder, so "members_also_buy" produces the same carousel
            // as "recently_viewed", with productDetailAnalytics attached.
            case "recently_viewed":
            case "members_also_buy":
            case "similar_product":
                return newRecentlyViewedModel(model, epoxyListener, cartManager, actionDispatcher, productDetailAnalytics,
                        screenName, showDeliveryType);
            case "new_in_store":
                return newInStoreModel(model, epoxyListener, cartManager, actionDispatcher,
                        screenName, showDeliveryType);
            // The grouped model takes no title or screen name; each inner carousel takes its title
            // from its own data.
            case "product_category_data":
                return newL2ProductsModel(model, epoxyListener, cartManager, actionDispatcher,
                        showDeliveryType);
            default:
                timber.log.Timber.e("wrong category id %s", categoryId);
                // An id that is present in the map but not listed here throws, unlike the null
                // that create returns for an absent id. Adding a new category therefore needs a
                // case here.
                throw new IllegalArgumentException("wrong category is " + categoryId);
        }
    }

    private static CategoryModel newCarouselModel(HomeModel model,
                                                  WidgetsEpoxyController.EpoxyListener epoxyListener,
                                                  CartRepository cartManager, HomeActionDispatcher actionDispatcher,
                                                  String screenName, boolean showDeliveryType) {

        // With no data the title falls back to empty. The state passed on is the entry's status,
        // so a FETCHING entry still renders its shimmer, while a SUCCESS entry without data builds
        // nothing.
        String title = model.getModelData() != null ? model.getModelData().title() : "";

        // Built the same way as the in-store and previously-bought builders; the builders differ
        // only in whether productDetailAnalytics is passed.
        return new ProductCarouselCategoryModel(model.getId(),
                model.getModelData(), title,
                model.getStatus(), epoxyListener, cartManager,
                actionDispatcher, null, screenName, showDeliveryType);

    }

    private static CategoryModel newInStoreModel(HomeModel model,
                                                 WidgetsEpoxyController.EpoxyListener epoxyListener,
                                                 CartRepository cartManager, HomeActionDispatcher actionDispatcher,
                                                 String screenName, boolean showDeliveryType) {

        String title = model.getModelData() != null ? model.getModelData().title() : "";

        return new ProductCarouselCategoryModel(model.getId(),
                model.getModelData(), title,
                model.getStatus(), epoxyListener, cartManager,
                actionDispatcher, null, screenName, showDeliveryType);

    }

    /**
     * The only carousel builder that forwards productDetailAnalytics, which ProductModel.Holder
     * uses for cart events when actionDispatcher is null.
     */
    private static CategoryModel newRecentlyViewedModel(HomeModel model,
                                                        WidgetsEpoxyController.EpoxyListener epoxyListener,
                                                        CartRepository cartManager, HomeActionDispatcher actionDispatcher,
                                                        ProductDetailAnalytics productDetailAnalytics, String screenName, boolean showDeliveryType) {

        String title = model.getModelData() != null ? model.getModelData().title() : "";

        return new ProductCarouselCategoryModel(model.getId(),
                model.getModelData(), title,
                model.getStatus(), epoxyListener, cartManager,
                actionDispatcher, productDetailAnalytics, screenName, showDeliveryType);
    }

    private static CategoryModel newPreviouslyBoughtModel(HomeModel model,
                                                          WidgetsEpoxyController.EpoxyListener epoxyListener,
                                                          CartRepository cartManager, HomeActionDispatcher actionDispatcher,
                                                          String screenName, boolean showDeliveryType) {

        String title = model.getModelData() != null ? model.getModelData().title() : "";
        return new ProductCarouselCategoryModel(model.getId(),
                model.getModelData(), title, model.getStatus(),
                epoxyListener, cartManager, actionDispatcher, null,
                screenName, showDeliveryType);
    }

    /**
     * Passes no analytics and no screen name; L2ProductsCategoryModel supplies null analytics and
     * an empty screen name to its inner carousels itself.
     */
    private static CategoryModel newL2ProductsModel(HomeModel model,
                                                    WidgetsEpoxyController.EpoxyListener epoxyListener,
                                                    CartRepository cartManager, HomeActionDispatcher actionDispatcher, boolean showDeliveryType) {
        return new L2ProductsCategoryModel(model.getId(),
                model.getModelData(), model.getStatus(),
                epoxyListener, cartManager, actionDispatcher, showDeliveryType);
    }

}
