/*
 * Abstract value type for a store manager's id, name and phone, built through create(), which
 * accepts null for any of the three.
 */
package future.chat.plugin.chat.network.model;

public abstract class StoreManagerModel {

    public static StoreManagerModel create(String id, String name, String phone){
        return new StoreManagerModelValue(id, name, phone);
    }

    public abstract String id();

    public abstract String name();

    public abstract String phone();
}
