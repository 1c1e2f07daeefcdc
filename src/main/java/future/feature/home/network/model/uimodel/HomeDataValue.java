/*
 * Holds the required container list and bases toString, equals and hashCode on that list alone.
 */
package future.feature.home.network.model.uimodel;

import java.util.List;

abstract class HomeDataValue extends HomeData {

    private final List<Container> containerList;

    /**
     * After the null check the list is stored by reference, so changes made through the caller's
     * reference show in containerList().
     */
    HomeDataValue(
            List<Container> containerList) {
        if (containerList == null) {
            throw new NullPointerException("Null containerList");
        }
        this.containerList = containerList;
    }

    @Override
    public List<Container> containerList() {
        return containerList;
    }

    @Override
    public String toString() {
        return "HomeData{"
                +("containerList=" + containerList)
                +"}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any HomeData whose list equals this one. By the List.equals contract, that
        // means the same size with pairwise equal containers in the same order.
        if (o instanceof HomeData) {
            HomeData that = (HomeData) o;
            return (containerList.equals(that.containerList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= containerList.hashCode();
        return h;
    }

}
