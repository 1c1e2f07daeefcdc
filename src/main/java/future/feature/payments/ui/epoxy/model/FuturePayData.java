/*
 * Describes the wallet row's data. The static factory hides the concrete FuturePayDataBean, and
 * callers read everything through the abstract getters.
 */
package future.feature.payments.ui.epoxy.model;

/**
 * The wallet details shown on the payment list, with the cart balance and the order-merge total.
 */
public abstract class FuturePayData {

    /**
     * Arguments go to FuturePayDataBean in declaration order. Most of them are Strings, so
     * swapping two neighbouring String arguments still compiles but mislabels the data. Only
     * linkedWallet is an int and only newGrandTotal is a double.
     */
    public static FuturePayData create(String transRefNo, String firstName, String lastName, String email, String dOB, String availableBalance, String topUpBalance, int linkedWallet, String transId, String cartBalance, boolean isOrderMerge, double newGrandTotal) {
        return new FuturePayDataBean(transRefNo, firstName, lastName, email, dOB, availableBalance, topUpBalance, linkedWallet, transId, cartBalance, isOrderMerge, newGrandTotal);
    }

    public abstract String getTransRefNo();

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getEmail();

    public abstract String getDOB();

    public abstract String getAvailableBalance();

    public abstract String getTopUpBalance();

    public abstract int getLinkedwallet();

    public abstract String getTransId();

    public abstract String getCartBalance();

    public abstract boolean isOrderMerge();

    /**
     * Kept as a double, while cartBalance stays a String. No conversion between the two happens
     * here.
     */
    public abstract double getNewGrandTotal();
}
