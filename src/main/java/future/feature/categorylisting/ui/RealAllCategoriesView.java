/*
 * Shows category entries in a vertical RecyclerView backed by AllCategoriesAdapter. Data enters
 * through showCategories, which hands the ListModel's values to the adapter. Taps travel back from
 * the adapter through onCategorySelected to the AllCategoriesListener given at construction. The
 * adapter is created once in the constructor, and every later showCategories call goes to that
 * same adapter.
 */
package future.feature.categorylisting.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.categorylisting.adapter.AllCategoriesAdapter;
import future.feature.product.network.model.ListModel;

import in.pkd.easyday.futuregroup.R;

public class RealAllCategoriesView extends ListenerBase<Object> implements
        AllCategoriesAdapter.CategorySelectListener,
        AllCategoriesView {
        @BindView(R.id.rv_category_l1)
        RecyclerView rvCategoryL1;
        /**
         * Receives every category tap; the listeners that ListenerBase keeps are not notified by
         * this class.
         */
        private final AllCategoriesListener listener;

        private AllCategoriesAdapter adapter;

        protected RealAllCategoriesView(LayoutInflater inflater, ViewGroup parentViewGroup, AllCategoriesListener listener) {
                super();
                setRootView(inflater.inflate(R.layout.fragment_all_categories, parentViewGroup, false));
                this.listener = listener;
                // Runs after setRootView because it uses rvCategoryL1, which belongs to the
                // inflated layout.
                setUpRecycler();
        }

        private void setUpRecycler() {
                rvCategoryL1.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new AllCategoriesAdapter(getContext(), this);
                rvCategoryL1.setAdapter(adapter);
        }

        @Override
        public void showCategories(ListModel listModel) {
                // A null listModel throws here, since getValues is called on it directly.
                adapter.setItems(listModel.getValues());
        }

        @Override
        public void onCategorySelected(String parentId, String categoryId, String categoryName) {
                listener.onCategorySelected(parentId, categoryId, categoryName);
        }

        public interface AllCategoriesListener {
                void onCategorySelected(String parentId, String categoryId, String categoryName);
        }
}
