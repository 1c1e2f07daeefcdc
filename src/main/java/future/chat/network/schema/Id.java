package future.chat.network.schema;

/** An id object, e.g. the answer to a sent activity. */
public class Id {
    private final String id;

    public Id(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
