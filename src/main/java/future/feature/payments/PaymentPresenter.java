/*
 * Drives checkout payment: it places or merges an order, then, depending on the chosen method,
 * reports the order as pending, charges the wallet, or fetches a payment hash and builds a card or
 * net-banking request that listeners launch. Each network call is asynchronous, and each step
 * hands off to the next from its onResponse: placeOrder leads to handleOrderPlaced, then
 * fetchPaymentHash, startPayuPayment and submitPayuForm. A wallet transaction id from
 * startFuturePayTransaction enters the same hash path in place of an order number. Every outcome
 * and failure goes to all registered PaymentListeners, and failures are tagged with the step that
 * failed. The three payment objects and the retry counter are shared by every request made through
 * one presenter.
 */
package future.feature.payments;

import android.os.Handler;
import android.text.TextUtils;

import com.payu.a.c.f_2;
import com.payu.a.c.g;
import com.payu.a.c.i;
import com.payu.a.c.n;
import com.payu.a.e.b_2;

import timber.log.Timber;
import future.commons.factory.BaseInteractor;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.WalletTopUp;
import future.feature.payments.network.schema.PaymentHashSchema;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.network.schema.WalletTransIdSchema;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.userrespository.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class PaymentPresenter extends BaseInteractor<PaymentPresenter.PaymentListener> {

    private final PaymentsApi api;
    private final CallQueue callQueue;
    private final UserRepository userRepository;
    /**
     * Passed to payuTransaction at the start of every payment in startPayuPayment.
     */
    private final int requestCode;
    /**
     * These three objects are created once in the constructor and refilled for each payment, so
     * one presenter reuses the same objects across orders.
     */
    private final f_2 payuParams;
    private final i payuHash;
    private final g payuTransaction;
    /**
     * Kept on the presenter and reset when a hash fetch ends, so each order starts a fresh count.
     */
    private int retryCount = 1;

    public PaymentPresenter(PaymentsApi api, CallQueue callQueue, UserRepository repository,
                            int requestCode) {
        this.api = api;
        this.callQueue = callQueue;
        userRepository = repository;
        this.requestCode = requestCode;
        payuParams = new f_2();
        payuHash = new i();
        payuTransaction = new g();
    }

    /**
     * Called with an order number after an order is placed, or with a wallet transaction id from
     * continueWithTransId. A valid response goes on to startPayuPayment, and an invalid one is
     * retried by calling this method again, which enqueues a new request with the same arguments.
     */
    private void fetchPaymentHash(final String orderNumber, final PaymentInfo paymentInfo) {
        api.fetchPaymentHash(orderNumber).enqueue
                ("api/v1/payment/payu/details/{orderNo}/easyday",
                        new CallbackX<PaymentHashSchema, HttpError>() {
                            @Override
                            public void onResponse(PaymentHashSchema responseBody) {
                                // Invalid details are fetched again, up to three times
                                if(!responseBody.isValid() && retryCount <= 3) {
                                    // new Handler() binds to the looper of the thread running
                                    // onResponse. The delay is in milliseconds and grows with the
                                    // count: 3, then 6, then 9.
                                    new Handler().postDelayed(() -> {
                                        retryFetch(orderNumber, paymentInfo);
                                    }, retryCount * 3);
                                    // Incremented after posting, so each delay uses the count from
                                    // before the increment.
                                    retryCount++;
                                } else if (!responseBody.isValid() && retryCount > 3) {
                                        retryCount = 1;
                                        notifyError(new HttpError(), "payDetails");
                                } else {
                                    retryCount = 1;
                                    startPayuPayment(responseBody, paymentInfo);
                                }
                            }

                            private void retryFetch(String orderNumber, PaymentInfo paymentInfo) {
                                fetchPaymentHash(orderNumber, paymentInfo);
                            }

                            @Override
                            public void onFailure(HttpError error, Throwable t) {
                                // A transport or HTTP failure ends the attempt at once, with no
                                // retries, and resets the count for the next order.
                                retryCount = 1;
                                notifyError(error, "payDetails");
                            }
                        });
    }

    /**
     * Copies each field of the response into payuParams through its own setter, and the hash into
     * payuHash as well. Null response data or null fields throw here, and nothing in this method
     * catches that, unlike the branches of submitPayuForm.
     */
    private void startPayuPayment(PaymentHashSchema paymentHash, PaymentInfo paymentInfo) {
        payuTransaction.a(requestCode);
        payuParams.a(paymentHash.getResponseData().getFields().getKey());
        payuParams.c(paymentHash.getResponseData().getFields().getAmount());
        payuParams.d(paymentHash.getResponseData().getFields().getProductinfo());
        payuParams.e(paymentHash.getResponseData().getFields().getFirstname());
        payuParams.f(paymentHash.getResponseData().getFields().getEmail());
        payuParams.b(paymentHash.getResponseData().getFields().getTxnid());
        payuParams.g(paymentHash.getResponseData().getFields().getSurl());
        payuParams.h(paymentHash.getResponseData().getFields().getFurl());
        payuParams.k(paymentHash.getResponseData().getFields().getUdf1());
        payuParams.l(paymentHash.getResponseData().getFields().getUdf2());
        payuParams.m(paymentHash.getResponseData().getFields().getUdf3());
        payuParams.n(paymentHash.getResponseData().getFields().getUdf4());
        payuParams.o(paymentHash.getResponseData().getFields().getUdf5());
        payuParams.j(paymentHash.getResponseData().getFields().getPhone());

        payuParams.p(paymentHash.getResponseData().getFields().getUser_credentials());
        payuParams.i(paymentHash.getResponseData().getFields().getHash());
        payuHash.a(paymentHash.getResponseData().getFields().getHash());
        submitPayuForm(payuParams, paymentInfo, payuHash, payuTransaction);
    }

    /**
     * The name decides the branch. A name that matches no case does nothing, and a null name
     * throws NullPointerException because the switch is on a String. An exception inside a branch
     * is logged and reported to listeners through onError5 instead of onPayuResult.
     */
    private void submitPayuForm(f_2 payuParams, final PaymentInfo paymentInfo, i payuHashes,
                                g payuTransaction) {

        switch (paymentInfo.getName()) {
            case "DebitCard":
                try {
                    // Debit cards set the expiry only when one is given and use the token
                    // directly. The credit card path instead falls back to the category and
                    // prefers a UPI id.
                    if (!TextUtils.isEmpty(paymentInfo.getExpiry())) {
                        payuParams.q(paymentInfo.getExpiry());
                    }
                    payuParams.u(paymentInfo.getToken());
                    payuParams.s(paymentInfo.getCvv());
                    payuParams.t(paymentInfo.getHolderName());
                    payuParams.r(paymentInfo.getBankCode());
                    payuParams.a(paymentInfo.getSavedForFuture());
                    // The same "CC" string is passed for debit and credit cards, and only the
                    // fields set above differ. The result goes to every listener together with the
                    // shared payuTransaction.
                    n m = new b_2(payuParams, "CC").c();
                    for (PaymentListener listener : getListeners()) {
                        listener.onPayuResult(payuTransaction, m);
                    }
                } catch (Exception e) {
                    Timber.d(e);
                    notifyError(new HttpError(), "payDetails");
                }
                break;
            case "CreditCard":
                try {
                    applyPayuDetails(payuParams, paymentInfo);
                    payuParams.s(paymentInfo.getCvv());
                    payuParams.t(paymentInfo.getHolderName());
                    payuParams.r(paymentInfo.getBankCode());
                    payuParams.a(paymentInfo.getSavedForFuture());
                    n m = new b_2(payuParams, "CC").c();
                    for (PaymentListener listener : getListeners()) {
                        listener.onPayuResult(payuTransaction, m);
                    }
                } catch (Exception e) {
                    Timber.d(e);
                    notifyError(new HttpError(), "payDetails");
                }
                break;
            case "NetBanking":
                // The card number goes to x here. These calls and the hash copy run before the
                // try, so an exception from them is not turned into an onError5 report.
                payuParams.x(paymentInfo.getCardNumber());
                if (payuHashes != null) {
                    payuParams.i(payuHashes.a());
                }
                try {
                    n m = new b_2(payuParams, "NB").c();
                    for (PaymentListener listener : getListeners()) {
                        listener.onPayuResult(payuTransaction, m);
                    }
                } catch (Exception e) {
                    Timber.d(e);
                    notifyError(new HttpError(), "payDetails");
                }
                break;
        }
    }

    /**
     * Expiry and category are alternatives: a non-empty expiry goes to q, and otherwise the
     * category goes to w. Likewise, a non-empty UPI id wins over the token for u, and mode is set
     * only when present.
     */
    private void applyPayuDetails(f_2 payuParams, PaymentInfo paymentInfo) {
        if (!TextUtils.isEmpty(paymentInfo.getExpiry())) {
            payuParams.q(paymentInfo.getExpiry());
        } else {
            payuParams.w(paymentInfo.getCategory());
        }
        if (!TextUtils.isEmpty(paymentInfo.getUpiId())) {
            payuParams.u(paymentInfo.getUpiId());
        } else {
            payuParams.u(paymentInfo.getToken());
        }
        if (!TextUtils.isEmpty(paymentInfo.getMode())) {
            payuParams.v(paymentInfo.getMode());
        }
    }

    /**
     * convertToCod is true only when the wallet is short and cash on delivery is allowed.
     * walletEnough false with isCodAllowed true gives true, and every other pair gives false.
     */
    void placeOrder(PaymentInfo paymentInfo, String selfCheckout, int source, boolean walletEnough,
                    boolean isCodAllowed) {
        RequestBodyPlaceOrder params = new RequestBodyPlaceOrder();
        params.setCustomerId(userRepository.getCustomerId());
        params.setPaymentGateway(paymentInfo.getGateway());
        params.setPaymentMethod(paymentInfo.getName());
        params.setSelfCheckout(selfCheckout);
        if (!walletEnough && isCodAllowed) {
            params.setConvertToCod(true);
        } else {
            params.setConvertToCod(false);
        }
        // Only source 1010 is reported as "Android App", and any other value, including 0, becomes
        // "Chat". The source is also passed through unchanged to onOrderPlaced.
        if (source == 1010) {
            params.setPlatform("Android App");
        } else {
            params.setPlatform("Chat");
        }
        // A non-empty hash from the payment info is sent as the employee id, and an empty or null
        // one leaves it unset.
        if (!TextUtils.isEmpty(paymentInfo.getHash())) {
            params.setEmployeeId(paymentInfo.getHash());
        }
        // A default payment info carries the order to merge in its position, so it goes to the
        // merge endpoint; otherwise a new order is created. Both paths lead to handleOrderPlaced
        // and differ only in their error tag.
        if (paymentInfo.isDefault()) {
            params.setOrderId(paymentInfo.getPosition());
            mergeOrder(params, paymentInfo, source);
        } else {
            createOrder(params, paymentInfo, source);
        }
    }

    private void createOrder(final RequestBodyPlaceOrder params, final PaymentInfo paymentInfo, final int source) {
        api.placeOrder(params).enqueue("api/v2/order/place", new CallbackX<PlaceOrderSchema, HttpError>() {
            @Override
            public void onResponse(PlaceOrderSchema responseBody) {
                handleOrderPlaced(responseBody, paymentInfo, source);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                notifyError(error, "orderCreation");
            }
        });
    }

    private void mergeOrder(final RequestBodyPlaceOrder params, final PaymentInfo paymentInfo, final int source) {
        api.orderMerge(params).enqueue("api/v1/order/merge", new CallbackX<PlaceOrderSchema, HttpError>() {
            @Override
            public void onResponse(PlaceOrderSchema responseBody) {
                handleOrderPlaced(responseBody, paymentInfo, source);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                notifyError(error, "orderMerge");
            }
        });
    }

    /**
     * Charges the wallet for an order that is already placed. Success only reports the order as
     * pending, and the response body is not read.
     */
    private void payWithFuturePay(final String mobileNo, final String orderNumber) {
        Map<String, String> params = buildWalletParams(mobileNo, orderNumber);
        api.placeOrderWallet(params).enqueue("api/v2/order/place", new CallbackX<PlaceOrderSchema, HttpError>() {
            @Override
            public void onResponse(PlaceOrderSchema responseBody) {
                notifyPaymentPending(orderNumber);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                notifyError(error, "futurePay");
            }
        });
    }

    /**
     * Profile and preferred store are read before the request, so a null profile or store throws
     * here rather than reaching onFailure. The transaction id in the response takes the place of
     * an order number in fetchPaymentHash.
     */
    void startFuturePayTransaction(String amount, PaymentInfo paymentInfo) {
        String mobile = userRepository.getProfile().getContactNumber();
        String customerId = userRepository.getCustomerId();
        String storeCode = userRepository.getPreferredStore().getStoreCode();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("customerId", customerId);
        params.put("amount", amount);
        params.put("storeCode", storeCode);
        params.put("storeType", "easyday");
        api.fetchWalletTransId(params).enqueue("api/v2/order/place", new CallbackX<WalletTransIdSchema, HttpError>() {
            @Override
            public void onResponse(WalletTransIdSchema responseBody) {
                continueWithTransId(responseBody, paymentInfo);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                    notifyError(error, "futurePayTrans");
            }
        });
    }

    /**
     * After the top-up succeeds, proceedAfterTopUp either places the order with the wallet or, for
     * a plain add-money flow, just reports pending.
     */
    void topUpWallet(WalletTopUp walletTopUp, String orderNo, boolean selfCheckout,
                     PaymentsIntentFactory.InitiatedFrom initiatedFrom, int source,
                     boolean isDefaultSaved, int position) {
        Map<String, String> params = buildTopUpParams(walletTopUp, orderNo);
        api.placeWalletTopUp(params).enqueue("api/v1/futurepay/wallet/topup",
                new CallbackX<WalletTransIdSchema, HttpError>() {
                    @Override
                    public void onResponse(WalletTransIdSchema responseBody) {
                        proceedAfterTopUp(selfCheckout, initiatedFrom, source, isDefaultSaved,
                                position);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                            notifyError(error, "futurePayTopUp");
                    }
                });
    }

    private void proceedAfterTopUp(boolean selfCheckout, PaymentsIntentFactory.InitiatedFrom initiatedFrom,
                                   int source, boolean isDefaultSaved, int position) {
        // Any start other than ADD_MONEY places the order with a wallet payment info and passes
        // false for both walletEnough and isCodAllowed, so convertToCod is false.
        // handleOrderPlaced then charges the wallet, or reports pending at once when the info is a
        // default one.
        if (initiatedFrom != PaymentsIntentFactory.InitiatedFrom.ADD_MONEY) {
            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo.setName("Wallet");
            paymentInfo.setGateway("FuturePay");
            // Only a saved default sets the flag and position, which makes placeOrder merge into
            // the order at that position.
            if (isDefaultSaved) {
                paymentInfo.setDefault(isDefaultSaved);
                paymentInfo.setPosition(position);
            }
            placeOrder(paymentInfo, String.valueOf(selfCheckout), source, false, false);
        } else {
            for (PaymentListener listener : getListeners()) {
                // No order exists in this flow, so listeners get an empty order number.
                listener.onOrderPending("");
            }
        }
    }

    private void continueWithTransId(WalletTransIdSchema walletTransIdSchema,
                                     PaymentInfo paymentInfo) {
        fetchPaymentHash(
                walletTransIdSchema.getResponseData().getTransactionId(), paymentInfo);
    }

    private void notifyPaymentPending(String orderNumber) {
        for (PaymentListener listener : getListeners()) {
            listener.onOrderPending(orderNumber);
        }
    }

    /**
     * Each listener is checked in turn. When the cart was updated, it gets onCartUpdated and
     * nothing is paid. Otherwise it gets onOrderPlaced, then a pending report or a payment start
     * chosen by method name, compared ignoring case.
     */
    private void handleOrderPlaced(PlaceOrderSchema placeOrderSchema, PaymentInfo paymentInfo,
                                  int source) {
        boolean paymentStarted = false;
        for (PaymentListener listener : getListeners()) {
            if (!placeOrderSchema.getResponseData().isIsCartUpdated()) {
                listener.onOrderPlaced(placeOrderSchema.getResponseData().getOrderNumber(), source);
                if (paymentInfo.getName().equalsIgnoreCase("CashOnDelivery")) {
                    listener.onOrderPending(placeOrderSchema.getResponseData().getOrderNumber());
                } else if (paymentInfo.getName().equalsIgnoreCase("Wallet")) {
                    if (!paymentInfo.isDefault()) {
                        // paymentStarted limits the network payment to one request even with
                        // several listeners. With two listeners, both get onOrderPlaced, but
                        // payWithFuturePay or fetchPaymentHash runs for the first one only.
                        if (!paymentStarted) {
                            paymentStarted = true;
                            payWithFuturePay(userRepository.getProfile().getContactNumber(),
                                    placeOrderSchema.getResponseData().getOrderNumber());
                        }
                    } else {
                        // A default wallet payment goes straight to pending, with no wallet charge
                        // request.
                        listener.onOrderPending(placeOrderSchema.getResponseData().getOrderNumber());
                    }
                } else {
                    if (!paymentStarted) {
                        paymentStarted = true;
                        fetchPaymentHash(placeOrderSchema.getResponseData().getOrderNumber(),
                                paymentInfo);
                    }
                }
            } else {
                listener.onCartUpdated();
            }
        }
    }

    /**
     * Request body for placeOrderWallet: the caller's contact number, the placed order number and
     * a fixed store type.
     */
    private Map<String, String> buildWalletParams(String mobileNo, String orderNumber){
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", mobileNo);
        params.put("orderNumber", orderNumber);
        params.put("storeType", "easyday");
        return params;
    }

    /**
     * Mixes the payment result fields from walletTopUp with the contact number and customer id
     * from the repository. storeType is fixed.
     */
    private Map<String, String> buildTopUpParams(WalletTopUp walletTopUp, String orderNo){
        Map<String, String> params = new HashMap<>();
        params.put("transId", walletTopUp.getTransId());
        params.put("paymentMethod", walletTopUp.getPaymentMethod());
        params.put("paymentGateway", walletTopUp.getPaymentGateway());
        params.put("paymentRespMsg", walletTopUp.getPaymentRespMsg());
        params.put("paymentStatus", walletTopUp.getPaymentStatus());
        params.put("paymentRefNo", walletTopUp.getPaymentRefNo());
        params.put("storeCode", walletTopUp.getStoreCode());
        params.put("mobile", userRepository.getProfile().getContactNumber());
        params.put("customerId", userRepository.getCustomerId());
        params.put("amount", orderNo);
        params.put("storeType", "easyday");
        return params;
    }

    /**
     * Sends the same error to every listener. from names the failed step: one of "payDetails",
     * "orderCreation", "orderMerge", "futurePay", "futurePayTrans" or "futurePayTopUp".
     */
    private void notifyError(HttpError error, String from) {
        for (PaymentListener listener : getListeners()) {
            listener.onError5(error, from);
        }
    }

    /**
     * Each callback is called once for every listener returned by getListeners. onOrderPending
     * receives an order number, or an empty string after an add-money top-up.
     */
    public interface PaymentListener {
        void onPayuResult(g t, n m);
        void onError5(HttpError error, String from);
        void onOrderPlaced(String orderNumber, int source);
        void onOrderPending(String orderNumber);
        void onCartUpdated();
    }
}
