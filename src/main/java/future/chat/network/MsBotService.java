package future.chat.network;

import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.WebSocket;

import future.chat.network.schema.Activities;

import io.reactivex.Flowable;

import kotlin.Metadata;

@Metadata(
        mv = {1, 1, 13},
        d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u000e\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H'J\u000e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00060\u0003H'\u00a8\u0006\u0007",
        d2 = {"Lfuture/chat/network/MsBotService;", "", "observeMessage", "Lio/reactivex/Flowable;", "Lfuture/chat/network/schema/Activities;", "observeWebSocketEvent", "Lcom/tinder/scarlet/websocket/WebSocketEvent;", "chat-network_release"}
)
public abstract interface MsBotService {
    @Receive
    public abstract Flowable<WebSocket.Event> observeWebSocketEvent();

    @Receive
    public abstract Flowable<Activities> observeMessage();
}
