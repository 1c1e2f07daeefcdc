/*
 * Immutable pair of a tag and a Retrofit call. It is the concrete TaggedCall that
 * CallQueue.TaggedCall.create builds for CallQueue's set, so its equals and hashCode decide which
 * entries that set treats as duplicates.
 */
package future.commons.network.retrofit;

import retrofit2.Call;

final class CallObj extends CallQueue.TaggedCall {

    private final String tag;

    private final Call call;

    /**
     * A null tag or a null call throws NullPointerException, so both fields are always non-null
     * afterwards.
     */
    CallObj(String tag, Call call) {
        if (tag == null) {
            throw new NullPointerException("Null tag");
        }
        this.tag = tag;
        if (call == null) {
            throw new NullPointerException("Null call");
        }
        this.call = call;
    }

    @Override
    String tag() {
        return tag;
    }

    @Override
    Call call() {
        return call;
    }

    @Override
    public String toString() {
        return "CallObj{"
                + "tag=" + tag + ", "
                + "call=" + call
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TaggedCall compares equal when both its tag and its call are equal to this one's.
        if (o instanceof CallQueue.TaggedCall) {
            CallQueue.TaggedCall that = (CallQueue.TaggedCall) o;
            return this.tag.equals(that.tag())
                    && this.call.equals(that.call());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1, multiplies by 1000003 and XORs in each field's hash, so equal tag and
        // call give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= tag.hashCode();
        h *= 1000003;
        h ^= call.hashCode();
        return h;
    }

}
