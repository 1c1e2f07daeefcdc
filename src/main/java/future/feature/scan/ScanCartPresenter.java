/*
 * Runs the scan cart's network calls and passes each outcome to every registered ScanCartListener.
 * Each call is enqueued with a path tag and a CallbackX, whose untyped response and error are cast
 * to the schema and HttpError types before handling. Some successes chain into further calls.
 * Adding an item or changing an MRP reloads the cart. Placing an order is followed by a wallet
 * order call, and only that call's success reports the order number. Failures report onCartError,
 * except a cart reload for quantity "0", which reports the item as removed.
 */
package future.feature.scan;

import future.commons.factory.BaseInteractor;
import future.commons.network.ScanApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.scan.network.model.RequestBodyAddToCart;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.model.modifymrp.ModifyCartItemMrp;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.scan.network.schema.ModifiedMrpScheme;
import future.feature.userrespository.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class ScanCartPresenter extends BaseInteractor<ScanCartPresenter.ScanCartListener> {


    private final ScanApi scanApi;
    private final CallQueue callQueue;
    private final UserRepository userRepository;

    public ScanCartPresenter(ScanApi scanApi, UserRepository userRepository, CallQueue callQueue) {
        this.scanApi = scanApi;
        this.callQueue = callQueue;
        this.userRepository = userRepository;
    }

    /**
     * Reloads cart detail after any cart change. quantity is the count sent with that change, as a
     * string.
     */
    public void recalculateCart(String sku, String quantity) {
        // The reload is keyed only by the customer id from the repository. sku and quantity matter
        // only if it fails.
        scanApi.getCartData(userRepository.getCustomerId()).enqueue(
                "api/v1/cart/customer/{customer_id}/recalculate/easyday", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        handleFailure((HttpError) error, throwable);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((CartDetailScheme) response);
                    }

                    public void handleResponse(CartDetailScheme response) {
                        notifyCartLoaded(response);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        // If in case error is caught from this call then check if it is from delete one item then
                        // we have to do recylerview item remove, otherwise show general error
                        if ("0".equalsIgnoreCase(quantity)) {
                            notifyItemRemoved(sku);
                        } else {
                            notifyCartError();
                        }
                    }
                });
    }

    public void addToCart(RequestBodyAddToCart bodyAddToCart) {
        scanApi.addToCart(bodyAddToCart).enqueue(
                "api/v1/cart/add/ean", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        handleFailure((HttpError) error, throwable);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((AddToCartScheme) response);
                    }

                    public void handleResponse(AddToCartScheme response) {
                        // The request body is passed along so that the reload after success uses
                        // its sku and quantity.
                        notifyAddToCartSuccess(response, bodyAddToCart);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        notifyCartError();
                    }
                });
    }

    public void fetchFuturePayBalance(String contactnumber) {
        // Called after every cart load. Listeners get the inner ResponseData of the result.
        scanApi.getFuturePayBalance(contactnumber).enqueue(
                "api/v1/futurepay/profile/details", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        handleFailure((HttpError) error, throwable);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((FuturePayScheme) response);
                    }

                    public void handleResponse(FuturePayScheme response) {
                        notifyFuturePayLoaded(response);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        notifyCartError();
                    }
                });
    }

    public void updateMrp(ModifyCartItemMrp modifyCartItemMrp, String customerId, String quantity) {
        scanApi.updateMrp(modifyCartItemMrp, customerId).enqueue(
                "api/v2/cart/modify/customer", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        handleFailure((HttpError) error, throwable);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((ModifiedMrpScheme) response);
                    }

                    public void handleResponse(ModifiedMrpScheme response) {
                        // The response body is not read. The cart is reloaded for the edited
                        // item's sku and the given quantity, so listeners see the new MRP through
                        // onCartDetailLoaded.
                        recalculateCartForMrp(modifyCartItemMrp, quantity);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        notifyCartError();
                    }
                });
    }

    /**
     * isSelfCheckOut is sent as given, as a string such as "true". The customer id comes from the
     * repository and the platform value is fixed.
     */
    public void placeOrder(PaymentInfo paymentInfo, String isSelfCheckOut) {
        RequestBodyPlaceOrder bodyPlaceOrder = new RequestBodyPlaceOrder();
        bodyPlaceOrder.setCustomerId(userRepository.getCustomerId());
        bodyPlaceOrder.setPaymentGateway(paymentInfo.getGateway());
        bodyPlaceOrder.setPaymentMethod(paymentInfo.getName());
        bodyPlaceOrder.setSelfCheckout(isSelfCheckOut);
        bodyPlaceOrder.setPlatform("Android App");
        // Success does not report the order yet; onPlaceOrderSuccess goes on to the wallet call.
        scanApi.placeOrder(bodyPlaceOrder).enqueue(
                "api/v2/order/place", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        handleFailure((HttpError) error, throwable);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((PlaceOrderSchema) response);
                    }

                    public void handleResponse(PlaceOrderSchema response) {
                        onPlaceOrderSuccess(response);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        notifyCartError();
                    }
                });
    }

    private void onPlaceOrderSuccess(PlaceOrderSchema response) {
        // The order number from this response becomes the txnId of the wallet call. After that
        // call succeeds, it is also the id passed to onOrderPlaced.
        placeOrderWallet(userRepository.getProfile().getContactNumber(), response.getResponseData().getOrderNumber());
    }

    public void placeOrderWallet(String phoneNumber, String txnId) {
        Map<String, String> params = buildWalletParams(phoneNumber, txnId);
        // Sent under the same path tag as placeOrder. A failure here reports onCartError even
        // though the first order call succeeded.
        scanApi.placeOrderWallet(params).enqueue(
                "api/v2/order/place", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        handleFailure((HttpError) error, throwable);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((PlaceOrderSchema) response);
                    }

                    public void handleResponse(PlaceOrderSchema response) {
                        // Listeners get the order number that was sent in, not a value read from
                        // this response.
                        notifyOrderPlaced(txnId);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        notifyCartError();
                    }
                });
    }

    private void notifyOrderPlaced(String txnId) {
        for (ScanCartListener listener : getListeners()) {
            listener.onOrderPlaced(txnId);
        }
    }

    /**
     * Builds three form fields: the phone number as mobileNo, the order number as orderNumber and
     * a fixed storeType.
     */
    private Map<String, String> buildWalletParams(String phoneNumber, String txnId) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", phoneNumber);
        params.put("orderNumber", txnId);
        params.put("storeType", "easyday");
        return params;
    }

    private void recalculateCartForMrp(ModifyCartItemMrp modifyCartItemMrp, String quantity) {
        // The sku is read from the item nested in the request's item price, which is the same item
        // ScanProductFragment.updateMrp filled in.
        String sku = modifyCartItemMrp.getItemPrice().getItem().getSku();
        recalculateCart(sku, quantity);
    }

    private void notifyFuturePayLoaded(FuturePayScheme response) {
        // The inner data may be null. Listeners receive it as is, and ScanProductFragment checks
        // it for null.
        ResponseData responseData = response.getResponseData();
        for (ScanCartListener listener : getListeners()) {
            listener.onFuturePayLoaded(responseData);
        }
    }

    private void notifyCartError() {
        for (ScanCartListener listener : getListeners()) {
            listener.onCartError();
        }
    }

    private void notifyItemRemoved(String sku) {
        for (ScanCartListener listener : getListeners()) {
            listener.onItemRemoved(sku);
        }
    }

    private void notifyAddToCartSuccess(AddToCartScheme response, RequestBodyAddToCart bodyAddToCart) {
        for (ScanCartListener listener : getListeners()) {
            // The reload runs inside the loop, once per registered listener. With two listeners
            // two reloads follow, and with none no reload is made.
            recalculateCart(bodyAddToCart.getSku(), bodyAddToCart.getQuantity());
            listener.onAddToCartSuccess(response);
        }
    }

    private void notifyCartLoaded(CartDetailScheme cartResponse) {
        // Listeners receive only the inner response data, not the whole scheme.
        CartDetailScheme.ResponseData responseData = cartResponse.getResponseData();
        for (ScanCartListener listener : getListeners()) {
            listener.onCartDetailLoaded(responseData);
        }
    }

    /**
     * Each method is called once per listener for each outcome. onCartError covers failures of
     * every call in this class except a reload for quantity "0", which goes to onItemRemoved.
     */
    public interface ScanCartListener {
        void onCartDetailLoaded(CartDetailScheme.ResponseData response);

        void onCartError();

        void onItemRemoved(String sku);

        void onOrderPlaced(String txnId);

        void onAddToCartSuccess(AddToCartScheme response);

        void onFuturePayLoaded(ResponseData response);
    }
}
