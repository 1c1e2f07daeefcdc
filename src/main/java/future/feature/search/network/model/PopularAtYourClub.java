package future.feature.search.network.model;

/**
 * One popular search tag of a store type.
 */
public class PopularAtYourClub {

    private String searchTerm;

    public String getSearchTerm() {
        return searchTerm;
    }
}
