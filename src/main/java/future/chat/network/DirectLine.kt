/*
 * Opens a chat session with a bot service. Construction validates the config, then reuses or
 * fetches a conversation id, and starts a new conversation when the server marks the id as new. It
 * then builds a Scarlet websocket service, emits READY on directLineStatus and starts tracking
 * attachment track ids. The websocket request is built lazily: each time Scarlet asks for one,
 * chat history is fetched and cached and a stream URL is obtained by reconnecting.
 * messageObservable and connectionStatus read the lateinit webSocketService, so they need READY
 * first. close ends the session.
 */
package future.chat.network

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.scarlet.websocket.okhttp.request.RequestFactory
import future.chat.network.DirectLineKt.botUrl
import future.chat.network.DirectLineKt.conversationId
import future.chat.network.model.BotlineStatus
import future.chat.network.model.Config
import future.chat.network.model.ConnectionStatus
import future.chat.network.model.Message
import future.chat.network.model.Role
import future.chat.network.model.Sender
import future.chat.network.scarlet.AndroidLifecycle
import future.chat.network.scarlet.ShutdownLifecycle
import future.chat.network.schema.Activities
import future.chat.network.schema.BotRequest
import future.chat.network.schema.ConversationInfo
import future.chat.network.schema.From
import future.chat.network.schema.Id
import future.chat.network.schema.Input
import future.chat.network.schema.MessageTypes
import future.chat.network.schema.TextRequest
import future.chat.network.schema.Type
import future.chat.network.schema.MessageAdapterKt
import io.reactivex.BackpressureStrategy.BUFFER
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import okhttp3.Request
import okhttp3.WebSocketListener
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Network work starts inside the constructor, so creating an instance is enough to begin
 * connecting; lifecycleOwner and the application context decide when the socket may stay open.
 */
class DirectLine(
    private val config: Config,
    private val applicationContent: Context,
    private val lifecycleOwner: LifecycleOwner
) : WebSocketListener() {

    /**
     * Shared by every retryWhen in this class, and each retryWhen counts its own attempts
     * separately.
     */
    private val maxRetryAttempt = 300

    /**
     * Assigned only in connectWebSocket, after a conversation id is known; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var webSocketService: MsBotService
    /**
     * A constant true, so every log line it guards is always written.
     */
    private val verbose = true
    /**
     * Replaced with the latest history each time the websocket request factory runs.
     */
    private lateinit var chatHistory: Flowable<Activities>
    /**
     * Overwritten for every incoming activity that has an attachment, so it holds the value from
     * the most recent one.
     */
    private var trackId: String? = null
    private var ready = false

    private val sender = config.sender
    private val from = From(sender.userId, sender.userName, sender.role.toString())

    /**
     * An AsyncSubject delivers only its last value and only on completion, so subscribers get
     * READY once connectWebSocket completes it. If close completes it first, they get no value.
     */
    val directLineStatus = AsyncSubject.create<BotlineStatus>()
    /**
     * Holds the conversation-id subscription and the track-id subscription so that close can
     * dispose both.
     */
    private val disposable = CompositeDisposable()
    /**
     * Combined with the foreground lifecycle; shutting it down stops the socket no matter what the
     * owner's state is.
     */
    private val shutdownLifecycle = ShutdownLifecycle()

    init {
        Timber.d("DirectLine init")
        // These checks throw IllegalArgumentException before botUrl is set or any request is made.
        require(config.secret.isNotBlank()) { "Secret can't be empty" }
        require(config.sender.userName.isNotBlank()) { "Name can't be empty" }
        require(config.chatBaseUrl.isNotBlank()) { "Chat Base url can't be empty" }

        // Set before connect() runs, so it is in place before the first request starts.
        botUrl = config.chatBaseUrl
        connect()
    }

    private fun connect() {
        Timber.d("config ${config.chatBaseUrl}")

        // Used only when the sender has no saved conversation id.
        val params =
            hashMapOf("customerId" to config.sender.userId, "role" to config.sender.role.name)

        Observable.just(sender)
            .concatMap { convIdObservable(it, params) }
            .concatMap {
                // For a new conversation, startConvObservable stores conversationId itself. For an
                // existing one, the id comes from the response, and a null id throws inside
                // concatMap and reaches onError.
                if (it.type == Type.NEW.name) startConvObservable()
                else {
                    conversationId = it.id!!
                    return@concatMap Observable.just(true)
                }
            }
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    Timber.d("getConversationId onSubscribe")
                    disposable.add(d)
                }

                override fun onNext(t: Boolean) {
                    Timber.d("getConversationId onNext")
                    // Runs on whatever thread delivered the value: io for server responses, or the
                    // constructor's thread when the sender already had an id.
                    connectWebSocket()
                }

                override fun onComplete() {
                    Timber.d("getConversationId onComplete")
                }

                // Reached only after retries run out or a non-retried step fails; no socket is
                // built, and directLineStatus never emits READY.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Timber.e("Error in getconversation id, not proceeding further")
                }
            })
    }

    /**
     * The second retryWhen resubscribes the whole upstream. A failed conversation update therefore
     * also restarts the conversation and gets a new conversationId, while the first retryWhen
     * covers only startConversation.
     */
    private fun startConvObservable(): Observable<Boolean>? {
        return directLineService
            .startConversation(config.bearer)
            .retryWhen {
                backOffTimer(it)
            }
            .doOnNext { conversationId = it.conversationId }
            .concatMap { sendConversationUpdate() }
            .retryWhen {
                backOffTimer(it)
            }
            .concatMap { Observable.just(true) }
    }

    private fun convIdObservable(
        it: Sender,
        params: java.util.HashMap<String, String>
    ): Observable<ConversationInfo> {
        Timber.d("convIdObservable ${it.conversationId}")

        // A saved id skips the server call and is treated as EXISTING.
        return if (it.conversationId != null) {
            Observable.just(ConversationInfo(it.conversationId, Type.EXISTING.name))
        } else
            botService.getConversationId(params)
                .subscribeOn(Schedulers.io())
                .retryWhen {
                    backOffTimer(it)
                }
    }

    /**
     * Pairs each failure with attempt numbers 1..maxRetryAttempt and waits that many seconds, so
     * the third failure waits 3 s and all 300 retries together wait up to 45150 s. A failure after
     * the 300th retry ends the retried stream with that error.
     */
    private fun backOffTimer(errors: Observable<Throwable>): Observable<Long>? {
        Timber.d("backOffTimer $errors")
        return errors
            .zipWith(Observable.range(1, maxRetryAttempt + 1),
                BiFunction<Throwable, Int, Pair<Throwable, Int>> { error, attempt ->
                    Pair(error, attempt)
                })
            .concatMap { (error, attempt) ->
                if (attempt > maxRetryAttempt) Observable.error<Long>(error)
                else Observable.timer(attempt.toLong(), TimeUnit.SECONDS)
            }
    }

    /**
     * Scarlet calls the request factory whenever it opens a connection, so every reconnect fetches
     * history and a stream URL again.
     */
    private fun connectWebSocket() {
        val client = okHttpClient!!
        // Builds the websocket request; falls back to a placeholder request when the history or reconnect call fails
        val scarletUrlFactory: () -> Request = {
            if (verbose) Timber.d("need new scarlet url get it here")

            try {
                // blockingLast blocks the thread Scarlet uses to create the request until
                // reconnect emits. It throws on error or an empty stream, and checked causes are
                // wrapped as RuntimeException, so the catch below sees them.
                chatHistoryObservable(conversationId, config.sender.role)
                    .doOnNext {
                        // chatHistory is lateinit; messageObservable() reads it only when its
                        // concat reaches it.
                        chatHistory = Observable.just(it).toFlowable(BUFFER)
                    }
                    .toObservable()
                    .concatMap {
                        // The reconnect response supplies the stream URL that the socket connects
                        // to.
                        directLineService
                            .reconnect(config.bearer, conversationId)
                    }
                    .concatMap { Observable.just(it.streamUrl) }
                    .map { Request.Builder().url(it).build() }
                    .doOnNext {
                        if (verbose) Timber.d("scarlet request sent " + it.url())
                    }
                    .blockingLast()
            } catch (e: RuntimeException) {
                Timber.e(e, "connectWebSocket catch")
                OkHttp3Instrumentation.build(
                    Request.Builder().url("http://google.com")
                )
            }
        }

        val requestFactory = object : RequestFactory {
            override fun createRequest() = scarletUrlFactory()
        }
        val protocol = client.newWebSocketFactory(requestFactory)
        // The socket is kept open only while the owner is in the foreground and shutdownLifecycle
        // has not been shut down.
        val lifecycle = AndroidLifecycle.ofLifecycleOwnerForeground(
            applicationContent,
            lifecycleOwner
        ).combineWith(shutdownLifecycle)

        webSocketService = Scarlet.Builder()
            .webSocketFactory(protocol)
            .lifecycle(lifecycle)
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(moshi!!))
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .build().create(MsBotService::class.java)
        // READY means the service object exists, not that the socket has connected;
        // connectionStatus reports the actual connection.
        ready = true
        directLineStatus.onNext(BotlineStatus.READY)
        directLineStatus.onComplete()
        // Starts a second subscription to incoming messages, separate from the ones made through
        // messageObservable.
        noteTrackId()
    }

    private fun noteTrackId() {
        Timber.d("messageObservable")
        webSocketService
            .observeMessage()
            .concatMapIterable { activities -> activities.activities }
            .subscribeBy(onError = { it.printStackTrace() }, onNext = {
                it.attachments.firstOrNull()?.let { attachment -> trackId = attachment.content.trackId }
            }).addTo(disposable)
    }

    /**
     * Sends a conversationUpdate with empty text from this sender, using the conversationId stored
     * just before by startConvObservable.
     */
    private fun sendConversationUpdate(): Observable<Id> {
        Timber.d("sendConversationUpdate $conversationId")
        return directLineService
            .send(
                config.bearer,
                Input(
                    type = MessageTypes.conversationUpdate.name,
                    from,
                    input = TextRequest(text = "")
                ), conversationId = conversationId
            )
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if (verbose) Timber.d("message sent - $it")
            }
    }

    /**
     * Uses the shared conversationId, so it works only after connect has stored one; results are
     * delivered on the main thread.
     */
    fun sendMessage(botRequest: BotRequest): Observable<Id> {
        Timber.d("sendMessage ${botRequest.type}")
        return directLineService
            .send(config.bearer, Input(from = from, input = botRequest), conversationId)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if (verbose) Timber.d("message sent - $it")
            }
            .observeOn(mainThread())
    }

    /**
     * concatWith subscribes to the cached history only after the socket message stream completes.
     * defer reads chatHistory only at that moment, after the request factory has assigned it.
     * Activities without attachments are dropped before conversion.
     */
    fun messageObservable(): Flowable<Message> {
        Timber.d("messageObservable")
        return webSocketService
            .observeMessage()
            .concatWith(Flowable.defer { chatHistory })
            .concatMapIterable {
                Timber.d("Bot activities size ${it.activities.size}")
                it.activities
            }
            .filter { it.attachments.isNotEmpty() }
            .map { MessageAdapterKt.toMessage(it) }
            .doOnNext { Timber.d("messageObservable onNext: $it") }
            .observeOn(mainThread())
    }

    private fun chatHistoryObservable(conversation: String, role: Role): Flowable<Activities> {
        Timber.d("chat history Observable")
        // Uses the conversation parameter, which connectWebSocket passes as the shared
        // conversationId, and sends the role by its enum name.
        return botService.getConversationHistory(conversationId = conversation, role = role.name)
            .subscribeOn(Schedulers.io())
    }

    fun connectionStatus(): Flowable<ConnectionStatus> {
        Timber.d("connectionStatus")

            return webSocketService
                .observeWebSocketEvent()
                .filter { it !is WebSocket.Event.OnMessageReceived }
                .doOnNext {
                    if (verbose) Timber.d("new connection status $it")
                }
                .map { MessageAdapterKt.toStatus(it) }
                .observeOn(mainThread())
    }

    /**
     * Completing directLineStatus again after READY has no effect. If it completes here before
     * READY, waiting subscribers complete with no value.
     */
    fun close() {
        Timber.d("close")
            disposable.dispose()
            directLineStatus.onComplete()
            shutdownLifecycle.shutdown()
    }
}
