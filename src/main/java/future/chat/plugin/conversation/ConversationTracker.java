package future.chat.plugin.conversation;

import android.os.Bundle;

import future.commons.analytics.EventTracker;

public class ConversationTracker {
    private final EventTracker router;

    public ConversationTracker(EventTracker router) {
        this.router = router;
    }

    /**
     * Sends eventName with the given id under the "user_id" parameter.
     */
    public void openConversation(String eventName, String userId) {
        router.logEventWithParams(eventName, createArgs(userId));
    }

    private Bundle createArgs(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        return args;
    }
}
