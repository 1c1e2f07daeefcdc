/*
 * Carries no fields, and toString always returns the same fixed text.
 */
package future.feature.scan.network.model.emptycart;

public class ResponseData {

	@Override
 	public String toString(){
		return 
			"FuturePayWalletTransactionResponse{" + 
			"}";
		}
}
