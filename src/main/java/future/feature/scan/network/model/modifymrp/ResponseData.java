/*
 * Holds the list of CartDataItem entries; toString embeds the list's own toString output, one
 * entry after another.
 */
package future.feature.scan.network.model.modifymrp;

import java.util.List;

public class ResponseData{

	private List<CartDataItem> cartData;

	public List<CartDataItem> getCartData() {
		return cartData;
	}

	@Override
	public String toString(){
		return
				"FuturePayWalletTransactionResponse{" +
						"cartData = '" + cartData + '\'' +
						"}";
	}
}
