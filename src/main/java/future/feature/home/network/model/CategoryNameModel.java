package future.feature.home.network.model;

/**
 * A category's id and display name, as the category-name call returns them.
 */
public class CategoryNameModel {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
