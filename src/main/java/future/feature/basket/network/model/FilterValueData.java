package future.feature.basket.network.model;

import android.os.Parcelable;

public abstract class FilterValueData implements Parcelable {
    public abstract String from();

    public abstract String to();

    /**
     * A from/to range, e.g. a price band. Neither end may be null.
     */
    public static FilterValueData create(String from, String to) {
        return new FromToPair(from, to);
    }
}
