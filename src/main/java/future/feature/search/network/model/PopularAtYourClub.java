package future.feature.search.network.model;

/**
 * One popular search tag of a store type.
 */
public class PopularAtYourClub {
}
