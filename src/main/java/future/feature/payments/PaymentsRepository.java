/*
 * Loads the payment method list and the FuturePay profile through PaymentsApi and fans each result
 * out to every registered Listener. fetchMethods leads to notifyMethods, which builds both a flat
 * list and typed card and cash items. fetchFuturePayBalance leads to notifyFuturePay, which wraps
 * the profile together with the caller's own values. Failures are sent to onMethodsFailure or
 * onBalanceError. Each request is enqueued together with its endpoint path string.
 */
package future.feature.payments;

import future.commons.factory.BaseInteractor;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.network.schema.FuturePayScheme;
import future.feature.payments.network.schema.PaymentMethodsSchema;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.CreditCardItem;
import future.feature.payments.ui.epoxy.model.DebitCardItem;
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.payments.ui.epoxy.model.PaymentItem;

import java.util.ArrayList;
import java.util.List;

public class PaymentsRepository extends BaseInteractor<PaymentsRepository.Listener> {
    private final PaymentsApi api;

    public PaymentsRepository(PaymentsApi api) {
        this.api = api;
    }

    /**
     * The response is cast to PaymentMethodsSchema and the error to HttpError, so the API call
     * must deliver those types.
     */
    void fetchMethods() {
        api.fetchPaymentMethodsKey().enqueue(path(), new
                CallbackX() {
                    @Override
                    public void onResponse(Object response) {
                        relayMethods((PaymentMethodsSchema) response);
                    }

                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        relayMethodsError((HttpError) error, throwable);
                    }
                });

    }

    /**
     * type, status and order are captured by the callback and passed through unchanged; they are
     * not sent to the server.
     */
    void fetchFuturePayBalance(String accessToken, final String type,
                               final boolean status, final ModifiedOrder order) {
        api.getFuturePayBalance(accessToken).enqueue(path2(), new
                CallbackX() {

                    @Override
                    public void onResponse(Object scheme) {
                        relayScheme((FuturePayScheme) scheme);
                    }

                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        relayBalanceError((HttpError) error, throwable);
                    }

                    public void relayScheme(FuturePayScheme scheme) {
                        notifyFuturePay(scheme, type, status, order);
                    }

                    public void relayBalanceError(HttpError error, Throwable throwable) {
                        for (Listener listener : getListeners()) {
                            listener.onBalanceError(error);
                        }
                    }
                });

    }


    /**
     * A null schema notifies no one. The grand total is the modified order's new grand total, or
     * -1.0 when there is no modified order.
     */
    private void notifyFuturePay(FuturePayScheme schema, String merchantResponse,
                                 boolean futurePay,
                                 ModifiedOrder modifiedOrder) {
        for (Listener listener : getListeners()) {
            if (schema != null) {
                listener.onFuturePayLoaded(FuturePayData.create(
                        schema.getResponseData().getTransRefNo(), schema.getResponseData().getFirstName(),
                        schema.getResponseData().getLastName(),
                        schema.getResponseData().getEmail(), schema.getResponseData().getDob(),
                        schema.getResponseData().getAvailableBalance(), schema.getResponseData().getTopUpBalance(),
                        schema.getResponseData().getLinkedwallet(),
                                schema.getResponseData().getTransId(), merchantResponse, futurePay,
                        modifiedOrder != null ? modifiedOrder.newGrandTotal() : -1.0));
            }
        }
    }

    private String path() {
        return "api/v1/order/payment/methods";
    }

    private void relayMethods(PaymentMethodsSchema schema) {
        notifyMethods(schema);
    }

    private void relayMethodsError(HttpError error, Throwable throwable) {
        notifyError(error);
    }

    /**
     * Every entry goes into the flat list, but only three method names produce typed items, and a
     * repeated name keeps the last one. For example, a response with only DebitCard and
     * CashOnDelivery yields a two-item list and no onPaymentOptions call, because that call needs
     * both card types.
     */
    private void notifyMethods(PaymentMethodsSchema schema) {
        List<PaymentItem> paymentItems = new ArrayList<>();
        CreditCardItem creditCardItem = null;
        DebitCardItem debitCardItem = null;
        CashOnDeliveryItem cashOnDelivery = null;
        boolean showCod = false;
        for (PaymentMethodsSchema.ResponseDataBean data : schema.getResponseData()) {
            paymentItems.add(PaymentItem.create(data.getPaymentGateway(),
                    data.getPaymentMethod(),
                    data.getPurchaseLimit()));
            switch (data.getPaymentMethod()) {
                case "CashOnDelivery":
                    cashOnDelivery = CashOnDeliveryItem.create(data.getPaymentGateway(),
                            data.getPaymentMethod(),
                            data.getPurchaseLimit());
                    showCod = true;
                    break;
                case "DebitCard":
                    debitCardItem = DebitCardItem.create(data.getPaymentGateway(),
                            data.getPaymentMethod(),
                            data.getPurchaseLimit());
                    break;
                case "CreditCard":
                    creditCardItem = CreditCardItem.create(data.getPaymentGateway(),
                            data.getPaymentMethod(),
                            data.getPurchaseLimit());
                    break;
            }
        }
        // The flat list always reaches listeners, even when empty; the typed options follow only
        // when both card items exist, and the cash item may be null with showCod false.
        for (Listener listener : getListeners()) {
            listener.onPaymentMethodsLoaded(paymentItems);
            if (creditCardItem != null && debitCardItem != null) {
                listener.onPaymentOptions(creditCardItem, debitCardItem,
                        cashOnDelivery, showCod);
            }
        }
    }

    private void notifyError(HttpError error) {
        for (Listener listener : getListeners()) {
            listener.onMethodsFailure(error);
        }
    }

    private String path2() {
        return "api/v1/futurepay/profile/details";
    }

    public interface Listener {
        void onMethodsFailure(HttpError error);

        void onPaymentOptions(CreditCardItem creditCardItem,
                              DebitCardItem debitCardItem,
                              CashOnDeliveryItem cashOnDelivery,
                              boolean showCod);

        void onFuturePayLoaded(FuturePayData futurePayData);

        void onPaymentMethodsLoaded(List<PaymentItem> paymentItems);

        void onBalanceError(HttpError error);
    }

}
