/*
 * Abstract value type for a store's id, name, city, address and phone, plus optional manager
 * details, built only through the nested Builder. builder() returns a fresh
 * StoreDetailsBuilderValue. Its setters reject null for every field except the manager, and
 * build() fails if any of the five string fields was never set.
 */
package future.chat.plugin.chat.network.model;

public abstract class StoreDetailsModel {
    public static StoreDetailsModel.Builder builder(){
        return new StoreDetailsModelValue.StoreDetailsBuilderValue();
    }

    public abstract String id();

    public abstract String name();

    public abstract  String city();

    public abstract String address();

    public abstract String phone();

    public abstract StoreManagerModel storeManagerInfo();

    public  static abstract class Builder{
        public abstract StoreDetailsModel.Builder setId(String id);

        public abstract StoreDetailsModel.Builder setName(String name);

        public abstract StoreDetailsModel.Builder setCity(String city);

        public abstract StoreDetailsModel.Builder setAddress(String address);

        public abstract StoreDetailsModel.Builder setPhone(String phone);

        public abstract StoreDetailsModel.Builder setStoreManagerInfo(StoreManagerModel storeManagerModel);

        public abstract StoreDetailsModel build();
    }
}
