/*
 * Immutable holder behind Order, created only through its Builder, which rejects a null argument
 * in every setter and fails on any unset property. The six values go unchanged into final fields.
 * equals and hashCode then rely on every field being non-null.
 */
package future.design.template.t8.model;

import java.util.List;

import future.design.conversation.model.Action;

/**
 * Package-private and final, so instances come only from Order.builder().
 */
final class OrderValue extends Order {

  private final String itemCount;
  private final String date;
  /**
   * Stores the list reference passed to setItems, so later changes the caller makes to that list
   * show through getItems, equals and hashCode.
   */
  private final List<Item> items;
  private final Action actionViewAll;
  private final Action actionButton;
  private final String orderNumber;

  private OrderValue(
      String itemCount,
      String date,
      List<Item> items,
      Action actionViewAll,
      Action actionButton,
      String orderNumber) {
    this.itemCount = itemCount;
    this.date = date;
    this.items = items;
    this.actionViewAll = actionViewAll;
    this.actionButton = actionButton;
    this.orderNumber = orderNumber;
  }

  @Override
  public String getItemCount() {
    return itemCount;
  }

  @Override
  public String getDate() {
    return date;
  }

  @Override
  public List<Item> getItems() {
    return items;
  }

  @Override
  public Action getActionViewAll() {
    return actionViewAll;
  }

  @Override
  public Action getActionButton() {
    return actionButton;
  }

  @Override
  public String getOrderNumber() {
    return orderNumber;
  }

  @Override
  public String toString() {
    return "Order{"
        + "itemCount=" + itemCount + ", "
        + "date=" + date + ", "
        + "items=" + items + ", "
        + "actionViewAll=" + actionViewAll + ", "
        + "actionButton=" + actionButton + ", "
        + "orderNumber=" + orderNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Order and compares through its getters. Items use List.equals, so element order
    // matters, and each item is compared with Item.equals.
    if (o instanceof Order) {
      Order that = (Order) o;
      // Every field of this side is non-null, so these calls cannot throw; a null returned by
      // another Order's getter just makes the result false.
      return (this.itemCount.equals(that.getItemCount()))
          && (this.date.equals(that.getDate()))
          && (this.items.equals(that.getItems()))
          && (this.actionViewAll.equals(that.getActionViewAll()))
          && (this.actionButton.equals(that.getActionButton()))
          && (this.orderNumber.equals(that.getOrderNumber()));
    }
    return false;
  }

  /**
   * Same multiply-then-XOR scheme as ItemValue, applied over six fields in declaration order.
   * Swapping two field values between orders changes the hash, because each step multiplies the
   * earlier result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.itemCount.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    // List.hashCode combines the element hashes in order, so the items' own hashCode feeds into
    // this value.
    h ^= this.items.hashCode();
    h *= 1000003;
    h ^= this.actionViewAll.hashCode();
    h *= 1000003;
    h ^= this.actionButton.hashCode();
    h *= 1000003;
    h ^= this.orderNumber.hashCode();
    return h;
  }

  static final class Builder extends Order.Builder {
    private String itemCount;
    private String date;
    private List<Item> items;
    private Action actionViewAll;
    private Action actionButton;
    private String orderNumber;
    Builder() {
    }
    @Override
    public Order.Builder setItemCount(String itemCount) {
      if (itemCount == null) {
        throw new NullPointerException("Null itemCount");
      }
      this.itemCount = itemCount;
      return this;
    }
    @Override
    public Order.Builder setDate(String date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    /**
     * Only the list reference is checked; an empty list, or one holding null elements, is
     * accepted.
     */
    @Override
    public Order.Builder setItems(List<Item> items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }
    @Override
    public Order.Builder setActionViewAll(Action actionViewAll) {
      if (actionViewAll == null) {
        throw new NullPointerException("Null actionViewAll");
      }
      this.actionViewAll = actionViewAll;
      return this;
    }
    @Override
    public Order.Builder setActionButton(Action actionButton) {
      if (actionButton == null) {
        throw new NullPointerException("Null actionButton");
      }
      this.actionButton = actionButton;
      return this;
    }
    @Override
    public Order.Builder setOrderNumber(String orderNumber) {
      if (orderNumber == null) {
        throw new NullPointerException("Null orderNumber");
      }
      this.orderNumber = orderNumber;
      return this;
    }
    @Override
    public Order build() {
      // Checks all six properties before throwing. For example, a builder with only orderNumber
      // set reports the other five names, in declaration order.
      String missing = "";
      if (this.itemCount == null) {
        missing += " itemCount";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.items == null) {
        missing += " items";
      }
      if (this.actionViewAll == null) {
        missing += " actionViewAll";
      }
      if (this.actionButton == null) {
        missing += " actionButton";
      }
      if (this.orderNumber == null) {
        missing += " orderNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the builder's fields on directly, so a builder reused after build shares the same
      // items list with the built order.
      return new OrderValue(
          this.itemCount,
          this.date,
          this.items,
          this.actionViewAll,
          this.actionButton,
          this.orderNumber);
    }
  }

}
