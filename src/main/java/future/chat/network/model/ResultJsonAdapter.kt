/*
 * Converts a Result to and from a JSON object with Moshi, handing each property to a nested
 * adapter built once in the constructor. Reading walks the object key by key, matches names
 * against a fixed option table and keeps the last value seen for each. Afterwards six required
 * properties must be present, while previouslyBought is optional. Writing always emits all seven
 * keys in the same order.
 */
package future.chat.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 6 in
   * fromJson depend on this exact order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "categories",
      "description", "name", "simples", "sku", "previouslyBought")

  /**
   * One string adapter is shared by brand, description, name and sku.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "categories")

  private val listOfSimpleAdapter: JsonAdapter<List<Simple>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Simple::class.java), emptySet(), "simples")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "previouslyBought")

  override fun toString(): String = "GeneratedJsonAdapter(Result)"

  override fun fromJson(reader: JsonReader): Result {
    var brand: String? = null
    var categories: List<String>? = null
    var description: String? = null
    var name: String? = null
    var simples: List<Simple>? = null
    var sku: String? = null
    var previouslyBought: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null fails here at once, whereas an absent
        // key is caught only after the object ends.
        0 -> brand = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'brand' was null at ${reader.path}")
        1 -> categories = listOfStringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'categories' was null at ${reader.path}")
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
        3 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        4 -> simples = listOfSimpleAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'simples' was null at ${reader.path}")
        5 -> sku = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'sku' was null at ${reader.path}")
        6 -> previouslyBought = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'previouslyBought' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops its whole value,
          // including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // previouslyBought is left out of the constructor so Result's own default fills it; any
    // missing required key throws with the reader's current path.
    var result = Result(
        brand = brand ?: throw JsonDataException("Required property 'brand' missing at ${reader.path}"),
        categories = categories ?: throw JsonDataException("Required property 'categories' missing at ${reader.path}"),
        description = description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        simples = simples ?: throw JsonDataException("Required property 'simples' missing at ${reader.path}"),
        sku = sku ?: throw JsonDataException("Required property 'sku' missing at ${reader.path}")
    )
    // Without a previouslyBought key the constructor default stays, while "previouslyBought": 3
    // replaces it with 3 through copy.
    result = result.copy(previouslyBought = previouslyBought ?: result.previouslyBought)
    return result
  }

  override fun toJson(writer: JsonWriter, value: Result?) {
    if (value == null) {
      // A null Result is rejected instead of being written as JSON null; wrapping this adapter
      // with nullSafe() permits it.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("categories")
    listOfStringAdapter.toJson(writer, value.categories)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("simples")
    listOfSimpleAdapter.toJson(writer, value.simples)
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("previouslyBought")
    intAdapter.toJson(writer, value.previouslyBought)
    writer.endObject()
  }
}
