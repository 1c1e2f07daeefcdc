/*
 * Converts Input objects to and from JSON through Moshi, delegating type, from and input to their
 * own adapters. fromJson gathers the three values by option index, throws on explicit nulls and
 * skips unknown keys. from and input are required and passed to the constructor, while type is
 * optional and applied afterwards with copy. toJson writes all three keys in a fixed order and
 * rejects a null value.
 */
package future.chat.network.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A {@code JsonAdapter} for {@link Input}.
 */
internal class InputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Input>() {

  /**
   * Order matters: selectName returns 0 for type, 1 for from and 2 for input, matching the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
  "from",
  "input")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
  emptySet<Annotation>(), "type")

  private val fromAdapter: JsonAdapter<From> = moshi.adapter(From::class.java, emptySet<Annotation>(),
  "from")

  private val botRequestAdapter: JsonAdapter<BotRequest> =
  moshi.adapter(BotRequest::class.java, emptySet<Annotation>(), "input")

  override fun toString(): String = "GeneratedJsonAdapter(Input)"

  override fun fromJson(reader: JsonReader): Input {
    var type: String? = null
    var from: From? = null
    var input: BotRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        1 -> from = fromAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'from' was null at ${reader.path}")
        2 -> input = botRequestAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'input' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A result exists only when both from and input were read; otherwise control falls to the run
    // block.
    val result = from?.let {
      input?.let { it1 ->
        Input(
            from = it,
            input = it1
        )
      }
    } ?: run {
      // from is checked first, so when both keys are absent the error names from.
      if (from == null) {
        throw JsonDataException("Required property 'from' missing at ${reader.path}")
      }
      throw JsonDataException("Required property 'input' missing at ${reader.path}")
    }
    // A missing type keeps what Input holds when built from from and input alone.
    return result.copy(type = type ?: result.type)
  }

  override fun toJson(writer: JsonWriter, value: Input?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("from")
    fromAdapter.toJson(writer, value.from)
    writer.name("input")
    botRequestAdapter.toJson(writer, value.input)
    writer.endObject()
  }
}
