/*
 * Parcelable key/value pair; create returns the concrete instance, which rejects a null key or
 * value.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

public abstract class Constraints implements Parcelable {
    public static Constraints create(String key, String value){
        return new ConstraintsImpl(key, value);
    }

    public abstract String key();
    public abstract String value();
}
