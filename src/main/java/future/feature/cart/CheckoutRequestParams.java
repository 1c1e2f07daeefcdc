/*
 * Immutable CartRequest carrying the store code, customer id, user type and order id that checkout
 * needs, plus an optional Cart callback. Instances are made only through
 * CheckoutRequestParamsBuilder, which rejects a null string at each setter and reports every unset
 * string at build, so the four string fields are never null. Equality and hashing work on field
 * values, so a request can be compared with any other CartRequest.
 */
package future.feature.cart;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;

final class CheckoutRequestParams extends CartRequest {

  private final String storeCode;
  private final String customerId;
  private final String userType;
  private final String orderId;
  private final ResponseCallback<Cart, HttpError> callback;

  /**
   * Private so that the builder's checks always run first.
   */
  private CheckoutRequestParams(String storeCode, String customerId, String userType,
                                String orderId, ResponseCallback<Cart, HttpError> callback) {
    this.storeCode = storeCode;
    this.customerId = customerId;
    this.userType = userType;
    this.orderId = orderId;
    this.callback = callback;
  }

  @Override
  public String getStoreCode() {
    return storeCode;
  }

  @Override
  public String getCustomerId() {
    return customerId;
  }

  @Override
  public String getUserType() {
    return userType;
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
    return "CheckoutRequestParams{" +
        "storeCode=" + storeCode + ", " +
        "customerId=" + customerId + ", " +
        "userType=" + userType + ", " +
        "orderId=" + orderId + ", " +
        "callback=" + callback +
        "}";
  }

  /**
   * Accepts any CartRequest, not just this class, and compares through its getters; the callback
   * comparison allows null on both sides.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CartRequest) {
      CartRequest that = (CartRequest) o;
      // Calling equals on this object's own strings needs no null check, because the builder never
      // stores a null string.
      return (this.storeCode.equals(that.getStoreCode()))
          && (this.customerId.equals(that.getCustomerId()))
          && (this.userType.equals(that.getUserType()))
          && (this.orderId.equals(that.getOrderId()))
          && (this.callback == null ? that.getCallback() == null : this.callback.equals(that.getCallback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies and then XORs each field in CartRequest's order (userType first), as the
    // generated CartRequest does, so equal requests of both types hash alike. Int overflow
    // simply wraps, and a null callback adds 0.
    int h = 1;
    h *= 1000003;
    h ^= this.userType.hashCode();
    h *= 1000003;
    h ^= this.customerId.hashCode();
    h *= 1000003;
    h ^= this.storeCode.hashCode();
    h *= 1000003;
    h ^= this.orderId.hashCode();
    h *= 1000003;
    h ^= (callback == null) ? 0 : callback.hashCode();
    return h;
  }

  static final class CheckoutRequestParamsBuilder extends RequestBuilder {

    private String storeCode;
    private String customerId;
    private String userType;
    private String orderId;
    private ResponseCallback<Cart, HttpError> callback;


    @Override
    public RequestBuilder setStoreCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }

    @Override
    public RequestBuilder setCustomerId(String customerId) {
      if (customerId == null) {
        throw new NullPointerException("Null customerId");
      }
      this.customerId = customerId;
      return this;
    }

    @Override
    public RequestBuilder setUserType(String userType) {
      if (userType == null) {
        throw new NullPointerException("Null userType");
      }
      this.userType = userType;
      return this;
    }

    @Override
    public RequestBuilder setOrderId(String orderId) {
      if (orderId == null) {
        throw new NullPointerException("Null orderId");
      }
      this.orderId = orderId;
      return this;
    }

    @Override
    public RequestBuilder setCallback(ResponseCallback<Cart, HttpError> callback) {
      // Unlike the other setters, this one accepts null, since the callback is optional.
      this.callback = callback;
      return this;

    }

    /**
     * Collects the name of each unset string rather than failing on the first one; with storeCode
     * and orderId unset, the message is "Missing required properties: storeCode orderId".
     */
    @Override
    public CartRequest build() {
      String missing = "";
      if (this.storeCode == null) {
        missing += " storeCode";
      }
      if (this.customerId == null) {
        missing += " customerId";
      }
      if (this.userType == null) {
        missing += " userType";
      }
      if (this.orderId == null) {
        missing += " orderId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CheckoutRequestParams(storeCode, customerId, userType, orderId, callback);
    }

  }
}
