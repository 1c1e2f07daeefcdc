/*
 * Hosts the payment-methods screen. The static factory packs its inputs into arguments, and
 * onAttach reads them back into fields. onCreateView then builds the view, a methods controller
 * and a PayU presenter from the controller factory, and ties the controller and presenter to the
 * fragment lifecycle. For top-up flows, the difference amount is pushed into the controller right
 * after it is created. hasAddMoney and resetMethods dereference methodsController, which is
 * assigned only in onCreateView, so they need the view to have been created first.
 */
package future.feature.payments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.payu.PayuRepository;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

public class PaymentMethodsFragment extends BaseFragment {
    /**
     * Both amounts default to empty strings so that later TextUtils checks and controller calls
     * still get a non-null value when the arguments omit them.
     */
    private String cartAmount = "";
    private String diffAmount = "";
    /**
     * NONE until onAttach copies the value from arguments; onCreateView reads it after onAttach
     * has run.
     */
    private PaymentsIntentFactory.PaymentSource paymentSource = PaymentsIntentFactory.PaymentSource
            .NONE;
    private PaymentMethodsController methodsController;
    private PaymentsIntentFactory.InitiatedFrom initiatedFrom = PaymentsIntentFactory.InitiatedFrom
            .DELIVERY_SLOT;
    private boolean isMemberSku;
    private boolean orderMerge;
    private ModifiedOrder modifiedOrder;

    /**
     * The bundle keys written here are the ones onAttach reads; renaming one side alone silently
     * drops that value.
     */
    public static PaymentMethodsFragment newInstance(String diffAmount, String cartAmount,
                                                     PaymentsIntentFactory.PaymentSource
                                                             paymentSource,
                                                     PaymentsIntentFactory.InitiatedFrom
                                                            initiated,
                                                     boolean isMemberSku, boolean orderMerge,
                                                     ModifiedOrder modifiedOrder) {
        Bundle args = new Bundle();
        args.putString("cart_amount", cartAmount);
        args.putString("diff_amount", diffAmount);
        args.putSerializable("from_where", paymentSource);
        args.putSerializable("init_where", initiated);
        args.putBoolean("is_member_sku", isMemberSku);
        args.putBoolean("order_merge", orderMerge);
        args.putParcelable("modified_order", modifiedOrder);
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built with paymentSource, so it reflects whatever onAttach restored, since
        // attach precedes view creation.
        RealPaymentMethodsView view = getControllerFactory().getViewFactory()
                .createPaymentMethodsView(container, inflater, paymentSource);
        methodsController = getControllerFactory().createPaymentMethodsController(view,
                paymentSource, cartAmount, initiatedFrom, isMemberSku,orderMerge, modifiedOrder);
        // The controller follows the fragment lifecycle from here on, so it is tied to this
        // fragment's lifecycle rather than the view's.
        methodsController.observeLifecycle(getLifecycle());
        // The PayU environment is chosen by an integer resource, so different build resources can
        // point the repository at different environments without code changes.
        PayuRepository payuRepository = getControllerFactory().createPayuRepository(
                getResources().getInteger(R.integer.payu_environment_key));
        // The presenter is not kept in a field; the fragment only creates it and registers it with
        // the lifecycle.
        getControllerFactory().createPayuPresenter(getContext(),
                methodsController,
                payuRepository).observeLifecycle(getLifecycle());
        // Only top-up flows seed the controller with the difference amount; other sources start
        // with no merchant response.
        if (paymentSource == PaymentsIntentFactory.PaymentSource.TOP_UP) {
            applyTopUpAmount();
        }
        return view.getRootView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without arguments every field keeps its default: empty amounts, NONE source,
        // DELIVERY_SLOT origin, false flags and a null order.
        if (getArguments() != null) {
            cartAmount = (getArguments().getString("cart_amount") != null) ?
                    getArguments().getString("cart_amount") : "";
            diffAmount = (getArguments().getString("diff_amount") != null) ?
                    getArguments().getString("diff_amount") : "";

            // Bundle.get returns null for a missing key, so an absent "from_where" replaces the
            // NONE default with null, and every later comparison against TOP_UP is then false.
            paymentSource = (PaymentsIntentFactory.PaymentSource)
                    getArguments().get("from_where");
            initiatedFrom = (PaymentsIntentFactory.InitiatedFrom)
                    getArguments().get("init_where");
            isMemberSku = getArguments().getBoolean("is_member_sku");
            orderMerge = getArguments().getBoolean("order_merge");
            modifiedOrder = getArguments().getParcelable("modified_order");
        }
    }

    /**
     * Reports true only when the controller's "AddMoney" model holds a non-empty string; a missing
     * model, a null value or "" all give false.
     */
    boolean hasAddMoney() {
        ValueHolder topUpAmount = methodsController.models.get("AddMoney");
        String topUpValue = "";
        if(topUpAmount != null && topUpAmount.getValue() != null) {
            topUpValue = (String) topUpAmount.getValue();
        }
        return !TextUtils.isEmpty(topUpValue);
    }

    /**
     * The difference amount is always forwarded, even when empty, but the progress indicator is
     * shown only for a non-empty amount.
     */
    private void applyTopUpAmount() {
        methodsController.onMerchantResponse(diffAmount);
        if (!TextUtils.isEmpty(diffAmount)) {
            methodsController.setProgressVisible(true);
        }
    }

    /**
     * Hides progress before refreshing so the rebuilt list is not left under a spinner.
     */
    void resetMethods() {
        methodsController.setProgressVisible(false);
        methodsController.refreshView();
    }

}
