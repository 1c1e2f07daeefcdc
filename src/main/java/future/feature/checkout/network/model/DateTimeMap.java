/*
 * Parcelable value wrapping a map from string keys to lists of DeliverySlotsModel. The public way
 * to get one is builder(), which hands out the builder from DateTimeMapValue.
 */
package future.feature.checkout.network.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public abstract class DateTimeMap implements Parcelable {

    public static Builder builder() {
        return new DateTimeMapValue.DateTimeMapBuilderImpl();
    }

    public abstract Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap();

    public static abstract class Builder {
        public abstract Builder dateTimeMap(final Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap);

        public abstract DateTimeMap build();
    }
}
