/*
 * Nests one SKU and its MRP as itemPrice.item, the shape the modify-MRP body takes. itemPrice is
 * created with the object and is final, so callers only set its item.
 */
package future.feature.scan.network.model.modifymrp;

/**
 * Body of the modify-MRP call: the new MRP of one scanned item.
 */
public class ModifyCartItemMrp {

	private final ItemPriceBean itemPrice = new ItemPriceBean();

	public ItemPriceBean getItemPrice(){
		return itemPrice;
	}

	public static class ItemPriceBean {

		private ItemBean item;

		public ItemBean getItem(){
			return item;
		}

		public void setItem(ItemBean item){
			this.item = item;
		}

		public static class ItemBean {

			private String sku;

			private double mrp;

			public String getSku(){
				return sku;
			}

			public void setSku(String sku){
				this.sku = sku;
			}

			public void setMrp(double mrp){
				this.mrp = mrp;
			}
		}
	}
}
