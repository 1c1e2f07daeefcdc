/*
 * Wraps a membership detail response: the server's message plus the membership data object.
 */
package future.feature.accounts.network.schema;

import future.feature.accounts.network.model.MembershipDetailResponse;

public class MembershipDetailSchema {

    private String responseMessage;

    private MembershipDetailResponse responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public MembershipDetailResponse getResponseData() {
        return responseData;
    }
}
