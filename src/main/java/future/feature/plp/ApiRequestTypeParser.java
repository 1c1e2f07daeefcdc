/*
 * Maps a request-type key to its ApiRequestType constant by exact, case-sensitive match.
 */
package future.feature.plp;

public final class ApiRequestTypeParser {
    public static ApiRequestType parse(String requestType) {
        // Each of the six known keys has its own constant, and any other string falls back to
        // DEFAULT. A null argument throws NullPointerException, because a switch on a null String
        // does.
        switch (requestType) {
            case "offers_for_you":
                return ApiRequestType.OFFERS_FOR_YOU;
            case "previously_bought":
                return ApiRequestType.PREVIOUS_BOUGHT;
            case "recently_viewed":
                return ApiRequestType.RECENTLY_VIEWED;
            case "new_in_store":
                return ApiRequestType.NEW_IN_STORE;
            case "similar_product":
                return ApiRequestType.SIMILAR_PRODUCT;
            case "members_also_buy":
                return ApiRequestType.MEMBERS_ALSO_BUY;
            default:
                return ApiRequestType.DEFAULT;
        }
    }
}
