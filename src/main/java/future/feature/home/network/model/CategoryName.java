/*
 * Wraps a list of CategoryNameItem entries behind a static factory, storing and returning the same
 * list reference it was given.
 */
package future.feature.home.network.model;

import java.util.List;

/**
 * The display names of the category tree.
 */
public final class CategoryName {

    private final List<CategoryNameItem> categoryTree;

    private CategoryName(List<CategoryNameItem> categoryTree) {
        this.categoryTree = categoryTree;
    }

    /**
     * The constructor is private, so this is the only way to build an instance.
     */
    public static CategoryName create(List<CategoryNameItem> categoryTree) {
        return new CategoryName(categoryTree);
    }

    public List<CategoryNameItem> categoryTree() {
        return categoryTree;
    }
}
