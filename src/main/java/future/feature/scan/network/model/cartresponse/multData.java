/*
 * Delivery slot details for a group of SKUs, decoded from JSON: the SKU list plus the slot date
 * and start and end times as strings.
 */
package future.feature.scan.network.model.cartresponse;

import java.util.List;

public class multData{
	private List<String> sku;

	public List<String> getSku() {
		return sku;
	}

	/**
	 * Object-typed, so the decoded value may be any generic JSON form.
	 */
	private Object deliverySlot;

	private String deliverySlotDate;

	private String	deliverySlotStartTime;

	private String	deliverySlotEndTime;

	public Object getDeliverySlot() {
		return deliverySlot;
	}

	public String getDeliverySlotDate() {
		return deliverySlotDate;
	}

	public String getDeliverySlotStartTime() {
		return deliverySlotStartTime;
	}

	public String getDeliverySlotEndTime() {
		return deliverySlotEndTime;
	}
}
