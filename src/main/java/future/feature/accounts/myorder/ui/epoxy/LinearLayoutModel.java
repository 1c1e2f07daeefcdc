/*
 * Abstract Epoxy model base whose bound view is a LinearLayout; it adds no members.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;

public abstract class LinearLayoutModel extends EpoxyModel<LinearLayout> {

}
