/*
 * Converts a Simple product record to and from a JSON object with Moshi. Three delegate adapters
 * (int, list of strings and string) are fetched once in the constructor and shared by all fields
 * of the same type. fromJson walks the object's keys against an eleven-entry option table, stores
 * the last value for each known key, skips unknown keys and rejects explicit nulls where they
 * occur. After the object ends, every field must have been seen, otherwise it throws naming the
 * first absent one in table order; the quantity is then unboxed to int for the Simple constructor.
 * toJson writes all eleven camelCase keys back in table order.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class SimpleJsonAdapter extends JsonAdapter<Simple> {

    private final JsonReader.Options options;
    /**
     * Obtained for the primitive int type; values pass through this class as Integer boxes and are
     * unboxed only when the Simple is built.
     */
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Serves ean, images, mobileImages and promotions, which are all lists of strings.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;
    /**
     * Serves memberPrice, packSize, price, sku, specialPrice and storeCode, so prices are carried
     * as JSON strings, not numbers.
     */
    private final JsonAdapter<String> stringAdapter;

    public SimpleJsonAdapter(Moshi moshi) {
        super();

        // Keys are camelCase here. Each key's position, from availableQuantity at 0 to storeCode
        // at 10, is the case label that handles it in fromJson, so the table and the switch must
        // change together.
        JsonReader.Options jsonOptions = JsonReader.Options.of("availableQuantity", "ean",
                "images", "memberPrice",
                "mobileImages", "packSize", "price",
                "sku", "specialPrice",
                "promotions", "storeCode");
        this.options = jsonOptions;

        // Integer.TYPE is int.class, so Moshi supplies its adapter for primitive int rather than
        // one for a nullable Integer.
        JsonAdapter availableQuantityAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "availableQuantity");
        this.intAdapter = availableQuantityAdapter;

        JsonAdapter eanAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "ean");
        this.listOfStringAdapter = eanAdapter;

        JsonAdapter memberPriceAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "memberPrice");
        this.stringAdapter = memberPriceAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Simple)";
    }

    @Override
    public Simple fromJson(JsonReader reader) throws IOException {
        // Every local starts as null, and a null left after the loop means the key never appeared,
        // because explicit JSON nulls already throw inside the loop.
        Integer availableQuantity = null;
        List ean = null;
        List images = null;
        String memberPrice = null;
        List mobileImages = null;
        String packSize = null;
        String price = null;
        String sku = null;
        String specialPrice = null;
        List promotions = null;
        String storeCode = null;

        reader.beginObject();

        while (reader.hasNext()) {
            // For example "sku" selects 7 and "promotions" selects 9. Matching is exact, so any
            // key not in the table, including a differently cased one such as "SKU", selects -1.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Integer availableQuantityValue = intAdapter.fromJson(reader);
                    // If a key repeats, this assignment replaces the earlier value, so the last
                    // occurrence wins.
                    availableQuantity = availableQuantityValue;
                    if (availableQuantityValue == null) {
                        throw new JsonDataException("Non-null value 'availableQuantity' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    List eanValue = listOfStringAdapter.fromJson(reader);
                    ean = eanValue;
                    if (eanValue == null) {
                        throw new JsonDataException("Non-null value 'ean' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    // This is the same list adapter instance used for ean; each call reads one
                    // complete array from the reader's current position.
                    List imagesValue = listOfStringAdapter.fromJson(reader);
                    images = imagesValue;
                    if (imagesValue == null) {
                        throw new JsonDataException("Non-null value 'images' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    String memberPriceValue = stringAdapter.fromJson(reader);
                    memberPrice = memberPriceValue;
                    if (memberPriceValue == null) {
                        throw new JsonDataException("Non-null value 'memberPrice' was null at " + reader.getPath());
                    }
                    break;
                case 4:
                    List mobileImagesValue = listOfStringAdapter.fromJson(reader);
                    mobileImages = mobileImagesValue;
                    if (mobileImagesValue == null) {
                        throw new JsonDataException("Non-null value 'mobileImages' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    String packSizeValue = stringAdapter.fromJson(reader);
                    packSize = packSizeValue;
                    if (packSizeValue == null) {
                        throw new JsonDataException("Non-null value 'packSize' was null at " + reader.getPath());
                    }
                    break;
                case 6:
                    String priceValue = stringAdapter.fromJson(reader);
                    price = priceValue;
                    if (priceValue == null) {
                        throw new JsonDataException("Non-null value 'price' was null at " + reader.getPath());
                    }
                    break;
                case 7:
                    String skuValue = stringAdapter.fromJson(reader);
                    sku = skuValue;
                    if (skuValue == null) {
                        throw new JsonDataException("Non-null value 'sku' was null at " + reader.getPath());
                    }
                    break;
                case 8:
                    String specialPriceValue = stringAdapter.fromJson(reader);
                    specialPrice = specialPriceValue;
                    if (specialPriceValue == null) {
                        throw new JsonDataException("Non-null value 'specialPrice' was null at " + reader.getPath());
                    }
                    break;
                case 9:
                    List promotionsValue = listOfStringAdapter.fromJson(reader);
                    promotions = promotionsValue;
                    if (promotionsValue == null) {
                        throw new JsonDataException("Non-null value 'promotions' was null at " + reader.getPath());
                    }
                    break;
                case 10:
                    String storeCodeValue = stringAdapter.fromJson(reader);
                    storeCode = storeCodeValue;
                    if (storeCodeValue == null) {
                        throw new JsonDataException("Non-null value 'storeCode' was null at " + reader.getPath());
                    }
                    break;

            }
        }

        // The whole object, including any skipped unknown keys, has to be consumed before the
        // required-field checks, so the reader is left positioned after it.
        reader.endObject();

        // Checks run in table order, so an object missing both sku and storeCode reports only sku.
        if (availableQuantity == null) {
            throw new JsonDataException("Required property 'availableQuantity' missing at " + reader.getPath());
        }
        // The unboxing comes after the null check because intValue on a null reference would throw
        // NullPointerException; Simple receives a primitive int.
        int intValue = availableQuantity.intValue();

        if (ean == null) {
            throw new JsonDataException("Required property 'ean' missing at " + reader.getPath());
        }

        if (images == null) {
            throw new JsonDataException("Required property 'images' missing at " + reader.getPath());
        }

        if (memberPrice == null) {
            throw new JsonDataException("Required property 'memberPrice' missing at " + reader.getPath());
        }

        if (mobileImages == null) {
            throw new JsonDataException("Required property 'mobileImages' missing at " + reader.getPath());
        }

        if (packSize == null) {
            throw new JsonDataException("Required property 'packSize' missing at " + reader.getPath());
        }

        if (price == null) {
            throw new JsonDataException("Required property 'price' missing at " + reader.getPath());
        }

        if (sku == null) {
            throw new JsonDataException("Required property 'sku' missing at " + reader.getPath());
        }

        if (specialPrice == null) {
            throw new JsonDataException("Required property 'specialPrice' missing at " + reader.getPath());
        }

        if (promotions == null) {
            throw new JsonDataException("Required property 'promotions' missing at " + reader.getPath());
        }

        if (storeCode == null) {
            throw new JsonDataException("Required property 'storeCode' missing at " + reader.getPath());
        }

        // The arguments follow the option-table order. Several are Strings or Lists, so swapping
        // two of the same type would still compile; the order must be checked against Simple's
        // constructor.
        return new Simple(intValue, ean, images, memberPrice, mobileImages, packSize, price, sku, specialPrice, promotions, storeCode);
    }

    @Override
    public void toJson(JsonWriter writer, Simple value_) throws IOException {
        if (value_ == null) {
            // A null Simple is refused rather than written as JSON null; wrap the adapter with
            // nullSafe() where a nullable Simple must be written.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();

        writer.name("availableQuantity");
        // The primitive int from the getter is boxed so that it can pass through the Integer
        // adapter.
        intAdapter.toJson(writer, Integer.valueOf(value_.getAvailableQuantity()));

        writer.name("ean");
        listOfStringAdapter.toJson(writer, value_.getEan());

        writer.name("images");
        listOfStringAdapter.toJson(writer, value_.getImages());

        writer.name("memberPrice");
        stringAdapter.toJson(writer, value_.getMemberPrice());

        writer.name("mobileImages");
        listOfStringAdapter.toJson(writer, value_.getMobileImages());

        writer.name("packSize");
        stringAdapter.toJson(writer, value_.getPackSize());

        writer.name("price");
        stringAdapter.toJson(writer, value_.getPrice());

        writer.name("sku");
        stringAdapter.toJson(writer, value_.getSku());

        writer.name("specialPrice");
        stringAdapter.toJson(writer, value_.getSpecialPrice());

        writer.name("promotions");
        listOfStringAdapter.toJson(writer, value_.getPromotions());

        writer.name("storeCode");
        stringAdapter.toJson(writer, value_.getStoreCode());

        // The object is closed only after all eleven names have been written, which matches
        // fromJson: it requires every one of these keys and rejects the object if any is absent.
        writer.endObject();
    }
}
