/*
 * Callback contract that hands a list of strings to its implementer.
 */
package future.feature.accounts.orderdetails.ui.epoxy.refunds;

import java.util.List;

public interface StringListListener {

    void setStringItems(List<String> stringItems);
}
