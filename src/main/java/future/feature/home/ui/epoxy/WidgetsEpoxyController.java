/*
 * Builds up to two Epoxy rows from a map of HomeModel sections: members_also_buy first, then
 * similar_product. Each row is created by CategoryModelFactory. A row is added only when its key
 * is present and its status is not EMPTY. The extended-store flag and the page-selection label are
 * passed to the factory on every build.
 */
package future.feature.home.ui.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;

import future.feature.cart.CartRepository;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.ui.category.CategoryModel;
import future.feature.home.ui.category.CategoryModelFactory;
import future.feature.productdetail.ProductDetailAnalytics;

import java.util.Map;

/**
 * Controller returning views for Similar and Members also buy Product list
 */

public class WidgetsEpoxyController extends TypedEpoxyController<Map<String, HomeModel>> {

    /**
     * Page-selection labels passed to the factory, one per section.
     */
    private static final String PAGE_SELECTION_SIMILAR = "Similar Products";
    private static final String PAGE_SELECTION_ALSO_BUY = "Members Also Buy";

    private final EpoxyListener epoxyListener;
    private final CartRepository repository;
    private final ProductDetailAnalytics productDetailAnalyticsHelper;
    /**
     * Read only inside buildModels, so a change takes effect on the next build.
     */
    private boolean isExtendedEnable;

    public WidgetsEpoxyController(EpoxyListener epoxyListener, CartRepository repository, ProductDetailAnalytics productDetailAnalyticsHelper) {
        this.epoxyListener = epoxyListener;
        this.repository = repository;
        this.productDetailAnalyticsHelper = productDetailAnalyticsHelper;
    }

    public void setExtendedStore(boolean enable) {
        isExtendedEnable = enable;
    }

    @Override
    protected void buildModels(Map<String, HomeModel> homeModelMap) {

        // A missing key yields null, and hasSimilarOrInterestedProduct then skips that section.
        HomeModel similarProducts = homeModelMap.get("similar_product");
        HomeModel membersAlsoBuyProducts = homeModelMap.get("members_also_buy");

        // This check comes first, so the members-also-buy row always sits above the
        // similar-products row when both are present.
        if (hasSimilarOrInterestedProduct(membersAlsoBuyProducts)) {
            addModel(CategoryModelFactory.create(
                    "members_also_buy",
                    homeModelMap,
                    epoxyListener,
                    repository,
                    null,
                    productDetailAnalyticsHelper,
                    PAGE_SELECTION_ALSO_BUY,
                    isExtendedEnable));
        }

        if (hasSimilarOrInterestedProduct(similarProducts)) {
            addModel(CategoryModelFactory.create(
                    "similar_product",
                    homeModelMap,
                    epoxyListener,
                    repository,
                    null,
                    productDetailAnalyticsHelper,
                    PAGE_SELECTION_SIMILAR,
                    isExtendedEnable));
        }
    }

    /**
     * False for a null model or an EMPTY status. Any other status lets the section through.
     */
    private boolean hasSimilarOrInterestedProduct(HomeModel homeModel) {
        return null != homeModel && homeModel.getStatus() != CategoryModel.LoadState.EMPTY;
    }

    /**
     * Nothing is added when the factory returns null or the category builds no model. The listener
     * is set before the second buildModel call, and the result of that second call is what gets
     * added.
     */
    private void addModel(CategoryModel categoryModel) {
        if (null != categoryModel) {
            if (null != categoryModel.buildModel()) {
                categoryModel.setListener(epoxyListener);
                categoryModel.buildModel().addTo(this);
            }
        }
    }

    /**
     * Every callback carries a screenName along with its event data.
     */
    public interface EpoxyListener {
        void onViewAllClicked(String screenName, String category, String alias);

        void onProductClicked(String screenName, Product product, int position);

        void onCartItemChanged(String screenName, String key, String skuId, int qty, String alias);

        void onLinkClicked(String screenName, String link, String alias);
    }
}
