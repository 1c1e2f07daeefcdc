/*
 * Converts a previously bought item from the backend schema into the Product model used by the
 * quick-buy list. toProduct turns the item's variant schemas into SimpleItemModel entries and then
 * SimplesItem entries, with the nearest price chosen for the current user. It picks one variant to
 * represent the item and copies that variant's price, pack size, quantity, image and promotions
 * onto the Product, along with cart state. The public list helpers return null rather than an
 * empty list when there is nothing to convert.
 */
package future.feature.quickbuy.data;

import com.google.android.gms.common.util.CollectionUtils;

import future.feature.cart.CartRepository;
import future.feature.home.network.model.epoxy.Product;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItem;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItem;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.SimpleItemModel;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProductMapper {

    /**
     * Builds one SimplesItem per model, in the same order. nearestPrice comes from
     * AppUtils.getPriceForUser given the user repository, while price and specialPrice are copied
     * unchanged.
     */
    private static List<SimplesItem> toSimplesItems(List<SimpleItemModel> simples, UserRepository userRepository) {
        List<SimplesItem> simplesItems = new ArrayList<>();
        for (SimpleItemModel simpleItem : simples) {
            simplesItems.add(SimplesItem.builder()
                    .availableQuantity(simpleItem.availableQuantity())
                    .nearestPrice(AppUtils.getPriceForUser(simpleItem, userRepository))
                    .price(simpleItem.price())
                    .packSize(simpleItem.packSize())
                    .specialPrice(simpleItem.specialPrice())
                    .images(simpleItem.images())
                    .mobileImages(simpleItem.mobileImages())
                    .promotions(simpleItem.promotions())
                    .sku(simpleItem.sku())
                    .storeCode(simpleItem.storeCode())
                    .shipmentType(simpleItem.shipmentType())
                    .build());
        }
        return simplesItems;
    }

    /**
     * Returns the first variant whose SKU the cart contains, otherwise the first variant. For
     * example, with variants A and B and only B in the cart it returns B; with neither in the cart
     * it returns A. The list must hold at least one variant, since get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private static SimplesItem findSimpleInCart(List<SimplesItem> simples, CartRepository cartRepository) {
        for (SimplesItem item : simples) {
            if (cartRepository.containsItem(item.getSku())) {
                return item;
            }
        }
        return simples.get(0);
    }

    static Product toProduct(PreviousBoughtSchema.PreBoughtItem item, CartRepository cartRepository, UserRepository userRepository) {
        List<SimpleItemModel> simpleItemModels = toSimpleModels(item.getSimples());
        List<SimplesItem> simples = toSimplesItems(simpleItemModels, userRepository);
        SimplesItem simpleInCart = findSimpleInCart(simples, cartRepository);
        // The pack arrow shows only when the item has more than one variant to switch between.
        boolean showPackArrow = item.getSimples().size() > 1;
        // The image is the chosen variant's first mobile image, or null when that list is empty.
        // The list itself must be non-null here.
        String imageUrl = !simpleInCart.getMobileImages().isEmpty() ? simpleInCart.getMobileImages().get(0) : null;

        List<ImagesItemModel> imagesItemModels = toImageModels(item.getImages());
        List<MobileImagesItemModel> mobileImagesItemModels = toMobileImageModels(item.getMobileImages());
        List<AttributesModel> attributesModels = toAttributeModels(item.getAttributes());

        return Product.builder()
                .sku(item.getSku())
                .name(item.getName())
                .brand(item.getBrand())
                .originalPrice(simpleInCart.getPrice())
                .nearestPrice(simpleInCart.getNearestPrice())
                .packSize(simpleInCart.getPackSize())
                .availableQuantity(simpleInCart.getAvailableQuantity())
                .packArrowVisibility(showPackArrow)
                .inStock(item.isInStock())
                .imageUrl(imageUrl)
                .simplesItem(simpleInCart)
                .isSkuInCart(cartRepository.containsItem(simpleInCart.getSku()))
                .skyQuantityInCart(cartRepository.getItemQuantity(simpleInCart.getSku()))
                .categories(item.getCategories())
                .imageOrientation(item.getImageOrientation())
                .images(imagesItemModels)
                .description(item.getDescription())
                .simpleSku(simpleInCart.getSku())
                .frequency(item.getFrequency())
                .attributes(attributesModels)
                .simples(toSimplesItems(simpleItemModels, userRepository))
                .lastPurchasedOn(item.getLastPurchasedOn())
                .mobileImages(mobileImagesItemModels)
                .offerText(simpleInCart.getPromotions())
                .build();
    }

    private static List<ImagesItemModel> toImageModels(List<ImagesItem> images) {
        List<ImagesItemModel> imagesItemModels = new ArrayList<>();
        // This loop has no null check, unlike the public helpers, so the item must carry a
        // non-null images list; an empty list gives an empty result.
        for (ImagesItem image : images) {
            imagesItemModels.add(ImagesItemModel.create(image.getUrl()));
        }
        return imagesItemModels;
    }

    private static List<SimpleItemModel> toSimpleModels(List<SimpleItemSchema> schemaSimples) {
        List<SimpleItemModel> simpleItemModels = new ArrayList<>();
        for (SimpleItemSchema schemaSimple : schemaSimples) {
            simpleItemModels.add(
                    SimpleItemModel.builder()
                            .availableQuantity(schemaSimple.getAvailableQuantity())
                            .ean(schemaSimple.getEan())
                            .images(schemaSimple.getImages())
                            .nearestPrice(schemaSimple.getNearestPrice())
                            .mobileImages(schemaSimple.getMobileImages())
                            .packSize(schemaSimple.getPackSize())
                            .price(schemaSimple.getPrice())
                            .promotions(schemaSimple.getPromotions())
                            .sku(schemaSimple.getSku())
                            .specialPrice(schemaSimple.getSpecialPrice())
                            .storeCode(schemaSimple.getStoreCode())
                            .shipmentType(schemaSimple.getShipmentType())
                            .nonMemberNearestPrice(schemaSimple.getNonMemberNearestPrice())
                            .build()
            );
        }
        return simpleItemModels;
    }

    public static List<MobileImagesItemModel> toMobileImageModels(List<MobileImagesItem> mobileImages) {
        List<MobileImagesItemModel> mobileImagesItemModels = new ArrayList<>();
        // Null or empty input returns null, not an empty list, so callers must handle null.
        if (mobileImages != null && !mobileImages.isEmpty()) {
            for (MobileImagesItem mobileImage : mobileImages) {
                mobileImagesItemModels.add(MobileImagesItemModel.create(mobileImage.getMobileUrl()));
            }
            return mobileImagesItemModels;
        }
        return null;
    }

    public static List<AttributesModel> toAttributeModels(List<Attributes> attributes) {
        List<AttributesModel> attributesModels = new ArrayList<>();
        // CollectionUtils.isEmpty treats both null and empty as empty, and both lead to a null
        // result.
        if (!CollectionUtils.isEmpty(attributes)) {
            for (Attributes attribute : attributes) {
                attributesModels.add(AttributesModel.create(attribute.name, attribute.value));
            }
            return attributesModels;
        }
        return null;
    }

    /**
     * Applies the same mapping as toMobileImageModels to the product-detail schema's image type,
     * with the same null result for null or empty input.
     */
    public static List<MobileImagesItemModel> toDetailMobileImageModels(
            List<future.feature.productdetail.network.schema.MobileImagesItem> mobileImages) {
        List<MobileImagesItemModel> mobileImagesItemModels = new ArrayList<>();
        if (mobileImages != null && !mobileImages.isEmpty()) {
            for (future.feature.productdetail.network.schema.MobileImagesItem mobileImage : mobileImages) {
                mobileImagesItemModels.add(MobileImagesItemModel.create(mobileImage.getMobileUrl()));
            }
            return mobileImagesItemModels;
        }
        return null;
    }
}
