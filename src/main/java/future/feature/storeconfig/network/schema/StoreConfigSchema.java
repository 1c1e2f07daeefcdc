package future.feature.storeconfig.network.schema;

/**
 * Which features a store turns on.
 */
public class StoreConfigSchema {

    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }
}
