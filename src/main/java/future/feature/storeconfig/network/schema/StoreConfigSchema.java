package future.feature.storeconfig.network.schema;

/**
 * Which features a store turns on.
 */
public class StoreConfigSchema {

    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        private boolean chatEnabled;

        private boolean ecosystem;

        private boolean couponEnabled;

        public boolean isChatEnabled() {
            return chatEnabled;
        }

        public boolean isEcosystem() {
            return ecosystem;
        }

        public boolean isCouponEnabled() {
            return couponEnabled;
        }
    }
}
