/*
 * Chat actions whose toString gives a lower-case, underscore-separated name; for example,
 * ADD_TO_CART becomes "add_to_cart".
 */
package future.chat.plugin;

public enum ChatAction {
  ADD_TO_CART,
  SEARCH,
  INFORM_MEMBER;

  @Override
  public String toString() {
    switch (this) {
      case ADD_TO_CART:
        return "add_to_cart";
      case SEARCH:
        return "search";
      case INFORM_MEMBER:
        return "inform_member";
    }
    return "";
  }
}
