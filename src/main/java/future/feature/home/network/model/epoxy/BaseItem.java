/*
 * Common base for items that expose an id and a title.
 */
package future.feature.home.network.model.epoxy;

public abstract class BaseItem {

    public abstract String id();

    public abstract String title();

}
