package future.chat.network.model;

/** The bot message templates; a message's content class is picked by this name. */
public enum Template {
    T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, C1
}
