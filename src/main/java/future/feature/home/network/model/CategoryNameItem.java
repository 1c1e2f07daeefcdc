package future.feature.home.network.model;

/**
 * A category id with the name the app shows for it.
 */
public final class CategoryNameItem {

    private final int categoryId;

    private final String name;

    private CategoryNameItem(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public static CategoryNameItem create(int categoryId, String name) {
        return new CategoryNameItem(categoryId, name);
    }

    public int categoryId() {
        return categoryId;
    }

    public String name() {
        return name;
    }
}
