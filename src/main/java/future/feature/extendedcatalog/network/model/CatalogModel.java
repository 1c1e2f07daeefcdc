/*
 * An immutable AutoValue value type holding a catalog card's header, description and image URL.
 * Instances come only from the generated builder, which requires all three properties to be set
 * and non-null before build succeeds.
 */
package future.feature.extendedcatalog.network.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CatalogModel {

    public abstract String catalogHeader();

    public abstract String catalogDescription();

    public abstract String catalogImage();

    public static Builder builder() {
        return new AutoValue_CatalogModel.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder catalogHeader(String catalogHeader);
        public abstract Builder catalogDescription(String catalogDescription);
        public abstract Builder catalogImage(String catalogImage);
        public abstract CatalogModel build();
    }
}
