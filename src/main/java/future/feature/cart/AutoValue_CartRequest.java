/*
 * Immutable value holding the five inputs of a cart load request, with a builder that rejects null
 * for each input and refuses to build until all five are set. Callers fill the Builder through
 * CartRequest.RequestBuilder, call build, and read the values back through the getters. Equality
 * and hashing cover all five fields, the callback included.
 */
package future.feature.cart;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;

/**
 * All five fields are non-null, because the constructor is reached only from Builder.build after
 * its checks.
 */
final class AutoValue_CartRequest extends CartRequest {

  private final String userType;
  private final String customerId;
  private final String storeCode;
  private final String orderId;
  private final ResponseCallback<Cart, HttpError> callback;

  private AutoValue_CartRequest(
      String userType,
      String customerId,
      String storeCode,
      String orderId,
      ResponseCallback<Cart, HttpError> callback) {
    this.userType = userType;
    this.customerId = customerId;
    this.storeCode = storeCode;
    this.orderId = orderId;
    this.callback = callback;
  }

  @Override
  public String getUserType() {
    return userType;
  }

  @Override
  public String getCustomerId() {
    return customerId;
  }

  @Override
  public String getStoreCode() {
    return storeCode;
  }

  @Override
  public String getOrderId() {
    return orderId;
  }

  @Override
  public ResponseCallback<Cart, HttpError> getCallback() {
    return callback;
  }

  @Override
  public String toString() {
    return "CartRequest{"
        + "userType=" + userType + ", "
        + "customerId=" + customerId + ", "
        + "storeCode=" + storeCode + ", "
        + "orderId=" + orderId + ", "
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CartRequest is compared through its getters, not only this class, so another
    // implementation holding the same values counts as equal.
    if (o instanceof CartRequest) {
      CartRequest that = (CartRequest) o;
      // No null guard is needed on this side because the fields are never null; if the other
      // object's getter returns null, the comparison simply yields false.
      return (this.userType.equals(that.getUserType()))
           && (this.customerId.equals(that.getCustomerId()))
           && (this.storeCode.equals(that.getStoreCode()))
           && (this.orderId.equals(that.getOrderId()))
           && (this.callback.equals(that.getCallback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, the first step gives 1000003 ^ userType.hashCode(). Each later field
    // multiplies the running value by 1000003 before its XOR, wrapping on int overflow, so
    // swapping two fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userType.hashCode();
    h$ *= 1000003;
    h$ ^= customerId.hashCode();
    h$ *= 1000003;
    h$ ^= storeCode.hashCode();
    h$ *= 1000003;
    h$ ^= orderId.hashCode();
    h$ *= 1000003;
    h$ ^= callback.hashCode();
    return h$;
  }

  /**
   * Setters fail at once on null, and each field stays null until it is set, which is what build
   * checks.
   */
  static final class Builder extends CartRequest.RequestBuilder {
    private String userType;
    private String customerId;
    private String storeCode;
    private String orderId;
    private ResponseCallback<Cart, HttpError> callback;

    Builder() {
    }

    @Override
    public CartRequest.RequestBuilder setUserType(String userType) {
      if (userType == null) {
        throw new NullPointerException("Null userType");
      }
      this.userType = userType;
      return this;
    }

    @Override
    public CartRequest.RequestBuilder setCustomerId(String customerId) {
      if (customerId == null) {
        throw new NullPointerException("Null customerId");
      }
      this.customerId = customerId;
      return this;
    }

    @Override
    public CartRequest.RequestBuilder setStoreCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }

    @Override
    public CartRequest.RequestBuilder setOrderId(String orderId) {
      if (orderId == null) {
        throw new NullPointerException("Null orderId");
      }
      this.orderId = orderId;
      return this;
    }

    @Override
    public CartRequest.RequestBuilder setCallback(ResponseCallback<Cart, HttpError> callback) {
      if (callback == null) {
        throw new NullPointerException("Null callback");
      }
      this.callback = callback;
      return this;
    }

    @Override
    public CartRequest build() {
      // Names of all unset properties are gathered before failing, so one error lists them all;
      // with only userType and callback set, the message reads "Missing required properties:
      // customerId storeCode orderId".
      String missing = "";
      if (this.userType == null) {
        missing += " userType";
      }
      if (this.customerId == null) {
        missing += " customerId";
      }
      if (this.storeCode == null) {
        missing += " storeCode";
      }
      if (this.orderId == null) {
        missing += " orderId";
      }
      if (this.callback == null) {
        missing += " callback";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CartRequest(
          this.userType,
          this.customerId,
          this.storeCode,
          this.orderId,
          this.callback);
    }
  }
}
