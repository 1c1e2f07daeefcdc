/*
 * Request body that names a store by its code inside a StoreBean and adds a fixed store type. The
 * store can be replaced later through setStore.
 */
package future.feature.cart.network.schema;

public class ModifyCartRequest {
    /**
     * A constant variable, so getStoreType always returns "easyday".
     */
    private final String storeType = "easyday";
    private StoreBean store;

    public ModifyCartRequest(StoreBean store) {

        this.store = store;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public String getStoreType() {
        return storeType;
    }

    public static class StoreBean {

        /**
         * Mutable: set by the constructor and changeable through setStoreCode.
         */
        private String storeCode;

        public StoreBean(String storeCode) {
            this.storeCode = storeCode;

        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }
    }
}
