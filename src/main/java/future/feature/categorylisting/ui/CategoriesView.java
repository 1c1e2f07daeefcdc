/*
 * Contract for the categories screen: it hosts two tabs, toggles an error state, updates the cart
 * badge and icon, and reports search and cart taps to registered CategoriesListener objects.
 */
package future.feature.categorylisting.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.categorylisting.AllCategoriesFragment;
import future.feature.categorylisting.BrandsFragment;

public interface CategoriesView extends ListenerRegistry<CategoriesView.CategoriesListener> {
    void showTabs(AllCategoriesFragment allCategoriesFragment, BrandsFragment brandsFragment);

    void showErrorState();

    void setCartCount(int count);

    void selectAllCategories();

    void setCartIcon(boolean isAuthenticated);

    void reset();

    interface CategoriesListener {
        void onSearchClicked();

        void onCartClicked();
    }
}
