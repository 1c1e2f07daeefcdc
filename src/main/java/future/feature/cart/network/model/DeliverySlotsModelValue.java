/*
 * Holds one delivery slot record as twelve string fields that are set once and never change, and
 * gives it value semantics: equality, hashing and the text form all come from those fields.
 * Objects are made either by a subclass calling the constructor or through the nested Builder,
 * whose setters fill fields one at a time and whose build step checks that all twelve were given
 * before passing them to the DeliverySlotsModelValueImpl constructor. Both paths reject null for
 * every field, so the accessors, equals and hashCode use the fields without null checks.
 */
package future.feature.cart.network.model;

/**
 * Abstract, so only a subclass can be instantiated; it supplies the accessors DeliverySlotsModel
 * declares and the equality rules all its subclasses share.
 */
abstract class DeliverySlotsModelValue extends DeliverySlotsModel {

  /**
   * Every field is final and non-null once the constructor returns; values such as capacity and
   * availableSlots stay raw strings, so nothing here parses them or checks a range.
   */
  private final String date;
  private final String deliveryTypeId;
  private final String deliverySlotCalenderId;
  private final String pickupMethod;
  private final String startTime;
  private final String availableSlots;
  private final String endTime;
  private final String storeId;
  private final String deliveryStoreSlotId;
  private final String capacity;
  private final String status;
  private final String storeCode;

  /**
   * Checks arguments in parameter order and throws NullPointerException naming the first null one,
   * so with both date and status null the message is "Null date".
   */
  DeliverySlotsModelValue(String date,
      String deliveryTypeId,
      String deliverySlotCalenderId,
      String pickupMethod,
      String startTime,
      String availableSlots,
      String endTime,
      String storeId,
      String deliveryStoreSlotId,
      String capacity,
      String status,
      String storeCode) {
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (deliveryTypeId == null) {
      throw new NullPointerException("Null deliveryTypeId");
    }
    this.deliveryTypeId = deliveryTypeId;
    if (deliverySlotCalenderId == null) {
      throw new NullPointerException("Null deliverySlotCalenderId");
    }
    this.deliverySlotCalenderId = deliverySlotCalenderId;
    if (pickupMethod == null) {
      throw new NullPointerException("Null pickupMethod");
    }
    this.pickupMethod = pickupMethod;
    if (startTime == null) {
      throw new NullPointerException("Null startTime");
    }
    this.startTime = startTime;
    if (availableSlots == null) {
      throw new NullPointerException("Null availableSlots");
    }
    this.availableSlots = availableSlots;
    if (endTime == null) {
      throw new NullPointerException("Null endTime");
    }
    this.endTime = endTime;
    if (storeId == null) {
      throw new NullPointerException("Null storeId");
    }
    this.storeId = storeId;
    if (deliveryStoreSlotId == null) {
      throw new NullPointerException("Null deliveryStoreSlotId");
    }
    this.deliveryStoreSlotId = deliveryStoreSlotId;
    if (capacity == null) {
      throw new NullPointerException("Null capacity");
    }
    this.capacity = capacity;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (storeCode == null) {
      throw new NullPointerException("Null storeCode");
    }
    this.storeCode = storeCode;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public String deliveryTypeId() {
    return deliveryTypeId;
  }

  @Override
  public String deliverySlotCalenderId() {
    return deliverySlotCalenderId;
  }

  @Override
  public String pickupMethod() {
    return pickupMethod;
  }

  @Override
  public String startTime() {
    return startTime;
  }

  @Override
  public String availableSlots() {
    return availableSlots;
  }

  @Override
  public String endTime() {
    return endTime;
  }

  @Override
  public String storeId() {
    return storeId;
  }

  @Override
  public String deliveryStoreSlotId() {
    return deliveryStoreSlotId;
  }

  @Override
  public String capacity() {
    return capacity;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String storeCode() {
    return storeCode;
  }

  /**
   * Prints the parent type name, not the concrete class, with fields in declaration order, so
   * equal objects of different subclasses print the same.
   */
  @Override
  public String toString() {
    return "DeliverySlotsModel{"
        + "date=" + date + ", "
        + "deliveryTypeId=" + deliveryTypeId + ", "
        + "deliverySlotCalenderId=" + deliverySlotCalenderId + ", "
        + "pickupMethod=" + pickupMethod + ", "
        + "startTime=" + startTime + ", "
        + "availableSlots=" + availableSlots + ", "
        + "endTime=" + endTime + ", "
        + "storeId=" + storeId + ", "
        + "deliveryStoreSlotId=" + deliveryStoreSlotId + ", "
        + "capacity=" + capacity + ", "
        + "status=" + status + ", "
        + "storeCode=" + storeCode
        + "}";
  }

  /**
   * Accepts any DeliverySlotsModel and reads the other side through its accessors, so objects of
   * different subclasses are equal when all twelve strings match exactly, case and whitespace
   * included.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeliverySlotsModel) {
      DeliverySlotsModel that = (DeliverySlotsModel) o;
      // Plain equals is enough because the constructor rules out null fields; the chain stops at
      // the first mismatch.
      return (date.equals(that.date()))
          && (deliveryTypeId.equals(that.deliveryTypeId()))
          && (deliverySlotCalenderId.equals(that.deliverySlotCalenderId()))
          && (pickupMethod.equals(that.pickupMethod()))
          && (startTime.equals(that.startTime()))
          && (availableSlots.equals(that.availableSlots()))
          && (endTime.equals(that.endTime()))
          && (storeId.equals(that.storeId()))
          && (deliveryStoreSlotId.equals(that.deliveryStoreSlotId()))
          && (capacity.equals(that.capacity()))
          && (status.equals(that.status()))
          && (storeCode.equals(that.storeCode()));
    }
    return false;
  }

  /**
   * Mixes the fields in the same order equals compares them, so equal objects give equal hashes.
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in the next field's hash, so
    // field order affects the result, and int overflow simply wraps. From 1 the first step gives
    // 1000003, and a date whose hash is 97 turns that into 999970 before deliveryTypeId is mixed
    // in.
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= deliveryTypeId.hashCode();
    h *= 1000003;
    h ^= deliverySlotCalenderId.hashCode();
    h *= 1000003;
    h ^= pickupMethod.hashCode();
    h *= 1000003;
    h ^= startTime.hashCode();
    h *= 1000003;
    h ^= availableSlots.hashCode();
    h *= 1000003;
    h ^= endTime.hashCode();
    h *= 1000003;
    h ^= storeId.hashCode();
    h *= 1000003;
    h ^= deliveryStoreSlotId.hashCode();
    h *= 1000003;
    h ^= capacity.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= storeCode.hashCode();
    return h;
  }

  /**
   * Mutable collector: setters may run in any order and more than once, the last value winning,
   * and each build call makes a new object from the current values.
   */
  static final class Builder extends DeliverySlotsModel.Builder {
    /**
     * Each field stays null until its setter runs; build relies on that null to spot a property
     * that was never set.
     */
    private String date;
    private String deliveryTypeId;
    private String deliverySlotCalenderId;
    private String pickupMethod;
    private String startTime;
    private String availableSlots;
    private String endTime;
    private String storeId;
    private String deliveryStoreSlotId;
    private String capacity;
    private String status;
    private String storeCode;
    Builder() {
    }
    /**
     * Rejects null at once rather than at build, so the exception points at the caller that passed
     * it; returning this lets calls chain.
     */
    @Override
    public DeliverySlotsModel.Builder date(String date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder deliveryTypeId(String deliveryTypeId) {
      if (deliveryTypeId == null) {
        throw new NullPointerException("Null deliveryTypeId");
      }
      this.deliveryTypeId = deliveryTypeId;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder deliverySlotCalenderId(String deliverySlotCalenderId) {
      if (deliverySlotCalenderId == null) {
        throw new NullPointerException("Null deliverySlotCalenderId");
      }
      this.deliverySlotCalenderId = deliverySlotCalenderId;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder pickupMethod(String pickupMethod) {
      if (pickupMethod == null) {
        throw new NullPointerException("Null pickupMethod");
      }
      this.pickupMethod = pickupMethod;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder startTime(String startTime) {
      if (startTime == null) {
        throw new NullPointerException("Null startTime");
      }
      this.startTime = startTime;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder availableSlots(String availableSlots) {
      if (availableSlots == null) {
        throw new NullPointerException("Null availableSlots");
      }
      this.availableSlots = availableSlots;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder endTime(String endTime) {
      if (endTime == null) {
        throw new NullPointerException("Null endTime");
      }
      this.endTime = endTime;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder storeId(String storeId) {
      if (storeId == null) {
        throw new NullPointerException("Null storeId");
      }
      this.storeId = storeId;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder deliveryStoreSlotId(String deliveryStoreSlotId) {
      if (deliveryStoreSlotId == null) {
        throw new NullPointerException("Null deliveryStoreSlotId");
      }
      this.deliveryStoreSlotId = deliveryStoreSlotId;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder capacity(String capacity) {
      if (capacity == null) {
        throw new NullPointerException("Null capacity");
      }
      this.capacity = capacity;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder status(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public DeliverySlotsModel.Builder storeCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }
    /**
     * Collects the names of all unset properties before failing, so one exception reports every
     * gap. If only status and storeCode were never set, the message is "Missing required
     * properties: status storeCode".
     */
    @Override
    public DeliverySlotsModel build() {
      String missing = "";
      if (date == null) {
        missing += " date";
      }
      if (deliveryTypeId == null) {
        missing += " deliveryTypeId";
      }
      if (deliverySlotCalenderId == null) {
        missing += " deliverySlotCalenderId";
      }
      if (pickupMethod == null) {
        missing += " pickupMethod";
      }
      if (startTime == null) {
        missing += " startTime";
      }
      if (availableSlots == null) {
        missing += " availableSlots";
      }
      if (endTime == null) {
        missing += " endTime";
      }
      if (storeId == null) {
        missing += " storeId";
      }
      if (deliveryStoreSlotId == null) {
        missing += " deliveryStoreSlotId";
      }
      if (capacity == null) {
        missing += " capacity";
      }
      if (status == null) {
        missing += " status";
      }
      if (storeCode == null) {
        missing += " storeCode";
      }
      // The string is empty only when nothing was appended, meaning all twelve properties were
      // set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order; since all are strings, swapping two
      // here would quietly move values between fields.
      return new DeliverySlotsModelValueImpl(
          this.date,
          this.deliveryTypeId,
          this.deliverySlotCalenderId,
          this.pickupMethod,
          this.startTime,
          this.availableSlots,
          this.endTime,
          this.storeId,
          this.deliveryStoreSlotId,
          this.capacity,
          this.status,
          this.storeCode);
    }
  }

}
