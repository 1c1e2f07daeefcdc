/*
 * Parcelable top-level result wrapping the list of containers; create builds an instance, which
 * rejects a null list.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

import java.util.List;

public abstract class HomeData implements Parcelable {
    public static HomeData create(List<Container> containers) {
        return new HomeDataImpl(containers);
    }

    public abstract List<Container> containerList();
}
