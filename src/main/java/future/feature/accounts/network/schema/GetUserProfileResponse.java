/*
 * Wraps a profile response: the server's message plus the parsed UserProfile data.
 */
package future.feature.accounts.network.schema;

import future.feature.accounts.network.model.UserProfile;

public class GetUserProfileResponse {

    private String responseMessage;

    private UserProfile responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public UserProfile getResponseData() {
        return responseData;
    }
}
