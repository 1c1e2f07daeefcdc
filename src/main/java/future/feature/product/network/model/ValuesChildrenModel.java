/*
 * Parcelable name-and-id pair whose create() factory builds an IdNameParcel, passing name first,
 * then id.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

public abstract class ValuesChildrenModel implements Parcelable {
    public abstract String getName();
    public abstract String getId();

    public static ValuesChildrenModel create(String name, String id) {
        return new IdNameParcel( name,  id);
    }
}
