package future.feature.listener;

/**
 * Callback for a finished action, either with or without a text value.
 */
public interface Listener {
    void onDone();

    void onDone(String text);
}
