/*
 * Parcelable widget with a type, an optional list of data items and an optional deep link.
 * builder() returns a new WidgetsBuilder, in which only widgetType is required.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

import java.util.List;

public abstract class Widgets implements Parcelable {
    public abstract String widgetType();
    public abstract List<Data> dataList();
    public abstract String deepLink();

    public static Builder builder(){
        return new WidgetsValue.WidgetsBuilder();
    }

    public abstract static class Builder{
        public abstract Builder widgetType(String type);
        public abstract Builder dataList(List<Data> dataList);
        public abstract Builder deepLink(String deepLink);

        public abstract Widgets build();
    }
}
