/*
 * Immutable value behind FuturePayData holding twelve values: nine strings, the int Linkedwallet,
 * the boolean isOrderMerge and the double newGrandTotal. The constructor rejects any null string,
 * so every later method can use the string fields without checks. equals, hashCode and toString
 * each cover all twelve fields in declaration order, so instances with matching values behave
 * alike as keys in maps or sets.
 */
package future.feature.payments.ui.epoxy.model;

final class FuturePayDataBean extends FuturePayData {

    /**
     * The nine String parameters are null-checked one by one before each is stored, and the
     * message uses the field's spelling, e.g. a null dOB throws "Null DOB"; linkedWallet,
     * isOrderMerge and newGrandTotal are primitives and are stored unchecked, so 0, negative or
     * NaN values are accepted.
     */
    FuturePayDataBean(String transRefNo, String firstName, String lastName, String email, String dOB, String availableBalance, String topUpBalance, int linkedWallet, String transId, String cartBalance, boolean isOrderMerge, double newGrandTotal) {
        if (transRefNo == null) {
            throw new NullPointerException("Null TransRefNo");
        }
        this.TransRefNo = transRefNo;
        if (firstName == null) {
            throw new NullPointerException("Null FirstName");
        }
        this.FirstName = firstName;
        if (lastName == null) {
            throw new NullPointerException("Null LastName");
        }
        this.LastName = lastName;
        if (email == null) {
            throw new NullPointerException("Null Email");
        }
        this.Email = email;
        if (dOB == null) {
            throw new NullPointerException("Null DOB");
        }
        this.DOB = dOB;
        if (availableBalance == null) {
            throw new NullPointerException("Null AvailableBalance");
        }
        this.AvailableBalance = availableBalance;
        if (topUpBalance == null) {
            throw new NullPointerException("Null TopUpBalance");
        }
        this.TopUpBalance = topUpBalance;
        this.Linkedwallet = linkedWallet;
        if (transId == null) {
            throw new NullPointerException("Null TransId");
        }
        this.TransId = transId;
        if (cartBalance == null) {
            throw new NullPointerException("Null cartBalance");
        }
        this.cartBalance = cartBalance;
        this.isOrderMerge = isOrderMerge;
        this.newGrandTotal = newGrandTotal;
    }

    /**
     * Field names keep the capitalised spelling that also appears in the exception messages and
     * toString, so renaming them changes that text.
     */
    private final String TransRefNo;
    private final String FirstName;
    private final String LastName;
    private final String Email;
    private final String DOB;
    private final String AvailableBalance;
    private final String TopUpBalance;
    private final int Linkedwallet;
    private final String TransId;
    private final String cartBalance;
    private final boolean isOrderMerge;
    /**
     * Stored as a double, so equals and hashCode work on its raw bit pattern rather than on ==.
     */
    private final double newGrandTotal;

    /**
     * Returns the value of the {@code TransRefNo} property.
     */

    @Override
    public String getTransRefNo() {
        return TransRefNo;
    }

    /**
     * Returns the value of the {@code FirstName} property.
     */

    @Override
    public String getFirstName() {
        return FirstName;
    }

    /**
     * Returns the value of the {@code LastName} property.
     */

    @Override
    public String getLastName() {
        return LastName;
    }

    /**
     * Returns the value of the {@code Email} property.
     */

    @Override
    public String getEmail() {
        return Email;
    }

    /**
     * Returns the value of the {@code DOB} property.
     */

    @Override
    public String getDOB() {
        return DOB;
    }

    /**
     * Returns the value of the {@code AvailableBalance} property.
     */

    @Override
    public String getAvailableBalance() {
        return AvailableBalance;
    }

    /**
     * Returns the value of the {@code TopUpBalance} property.
     */

    @Override
    public String getTopUpBalance() {
        return TopUpBalance;
    }

    /**
     * Returns the value of the {@code Linkedwallet} property.
     */

    @Override
    public int getLinkedwallet() {
        return Linkedwallet;
    }

    /**
     * Returns the value of the {@code TransId} property.
     */

    @Override
    public String getTransId() {
        return TransId;
    }

    /**
     * Returns the value of the {@code cartBalance} property.
     */

    @Override
    public String getCartBalance() {
        return cartBalance;
    }

    /**
     * Returns the value of the {@code isOrderMerge} property.
     */

    @Override
    public boolean isOrderMerge() {
        return isOrderMerge;
    }

    /**
     * Returns the value of the {@code newGrandTotal} property.
     */

    @Override
    public double getNewGrandTotal() {
        return newGrandTotal;
    }

    /**
     * Lists all twelve fields in declaration order, each as stored.
     */
    @Override
    public String toString() {
        return "FuturePayDataBean{"
                + "TransRefNo=" + TransRefNo
                + ", FirstName=" + FirstName
                + ", LastName=" + LastName
                + ", Email=" + Email
                + ", DOB=" + DOB
                + ", AvailableBalance=" + AvailableBalance
                + ", TopUpBalance=" + TopUpBalance
                + ", Linkedwallet=" + Linkedwallet
                + ", TransId=" + TransId
                + ", cartBalance=" + cartBalance
                + ", isOrderMerge=" + isOrderMerge
                + ", newGrandTotal=" + newGrandTotal
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FuturePayData and reads the other side through its getters, so equality
        // holds across implementations with the same values.
        if (o instanceof FuturePayData) {
            FuturePayData that = (FuturePayData) o;
            return (this.TransRefNo.equals(that.getTransRefNo()))
                    && (this.FirstName.equals(that.getFirstName()))
                    && (this.LastName.equals(that.getLastName()))
                    && (this.Email.equals(that.getEmail()))
                    && (this.DOB.equals(that.getDOB()))
                    && (this.AvailableBalance.equals(that.getAvailableBalance()))
                    && (this.TopUpBalance.equals(that.getTopUpBalance()))
                    && (this.Linkedwallet == that.getLinkedwallet())
                    && (this.TransId.equals(that.getTransId()))
                    && (this.cartBalance.equals(that.getCartBalance()))
                    && (this.isOrderMerge == that.isOrderMerge())
                    && (Double.doubleToLongBits(this.newGrandTotal) == Double.doubleToLongBits(that.getNewGrandTotal()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in order as h = (h * 1000003) ^ fieldHash with int overflow
        // wrapping; the int Linkedwallet is used as its own hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= TransRefNo.hashCode();
        h$ *= 1000003;
        h$ ^= FirstName.hashCode();
        h$ *= 1000003;
        h$ ^= LastName.hashCode();
        h$ *= 1000003;
        h$ ^= Email.hashCode();
        h$ *= 1000003;
        h$ ^= DOB.hashCode();
        h$ *= 1000003;
        h$ ^= AvailableBalance.hashCode();
        h$ *= 1000003;
        h$ ^= TopUpBalance.hashCode();
        h$ *= 1000003;
        h$ ^= Linkedwallet;
        h$ *= 1000003;
        h$ ^= TransId.hashCode();
        h$ *= 1000003;
        h$ ^= cartBalance.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h$ ^= isOrderMerge ? 1231 : 1237;
        h$ *= 1000003;
        // Folds the 64-bit pattern of newGrandTotal into 32 bits by XORing its high and low
        // halves, which is the same result as Double.hashCode.
        h$ ^= (int) ((Double.doubleToLongBits(newGrandTotal) >>> 32) ^ Double.doubleToLongBits(newGrandTotal));
        return h$;
    }
}
