/*
 * Holds one shipment entry: a delivery slot date with start and end times, the slot itself, a SKU,
 * an amount and a delivery charge. No code here assigns the fields, so they stay null or zero
 * unless a reflection-based JSON binder fills them.
 */
package future.feature.scan.network.model.addtocartresponse;

public class jsonMember{

	private String deliverySlotDate;

	private String deliverySlotStartTime;

	/**
	 * Typed as Object, so its runtime shape depends on the parser and must be checked before use.
	 */
	private Object deliverySlot;

	private String deliverySlotEndTime;

	private String sku;

	/**
	 * amount is a double while deliveryCharge is an int, so the two fields cannot be compared or
	 * added without a conversion.
	 */
	private double amount;

	private int deliveryCharge;

	public String getDeliverySlotDate(){
		return deliverySlotDate;
	}

	public String getDeliverySlotStartTime(){
		return deliverySlotStartTime;
	}

	public Object getDeliverySlot(){
		return deliverySlot;
	}

	public String getDeliverySlotEndTime(){
		return deliverySlotEndTime;
	}

	public String getSku(){
		return sku;
	}

	public double getAmount(){
		return amount;
	}

	public int getDeliveryCharge(){
		return deliveryCharge;
	}

	@Override
 	public String toString(){
		return 
			"jsonMember{" + 
			"deliverySlotDate = '" + deliverySlotDate + '\'' + 
			",deliverySlotStartTime = '" + deliverySlotStartTime + '\'' + 
			",deliverySlot = '" + deliverySlot + '\'' + 
			",deliverySlotEndTime = '" + deliverySlotEndTime + '\'' + 
			",sku = '" + sku + '\'' + 
			",amount = '" + amount + '\'' + 
			",deliveryCharge = '" + deliveryCharge + '\'' + 
			"}";
		}
}
