/*
 * Sets up a PayU payment through a chain of callbacks: observeLifecycle asks for the merchant key,
 * the key's arrival triggers a hash request, and the hashes lead to repository.startPayment. The
 * presenter listens to PayuRepository only between onStart and onStop, so results that arrive
 * outside that window are dropped. The repository's later saved-card and net-banking results are
 * passed on to the PaymentMethodsController, and failures are reported to PaymentAnalytics. The
 * merchantKey field is the shared state: it is set when the key arrives and read both when the
 * hash request is built and before payment starts.
 */
package future.feature.payments.payu;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.network.model.HttpError;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.ui.epoxy.model.NetBankingData;
import future.feature.payments.ui.epoxy.model.PaymentOptions;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.userrespository.UserRepository;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class PayuPresenter implements PayuRepository.Listener {
    private final Context context;
    private final UserRepository userRepository;
    private final PayuRepository repository;
    private final PaymentMethodsController controller;
    private final PaymentAnalytics analytics;
    /**
     * Null until onMerchantKeyReceived runs; requestPayuHashes and onPayuHashesReceived both check
     * it before using it.
     */
    private String merchantKey;

    public PayuPresenter(Context context,
                         UserRepository userRepository,
                         PaymentMethodsController controller,
                         PaymentAnalytics analytics,
                         PayuRepository repository) {
        this.context = context;
        this.userRepository = userRepository;
        this.controller = controller;
        this.analytics = analytics;
        this.repository = repository;
    }

    /**
     * The key request is sent at once, but the presenter is only registered when onStart runs. A
     * response that arrives while it is not registered reaches no listener, so the chain stops
     * there.
     */
    public void observeLifecycle(Lifecycle lifecycle) {
        repository.fetchMerchantKey();
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                repository.registerListener(PayuPresenter.this);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                repository.unregisterListener(PayuPresenter.this);
            }
        });
    }

    @Override
    public void onMerchantKeyReceived(MerchantKeySchema schema) {
        // The key must be stored before requestPayuHashes is called, because that method reads the
        // field rather than taking the key as an argument.
        merchantKey = schema.getResponseData().getKey();
        requestPayuHashes();
    }

    @Override
    public void onError(HttpError error) {
        // Errors from either network request are only tracked, and nothing is retried, so the
        // setup chain ends at the failed step.
        analytics.trackError("Payments", error);
    }


    /**
     * This method is public, so it can run before any key has arrived; merchantKey is then null.
     */
    public void requestPayuHashes() {
        List<String> commands = new ArrayList<>();
        commands.add(0, "payment_related_details_for_mobile_sdk");
        commands.add(1, "vas_for_mobile_sdk");
        commands.add(2, "delete_user_card");

        RequestBodyPayuHashes hashes = new RequestBodyPayuHashes();
        // When no key is known, the request body is still sent, but with neither commands nor var1
        // set.
        if (merchantKey != null) {
            // var1 is "<merchant key>:<customer id>"
            StringBuilder str = new StringBuilder();
            str.append(merchantKey);
            str.append(":");
            // For example, key "abc" and customer id "42" give var1 "abc:42".
            str.append(userRepository.getCustomerId());

            hashes.setCommands(commands);
            hashes.setVar1(str.toString());
        }
        repository.fetchPayuHashes(hashes);
    }

    @Override
    public void onPayuHashesReceived(PayuHashesSchema schema) {
        // The three hash strings from the response are copied into the params object, which is
        // then handed to startPayment.
        com.payu.a.c.i params = new com.payu.a.c.i();
        params.d(schema.getResponseData().getPaymentMobileSdk());
        params.c(schema.getResponseData().getVasForMobileSdk());
        params.b(schema.getResponseData().getDeleteUserCard());

        // Without a key the received hashes are discarded and no payment starts.
        if (merchantKey != null) {
            repository.startPayment(params, merchantKey, userRepository.getCustomerId());
        }
    }

    @Override
    public void onSavedCardsReady(NetBankingData netBankingData) {
        // A null controller is tolerated, and the result is then dropped.
        if (controller != null) {
            // The repository's saved-cards callback is forwarded to the controller's
            // onNetBankingLoaded.
            controller.onNetBankingLoaded(netBankingData);
        }
    }

    @Override
    public void onNetBankingReady(PaymentOptions paymentOptions) {
        if (controller != null) {
            controller.onSavedCardsResult(paymentOptions);
        }
    }

    @Override
    public void onSavedCardsFailure() {
        if (controller != null) {
            // Analytics is recorded only when a controller exists, and it logs the resolved string
            // text rather than a resource id.
            controller.onCodLoadFinished();
            analytics.trackErrorCode("Payments",
                    context.getResources().getString(R.string.saved_cards_failure));
        }
    }

    @Override
    public void onNetBankingFailure() {
        if (controller != null) {
            // A net-banking failure makes the controller show its empty-response state, followed
            // by the matching analytics entry.
            controller.onEmptyResponse();
            analytics.trackErrorCode("Payments",
                    context.getResources().getString(R.string.net_banking_failure));
        }
    }

}
