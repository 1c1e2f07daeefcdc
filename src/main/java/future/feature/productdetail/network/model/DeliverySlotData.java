/*
 * Holds one delivery or pickup slot as a mutable bean with twelve String values, each with a
 * getter and a setter, and toString dumps them all for logging. Nothing here checks or converts a
 * value, so times, capacity and slot counts stay as text and callers must parse them. Fields that
 * were never set read back as null.
 */
package future.feature.productdetail.network.model;

public class DeliverySlotData {

	private String date;

	private String deliveryTypeId;

	private String deliverySlotCalenderId;

	private String pickupMethod;

	private String startTime;

	/**
	 * Kept as text like capacity below, so a count such as "3" must be parsed before any
	 * arithmetic, and a non-numeric value fails only at that parse, not here.
	 */
	private String availableSlots;

	private String endTime;

	/**
	 * storeId and storeCode are separate fields; neither is derived from the other.
	 */
	private String storeId;

	private String deliveryStoreSlotId;

	private String capacity;

	private String status;

	private String storeCode;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDeliveryTypeId() {
		return deliveryTypeId;
	}

	public void setDeliveryTypeId(String deliveryTypeId) {
		this.deliveryTypeId = deliveryTypeId;
	}

	public String getDeliverySlotCalenderId() {
		return deliverySlotCalenderId;
	}

	public void setDeliverySlotCalenderId(String deliverySlotCalenderId) {
		this.deliverySlotCalenderId = deliverySlotCalenderId;
	}

	public String getPickupMethod() {
		return pickupMethod;
	}

	public void setPickupMethod(String pickupMethod) {
		this.pickupMethod = pickupMethod;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getAvailableSlots() {
		return availableSlots;
	}

	public void setAvailableSlots(String availableSlots) {
		this.availableSlots = availableSlots;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getDeliveryStoreSlotId() {
		return deliveryStoreSlotId;
	}

	public void setDeliveryStoreSlotId(String deliveryStoreSlotId) {
		this.deliveryStoreSlotId = deliveryStoreSlotId;
	}

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	/**
	 * Lists all twelve fields in declaration order, each wrapped in single quotes. Concatenation
	 * turns an unset field into the word null, e.g. date = 'null', so the method never throws on a
	 * partly filled object.
	 */
	@Override
	public String toString() {
		return
				"DeliverySlotData{" +
						"date = '" + date + '\'' +
						",deliveryTypeId = '" + deliveryTypeId + '\'' +
						",deliverySlotCalenderId = '" + deliverySlotCalenderId + '\'' +
						",pickupMethod = '" + pickupMethod + '\'' +
						",startTime = '" + startTime + '\'' +
						",availableSlots = '" + availableSlots + '\'' +
						",endTime = '" + endTime + '\'' +
						",storeId = '" + storeId + '\'' +
						",deliveryStoreSlotId = '" + deliveryStoreSlotId + '\'' +
						",capacity = '" + capacity + '\'' +
						",status = '" + status + '\'' +
						",storeCode = '" + storeCode + '\'' +
						"}";
	}
}
