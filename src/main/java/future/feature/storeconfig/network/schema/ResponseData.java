/*
 * Response body for the store config, read by Moshi; only the chat, ecosystem and coupon flags
 * carry @Json names, while the other five fields map by their own field names.
 */
package future.feature.storeconfig.network.schema;

import com.squareup.moshi.Json;

public class ResponseData {

    private boolean isPickingAllowed;
    private boolean seeAllWalkInDeliveryRequests;
    private boolean walkInDeliveryForMembers;
    private boolean walkInDeliveryForNonMembers;
    private boolean seeAllPickingOrders;
    /**
     * The JSON key is_chat_enabled maps onto chatEnabled, and a missing key leaves the field
     * false.
     */
    @Json(name = "is_chat_enabled")
    private boolean chatEnabled;

    @Json(name = "isEcosystem")
    private boolean ecosystemEnabled;
    @Json(name = "mCouponEnabled")
    private boolean couponEnabled;

    /**
     * The doubled prefix in the getter name comes from the field being called isPickingAllowed.
     */
    public boolean isIsPickingAllowed() {
        return isPickingAllowed;
    }

    public boolean isSeeAllWalkInDeliveryRequests() {
        return seeAllWalkInDeliveryRequests;
    }

    public boolean isWalkInDeliveryForMembers() {
        return walkInDeliveryForMembers;
    }

    public boolean isWalkInDeliveryForNonMembers() {
        return walkInDeliveryForNonMembers;
    }

    public boolean isSeeAllPickingOrders() {
        return seeAllPickingOrders;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }
    public boolean isEcosystem() {
        return ecosystemEnabled;
    }

    public boolean isCouponEnabled() {
        return couponEnabled;
    }
}
