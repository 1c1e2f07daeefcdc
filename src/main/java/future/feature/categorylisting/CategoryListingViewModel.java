/*
 * Holds activity-scoped state shared by the category listing screen and its two tabs.
 * CategoryListingFragment sets the categories and brands lists from the loaded filters. The
 * selected category is read when the category tree is fetched. Every setter uses setValue, so each
 * must be called on the main thread, and active observers receive the new value at once.
 */
package future.feature.categorylisting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import future.feature.home.network.model.CategoryName;
import future.feature.product.network.model.ListModel;

public class CategoryListingViewModel extends ViewModel {

    private final MutableLiveData<ListModel> categories = new MutableLiveData<>();
    private final MutableLiveData<ListModel> brands = new MutableLiveData<>();
    /**
     * Only this field has public accessors; the categories and brands accessors are
     * package-private.
     */
    private final MutableLiveData<CategoryName> selectedCategory = new MutableLiveData<>();

    public LiveData<CategoryName> getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(CategoryName selectedCategory) {
        this.selectedCategory.setValue(selectedCategory);
    }


    LiveData<ListModel> getCategories() {
        return categories;
    }

    void setCategories(final ListModel categories) {
        this.categories.setValue(categories);
    }


    LiveData<ListModel> getBrands() {
        return brands;
    }

    void setBrands(final ListModel brands) {
        this.brands.setValue(brands);
    }

}
