/*
 * Parcelable text item with a label, type, value, deep link and default value. builder() returns a
 * new DataBuilder; only label and type are required, and build() throws if either is unset.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

public abstract class Data implements Parcelable{
    public abstract String label();
    public abstract String type();
    public abstract String value();
    public abstract String deepLink();
    public abstract String defaultValue();

    public static Builder builder(){
        return new DataValue.DataBuilder();
    }

    public abstract static class Builder{
        public abstract Builder label(String label);
        public abstract Builder type(String type);
        public abstract Builder value(String value);
        public abstract Builder deepLink(String link);
        public abstract Builder defaultValue(String defaultValue);

        public abstract Data build();
    }
}
