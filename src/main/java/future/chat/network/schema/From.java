package future.chat.network.schema;

/** The sender of an activity; role is a Role name. */
public class From {
    private final String id;
    private final String name;
    private final String role;

    public From(String id, String name, String role) {
        this.id = id;
        this.name = name;
        this.role = role;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getRole() {
        return role;
    }
}
