package future.feature.basket.network.model;

import android.os.Parcelable;

public abstract class PriceFilterData implements Parcelable {
    public abstract String name();

    public abstract FilterValueData values();

    /**
     * A range filter by name. Neither may be null.
     */
    public static PriceFilterData create(String name, FilterValueData values) {
        return new NameValueParcel(name, values);
    }
}
