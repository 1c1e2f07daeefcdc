/*
 * Per-SKU charge data decoded from JSON; the boxed Integer amounts read as null when their keys
 * are absent.
 */
package future.feature.scan.network.model.cartresponse;

public class multiShipmentDetails{

	private String sku;

	private Integer	deliveryCharge;

	private Integer	amount;

	public Integer getAmount() {
		return amount;
	}

	public Integer getDeliveryCharge() {
		return deliveryCharge;
	}

	public String getSku() {
		return sku;
	}
}
