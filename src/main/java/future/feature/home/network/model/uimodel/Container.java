/*
 * Parcelable description of one block: type strings, a data source, an optional constraints list
 * and deep link, and lists of data items and nested widgets. Instances come from builder(), which
 * returns a fresh ContainerBuilder on each call. Its setters chain, and build() checks that the
 * required fields were set.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

import java.util.List;

public abstract class Container implements Parcelable {

    public abstract String containerType();
    public abstract String dataSourceId();
    public abstract String dataSourceData();
    public abstract String widgetType();
    public abstract List<Constraints> constraintsList();
    public abstract List<Data> dataList();
    public abstract List<Widgets> widgetList();
    public abstract String deepLink();

    public static Builder builder(){
        return new ContainerValue.ContainerBuilder();
    }

    /**
     * Each setter returns the builder for chaining, and setters for required fields throw on null
     * at once.
     */
    public abstract static class Builder{
        public abstract Builder containerType(String type);
        public abstract Builder dataSourceId(String id);
        public abstract Builder dataSourceData(String data);
        public abstract Builder widgetType(String type);
        public abstract Builder constraintsList(List<Constraints> constraintsList);
        public abstract Builder dataList(List<Data> dataList);
        public abstract Builder widgetList(List<Widgets> widgetList);
        public abstract Builder deepLink(String link);

        public abstract Container build();
    }
}
