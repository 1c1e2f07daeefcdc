package future.chat.network.schema;

import com.squareup.moshi.JsonClass;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Metadata(mv = {1, 1, 13}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0017\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007",
        d2 = {"Lfuture/chat/network/schema/BotRequest;", "",
                "type", "Lfuture/chat/network/schema/RequestType;", "(Lfuture/chat/network/schema/RequestType;)V",
                "getType", "()Lfuture/chat/network/schema/RequestType;", "chat-network_release"})

public class BotRequest {

    private final RequestType type;

    public BotRequest(RequestType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
    }

    public final RequestType getType() {
        return type;
    }
}
