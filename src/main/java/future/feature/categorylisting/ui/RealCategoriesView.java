/*
 * Renders the categories screen: a toolbar with search and cart actions, a ViewPager of two tabs,
 * and an error panel whose visibility is swapped with the tab content. Toolbar taps become calls
 * on every registered CategoriesListener. The caller pushes state in through showTabs,
 * showErrorState, setCartCount and selectAllCategories. The toolbar is wired in the constructor,
 * so the cart helpers can look up the menu_cart action view afterwards.
 */
package future.feature.categorylisting.ui;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import future.commons.adapter.TabPagerAdapter;
import future.commons.factory.ListenerBase;
import future.feature.categorylisting.AllCategoriesFragment;
import future.feature.categorylisting.BrandsFragment;

import in.pkd.easyday.futuregroup.R;

public class RealCategoriesView extends ListenerBase<CategoriesView.CategoriesListener> implements CategoriesView {

        @BindView(R.id.tabs_categories)
        TabLayout tabsCategories;
        @BindView(R.id.vp_categories)
        ViewPager vpCategories;
        @BindView(R.id.tool_bar)
        Toolbar toolbar;
        @BindView(R.id.ll_error_state)
        LinearLayout llErrorState;
        @BindView(R.id.ll_categories)
        LinearLayout llCategories;

        /**
         * Used to build a new TabPagerAdapter each time showTabs runs.
         */
        private final FragmentManager fragmentManager;

        public RealCategoriesView(LayoutInflater inflater, ViewGroup parentViewGroup, FragmentManager fragmentManager) {
                super();
                this.fragmentManager = fragmentManager;
                setRootView(inflater.inflate(R.layout.categories_fragment, parentViewGroup, false));
                // Needs the inflated root, since the toolbar is one of its bound views.
                setUpToolbar();
        }

        private void setUpToolbar() {
                toolbar.inflateMenu(R.menu.menu_toolbar_search);
                // The cart item shows a custom action view, so its taps are wired here through
                // that view's own click listener and reach notifyCartClicked from it.
                toolbar.getMenu().findItem(R.id.menu_cart).getActionView().setOnClickListener(this::onCartClick);
                toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
                toolbar.setTitle(R.string.categories);
        }


        private void onCartClick(View view) {
                notifyCartClicked();
        }

        private boolean onMenuItemClick(MenuItem item) {
                // Only the search item notifies listeners; any other item is still reported as
                // handled by returning true.
                if (item.getItemId() == R.id.menu_search) {
                        notifySearchClicked();
                }
                return true;
        }

        private void setupTabs(AllCategoriesFragment allCategoriesFragment, BrandsFragment brandsFragment) {
                // Shows the content and hides the error panel, the reverse of showErrorState.
                llCategories.setVisibility(View.VISIBLE);
                llErrorState.setVisibility(View.GONE);
                TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager);
                // Tab order is fixed: All Categories at index 0 and Brands at index 1, which
                // selectAllCategories depends on.
                tabPagerAdapter.addFragment(allCategoriesFragment, getString(R.string.all_categories));
                tabPagerAdapter.addFragment(brandsFragment, getString(R.string.brands));

                vpCategories.setAdapter(tabPagerAdapter);
                // Builds the tabs from the pager adapter's pages, so it must follow setAdapter.
                tabsCategories.setupWithViewPager(vpCategories);
        }

        @Override
        public void showTabs(AllCategoriesFragment allCategoriesFragment, BrandsFragment brandsFragment) {
                setupTabs(allCategoriesFragment, brandsFragment);
        }

        @Override
        public void showErrorState() {
                llErrorState.setVisibility(View.VISIBLE);
                llCategories.setVisibility(View.GONE);
        }

        private void notifySearchClicked() {
                // Calls every listener that getListeners returns.
                for (CategoriesListener l : getListeners()) {
                        l.onSearchClicked();
                }
        }

        private void notifyCartClicked() {
                for (CategoriesListener l : getListeners()) {
                        l.onCartClicked();
                }
        }

        @Override
        public void setCartCount(int count) {
                AppCompatTextView textView = toolbar.getMenu().findItem(R.id.menu_cart).getActionView().findViewById(R.id.tv_cart_quantity);
                // A count of 0 hides the badge; any other value is shown as its text, for example
                // 3 becomes "3", and a negative count is shown as well.
                if (count != 0) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(String.valueOf(count));
                } else {
                        textView.setVisibility(View.GONE);
                }
        }

        @Override
        public void selectAllCategories() {
                // Index 0 is the All Categories tab, added first in setupTabs.
                vpCategories.setCurrentItem(0);
        }

        @Override
        public void setCartIcon(boolean isAuthenticated) {
                ImageView imageView = toolbar.getMenu().findItem(R.id.menu_cart).getActionView().findViewById(R.id.iv_cart);
                imageView.setImageResource(R.drawable.svg_cart);
        }

        @Override
        public void reset() {

        }
}
