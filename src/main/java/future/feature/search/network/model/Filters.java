package future.feature.search.network.model;

import java.util.List;

/**
 * The one filter a suggestion narrows its term by, e.g. a brand and its values.
 */
public final class Filters {

    private final String name;

    private final List<String> values;

    private Filters(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }

    public static Filters builder(String name, List<String> values) {
        return new Filters(name, values);
    }

    public String name() {
        return name;
    }

    public List<String> values() {
        return values;
    }
}
