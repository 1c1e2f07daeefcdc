/*
 * Lists two basket page choices: normal and chat.
 */
package future.feature.basket;

public enum PageSelection {
    NORMAL_BASKET,
    CHAT_BASKET;
}
