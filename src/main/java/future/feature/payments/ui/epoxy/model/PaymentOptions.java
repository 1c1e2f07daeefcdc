/*
 * Abstract holder of a list of o items; create always wraps the given list in a new SavedCardData.
 */
package future.feature.payments.ui.epoxy.model;

import com.payu.a.c.o;

import java.util.ArrayList;

public abstract class PaymentOptions {
    public abstract ArrayList<o> getItems();

    public static PaymentOptions create(ArrayList<o> items) {
        return new SavedCardData(items);
    }
}
