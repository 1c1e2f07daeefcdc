package future.chat.network;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 13},
        d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\b\"\u001a\u0010\0\u001a\u00020\u0001X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0002\u0010\u0003\"\u0004\b\u0004\u0010\u0005\"\u001a\u0010\u0006\u001a\u00020\u0001X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\u0003\"\u0004\b\b\u0010\u0005\u00a8\u0006\t",
        d2 = {"botUrl", "", "getBotUrl", "()Ljava/lang/String;", "setBotUrl", "(Ljava/lang/String;)V", "conversationId", "getConversationId", "setConversationId", "chat-network_release"}
)
public final class DirectLineKt {
    public static String conversationId;
    public static String botUrl;

    public static final String getConversationId() {
        String value = conversationId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conversationId");
        }

        return value;
    }

    public static final void setConversationId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        conversationId = value;
    }

    public static final String getBotUrl() {
        String value = botUrl;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("botUrl");
        }

        return value;
    }

    public static final void setBotUrl(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        botUrl = value;
    }
}
