/*
 * Moshi model of one line of a past order, held in Order.items; all three values, pack size
 * included, are strings.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;

/** One line of a past order. */
@JsonClass(generateAdapter = true)
public class Item {
    private final String packSize;
    private final String productName;
    private final String brandName;

    public Item(String packSize, String productName, String brandName) {
        this.packSize = packSize;
        this.productName = productName;
        this.brandName = brandName;
    }

    public final String getPackSize() {
        return packSize;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getBrandName() {
        return brandName;
    }
}
