/*
 * Moshi model of one pack of a product, held in Result.simples. It holds the stock count,
 * barcodes, two image lists, three prices, pack size, sku, promotions and store code.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import java.util.List;

/** One pack (variant) of a product. */
@JsonClass(generateAdapter = true)
public class Simple {
    /**
     * The only numeric field; all the prices are strings, so comparing or summing them needs
     * parsing first.
     */
    private final int availableQuantity;
    /**
     * A list, so one pack can carry several barcodes.
     */
    private final List<String> ean;
    private final List<String> images;
    private final String memberPrice;
    /**
     * Kept apart from images; T6's baseUrl is the base for both lists' paths.
     */
    private final List<String> mobileImages;
    private final String packSize;
    private final String price;
    /**
     * The pack's own sku, separate from the product's sku in Result.
     */
    private final String sku;
    /**
     * Sits beside price and memberPrice; this class does not choose which of the three to show.
     */
    private final String specialPrice;
    private final List<String> promotions;
    private final String storeCode;

    /**
     * Eleven positional arguments, several of them the same type: price, sku and specialPrice are
     * adjacent Strings, so a swapped argument compiles unnoticed.
     */
    public Simple(int availableQuantity, List<String> ean, List<String> images, String memberPrice, List<String> mobileImages, String packSize, String price, String sku, String specialPrice, List<String> promotions, String storeCode) {
        this.availableQuantity = availableQuantity;
        this.ean = ean;
        this.images = images;
        this.memberPrice = memberPrice;
        this.mobileImages = mobileImages;
        this.packSize = packSize;
        this.price = price;
        this.sku = sku;
        this.specialPrice = specialPrice;
        this.promotions = promotions;
        this.storeCode = storeCode;
    }

    public final int getAvailableQuantity() {
        return availableQuantity;
    }

    public final List<String> getEan() {
        return ean;
    }

    public final List<String> getImages() {
        return images;
    }

    public final String getMemberPrice() {
        return memberPrice;
    }

    public final List<String> getMobileImages() {
        return mobileImages;
    }

    public final String getPackSize() {
        return packSize;
    }

    public final String getPrice() {
        return price;
    }

    public final String getSku() {
        return sku;
    }

    public final String getSpecialPrice() {
        return specialPrice;
    }

    public final List<String> getPromotions() {
        return promotions;
    }

    public final String getStoreCode() {
        return storeCode;
    }
}
