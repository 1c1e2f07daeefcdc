/*
 * One cart line pairing a SKU with a list of lesser MRP values as strings; toString quotes both.
 */
package future.feature.scan.network.model.modifymrp;

import java.util.List;

public class CartDataItem{

	private String sku;

	private List<String> lesserMrps;

	public String getSku() {
		return sku;
	}

	public List<String> getLesserMrps() {
		return lesserMrps;
	}

	@Override
 	public String toString(){
		return 
			"CartDataItem{" +
			"sku = '" + sku + '\'' + 
			",lesserMrps = '" + lesserMrps + '\'' + 
			"}";
		}
}
