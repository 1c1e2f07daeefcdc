package future.design.template.t8.model;

public abstract class Item {
    /**
     * The only way to create an Item outside this package. All three values must be set before
     * build.
     */
    public static Builder builder() {
        return new ItemValue.Builder();
    }

    public abstract String getPackSize();

    public abstract String getProductName();

    public abstract String getBrandName();

    public static abstract class Builder {

        public abstract Builder setPackSize(String packSize);

        public abstract Builder setProductName(String productName);

        public abstract Builder setBrandName(String brandName);

        public abstract Item build();
    }
}
