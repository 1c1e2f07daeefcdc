package future.feature.home.network.model;

import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.ui.category.CategoryModel;

/**
 * One rail of a page by id: its data once loaded and how far loading got. A new rail is fetching.
 */
public class HomeModel {

    private final String id;

    private BaseItem modelData;

    private CategoryModel.LoadState status = CategoryModel.LoadState.FETCHING;

    public HomeModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public BaseItem getModelData() {
        return modelData;
    }

    public void setData(BaseItem modelData) {
        this.modelData = modelData;
    }

    public CategoryModel.LoadState getStatus() {
        return status;
    }

    public void updateStatus(CategoryModel.LoadState status) {
        this.status = status;
    }
}
