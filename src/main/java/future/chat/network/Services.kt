/*
 * Wires the chat's two Retrofit APIs, Direct Line and the bot service, over one shared OkHttp
 * client and one Moshi instance. That Moshi carries TemplateFactory, which reads a Content as the
 * subclass named by its template key and writes a BotRequest flat with its type first.
 * directLineService and botService are getters, so each read builds a fresh Retrofit from the
 * current moshi, okHttpClient and base url. Change those vars before reading a service; moshi and
 * okHttpClient must be non-null by then, or retrofit() throws.
 */
package future.chat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import future.chat.network.model.C1
import future.chat.network.model.CommandMessageData
import future.chat.network.model.Template
import future.chat.network.model.T1
import future.chat.network.model.T10
import future.chat.network.model.T11
import future.chat.network.model.T12
import future.chat.network.model.T13
import future.chat.network.model.T2
import future.chat.network.model.T3
import future.chat.network.model.T4
import future.chat.network.model.T6
import future.chat.network.model.T7
import future.chat.network.model.T8
import future.chat.network.model.T9
import future.chat.network.schema.Activities
import future.chat.network.schema.BotRequest
import future.chat.network.schema.Content
import future.chat.network.schema.Conversation
import future.chat.network.schema.ConversationInfo
import future.chat.network.schema.Id
import future.chat.network.schema.Input
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.lang.reflect.Type

/** Bot Framework Direct Line v3 REST. */
interface DirectLineService {
    /**
     * The bearer string is sent exactly as passed; Config.getBearer builds it by putting "Bearer "
     * before the secret.
     */
    @POST("conversations")
    fun startConversation(@Header("Authorization") bearer: String): Observable<Conversation>

    /**
     * Posts one activity into an open conversation; the reply is read as an Id.
     */
    @POST("conversations/{conversationId}/activities")
    fun send(@Header("Authorization") bearer: String, @Body input: Input, @Path("conversationId") conversationId: String): Observable<Id>

    /**
     * Fetches an existing conversation by its id instead of creating a new one.
     */
    @GET("conversations/{conversationId}")
    fun reconnect(@Header("Authorization") bearer: String, @Path("conversationId") conversationId: String): Observable<Conversation>
}

/** The bot service: a customer's conversation id and a conversation's history. */
interface BotService {
    /**
     * Each map entry becomes one query parameter.
     */
    @GET("api/conversation")
    fun getConversationId(@QueryMap params: Map<String, String>): Observable<ConversationInfo>

    /**
     * The only call here that returns a Flowable rather than an Observable.
     */
    @GET("api/conversation/{conversationId}/history")
    fun getConversationHistory(@Path("conversationId") conversationId: String, @Query("role") role: String): Flowable<Activities>
}

/** The Direct Line base url; a setting, so a run can point it at another host. */
var directLineEndpoint: String = ConfigKt.directLineUrl

/** Template name -> content class; a message's content is read as the class of its template. */
private val contentTypes = mapOf(
    Template.T1 to T1::class.java, Template.T2 to T2::class.java, Template.T3 to T3::class.java,
    Template.T4 to T4::class.java, Template.T6 to T6::class.java, Template.T7 to T7::class.java,
    Template.T8 to T8::class.java, Template.T9 to T9::class.java, Template.T10 to T10::class.java,
    Template.T11 to T11::class.java, Template.T12 to T12::class.java, Template.T13 to T13::class.java,
    Template.C1 to C1::class.java
)

/** Reads Content as its template's class and writes a BotRequest with its own fields and its type. */
private object TemplateFactory : JsonAdapter.Factory {
  // Claims only unannotated Content and BotRequest types; returning null for anything else lets
  // Moshi fall through to its other adapters.
  override fun create(type: Type, annotations: Set<Annotation>, m: Moshi): JsonAdapter<*>? =
    if (annotations.isNotEmpty()) null
    else if (type == Content::class.java) object : JsonAdapter<Content>() {
        override fun fromJson(reader: JsonReader): Content? {
            // The whole object is read as a map first, so the template key can be inspected before
            // a class is chosen; a JSON null gives null.
            val value = reader.readJsonValue() as Map<*, *>? ?: return null
            // Matches the string against the exact enum names; a missing or unknown name gives
            // null.
            val template = (value["template"] as String?)?.let { name -> Template.values().find { it.name == name } }
            // Example: template "T7" picks T7, and "C1" picks C1. No known template but a command
            // key picks CommandMessageData, and neither leaves no class.
            val cls = contentTypes[template] ?: CommandMessageData::class.java.takeIf { value.containsKey("command") }
            // With no class the content becomes null instead of failing. Otherwise the same map is
            // decoded by the chosen class's adapter, which does not come back here because that
            // type is not Content.
            return m.adapter<Content>(cls ?: return null).fromJsonValue(value)
        }

        override fun toJson(writer: JsonWriter, value: Content?) {
            // Writes with the adapter of the runtime class, so a T1 is written with T1's own
            // fields.
            if (value == null) writer.nullValue() else m.adapter<Content>(value.javaClass).toJson(writer, value)
        }
    }
    else if (type == BotRequest::class.java) object : JsonAdapter<BotRequest>() {
        // Reading is passed to the next adapter in the chain, skipping this factory.
        override fun fromJson(reader: JsonReader): BotRequest? = m.nextAdapter<BotRequest>(
            this@TemplateFactory, type, annotations).fromJson(reader)

        override fun toJson(writer: JsonWriter, value: BotRequest?) {
            // A LinkedHashMap keeps the type key first in the written object.
            val fields = LinkedHashMap<String, Any?>()
            // The !! makes a null BotRequest throw rather than write a JSON null.
            fields["type"] = value!!.type.name
            // A plain BotRequest writes only its type. A subclass adds its own fields through its
            // own adapter, and putAll lets a type key among them replace the one set above.
            if (value.javaClass != BotRequest::class.java)
                @Suppress("UNCHECKED_CAST")
                fields.putAll(m.adapter<BotRequest>(value.javaClass).toJsonValue(value) as Map<String, Any?>)
            // Written as a Map of String to Any, so Moshi encodes each value by its runtime type.
            m.adapter<Map<*, *>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).toJson(writer, fields)
        }
    }
    else null
}

/**
 * Mutable and nullable so that it can be swapped; retrofit() dereferences it with !! each time a
 * service is read.
 */
var moshi: Moshi? = Moshi.Builder().add(TemplateFactory).build()

/**
 * Shared by both services; if it is set to null, any later service read throws.
 */
var okHttpClient: OkHttpClient? = OkHttpClient.Builder().build()

/**
 * Builds a new Retrofit on every call; Retrofit rejects a base url whose path does not end in a
 * slash.
 */
private fun retrofit(baseUrl: String) = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(okHttpClient!!)
    .addConverterFactory(MoshiConverterFactory.create(moshi!!))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

/**
 * Each read makes a new Retrofit and service proxy, so a read after changing directLineEndpoint
 * goes to the new host.
 */
val directLineService: DirectLineService
    get() = retrofit(directLineEndpoint).create(DirectLineService::class.java)

/** At the bot url that DirectLine has set from its Config. */
val botService: BotService
    get() = retrofit(DirectLineKt.getBotUrl()).create(BotService::class.java)
