/*
 * Converts CommandRequest objects to and from JSON through Moshi. fromJson walks the object's keys
 * and hands each known value to the string or map adapter, rejecting explicit nulls and skipping
 * unknown keys. It then builds the object from command alone and adds params only when the key was
 * present. toJson always writes both keys and refuses a null value.
 */
package future.chat.network.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A {@code JsonAdapter} for {@link CommandRequest}.
 */
internal class CommandRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommandRequest>() {

  /**
   * selectName returns each name's position here, so 0 means command and 1 means params in
   * fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("command",
  "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
  emptySet<Annotation>(), "command")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
  moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
  String::class.java),
  emptySet<Annotation>(), "params")

  override fun toString(): String = "GeneratedJsonAdapter(CommandRequest)"

  override fun fromJson(reader: JsonReader): CommandRequest {
    var command: String? = null
    var params: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> command = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'command' was null at ${reader.path}")
        1 -> params = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'params' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the next hasNext sees
          // the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = command?.let {
      CommandRequest(
          command = it
      )
    } ?: throw JsonDataException("Required property 'command' missing at ${reader.path}")
    // A missing params keeps what CommandRequest holds when built from command alone, so
    // {"command":"x"} parses without error.
    return result.copy(params = params ?: result.params)
  }

  override fun toJson(writer: JsonWriter, value: CommandRequest?) {
    if (value == null) {
      // Callers needing null output must wrap this adapter with nullSafe, which handles null
      // before this method runs.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("command")
    stringAdapter.toJson(writer, value.command)
    writer.name("params")
    mapOfStringStringAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
