/*
 * Read-only model of one line in an add-to-cart response: product identity, pricing, quantity,
 * stock, delivery and promotions. Nothing in the class assigns its fields, so they keep Java
 * defaults (null or 0) unless a reflection-based JSON binder fills them by field name. The getters
 * return the values as stored, and toString lists every field for logging.
 */
package future.feature.scan.network.model.addtocartresponse;

import java.util.List;

public class CartDataItem{

	/**
	 * Prices are held as strings exactly as received. Callers must parse them before doing
	 * arithmetic, and a missing price stays null rather than zero.
	 */
	private String unitPrice;

	private String packSize;

	private String image;

	/**
	 * When the response lacks this key the int stays 0, which cannot be told apart from a zero
	 * that was actually sent. The same holds for the other int fields below.
	 */
	private int quantity;

	private String deliverySlotCalenderId;

	private String totalPrice;

	/**
	 * Promotion lists have Object elements, so each entry holds whatever structure the JSON binder
	 * builds for it and must be inspected at runtime.
	 */
	private List<Object> applicablePromotions;

	private String deliveryType;

	private String shippingType;

	private String skuOldTotalPrice;

	private String totalMemberPrice;

	private String unitMemberPrice;

	private int deliveryTypeId;

	private int shippingTypeId;

	private List<Object> promotions;

	private String ean;

	private int availableInventory;

	private String deliverySlot;

	private String name;

	private String sku;

	private String brand;

	private List<String> lesserMrps;

	private String status;

	public String getUnitPrice(){
		return unitPrice;
	}

	public String getPackSize(){
		return packSize;
	}

	public String getImage(){
		return image;
	}

	public int getQuantity(){
		return quantity;
	}

	public String getDeliverySlotCalenderId(){
		return deliverySlotCalenderId;
	}

	public String getTotalPrice(){
		return totalPrice;
	}

	/**
	 * The stored list itself is returned, not a copy, so changes made by a caller are seen by
	 * every holder of this item.
	 */
	public List<Object> getApplicablePromotions(){
		return applicablePromotions;
	}

	public String getDeliveryType(){
		return deliveryType;
	}

	public String getShippingType(){
		return shippingType;
	}

	public String getSkuOldTotalPrice(){
		return skuOldTotalPrice;
	}

	public String getTotalMemberPrice(){
		return totalMemberPrice;
	}

	public String getUnitMemberPrice(){
		return unitMemberPrice;
	}

	public int getDeliveryTypeId(){
		return deliveryTypeId;
	}

	public int getShippingTypeId(){
		return shippingTypeId;
	}

	public List<Object> getPromotions(){
		return promotions;
	}

	public String getEan(){
		return ean;
	}

	public int getAvailableInventory(){
		return availableInventory;
	}

	public String getDeliverySlot(){
		return deliverySlot;
	}

	public String getName(){
		return name;
	}

	public String getSku(){
		return sku;
	}

	public String getBrand(){
		return brand;
	}

	public List<String> getLesserMrps(){
		return lesserMrps;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"CartDataItem{" + 
			"unitPrice = '" + unitPrice + '\'' + 
			",packSize = '" + packSize + '\'' + 
			",image = '" + image + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",deliverySlotCalenderId = '" + deliverySlotCalenderId + '\'' + 
			",totalPrice = '" + totalPrice + '\'' + 
			",applicable_promotions = '" + applicablePromotions + '\'' + 
			",deliveryType = '" + deliveryType + '\'' + 
			",shippingType = '" + shippingType + '\'' + 
			",skuOldTotalPrice = '" + skuOldTotalPrice + '\'' + 
			",totalMemberPrice = '" + totalMemberPrice + '\'' + 
			",unitMemberPrice = '" + unitMemberPrice + '\'' + 
			",deliveryTypeId = '" + deliveryTypeId + '\'' + 
			",shippingTypeId = '" + shippingTypeId + '\'' + 
			",promotions = '" + promotions + '\'' + 
			",ean = '" + ean + '\'' + 
			",availableInventory = '" + availableInventory + '\'' + 
			",deliverySlot = '" + deliverySlot + '\'' + 
			",name = '" + name + '\'' + 
			",sku = '" + sku + '\'' + 
			",brand = '" + brand + '\'' + 
			",lesserMrps = '" + lesserMrps + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
