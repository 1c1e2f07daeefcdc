package future.chat.network.schema

import com.squareup.moshi.JsonClass

/** Sends the customer's text to the bot. */
@JsonClass(generateAdapter = true)
class TextRequest(val text: String) : BotRequest(RequestType.TEXT)

/** Asks the bot to run a command (e.g. search) with its params. */
@JsonClass(generateAdapter = true)
data class CommandRequest(val command: String, val params: Map<String, String> = emptyMap()) :
    BotRequest(RequestType.COMMAND)

/** A Direct Line activity sent by the customer: its type, sender and request. */
@JsonClass(generateAdapter = true)
data class Input(val type: String = MessageTypes.message.name, val from: From, val input: BotRequest)
