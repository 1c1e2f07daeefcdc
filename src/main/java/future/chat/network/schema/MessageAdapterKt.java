package future.chat.network.schema;

import com.tinder.scarlet.WebSocket;

import future.chat.network.model.ConnectionStatus;
import future.chat.network.model.Message;
import future.chat.network.model.Template;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0016\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u0003\u001a\u00020\u0004*\u00020\u0005\u00a8\u0006\u0006", d2 = {"toMessage", "Lfuture/chat/network/model/Message;", "Lfuture/chat/network/schema/BotActivity;", "toStatus", "Lfuture/chat/network/model/ConnectionStatus;", "Lcom/tinder/scarlet/websocket/WebSocketEvent;", "chat-network_release"})
public final class MessageAdapterKt {
    public static final Message toMessage(BotActivity botActivity) {
        Intrinsics.checkParameterIsNotNull(botActivity, "receiver$0");
        Content content = ((Attachment) botActivity.getAttachments().get(0)).getContent();
        return new Message(Template.valueOf(content.getTemplate()), content.getType(), botActivity.getTimestamp(), botActivity.getId(), content, content.getFrom());
    }

    public static final ConnectionStatus toStatus(WebSocket.Event event) {
        Intrinsics.checkParameterIsNotNull(event, "receiver$0");
        if (event instanceof WebSocket.Event.OnConnectionOpened) {
            return ConnectionStatus.Opened;
        }
        if (event instanceof WebSocket.Event.OnConnectionFailed) {
            return ConnectionStatus.Failed;
        }
        if (event instanceof WebSocket.Event.OnConnectionClosed) {
            return ConnectionStatus.Closed;
        }
        return ConnectionStatus.Others;
    }
}
