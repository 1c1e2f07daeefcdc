/*
 * Maps the store details response by JSON names into nested static classes: responseData holds a
 * store, and the store holds its manager. All fields are private and non-final, there are no
 * setters, and the RAVE validator from ChatRaveValidatorFactory checks the class.
 */
package future.chat.plugin.chat.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;
import future.chat.plugin.ChatRaveValidatorFactory;

/** api/v1/stores/{store_code}: the store and its manager. */
@Validated(factory = ChatRaveValidatorFactory.class)
public class StoreInfoSchema {
    /**
     * An absent responseCode reads as 0, since the field is a primitive int.
     */
    @Json(name = "responseCode")
    private int responseCode;
    @Json(name = "responseMessage")
    private String responseMessage;
    @Json(name = "responseData")
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Each level can be null when its JSON object is missing, so check getResponseData(), then
     * getStore(), then getManager() before reading further.
     */
    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        @Json(name = "store")
        private Store store;

        public Store getStore() {
            return store;
        }

        public static class Store {
            @Json(name = "id")
            private String id;
            @Json(name = "name")
            private String name;
            @Json(name = "address")
            private String address;
            @Json(name = "city")
            private String city;
            @Json(name = "phone")
            private String phone;
            /**
             * The manager has its own id, name and phone, under the same JSON names as the store's
             * fields but one level deeper, so the two never overwrite each other.
             */
            @Json(name = "manager")
            private Manager manager;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getPhone() {
                return phone;
            }

            public Manager getManager() {
                return manager;
            }

            /**
             * Reached only through a Store, e.g.
             * getResponseData().getStore().getManager().getPhone(), with each step possibly null.
             */
            public static class Manager {
                @Json(name = "id")
                private String id;
                @Json(name = "name")
                private String name;
                @Json(name = "phone")
                private String phone;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }
            }
        }
    }
}
