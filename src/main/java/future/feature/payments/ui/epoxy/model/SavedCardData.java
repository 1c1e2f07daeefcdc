/*
 * PaymentOptions implementation whose items are a list of o values; unlike the other models here
 * the list may be null, and equals and hashCode allow for that.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.ArrayList;

import com.payu.a.c.o;

final class SavedCardData extends PaymentOptions {

    SavedCardData(ArrayList<o> storedCards) {
        // Stored as given, with no null check and no copy.
        this.storedCards = storedCards;
    }

    private final ArrayList<o> storedCards;


    @Override
    public ArrayList<o> getItems() {
        return storedCards;
    }

    @Override
    public String toString() {
        return "SavedCardData{"
                + "storedCards=" + storedCards
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PaymentOptions) {
            PaymentOptions that = (PaymentOptions) o;
            // Matches any PaymentOptions by its getItems result; two null lists count as equal.
            return ((this.storedCards == null) ? (that.getItems() == null) : this.storedCards.equals(that.getItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null list hashes as 1000003 ^ 0 = 1000003.
        h$ ^= (storedCards == null) ? 0 : storedCards.hashCode();
        return h$;
    }
}
