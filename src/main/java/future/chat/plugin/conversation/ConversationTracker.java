/*
 * Logs a named analytics event carrying the given user id under the user_id key.
 */
package future.chat.plugin.conversation;

import android.os.Bundle;

import future.commons.analytics.EventTracker;

public class ConversationTracker {
    private final EventTracker analytics;

    public ConversationTracker(EventTracker analytics) {
        this.analytics = analytics;
    }

    public void openConversation(String eventName, String userId) {
        analytics.logEventWithParams(eventName, createArgs(userId));
    }

    private Bundle createArgs(String userId) {
        // One string parameter per event; a null id is stored as null under the key.
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        return args;
    }
}
