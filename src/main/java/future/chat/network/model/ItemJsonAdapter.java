/*
 * Converts an Item to and from a JSON object with the snake_case keys pack_size, product_name and
 * brand_name, all strings. The constructor builds the options table and one String adapter that
 * fromJson and toJson share for every property. Reading takes the keys in any order, skips unknown
 * ones and then requires all three, throwing JsonDataException for a missing key or a JSON null.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ItemJsonAdapter extends JsonAdapter<Item> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    
    public ItemJsonAdapter(Moshi moshi) {
        super();
        // The position of each key here is the case number selectName returns: pack_size 0,
        // product_name 1, brand_name 2.
        this.options = JsonReader.Options.of("pack_size", "product_name", "brand_name");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "packSize");
    }
    
    @Override()
    public Item fromJson(JsonReader reader) throws IOException {
        String packSize = null;
        reader.beginObject();
        // These two also start null; each chained assignment only copies the null from packSize.
        String productName = packSize;
        String brandName = productName;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown property: skip it
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    packSize = stringAdapter.fromJson(reader);
                    if (packSize == null) {
                        throw new JsonDataException("Non-null value 'packSize' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    productName = stringAdapter.fromJson(reader);
                    if (productName == null) {
                        throw new JsonDataException("Non-null value 'productName' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    brandName = stringAdapter.fromJson(reader);
                    if (brandName == null) {
                        throw new JsonDataException("Non-null value 'brandName' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Checks run in this order, so an object lacking both product_name and brand_name reports
        // productName first, while {"pack_size":"1 kg","product_name":"Rice","brand_name":"B"}
        // passes all three.
        if (packSize == null) {
            throw new JsonDataException("Required property 'packSize' missing at " + reader.getPath());
        }
        if (productName == null) {
            throw new JsonDataException("Required property 'productName' missing at " + reader.getPath());
        }
        if (brandName == null) {
            throw new JsonDataException("Required property 'brandName' missing at " + reader.getPath());
        }
        return new Item(packSize, productName, brandName);
    }
    
    @Override()
    public void toJson(JsonWriter writer, Item value) throws IOException {
        // Null is rejected instead of written as JSON null; output keys follow the options table
        // order and use the same names fromJson reads, so a round trip keeps them.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("pack_size");
        stringAdapter.toJson(writer, value.getPackSize());
        writer.name("product_name");
        stringAdapter.toJson(writer, value.getProductName());
        writer.name("brand_name");
        stringAdapter.toJson(writer, value.getBrandName());
        writer.endObject();
    }
    
    @Override()
    public java.lang.String toString() {
        return "GeneratedJsonAdapter(Item)";
    }
}
