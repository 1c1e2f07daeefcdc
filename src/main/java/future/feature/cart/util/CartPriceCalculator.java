package future.feature.cart.util;

import android.text.TextUtils;

import future.commons.network.model.MessageHttpError;
import future.feature.cart.network.model.Attributes;
import future.feature.cart.network.model.MobileImagesItem;
import future.feature.cart.network.model.SimpleItemModel;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.SimpleItemSchema;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Price and error rules of the cart: which price a cart item shows, and which add-to-cart errors
 * are final.
 */
public final class CartPriceCalculator {

    /**
     * Response code of an add-to-cart refusal because the quantity is over the item's limit.
     */
    public static final String QUANTITY_LIMIT = "422";

    private CartPriceCalculator() {
    }

    /**
     * Members see the best price; others the nearest non-member price, or the best price when the
     * item has none.
     */
    public static String getBestPrice(CartSchema.ShipmentType.CartItem item, boolean member) {
        if (member || TextUtils.isEmpty(item.getNonMemberNearestPrice())) {
            return item.getBestPrice();
        }
        return item.getNonMemberNearestPrice();
    }

    public static boolean isQuantityLimitError(MessageHttpError error) {
        return error != null && QUANTITY_LIMIT.equals(error.getResponseCode());
    }

    /**
     * A quantity-limit refusal stays a refusal, so only other failures are worth another attempt.
     */
    public static boolean isRetryable(MessageHttpError error) {
        return !isQuantityLimitError(error);
    }

    /**
     * Members see the nearest price; others the non-member price, or the special price when the
     * item has none.
     */
    public static String nearestPrice(SimpleItemModel item, boolean member) {
        if (member) {
            return item.nearestPrice();
        }
        return item.nonMemberNearestPrice() != null ? item.nonMemberNearestPrice() : item.specialPrice();
    }

    public static List<SimpleItemModel> simpleModels(List<SimpleItemSchema> simples) {
        List<SimpleItemModel> models = new ArrayList<>();
        for (SimpleItemSchema simple : simples) {
            models.add(SimpleItemModel.builder()
                    .availableQuantity(simple.getAvailableQuantity())
                    .ean(simple.getEan())
                    .images(simple.getImages())
                    .nearestPrice(simple.getNearestPrice())
                    .memberPrice(simple.getMemberPrice())
                    .mobileImages(simple.getMobileImages())
                    .packSize(simple.getPackSize())
                    .price(simple.getPrice())
                    .promotions(simple.getPromotions())
                    .sku(simple.getSku())
                    .specialPrice(simple.getSpecialPrice())
                    .storeCode(simple.getStoreCode())
                    .shipmentType(simple.getShipmentType())
                    .nonMemberNearestPrice(simple.getNonMemberNearestPrice())
                    .build());
        }
        return models;
    }

    public static List<MobileImagesItemModel> mobileImageModels(List<MobileImagesItem> images) {
        List<MobileImagesItemModel> models = new ArrayList<>();
        if (images != null) {
            for (MobileImagesItem image : images) {
                models.add(MobileImagesItemModel.create(image.getMobileUrl()));
            }
        }
        return models;
    }

    public static List<AttributesModel> attributeModels(List<Attributes> attributes) {
        List<AttributesModel> models = new ArrayList<>();
        if (attributes != null) {
            for (Attributes attribute : attributes) {
                models.add(AttributesModel.create(attribute.getName(), attribute.getValue()));
            }
        }
        return models;
    }

    /**
     * True once the given number of days has passed since date (dd-MM-yyyy); an unreadable date
     * counts as due.
     */
    public static boolean isRenewalDue(int days, String date) {
        Calendar due = Calendar.getInstance();
        try {
            due.setTime(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return true;
        }
        due.add(Calendar.DAY_OF_MONTH, days);
        return !due.getTime().after(Calendar.getInstance().getTime());
    }
}
