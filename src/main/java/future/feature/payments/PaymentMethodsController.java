/*
 * Drives the payment-methods screen. It listens to a payments repository and a payment flow,
 * stores each loaded option in a map of value holders keyed by option name, and pushes that map
 * and filtered method lists to the view. The lifecycle observer attaches on create, registering
 * listeners, showing a shimmer and starting the fetches, and detaches on destroy. Most load and
 * error callbacks bump a shared counter, and the shimmer is hidden when it reaches four. A single
 * selectedOption string, starting at "none", tracks the highlighted key, and selectOption moves
 * the dirty flag from the old key to the new one before redrawing.
 */
package future.feature.payments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.PaymentNavigator;
import future.commons.network.model.HttpError;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.CreditCardItem;
import future.feature.payments.ui.epoxy.model.DebitCardItem;
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.payments.ui.epoxy.model.NetBankingData;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.payments.ui.epoxy.model.PaymentItem;
import future.feature.payments.ui.epoxy.model.PaymentOptions;
import future.feature.payments.ui.epoxy.model.ValueHolder;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PaymentMethodsController implements PaymentsRepository.Listener, PayuPaymentFlow.PayuListener {

    private final RealPaymentMethodsView view;
    private final PaymentNavigator navigator;
    private final UserRepository userRepository;
    private final PaymentsIntentFactory.PaymentSource paymentSource;
    private final PaymentsIntentFactory.InitiatedFrom initiatedFrom;
    private final String merchantKey;
    private final boolean orderMerge;
    private final boolean hideCashOnDelivery;
    private final PaymentAnalytics paymentsTracker;
    private final PaymentsRepository paymentsRepository;
    private final ModifiedOrder modifiedOrder;
    /**
     * Full list from onPaymentMethodsLoaded. It is null until then; the filter helpers treat null
     * as empty, and refreshView skips relayout while it is null.
     */
    private List<PaymentItem> paymentMethods;
    /**
     * Latest wallet data from onFuturePayLoaded. addWalletOption does nothing while it is null, so
     * the wallet can only be offered after that callback.
     */
    private FuturePayData walletData;
    /**
     * Cash-on-delivery info, created lazily by bindCashOnDelivery and rebuilt on every
     * showCashOnDeliveryOption call.
     */
    private PaymentInfo codModel;
    /**
     * Set true once saved cards are bound; onMerchantResponse uses it to choose between
     * savedCardHeader and CreditCard.
     */
    private boolean hasSavedCards;
    /**
     * Key of the highlighted option. "none" means nothing chosen yet, which lets the first loader
     * pick a default. Most checks ignore case, but refreshView compares with equals.
     */
    private String selectedOption = "none";
    /**
     * Finished load callbacks, compared with 4 in checkAllLoaded. Only the constructor sets it and
     * the callbacks only increment it.
     */
    private int completedCount;
    private final LifeCycleObserver lifeCycleObserver;

    /**
     * Keys are the option names used by highlightOption and the bind methods, and the view
     * receives the whole map on each updateData. Only keys put by initModels exist, so get on any
     * other key returns null.
     */
    public final ConcurrentHashMap<String, ValueHolder> models;

    public PaymentMethodsController(RealPaymentMethodsView methodsView,
                                    PaymentNavigator navigator,
                                    UserRepository userRepository,
                                    PaymentsIntentFactory.PaymentSource paymentSource,
                                    String merchantKey,
                                    PaymentsIntentFactory.InitiatedFrom initiatedFrom,
                                    boolean hideCashOnDelivery,
                                    boolean orderMerge,
                                    ModifiedOrder modifiedOrder,
                                    PaymentAnalytics paymentsTracker,
                                    PaymentsRepository paymentsRepository) {
        this.view = methodsView;
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.paymentSource = paymentSource;
        this.merchantKey = merchantKey;
        this.initiatedFrom = initiatedFrom;
        this.hideCashOnDelivery = hideCashOnDelivery;
        this.orderMerge = orderMerge;
        this.modifiedOrder = modifiedOrder;
        this.paymentsTracker = paymentsTracker;
        this.paymentsRepository = paymentsRepository;
        this.completedCount = 0;
        lifeCycleObserver = new LifeCycleObserver();
        models = new ConcurrentHashMap<>();

        // Must run before any callback, because the bind methods read holders from the map and
        // never create them.
        initModels();
    }

    /**
     * attachViews runs only from the observer added here, so without this call no listener is
     * registered and nothing is fetched.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    /**
     * Registers on both view and repository before fetching, so results arrive at this controller.
     * The wallet balance is only requested when a merchant key was given, using the profile's
     * contact number and the merge details.
     */
    private void attachViews() {
        view.registerListener(this);
        paymentsRepository.registerListener(this);
        view.showShimmer();
        paymentsRepository.fetchMethods();
        if (merchantKey != null)
            paymentsRepository.fetchFuturePayBalance(
                    userRepository.getProfile().getContactNumber(),
                    merchantKey,
                    orderMerge,
                    modifiedOrder
            );
    }

    /**
     * Mirrors attachViews: hides the shimmer in case loading never reached four, then unregisters
     * from the view and the repository.
     */
    private void detachViews() {
        view.hideShimmer();
        view.unregisterListener(this);
        paymentsRepository.unregisterListener(this);
    }

    /**
     * Passing false also clears the view's hasAmount flag before the flag is forwarded to
     * setCodeApplied.
     */
    void setProgressVisible(boolean visible) {
        if (!visible) {
            view.hasAmount = false;
        }
        view.setCodeApplied(visible);
    }

    /**
     * The CashOnDelivery holder is created only for PLACE_ORDER; other sources get the six
     * remaining keys.
     */
    private void initModels() {
        if (paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
            models.put("CreditCard", new ValueHolder<>());
            models.put("DebitCard", new ValueHolder<>());
            models.put("CashOnDelivery", new ValueHolder<>());
            models.put("Wallet", new ValueHolder<>());
            models.put("savedCardHeader", new ValueHolder<>());
            models.put("NetBanking", new ValueHolder<>());
            models.put("AddMoney", new ValueHolder<>());
        } else {
            if (initiatedFrom == PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN) {
                models.put("CreditCard", new ValueHolder<>());
                models.put("DebitCard", new ValueHolder<>());
                models.put("Wallet", new ValueHolder<>());
                models.put("savedCardHeader", new ValueHolder<>());
                models.put("NetBanking", new ValueHolder<>());
                models.put("AddMoney", new ValueHolder<>());
            } else {
                models.put("CreditCard", new ValueHolder<>());
                models.put("DebitCard", new ValueHolder<>());
                models.put("Wallet", new ValueHolder<>());
                models.put("savedCardHeader", new ValueHolder<>());
                models.put("NetBanking", new ValueHolder<>());
                models.put("AddMoney", new ValueHolder<>());
            }
        }
    }

    /**
     * Tracks saved-card selection only when items came back; the counter advances whether or not
     * there were cards.
     */
    public void onSavedCardsResult(PaymentOptions paymentOptions) {
        if (paymentOptions != null && paymentOptions.getItems() != null) {
            bindSavedCards(paymentOptions);
            paymentsTracker.trackSavedCardSelection(true);
        }
        completedCount++;
        checkAllLoaded();
    }

    /**
     * Falls back to credit card when no earlier loader has chosen an option.
     */
    public void onCodLoadFinished() {
        paymentsTracker.trackSavedCardSelection(false);
        if (selectedOption.equalsIgnoreCase("none")) {
            selectOption("CreditCard");
        }
        completedCount++;
        checkAllLoaded();
    }

    public void onEmptyResponse() {
        completedCount++;
        checkAllLoaded();
    }

    /**
     * Binds only when the bank list is present; the counter advances either way.
     */
    public void onNetBankingLoaded(NetBankingData netBankingData) {
        if (netBankingData != null && netBankingData.getNetBanks() != null) {
            bindNetBanking(netBankingData);
        }
        completedCount++;
        checkAllLoaded();
    }

    private void bindNetBanking(NetBankingData netBankingData) {
        ValueHolder holder = models.get("NetBanking");
        holder.setValue(netBankingData);
        view.updateData(models);
    }

    /**
     * With cards, the header becomes the default unless something is already selected; without
     * cards, credit card is the default. Example: selectedOption "none" and two saved cards give
     * savedCardHeader highlighted and hasSavedCards true.
     */
    private void bindSavedCards(PaymentOptions item) {
        if (item != null && item.getItems() != null) {
            ValueHolder holder = models.get("savedCardHeader");
            holder.setValue(item);
            hasSavedCards = true;
            if (selectedOption.equalsIgnoreCase("none")) {
                selectOption("savedCardHeader");
            }
        } else if(selectedOption.equalsIgnoreCase("none")){
            selectOption("CreditCard");
        }

        view.updateData(models);
    }

    /**
     * Puts the item into the existing holder; the put writes the same holder back under its key.
     */
    private void bindCreditCard(CreditCardItem item) {
        ValueHolder creditCard = models.get("CreditCard");
        if (creditCard != null) {
            creditCard.setValue(item);
            models.put("CreditCard", creditCard);
        }
        // Credit card's highlight is kept on every bind only when it is the selected option.
        models.get("CreditCard").setDirty(selectedOption.equalsIgnoreCase("CreditCard"));
    }

    private void bindDebitCard(DebitCardItem item) {
        ValueHolder debitCard = models.get("DebitCard");
        if (debitCard != null) {
            debitCard.setValue(item);
            models.put("DebitCard", debitCard);
        }
    }

    /**
     * Creates the COD info only once and reuses it. The CashOnDelivery holder exists only for
     * PLACE_ORDER, which onPaymentOptions checks before calling.
     */
    private void bindCashOnDelivery(CashOnDeliveryItem item) {
        if (codModel == null) {
            codModel = new PaymentInfo();
            codModel.setName("CashOnDelivery");
            codModel.setGateway("CashOnDelivery");
        }
        ValueHolder holder = models.get("CashOnDelivery");
        holder.setValue(item);
    }

    /**
     * Rebuilds the COD info on each call and sends it to the view as the chosen method. For a
     * merged order it is marked default and the order id goes into the expiry field; for example
     * order id 42 gives expiry "42".
     */
    private void showCashOnDeliveryOption() {
        codModel = new PaymentInfo();
        codModel.setName("CashOnDelivery");
        codModel.setGateway("CashOnDelivery");
        codModel.setDefault(orderMerge);
        if (orderMerge && modifiedOrder != null) codModel.setExpiry(String.valueOf(modifiedOrder.orderId()));
        view.onBankSelected(codModel);
    }

    /**
     * Clears the add-money value first. The wallet holder always takes the item; a linked value of
     * 1 keeps the wallet on screen, and any other value dismisses the payments view through
     * showAddMoney.
     */
    private void bindWallet(FuturePayData item) {
        ValueHolder wallet = models.get("Wallet");
        models.get("AddMoney").setValue("");
        if (wallet != null) {
            wallet.setValue(item);
            if (item.getLinkedwallet() == 1) {
                models.put("Wallet", wallet);
            } else {
                showAddMoney();
            }
        }
        view.updateData(models);
    }

    @Override
    public void onStatusMessage(String message) {
        // The message is used directly as an option key.
        selectOption(message);
    }

    @Override
    public void onFuturePayLoaded(FuturePayData wallet) {
        // Stored before binding so that addWalletOption can read it. For a merged order whose
        // original mode was not COD (ignoring case), the wallet is offered at once if its balance
        // covers the total.
        walletData = wallet;
        bindWallet(wallet);
        if (modifiedOrder != null && orderMerge && !modifiedOrder.paymentMode().equalsIgnoreCase("CashOnDelivery")) {
            addWalletOption();
        }
        completedCount++;
        checkAllLoaded();
    }

    @Override
    public void onMethodsFailure(HttpError error) {
        completedCount++;
        checkAllLoaded();
        // The counter check runs before tracking, so the shimmer can hide even when tracking is
        // reached later.
        paymentsTracker.trackError("Payments", error);
    }

    /**
     * Chooses which list the view lays out. PLACE_ORDER not from scan drops COD when it is hidden,
     * offers only the original mode for a merged order, and shows everything otherwise.
     * PLACE_ORDER from scan drops COD. Any other source drops COD and wallet and passes true as
     * the second layout argument. The full list is kept for later refiltering.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onPaymentMethodsLoaded(List<PaymentItem> cardTypes) {
        this.paymentMethods = cardTypes;
        if (paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER && initiatedFrom != PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN) {

            if (hideCashOnDelivery) {
                List<PaymentItem> nonCod = filterOutCod();

                view.updateLayout(nonCod, false, orderMerge, hideCashOnDelivery);
            } else {
                if (orderMerge) {
                    List<PaymentItem> orderMergableItems = mergeOrderOptions();
                    view.updateLayout(orderMergableItems, false, orderMerge, hideCashOnDelivery);
                }else {
                    view.updateLayout(paymentMethods, false, orderMerge, hideCashOnDelivery);
                }
            }

        } else if(paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER && initiatedFrom == PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN){
            List<PaymentItem> nonCod = filterOutCod();
            view.updateLayout(nonCod, false, orderMerge, hideCashOnDelivery);
        } else {
            List<PaymentItem> withoutCodOrWallet = filterOutCodAndWallet();
            view.updateLayout(withoutCodOrWallet, true, orderMerge, hideCashOnDelivery);
        }
    }

    /**
     * Card items are bound on each call, COD only when present and placing an order. Busy state is
     * set after the counter check, and the map is redrawn last so it includes the new holders.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onPaymentOptions(CreditCardItem creditCardItem, DebitCardItem debitCardItem,
                                 CashOnDeliveryItem cashOnDeliveryItem,
                                 boolean isBusy) {
        bindCreditCard(creditCardItem);
        bindDebitCard(debitCardItem);
        if (cashOnDeliveryItem != null && paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER) {
            bindCashOnDelivery(cashOnDeliveryItem);
        }
        completedCount++;
        checkAllLoaded();
        view.setBusy(isBusy);
        view.updateData(models);
    }

    @Override
    public void onBalanceError(HttpError error) {
        completedCount++;
        paymentsTracker.trackError("Payments", error);
        checkAllLoaded();
    }

    @Override
    public void onResponseBundle(Bundle b) {
        // Passes this controller along with the bundle to the bank-list screen.
        navigator.openBankList(b, this);
    }

    /**
     * The received key is stored as the add-money value. The layout switches to the list without
     * COD or wallet before the selection redraws it, so the add-money row takes the amount.
     */
    @Override
    public void onMerchantResponse(String key) {
        models.get("AddMoney").setValue(key);
        List<PaymentItem> withoutCodOrWallet = filterOutCodAndWallet();
        view.updateLayout(withoutCodOrWallet, true, orderMerge, hideCashOnDelivery);
        // selectOption returns early on the current key, so a selection already at savedCardHeader
        // or CreditCard is not redrawn here.
        if (hasSavedCards)
            selectOption("savedCardHeader");
        else
            selectOption("CreditCard");
    }

    /**
     * Only dismisses the payments view; the add-money amount is stored by onMerchantResponse.
     */
    @SuppressWarnings("unchecked")
    public void showAddMoney() {
        view.dismissPayments();
    }

    /**
     * Returns early on the current key (ignoring case), so repeated calls don't redraw.
     * highlightOption runs before selectedOption changes because it clears the mark on the old
     * key. Example: going from "CreditCard" to "Wallet" sets Wallet dirty, clears CreditCard, then
     * stores "Wallet".
     */
    private void selectOption(String option) {
        if (option.equalsIgnoreCase(selectedOption)) return;
        highlightOption(option);
        selectedOption = option;
        view.updateData(models);
    }

    // Marks the newly chosen option and clears the mark on the previously selected one.
    @SuppressWarnings("unchecked")
    private void highlightOption(String option) {
        // The switch is case-sensitive; an unknown key marks nothing but the old key is still
        // cleared.
        switch (option) {
            case "savedCardHeader":
                models.get("savedCardHeader").setDirty(true);
                break;
            case "CreditCard":
                models.get("CreditCard").setDirty(true);
                break;
            case "DebitCard":
                models.get("DebitCard").setDirty(true);
                break;
            case "NetBanking":
                models.get("NetBanking").setDirty(true);
                break;
            case "CashOnDelivery":
                models.get("CashOnDelivery").setDirty(true);
                break;
            case "Wallet":
                models.get("Wallet").setDirty(true);
                break;
            default:
                break;
        }
        // containsKey skips "none" and any key missing from the map, such as CashOnDelivery
        // outside PLACE_ORDER.
        if (!TextUtils.isEmpty(selectedOption) && models.containsKey(selectedOption))
            models.get(selectedOption).setDirty(false);
    }

    /**
     * Hides the included payment layout, resets the add-money value and relays out using the same
     * hideCashOnDelivery and orderMerge branches as onPaymentMethodsLoaded, then selects Wallet if
     * anything was selected before. Outside PLACE_ORDER, or before methods load, only the redraw
     * runs.
     */
    @SuppressWarnings("unchecked")
    void refreshView() {
        view.includedPaymentLayout.setVisibility(View.GONE);
        if (paymentSource == PaymentsIntentFactory.PaymentSource.PLACE_ORDER && paymentMethods != null) {
            models.get("AddMoney").setValue("");
            if (hideCashOnDelivery) {
                List<PaymentItem> nonCod = filterOutCod();
                view.updateLayout(nonCod, false, orderMerge, hideCashOnDelivery);
            } else {
                if (orderMerge) {
                    List<PaymentItem> orderMergableItems = mergeOrderOptions();
                    view.updateLayout(orderMergableItems, false, orderMerge, hideCashOnDelivery);
                }else {
                    view.updateLayout(paymentMethods, false, orderMerge, hideCashOnDelivery);
                }
            }
            if (!selectedOption.equals("none"))
                selectOption("Wallet");
        }
        view.updateData(models);
    }

    /**
     * Returns a new list, empty when methods are not loaded. Method names match exactly and
     * case-sensitively.
     */
    private List<PaymentItem> filterOutCodAndWallet() {
        List<PaymentItem> filtered = new ArrayList<>();
        if (paymentMethods != null)
            for (PaymentItem item : paymentMethods) {
                if (!item.getPaymentMethod().equals("CashOnDelivery") &&
                        !item.getPaymentMethod().equals("Wallet"))
                    filtered.add(item);

            }
        return filtered;
    }

    /**
     * Same as filterOutCodAndWallet but keeps wallet items.
     */
    private List<PaymentItem> filterOutCod() {
        List<PaymentItem> nonCod = new ArrayList<>();
        if (paymentMethods != null) {
            for (PaymentItem item : paymentMethods) {
                if (!item.getPaymentMethod().equals("CashOnDelivery"))
                    nonCod.add(item);
            }
        }
        return nonCod;
    }

    // For a merged order only the original order's payment mode is offered.
    private List<PaymentItem> mergeOrderOptions() {
        List<PaymentItem> nonCod = new ArrayList<>();
        if(paymentMethods != null && modifiedOrder != null){
            for (PaymentItem item:paymentMethods) {
                if (modifiedOrder.paymentMode().equalsIgnoreCase("CashOnDelivery")){
                    if (item.getPaymentMethod().equals("CashOnDelivery")){
                        nonCod.add(item);
                        selectOption("CashOnDelivery");
                        showCashOnDeliveryOption();
                    }
                } else {
                    if (item.getPaymentMethod().equals("Wallet")){
                        nonCod.add(item);
                        selectOption("Wallet");
                        addWalletOption();
                    }
                }
            }
        }
        return nonCod;
    }

    /**
     * Commas are stripped so that "1,250.00" parses as 1250.0. A merged order compares the balance
     * with the new grand total, otherwise with the cart balance; either string being empty skips
     * the offer. Example: balance "1,250.00" and cart "999" give 1250.0 >= 999.0, so the wallet is
     * sent as the chosen method.
     */
    private void addWalletOption() {
        if (walletData != null) {
            String walletBalance = walletData.getAvailableBalance().replace(",", "");
            String requiredAmount = walletData.getCartBalance().replace(",", "");
            if (!walletBalance.isEmpty() && !requiredAmount.isEmpty()
                    && (orderMerge ? Double.parseDouble(walletBalance) >= walletData.getNewGrandTotal()
                    : Double.parseDouble(walletBalance) >= Double.parseDouble(requiredAmount))) {
                PaymentInfo info = new PaymentInfo();
                info.setName("Wallet");
                info.setGateway("FuturePay");
                info.setDefault(orderMerge);
                if (modifiedOrder != null && orderMerge) info.setExpiry(String.valueOf(modifiedOrder.orderId()));
                view.onBankSelected(info);
            }
        }
    }

    // Hides the shimmer once four load callbacks have reported back.
    private void checkAllLoaded() {
        // Only the exact count of four hides the shimmer; callbacks after that raise the count
        // past four and leave it alone.
        if (completedCount == 4) {
            view.hideShimmer();
        }
    }

    /**
     * Ties attach and detach to the owner's create and destroy; on destroy it also removes itself
     * from the owner's lifecycle after detaching.
     */
    class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
        @Override
        public void onCreate(LifecycleOwner owner) {
            attachViews();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            detachViews();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }

}
