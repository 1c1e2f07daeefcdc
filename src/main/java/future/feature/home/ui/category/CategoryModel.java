/*
 * Base for home-screen sections that turn one loaded item into an Epoxy model according to a load
 * state. Subclasses supply the item cast in bindItem, the content model and the shimmer
 * placeholder, and buildModel chooses among them.
 */
package future.feature.home.ui.category;

import com.airbnb.epoxy.EpoxyModel;

import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;

public abstract class CategoryModel {
    private final BaseItem item;
    private String categoryId;
    private LoadState state;
    private WidgetsEpoxyController.EpoxyListener listener;

    public CategoryModel(String categoryId, BaseItem item, LoadState state) {
        this.categoryId = categoryId;
        this.item = item;
        this.state = state;
    }

    public void setListener(WidgetsEpoxyController.EpoxyListener listener) {
        this.listener = listener;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public LoadState getState() {
        return state;
    }

    // Loaded content once the item has arrived, a shimmer placeholder while it is still being fetched.
    public EpoxyModel buildModel() {
        // Content is built only when the state is SUCCESS and an item exists, and bindItem always
        // runs first so buildContent can read the cast item. EMPTY, FAILURE, or SUCCESS with a
        // null item all yield null, so callers must skip null models.
        if (getState() == LoadState.SUCCESS && item != null) {
            bindItem(item);
            return this.buildContent();
        } else if (getState() == LoadState.FETCHING) {
            return this.buildShimmer("shimmer_" + categoryId);
        } else return null;
    }

    public abstract EpoxyModel buildShimmer(String categoryId);

    public abstract void bindItem(BaseItem item);

    public abstract EpoxyModel buildContent();


    public enum LoadState {
        EMPTY, SUCCESS, FAILURE, FETCHING
    }

}
