/*
 * Wraps a wallet response: the server's message plus its data object.
 */
package future.feature.accounts.network.schema;

import com.squareup.moshi.Json;

import future.feature.accounts.network.model.FuturePayWalletResponse;

public class FuturePayWalletTransactionSchema {

    private String responseMessage;

    /**
     * The annotation makes Moshi read the JSON key responseData into this differently named field.
     */
    @Json(name = "responseData")
    private FuturePayWalletResponse futurePayWalletResponse;

    public String getResponseMessage() {
        return responseMessage;
    }

    public FuturePayWalletResponse getFuturePayWalletResponse() {
        return futurePayWalletResponse;
    }
}
