/*
 * Holds the parsed reply to a previously-bought-items request: a response code and message around
 * a data block that lists items and an item count. Each item carries purchase recency and
 * frequency strings, a stock flag, product identity, delivery and display text, and image,
 * attribute, variant and category lists. The getters return the stored references as they are, so
 * any string or list field may be null when it was never filled.
 */
package future.feature.quickbuy.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.ImagesItem;
import future.feature.product.network.model.MobileImagesItem;
import future.feature.product.network.schema.SimpleItemSchema;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class PreviousBoughtSchema {
    /**
     * A primitive int, so it reads 0 when no code was set.
     */
    private int responseCode;
    private String responseMessage;
    private PreBoughtData responseData;

    public PreBoughtData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class PreBoughtData {
        private List<PreBoughtItem> items;
        /**
         * Kept apart from items; nothing here keeps it equal to items.size().
         */
        private int itemsCount;

        public List<PreBoughtItem> getItems() {
            return items;
        }

        public int getItemsCount() {
            return itemsCount;
        }

    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class PreBoughtItem {
        /**
         * Both recency and frequency stay raw strings; no date or number parsing happens in this
         * class.
         */
        private String lastPurchasedOn;
        private String frequency;
        /**
         * A primitive boolean, so an item with no stock value reads as not in stock.
         */
        private boolean inStock;
        private String name;
        private String sku;
        private String brand;
        private String color;
        private String colorNameBrand;
        /**
         * A single String rather than a list, unlike the other multi-valued fields below.
         */
        private String groupedColorProducts;
        private String imageOrientation;
        private String deliveryType;
        private String deliveryDescription;
        private String description;
        private List<ImagesItem> images;
        private List<MobileImagesItem> mobileImages;
        private List<Attributes> attributes;
        /**
         * Reuses SimpleItemSchema from the product package, so changes to that schema change what
         * this item carries.
         */
        private List<SimpleItemSchema> simples;
        private List<String> categories;
        /**
         * Stored separately from sku, and nothing here ties it to any entry in simples.
         */
        private String simpleSku;

        public String getColor() {
            return color;
        }

        public String getColorNameBrand() {
            return colorNameBrand;
        }

        public String getGroupedColorProducts() {
            return groupedColorProducts;
        }

        public String getImageOrientation() {
            return imageOrientation;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getDeliveryDescription() {
            return deliveryDescription;
        }

        public List<String> getCategories() {
            return categories;
        }

        public String getLastPurchasedOn() {
            return lastPurchasedOn;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getSimpleSku() {
            return simpleSku;
        }

        public boolean isInStock() {
            return inStock;
        }

        public String getName() {
            return name;
        }

        public String getSku() {
            return sku;
        }

        public String getBrand() {
            return brand;
        }

        public String getDescription() {
            return description;
        }

        public List<ImagesItem> getImages() {
            return images;
        }

        public List<MobileImagesItem> getMobileImages() {
            return mobileImages;
        }

        public List<Attributes> getAttributes() {
            return attributes;
        }

        public List<SimpleItemSchema> getSimples() {
            return simples;
        }
    }
}
