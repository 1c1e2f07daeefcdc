/*
 * Holds a modified order's result as seven set-once fields: three required strings, an int order
 * id, two doubles and an optional msg string. The nested Builder collects the values, checks in
 * build that each required one was given, and passes them to the ModifiedOrderValueImpl
 * constructor. msg is the only field that may be null, and equals, hashCode and toString each
 * allow for that.
 */
package future.feature.cart.network.model;

abstract class ModifiedOrderValue extends ModifiedOrder {

  private final String deliveryCharges;
  private final String paymentMode;
  /**
   * Primitives can never be null and need no check; the Builder keeps boxed versions so it can
   * tell an unset value from zero.
   */
  private final int orderId;
  private final double otherSavings;
  private final double newGrandTotal;
  private final String title;
  private final String msg;

  /**
   * Only deliveryCharges, paymentMode and title are null-checked; msg is stored as given.
   */
  ModifiedOrderValue(String deliveryCharges,
      String paymentMode,
      int orderId,
      double otherSavings,
      double newGrandTotal,
      String title,
      String msg) {
    if (deliveryCharges == null) {
      throw new NullPointerException("Null deliveryCharges");
    }
    this.deliveryCharges = deliveryCharges;
    if (paymentMode == null) {
      throw new NullPointerException("Null paymentMode");
    }
    this.paymentMode = paymentMode;
    this.orderId = orderId;
    this.otherSavings = otherSavings;
    this.newGrandTotal = newGrandTotal;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.msg = msg;
  }

  @Override
  public String deliveryCharges() {
    return deliveryCharges;
  }

  @Override
  public String paymentMode() {
    return paymentMode;
  }

  @Override
  public int orderId() {
    return orderId;
  }

  @Override
  public double otherSavings() {
    return otherSavings;
  }

  @Override
  public double newGrandTotal() {
    return newGrandTotal;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String msg() {
    return msg;
  }

  @Override
  public String toString() {
    return "ModifiedOrder{"
        + "deliveryCharges=" + deliveryCharges + ", "
        + "paymentMode=" + paymentMode + ", "
        + "orderId=" + orderId + ", "
        + "otherSavings=" + otherSavings + ", "
        + "newGrandTotal=" + newGrandTotal + ", "
        + "title=" + title + ", "
        + "msg=" + msg
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModifiedOrder) {
      ModifiedOrder that = (ModifiedOrder) o;
      // The doubles are compared by bit pattern rather than ==, so NaN equals NaN while 0.0 and
      // -0.0 differ, which keeps equals in line with hashCode; msg uses a null-aware test because
      // it is optional.
      return (deliveryCharges.equals(that.deliveryCharges()))
          && (paymentMode.equals(that.paymentMode()))
          && (orderId == that.orderId())
          && (Double.doubleToLongBits(otherSavings) == Double.doubleToLongBits(that.otherSavings()))
          && (Double.doubleToLongBits(newGrandTotal) == Double.doubleToLongBits(that.newGrandTotal()))
          && (title.equals(that.title()))
          && ((msg == null) ? (that.msg() == null) : msg.equals(that.msg()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= deliveryCharges.hashCode();
    h *= 1000003;
    h ^= paymentMode.hashCode();
    h *= 1000003;
    h ^= orderId;
    h *= 1000003;
    // Folds the 64-bit pattern into an int by XORing its high and low halves, as Double.hashCode
    // does; 0.0 gives 0, while -0.0 gives a non-zero value, matching the bit comparison in equals.
    h ^= (int) ((Double.doubleToLongBits(otherSavings) >>> 32) ^ Double.doubleToLongBits(otherSavings));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(newGrandTotal) >>> 32) ^ Double.doubleToLongBits(newGrandTotal));
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    // A null msg adds 0, consistent with equals treating two null msgs as equal.
    h ^= (msg == null) ? 0 : msg.hashCode();
    return h;
  }

  static final class Builder extends ModifiedOrder.Builder {
    private String deliveryCharges;
    private String paymentMode;
    /**
     * Boxed so null means never set; setOrderId(0) stores 0, which build counts as present.
     */
    private Integer orderId;
    private Double otherSavings;
    private Double newGrandTotal;
    private String title;
    private String msg;
    Builder() {
    }
    @Override
    public ModifiedOrder.Builder setDeliveryCharges(String deliveryCharges) {
      if (deliveryCharges == null) {
        throw new NullPointerException("Null deliveryCharges");
      }
      this.deliveryCharges = deliveryCharges;
      return this;
    }
    @Override
    public ModifiedOrder.Builder setPaymentMode(String paymentMode) {
      if (paymentMode == null) {
        throw new NullPointerException("Null paymentMode");
      }
      this.paymentMode = paymentMode;
      return this;
    }
    @Override
    public ModifiedOrder.Builder setOrderId(int orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public ModifiedOrder.Builder setOtherSavings(double otherSavings) {
      this.otherSavings = otherSavings;
      return this;
    }
    @Override
    public ModifiedOrder.Builder setNewGrandTotal(double newGrandTotal) {
      this.newGrandTotal = newGrandTotal;
      return this;
    }
    @Override
    public ModifiedOrder.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    /**
     * Accepts null, so setMsg(null) clears a message set earlier.
     */
    @Override
    public ModifiedOrder.Builder setMsg(String msg) {
      this.msg = msg;
      return this;
    }
    /**
     * Reports every missing required property in one exception, in field order; msg is never
     * listed. If orderId and title were never set, the message is "Missing required properties:
     * orderId title".
     */
    @Override
    public ModifiedOrder build() {
      String missing = "";
      if (deliveryCharges == null) {
        missing += " deliveryCharges";
      }
      if (paymentMode == null) {
        missing += " paymentMode";
      }
      if (orderId == null) {
        missing += " orderId";
      }
      if (otherSavings == null) {
        missing += " otherSavings";
      }
      if (newGrandTotal == null) {
        missing += " newGrandTotal";
      }
      if (title == null) {
        missing += " title";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Double values unbox here into int and double parameters, which is why the
      // null checks above must run first.
      return new ModifiedOrderValueImpl(
          this.deliveryCharges,
          this.paymentMode,
          this.orderId,
          this.otherSavings,
          this.newGrandTotal,
          this.title,
          this.msg);
    }
  }

}
