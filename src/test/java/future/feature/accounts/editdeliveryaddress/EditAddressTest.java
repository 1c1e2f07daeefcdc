package future.feature.accounts.editdeliveryaddress;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static future.feature.accounts.AccountsScreens.withText;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import future.AppSession;
import future.feature.accounts.savedaddresslist.SavedAddressFragment;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a saved address is edited and the change is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditAddressTest {

  @Test
  public void anEditedAddressIsSaved() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 3);
      AppSession.await(() -> withText(screen(activity).getView(), "Home"));
      View item = (View) AppSession.await(() -> withText(toEnd(activity), "Work")).getParent();
      click(item.findViewById(R.id.address_more));
      click(item.findViewById(R.id.editAddressBtn));

      assertTrue(screen(activity) instanceof EditAddressFragment);
      TextInputLayout building = activity.findViewById(R.id.building_flat_name);
      building.getEditText().setText("Office 14, Link Plaza");
      click(activity.findViewById(R.id.continue_button));

      AppSession.await(() -> screen(activity) instanceof SavedAddressFragment ? true : null);
      AppSession.await(() -> texts(toEnd(activity)).toString().contains("Office 14, Link Plaza") ? true : null);
    }
  }

  private static View toEnd(MainActivity activity) {
    RecyclerView list = activity.findViewById(R.id.addressList);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    AppSession.idle();
    return list;
  }
}
