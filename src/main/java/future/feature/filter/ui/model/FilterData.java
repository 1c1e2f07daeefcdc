package future.feature.filter.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter screen state. Both maps may be null after the no-arg constructor but are non-null after
 * unparceling.
 */
public class FilterData implements Parcelable {
    public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel source) {
            return new FilterData(source);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };
    /**
     * Key is the filter key name, list holds the filter keys under it.
     */
    public Map<String, List<FilterKey>> optionsByKey;
    /**
     * Key is the filter key name, list holds the values applied under it.
     */
    public Map<String, List<FilterValue>> appliedByKey;

    public FilterData() {
    }

    /**
     * Maps are created before reading, so they are never null here.
     */
    protected FilterData(Parcel in) {
        this.optionsByKey = new HashMap<>();
        // Read order must match writeToParcel: options first, then applied. The class loader lets
        // the nested FilterKey and FilterValue items be rebuilt.
        in.readMap(optionsByKey, Thread.currentThread().getContextClassLoader());
        this.appliedByKey = new HashMap<>();
        in.readMap(appliedByKey, Thread.currentThread().getContextClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(optionsByKey);
        dest.writeMap(appliedByKey);
    }
}
