package future.feature.basket.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class FiltersData implements Parcelable {
    public abstract String name();

    public abstract List<String> values();

    /**
     * A filter by name and its chosen values. Neither may be null.
     */
    public static FiltersData create(String name, List<String> values) {
        return new NameListItem(name, values);
    }
}
