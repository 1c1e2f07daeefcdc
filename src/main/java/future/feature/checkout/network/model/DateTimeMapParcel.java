/*
 * Concrete DateTimeMap that adds Android parceling on top of DateTimeMapValue, which keeps the map
 * and defines equality. writeToParcel writes the whole map with writeMap, and CREATOR reads it
 * back with readHashMap. As a result, a map of any Map type comes back as a HashMap after a round
 * trip.
 */
package future.feature.checkout.network.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Map;

final class DateTimeMapParcel extends
        DateTimeMapValue {

    DateTimeMapParcel(final Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap) {
        super(dateTimeMap);
    }

    @Override
    public void writeToParcel(final Parcel dest,
                              final int flags) {
        dest.writeMap(dateTimeMap());
    }

    public static final Creator<DateTimeMapParcel> CREATOR =
            new Creator<DateTimeMapParcel>() {
                @Override
                public DateTimeMapParcel createFromParcel(final Parcel parcel) {
                    // Values are rebuilt with DateTimeMap's class loader, which also loads
                    // DeliverySlotsModel from the same package. A null map read back here would
                    // make the DateTimeMapValue constructor throw.
                    return new DateTimeMapParcel(
                            parcel.readHashMap(
                                    DateTimeMap.class.getClassLoader())
                    );
                }

                @Override
                public DateTimeMapParcel[] newArray(final int size) {
                    return new DateTimeMapParcel[size];
                }
            };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
