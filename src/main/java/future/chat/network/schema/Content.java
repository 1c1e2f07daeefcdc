package future.chat.network.schema;

import com.squareup.moshi.JsonClass;

import future.chat.network.model.Role;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Metadata(mv = {1, 1, 13}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r\b\u0017\u0018\u00002\u00020\u0001B+\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u0012\b\b\u0002\u0010\u0007\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\bR\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u001a\u0010\u0007\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u000e\"\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u000e\u00a8\u0006\u0013",
        d2 = {"Lfuture/chat/network/schema/Content;", "", "template", "", "type", "from", "Lfuture/chat/network/schema/From;", "trackId",
                "(Ljava/lang/String;Ljava/lang/String;Lfuture/chat/network/schema/From;Ljava/lang/String;)V", "getFrom",
                "()Lfuture/chat/network/schema/From;", "setFrom", "(Lfuture/chat/network/schema/From;)V", "getTemplate",
                "()Ljava/lang/String;", "getTrackId", "setTrackId", "(Ljava/lang/String;)V", "getType", "chat-network_release"})
public class Content {

    private final String template;

    private final String type;

    private From from;

    private String trackId;

    public Content(String template, String type, From from, String trackId) {
        this.template = template;
        this.type = type;
        this.from = from;
        this.trackId = trackId;
    }

    public final String getTemplate() {
        return template;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Content(String template, String type, From from, String trackId, int mask, DefaultConstructorMarker marker) {
        this(template, (mask & 2) != 0 ? ResponseType.CONVERSATION.name() : type,
                (mask & 4) != 0 ? new From("", "", Role.BOT.name()) : from, (mask & 8) != 0 ? "" : trackId);
    }

    public final String getType() {
        return type;
    }

    public final From getFrom() {
        return from;
    }

    public final void setFrom(From from) {
        Intrinsics.checkParameterIsNotNull(from, "<set-?>");
        this.from = from;
    }

    public final String getTrackId() {
        return trackId;
    }

    public final void setTrackId(String trackId) {
        Intrinsics.checkParameterIsNotNull(trackId, "<set-?>");
        this.trackId = trackId;
    }
}
