/*
 * Wraps the payments API and the PayU classes, and sends each result to every Listener returned by
 * BaseInteractor.getListeners. fetchMerchantKey and fetchPayuHashes queue HTTP calls, and their
 * success or failure is passed to all listeners. startPayment stores the params and builds config
 * and request objects in fields, makes one synchronous post and, when its result code is 0, runs
 * an async task with this class as callback. The interface callback a(l) stores its response,
 * makes a second post and runs another task, and b(l) reads that stored response to report saved
 * cards and net banking. The fields therefore carry state from startPayment through a(l) to b(l),
 * and each startPayment call overwrites them.
 */
package future.feature.payments.payu;

import com.payu.a.b.c_2;
import com.payu.a.c.f_2;
import com.payu.a.c.g;
import com.payu.a.c.i;
import com.payu.a.c.l;
import com.payu.a.c.n;

import future.commons.factory.BaseInteractor;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.ui.epoxy.model.NetBankingData;
import future.feature.payments.ui.epoxy.model.PaymentOptions;
import future.feature.userrespository.UserRepository;

@SuppressWarnings("unchecked")
public class PayuRepository extends BaseInteractor<PayuRepository.Listener>
        implements com.payu.a.b.b_2, c_2 {

    public interface Listener {

        void onError(HttpError error);

        void onMerchantKeyReceived(MerchantKeySchema schema);

        void onPayuHashesReceived(PayuHashesSchema schema);

        void onSavedCardsReady(NetBankingData netBanksList);

        void onNetBankingReady(PaymentOptions paymentModesOptions);

        void onSavedCardsFailure();

        void onNetBankingFailure();

    }

    /**
     * These fields are null until startPayment runs; a(l) and b(l) read them afterwards.
     */
    private f_2 payuConfig;
    private i payuParams;
    private g payuRequest;

    private n payuResponse;
    private l vasResponse;

    private final PaymentsApi api;
    private final UserRepository userRepository;
    /**
     * Passed to the request object on every startPayment.
     */
    private final int environment;


    public PayuRepository(PaymentsApi api, UserRepository userRepository, int environment) {
        this.api = api;
        this.userRepository = userRepository;
        this.environment = environment;
    }

    public void fetchMerchantKey() {
        api.fetchMerchantKey()
                .enqueue("api/v2/payment/payu/details/easyday", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable t) {
                        // The Throwable is dropped: listeners receive only the HttpError.
                        handleFailure((HttpError) error, t);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleMerchantKey((MerchantKeySchema) response);
                    }

                    public void handleMerchantKey(MerchantKeySchema schema) {
                        notifyMerchantKey(schema);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        notifyError(error);
                    }
                });
    }

    public void fetchPayuHashes(RequestBodyPayuHashes hashes) {
        api.fetchPayuHashes(hashes)
                .enqueue("api/v1/payment/payu/get-hash", new CallbackX() {
                    @Override
                    public void onFailure(Object error, Throwable t) {
                        handleFailure((HttpError) error, t);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handlePayuHashes((PayuHashesSchema) response);
                    }

                    public void handlePayuHashes(PayuHashesSchema schema) {
                        notifyPayuHashes(schema);
                    }

                    public void handleFailure(HttpError error, Throwable throwable) {
                        notifyError(error);
                    }
                });
    }

    private void notifyPayuHashes(PayuHashesSchema schema) {
        // With no listener registered, as before onStart or after onStop, the result is lost.
        for (Listener listener : getListeners()) {
            listener.onPayuHashesReceived(schema);
        }
    }

    private void notifyMerchantKey(MerchantKeySchema schema) {
        for (Listener listener : getListeners()) {
            listener.onMerchantKeyReceived(schema);
        }
    }

    public void startPayment(i params, String merchantKey, String userToken) {
        payuParams = params;
        payuConfig = new f_2();
        payuRequest = new g();
        payuRequest.a(environment);
        // payuConfig and payuRequest were just created, so this check only skips when the params
        // argument is null.
        if (payuConfig != null && payuParams != null && payuRequest != null) {
            payuConfig.a(merchantKey);
            // For example, key "abc" and token "42" give "abc:42".
            payuConfig.p(String.format("%s:%s", merchantKey, userToken));
            com.payu.a.c.d_2 paramsPayment = new com.payu.a.c.d_2();
            paramsPayment.b(merchantKey);
            paramsPayment.a("payment_related_details_for_mobile_sdk");
            // Falls back to "default" when payuConfig.N() returns null.
            paramsPayment.d(payuConfig.N() == null ? "default" : merchantKey + ':' + userToken);
            paramsPayment.c(payuParams.c());
            com.payu.a.e.a_2 postService = new com.payu.a.e.a_2(paramsPayment);
            n response = postService.c();
            // Only result code 0 goes on to the async task; any other code ends the flow without
            // telling listeners.
            if (payuRequest != null && response.b() == 0) {
                payuRequest.a(response.a());
                com.payu.a.f.a_2 async = new com.payu.a.f.a_2(this);
                async.execute(payuRequest);
            }
        }
    }

    private void notifyError(HttpError error) {
        for (Listener listener : getListeners()) {
            listener.onError(error);
        }
    }

    @Override
    public void a(l response) {
        // Stored so that b(l) can build the listener results from it later.
        vasResponse = response;
        com.payu.a.c.d_2 paramsVas = new com.payu.a.c.d_2();
        // The null checks let a(l) run even if startPayment has not yet set the fields.
        if (payuConfig != null) {
            paramsVas.b(payuConfig.c());
        }
        paramsVas.a("vas_for_mobile_sdk");
        if (payuParams != null) {
            paramsVas.c(payuParams.b());
        }
        // The three remaining values are fixed to "default".
        paramsVas.d("default");
        paramsVas.e("default");
        paramsVas.f("default");
        com.payu.a.e.a_2 postServiceVas = new com.payu.a.e.a_2(paramsVas);
        payuResponse = postServiceVas.c();
        // A null response or a non-zero code stops here, so b(l) results are never sent.
        if (payuResponse != null && payuResponse.b() == 0) {
            if (payuRequest != null) {
                payuRequest.a(payuResponse.a());
                com.payu.a.f.c_2 c = new com.payu.a.f.c_2(this);
                c.execute(payuRequest);
            }
        }
    }


    // Results are taken from the response stored in a(l), not from this callback's argument
    @Override
    public void b(l response) {
        for (Listener listener : getListeners()) {
            // Each listener gets exactly one outcome for each of the two checks: when
            // vasResponse.b() is non-null it goes to onSavedCardsReady, otherwise
            // onNetBankingFailure is sent.
            if (vasResponse != null && vasResponse.b() != null) {
                listener.onSavedCardsReady(NetBankingData.create(vasResponse.b()));
            } else {
                listener.onNetBankingFailure();
            }

            // When vasResponse.a() is non-null it becomes PaymentOptions for onNetBankingReady;
            // otherwise onSavedCardsFailure is sent.
            if (vasResponse != null && vasResponse.a() != null) {
                listener.onNetBankingReady(PaymentOptions.create(vasResponse.a()));
            } else {
                listener.onSavedCardsFailure();
            }
        }
    }
}
