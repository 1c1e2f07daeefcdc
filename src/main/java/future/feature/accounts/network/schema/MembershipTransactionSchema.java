/*
 * Wraps a membership transaction response: the server's message plus the transaction data object.
 */
package future.feature.accounts.network.schema;

import future.feature.accounts.network.model.MembershipTransactionResponse;

public class MembershipTransactionSchema {

    private String responseMessage;

    private MembershipTransactionResponse responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public MembershipTransactionResponse getResponseData() {
        return responseData;
    }
}
