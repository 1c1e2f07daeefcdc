package future.commons.network.retrofit;

import androidx.collection.ArraySet;

import future.commons.util.Preconditions;

import java.util.Iterator;

import retrofit2.Call;

/**
 * Represents a simple call queue that maintains a set of calls by their tag so that all of those calls can easily have
 * their cancel method invoked through just their tag.
 */
public class CallQueue {

    /**
     * A set of calls managed to "unique" tags in the queue.
     */
    private final ArraySet<TaggedCall> calls = new ArraySet<>();

    /**
     * Removes a call from the queue.
     *
     * @param call
     * 		the call to remove.
     *
     * @return the call that was removed or {@code null} if the call was not found in the queue.
     */
    TaggedCall remove(final Call call) {
        Preconditions.checkNotNull(call, "Call cannot be null");
        // The set itself is the lock, the same one add and cancel use.
        synchronized (calls) {
            final Iterator<TaggedCall> it = calls.iterator();
            while (it.hasNext()) {
                final TaggedCall tagged = it.next();
                // Only the first entry holding this call is removed. The same call under another
                // tag stays queued.
                if (tagged.call()
                        .equals(call)) {
                    it.remove();
                    return tagged;
                }
            }
        }
        return null;
    }

    /**
     * Add a call to the queue.
     *
     * @param tag
     * 		to identify the call to add.
     * @param call
     * 		the call to add.
     */
    public void add(final String tag, final Call call) {
        Preconditions.checkNotNull(tag, "Tag cannot be null");
        Preconditions.checkNotNull(call, "Call cannot be null");
        final TaggedCall tagged = TaggedCall.create(tag, call);
        synchronized (calls) {
            // ArraySet compares entries with CallObj equality, so the same tag and call added
            // twice is kept once.
            calls.add(tagged);
        }
    }

    /**
     * Cancels all calls associated with the given tag from the queue.
     *
     * @param tag
     * 		to identify the calls to cancel.
     */
    public void cancel(final String tag) {
        Preconditions.checkNotNull(tag, "Tag cannot be null");
        synchronized (calls) {
            // Matching entries stay in the set; only remove takes them out.
            for (final TaggedCall tagged : calls) {
                if (tagged != null && tagged.tag()
                        .equals(tag)) {
                    tagged.call().cancel();
                }
            }
        }
    }

    /**
     * create always returns a CallObj, whose equals and hashCode decide set membership.
     */
    abstract static class TaggedCall {
        static TaggedCall create(String tag, Call call) {
            return new CallObj(tag, call);
        }

        abstract String tag();

        abstract Call call();
    }

}
