/*
 * Parcelable value entry, the element type of FilterListModel's values, with id, name, image and
 * child entries; create() builds a ValuesParcel from all four arguments in declared order.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class ValuesModel implements Parcelable {
    public abstract String getId();
    public abstract String getName();
    public abstract String getImage();
    public abstract List<ValuesChildrenModel> getChildren();

    public static ValuesModel create(String id, String name, String image, List<ValuesChildrenModel> children) {
        return new ValuesParcel(id, name, image, children);
    }
}
