/*
 * Builds the Epoxy model list for the payment screen from a map of ValueHolder entries keyed by
 * payment-type strings such as "Wallet", "CreditCard" and "savedCardHeader". setLayoutModel stores
 * the ordered method list and display flags that buildModels reads on every build. buildModels
 * emits, in this order, an optional referral row, an optional add-money row, an optional
 * saved-card section, then a "Payment Options" header and one section per listed method in list
 * order. Header selection callbacks are bound to PaymentsEpoxyListener.onPaymentSelected2, while
 * child rows and some headers also receive the PaymentActionListener.
 */
package future.feature.payments.ui.epoxy;

import android.text.TextUtils;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.TypedEpoxyController;
import com.payu.a.c.o;

import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.payments.ui.epoxy.model.PaymentHeaderEpoxyModel;
import future.feature.payments.ui.epoxy.model.PaymentItem;
import future.feature.payments.ui.epoxy.model.PaymentOptions;
import future.feature.payments.ui.epoxy.model.ReferralPaymentModel;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PaymentsEpoxyController extends TypedEpoxyController<ConcurrentHashMap<String, ValueHolder>> {
    /**
     * Prefixes for Epoxy string IDs; every model in one build needs a distinct ID, so headers,
     * child rows, the carousel and the referral row each get their own prefix.
     */
    private static final String SAVED_CARD_HEADER = "savedCardHeader_";
    private static final String PAYMENT_OPTIONS_HEADER = "paymentOptionsHeader_";
    private static final String CHILD = "child_";
    private static final String CAROUSEL = "carousel_";
    private static final String REFERRAL = "referral_";
    private final PaymentsEpoxyListener epoxyListener;
    private final PaymentActionListener paymentMethodClickListener;
    /**
     * Last non-empty add-money amount, kept across builds, so a later build whose AddMoney value
     * is null or empty still shows the previous amount.
     */
    private String diff = "";
    private List<PaymentItem> paymentMethodList;
    private boolean isShowAddMoney;
    private boolean isOrderMerge;
    private boolean isCartHadMemberSku;
    /**
     * Reset at the saved-card step of each build; it tells addModel that the saved-card section
     * was already emitted, so a "savedCardHeader" entry in the method list does not add it a
     * second time with the same IDs.
     */
    private boolean isSavedCardAdded;

    public PaymentsEpoxyController(PaymentsEpoxyListener epoxyListener,
                                   PaymentActionListener paymentMethodClickListener) {
        this.epoxyListener = epoxyListener;
        this.paymentMethodClickListener = paymentMethodClickListener;
    }

    /**
     * Only stores the inputs read by buildModels and triggers no rebuild, so it must run before
     * setData for the values to show. A null list leaves out the Payment Options header and every
     * per-method section.
     */
    public void setLayoutModel(List<PaymentItem> paymentMethodList, boolean isShowAddMoney, boolean isOrderMerge, boolean isCartHadMemberSku) {
        this.paymentMethodList = paymentMethodList;
        this.isShowAddMoney = isShowAddMoney;
        this.isOrderMerge = isOrderMerge;
        this.isCartHadMemberSku = isCartHadMemberSku;
    }

    /**
     * The order of the add calls is the on-screen order; most add methods look up their own key in
     * data and add nothing when the entry is missing.
     */
    @Override
    protected void buildModels(ConcurrentHashMap<String, ValueHolder> data) {

        // Referral Model
        if (isCartHadMemberSku) {
            addReferralModel();
        }

        if (isShowAddMoney)
            addAddMoneyModelData(data);

        // Saved Card Model
        ValueHolder paymentOptions = data.get("savedCardHeader");
        // Saved cards go at the top only when the header entry holds a PaymentOptions with a
        // non-null item list and either the order is not merged or add money is shown; for
        // example, isOrderMerge true with isShowAddMoney false leaves them to the
        // "savedCardHeader" case in addModel, if the list contains it.
        isSavedCardAdded = false;
        if (paymentOptions != null &&
                paymentOptions.getValue() != null && ((PaymentOptions) paymentOptions.getValue()).getItems() != null && (!isOrderMerge || isShowAddMoney)) {
            addSavedCardModelData(data);
            isSavedCardAdded = true;
        }

        if (paymentMethodList != null) {
            addPaymentsHeader("Payment Options", PaymentsEpoxyController.PAYMENT_OPTIONS_HEADER);
            for (PaymentItem paymentItem : paymentMethodList) {
                addModel(paymentItem.getPaymentMethod(), data);
            }
        }
    }

    /**
     * Uses the fixed ID "referral_", so there is at most one referral row per build.
     */
    private void addReferralModel() {
        new ReferralPaymentModel().withStringId(PaymentsEpoxyController.REFERRAL)
                .setListenerOnPayment(paymentMethodClickListener).addTo(this);
    }

    /**
     * Sends one method type to its section builder; unknown types add nothing, and a null type
     * throws NullPointerException from the string switch.
     */
    private void addModel(String paymentType, ConcurrentHashMap<String, ValueHolder> data) {
        switch (paymentType) {
            case "Wallet":
                addFuturePayModelData(data);
                break;

            case "NetBanking":
                addNetBankingModelData(data);
                break;

            case "CreditCard":
                addCreditCardModelData(data);
                break;

            case "DebitCard":
                addDebitCardModelData(data);
                break;

            case "savedCardHeader":
                if (!isSavedCardAdded)
                    addSavedCardModelData(data);
                break;

            case "CashOnDelivery":
                addCodModelData(data);
                break;

            default:
                //no-op
        }
    }

    /**
     * Adds the credit-card header whenever a CreditCard entry exists, and the new-card child only
     * while the entry is dirty, the same flag SavedCardHeaderModel shows as a checked radio
     * button.
     */
    private void addCreditCardModelData(ConcurrentHashMap<String, ValueHolder> data) {
        CreditCardHeaderModel.CreditCardListener creditCardListener = epoxyListener::onPaymentSelected2;

        ValueHolder creditCard = data.get("CreditCard");
        if (creditCard != null) {
            new CreditCardHeaderModelBuilder().setItem(creditCard)
                    .id("CreditCard")
                    .setListener(creditCardListener)
                    .addTo(this);

            new NewCreditCardModelBuilder().id(PaymentsEpoxyController.CHILD + "CreditCard")
                    .setListener(paymentMethodClickListener)
                    .addIf(creditCard.isDirty(), this);
        }
    }

    /**
     * Same pattern as the credit-card section: a header for any DebitCard entry, and the new-card
     * child only while it is dirty.
     */
    private void addDebitCardModelData(ConcurrentHashMap<String, ValueHolder> data) {
        DebitCardHeaderModel.DebitCardHeaderListener debitCardListener = epoxyListener::onPaymentSelected2;

        ValueHolder debitCard = data.get("DebitCard");
        if (debitCard != null) {
            new DebitCardHeaderModelBuilder().setItem(debitCard)
                    .setIdString("DebitCard")
                    .setListener(debitCardListener)
                    .addTo(this);

            new NewDebitCardModelBuilder().withStringId(PaymentsEpoxyController.CHILD + "DebitCard")
                    .setListener(paymentMethodClickListener)
                    .addIf(debitCard.isDirty(), this);
        }
    }

    /**
     * Unlike the card sections, this needs a non-null value as well as the entry; the bank child
     * row is shown only while the entry is dirty.
     */
    private void addNetBankingModelData(ConcurrentHashMap<String, ValueHolder> data) {
        ValueHolder internetBankingWrapper = data.get("NetBanking");
        if (internetBankingWrapper != null && internetBankingWrapper.getValue() != null) {
            InternetBankingHeaderModel.NetBankingClickListener netBankingClickListener = epoxyListener::onPaymentSelected2;

            ValueHolder internetBanking = data.get("NetBanking");
            if (internetBanking != null) {
                new InternetBankingHeaderModelBuilder().setItem(internetBanking)
                        .id("NetBanking")
                        .setListener(netBankingClickListener)
                        .addTo(this);

                new InternetBankingModelBuilder().setItem(internetBanking)
                        .id(PaymentsEpoxyController.CHILD + "NetBanking")
                        .setListener(paymentMethodClickListener)
                        .addIf(internetBanking.isDirty(), this);
            }
        }
    }

    /**
     * The header is added for any Wallet entry with a value. The detail child also needs the entry
     * to be dirty and onWalletCalculation to be true, and its value must be a FuturePayData or the
     * cast throws ClassCastException.
     */
    private void addFuturePayModelData(ConcurrentHashMap<String, ValueHolder> data) {
        ValueHolder futurePayWrapper = data.get("Wallet");
        if (futurePayWrapper != null && futurePayWrapper.getValue() != null) {
            FuturePayHeaderModel.FuturePayHeaderListener futurePayListener = epoxyListener::onPaymentSelected2;

            ValueHolder futurePay = data.get("Wallet");
            if (futurePay != null) {
                new FuturePayHeaderModelBuilder().setIdString("Wallet")
                        .setItem(futurePay)
                        .setListener(futurePayListener)
                        .setPaymentController(paymentMethodClickListener)
                        .addTo(this);

                new FuturePayDetailModelBuilder().setItem((FuturePayData) futurePay.getValue())
                        .setIdString(PaymentsEpoxyController.CHILD + "Wallet")
                        .setListener(paymentMethodClickListener)
                        .addIf(futurePay.isDirty() && onWalletCalculation(futurePay), this);
            }
        }
    }

    /**
     * True when the wallet balance is below the amount due. Commas are stripped before parsing,
     * and the amount due is getNewGrandTotal for a merged order or the cart balance otherwise.
     * Example: balance "1,200.50" and cart "1,500" give 1200.5 < 1500, so true. An empty balance
     * gives false, and a non-numeric string throws NumberFormatException.
     */
    private boolean onWalletCalculation(ValueHolder<FuturePayData> futurePayWrapper) {
        return !TextUtils.isEmpty(futurePayWrapper.getValue().getAvailableBalance())
                && Double.parseDouble(futurePayWrapper.getValue().getAvailableBalance().replace(",", ""))
                < Double.parseDouble(futurePayWrapper.getValue().isOrderMerge() ? String.valueOf(futurePayWrapper.getValue().getNewGrandTotal()) : futurePayWrapper.getValue().getCartBalance().replace(",", ""));
    }

    /**
     * Needs an "AddMoney" entry in the map whenever isShowAddMoney is set, because the entry is
     * dereferenced without a null check. The shown amount comes from diff. The wallet entry is
     * passed only when it has a value, otherwise null.
     */
    private void addAddMoneyModelData(ConcurrentHashMap<String, ValueHolder> data) {
        String paymentAmt = data.get("AddMoney").getValue() != null ? data.get("AddMoney").getValue().toString() : "";
        if (!TextUtils.isEmpty(paymentAmt))
            diff = paymentAmt;
        ValueHolder<String> diffAmt = new ValueHolder<>();
        if (diff != null)
            diffAmt.setValue(diff);


        ValueHolder futurePayWrapper = data.get("Wallet") != null && data.get("Wallet").getValue() != null ? data.get("Wallet") : null ;

        AddMoneyModel.AddMoneyListener listener = epoxyListener::onPaymentSelected2;
        new AddMoneyModelBuilder().id("AddMoney")
                .setDiffAmount(diffAmt)
                .setFuturePayData(futurePayWrapper)
                .setListener(listener)
                .setPaymentController(paymentMethodClickListener)
                .addTo(this);
    }

    /**
     * Added with the fixed ID "CashOnDelivery" whenever the entry exists; it has no child row.
     */
    private void addCodModelData(ConcurrentHashMap<String, ValueHolder> data) {
        CodModel.CodListener codListener = epoxyListener::onPaymentSelected2;

        ValueHolder cod = data.get("CashOnDelivery");
        if (cod != null) {
            new CodModelBuilder().id("CashOnDelivery")
                    .setItem(cod)
                    .setListener(codListener)
                    .setPaymentController(paymentMethodClickListener)
                    .addTo(this);
        }
    }

    /**
     * Emits the "Pay Using Saved Cards" title, then the saved-card header and carousel;
     * Objects.requireNonNull throws NullPointerException if the entry's value is null.
     */
    private void addSavedCardModelData(ConcurrentHashMap<String, ValueHolder> data) {
        ValueHolder paymentOptions = data.get("savedCardHeader");
        if (paymentOptions != null) {
            addPaymentsHeader("Pay Using Saved Cards", PaymentsEpoxyController.SAVED_CARD_HEADER);
            addSavedCardData("savedCard", Objects.requireNonNull((PaymentOptions) paymentOptions.getValue()),
                    paymentOptions);
        }

    }

    private void addPaymentsHeader(String heading, String headerStringId) {
        new PaymentHeaderEpoxyModel().withStringId(headerStringId)
                .withTitle(heading)
                .addTo(this);
    }

    /**
     * The header model is added straight to the controller. Each card model only goes into
     * paymentModelList, which becomes the content of a carousel wrapped in an EpoxyModelGroup with
     * the saved-card background layout. The group, and so every card, is added only while
     * paymentOptions is dirty.
     */
    private void addSavedCardData(String headerType, PaymentOptions items, ValueHolder<PaymentOptions> paymentOptions) {
        List<EpoxyModel<?>> paymentModelList = new ArrayList<>();
        if (items != null) {
            SavedCardHeaderModel.SavedCardClickListener savedCardClickListener = epoxyListener::onPaymentSelected2;
            if (paymentOptions != null) {
                new SavedCardHeaderModelBuilder().setItem(paymentOptions)
                        .withStringId("savedCardHeader")
                        .setTopUp(true)
                        .setListener(savedCardClickListener)
                        .addTo(PaymentsEpoxyController.this);
            }
            // Each card ID joins headerType, "child_" and cardOption.b(), so two cards returning
            // the same b() value would share an ID.
            for (o cardOption : items.getItems()) {
                paymentModelList.add(new SavedCardModelBuilder()
                        .withStringId(headerType + PaymentsEpoxyController.CHILD + cardOption.b())
                        .setStoredCard(cardOption)
                        .setListener(paymentMethodClickListener)
                );
            }

            new EpoxyModelGroup(R.layout.layout_saved_card_background, new CarouselModel_()
                    .id(PaymentsEpoxyController.CAROUSEL + headerType)
                    .models(paymentModelList))
                    .addIf(paymentOptions.isDirty(), this);
        }

    }

    /**
     * Single callback that every header listener is bound to by method reference; it receives the
     * header's id string, such as "savedCardHeader" from SavedCardHeaderModel.
     */
    public interface PaymentsEpoxyListener {
        void onPaymentSelected2(String id);
    }
}
