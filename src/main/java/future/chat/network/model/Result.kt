package future.chat.network.model

import com.squareup.moshi.JsonClass

/** A product of a search result (template T6) with its packs. */
@JsonClass(generateAdapter = true)
data class Result(
    val brand: String,
    val categories: List<String>,
    val description: String,
    val name: String,
    val simples: List<Simple>,
    val sku: String,
    val previouslyBought: Int = 0
)
