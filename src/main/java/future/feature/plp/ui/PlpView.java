/*
 * Contract for the product-listing screen's view. Callers choose a listing through one of the show
 * methods, handing over the parameters and a child FragmentManager. They also push cart count,
 * cart icon state, search query, search type and source into the view, and can ask it to show a
 * retry state. Listeners registered through ListenerRegistry receive search and basket requests.
 */
package future.feature.plp.ui;

import androidx.fragment.app.FragmentManager;

import future.commons.factory.ListenerRegistry;
import future.feature.category.network.schema.Category;
import future.feature.home.network.model.CategoryName;
import future.feature.basket.network.model.ItemData;
import future.feature.plp.ApiRequestType;
import future.feature.plp.ScreenTracker;
import future.feature.plp.SourceType;
import future.feature.search.SearchType;

public interface PlpView extends ListenerRegistry<PlpView.PlpViewListener> {

    void showSearch(ItemData inParam, FragmentManager childFragmentManager);

    void showRequestTab(ItemData inParam, ApiRequestType apiRequestType, FragmentManager childFragmentManager,
            String sku, ScreenTracker screenTracker);

    void showCategory(ItemData inParam, Category category, String pdpCategory,
            CategoryName categoryName, int position, FragmentManager childFragmentManager);

    void showBrand(ItemData inParam, String brandName, String brandId, FragmentManager childFragmentManager);

    void setSourceType(SourceType sourceType);

    void setCartCount(int count);

    void showRetry();

    boolean isCategoryOnly(ItemData inParam);

    boolean isBrandOnly(ItemData inParam);

    void setSearchQuery(String searchQuery);

    void setSearchType(SearchType searchType);

    void setCartIcon(boolean enableCartIcon);

    /**
     * Callbacks raised by the view when the user asks to search or to open the basket.
     */
    interface PlpViewListener {
        void onSearchRequested();

        void onBasketClicked();
    }
}
