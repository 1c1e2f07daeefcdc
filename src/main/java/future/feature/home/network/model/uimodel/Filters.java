/*
 * Plain holder of a filter name and its string values; getValue returns the values list.
 */
package future.feature.home.network.model.uimodel;

import java.util.List;

public class Filters {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public List<String> getValue() {
        return values;
    }
}
