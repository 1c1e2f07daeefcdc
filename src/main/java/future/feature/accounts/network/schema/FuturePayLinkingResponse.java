/*
 * Holds only the server's response message from the linking call.
 */
package future.feature.accounts.network.schema;

public class FuturePayLinkingResponse {

    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
