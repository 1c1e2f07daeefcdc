package future.design.conversation.model;

/** The value a button carries: a deep link or a command name. */
public class ActionPayload {
    private final String value;

    public ActionPayload(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
