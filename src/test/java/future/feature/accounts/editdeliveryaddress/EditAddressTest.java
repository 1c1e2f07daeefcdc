/*
 * Drives MainActivity's saved-address screens end to end inside an AppSession, using
 * AccountsScreens helpers: the account tab, then row 3, which shows a list with Home and Work. One
 * test edits Work's building name and expects the saved list to show the change. The other
 * searches a place, fills a new address and saves it. Each step clicks and then waits with
 * AppSession.await for the expected screen or text. toEnd scrolls the address list to its last row
 * first, because rows are only searchable once bound.
 */
package future.feature.accounts.editdeliveryaddress;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static future.feature.accounts.AccountsScreens.withText;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import future.AppSession;
import future.DeviceGeocoder;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.accounts.savedaddresslist.SavedAddressFragment;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A saved address is edited and the change is saved on the server; a new one is found
 * through the place search and saved there.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAddressTest {

  @Test
  public void anEditedAddressIsSaved() {
    // Closing the session at the end of the block ends this test's app state.
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 3);
      // Home being shown means the list has loaded.
      AppSession.await(() -> withText(screen(activity).getView(), "Home"));
      // The Work label's parent is its row, which holds both the more button and the edit button.
      View item = (View) AppSession.await(() -> withText(toEnd(activity), "Work")).getParent();
      // The more menu must open before the edit button can be clicked.
      click(item.findViewById(R.id.address_more));
      click(item.findViewById(R.id.editAddressBtn));

      assertTrue(screen(activity) instanceof EditAddressFragment);
      TextInputLayout building = activity.findViewById(R.id.building_flat_name);
      // Replaces the building name; the saved list must later show this exact text.
      building.getEditText().setText("Office 14, Link Plaza");
      click(activity.findViewById(R.id.continue_button));

      // Saving is expected to return to the saved list, where the new text is found after
      // scrolling to the end.
      AppSession.await(() -> screen(activity) instanceof SavedAddressFragment ? true : null);
      AppSession.await(() -> texts(toEnd(activity)).toString().contains("Office 14, Link Plaza") ? true : null);
    }
  }

  @Test
  @Config(shadows = DeviceGeocoder.class)
  public void aNewAddressIsFoundThroughThePlaceSearchAndSaved() {
    try (AppSession session = AppSession.start()) {
      // Makes the shadowed geocoder answer with "Mumbai" and AppSession.OTHER_STORE_PINCODE for
      // this test.
      DeviceGeocoder.answer("Mumbai", AppSession.OTHER_STORE_PINCODE);
      MainActivity activity = accounts(session);
      row(activity, 3);
      AppSession.await(() -> withText(screen(activity).getView(), "Home"));
      View list = toEnd(activity);
      // The add button sits in the list and is awaited until its row is bound.
      click(AppSession.await(() -> list.findViewById(R.id.add_new_address)));

      assertTrue(screen(activity) instanceof ChangeLocationFragment);
      ((TextView) activity.findViewById(R.id.location_entry_editText)).setText("Bus");
      // Typing "Bus" is expected to offer "Bus Depot"; its parent row is what takes the click.
      View place = AppSession.await(() -> withText(screen(activity).getView(), "Bus Depot"));
      click((View) place.getParent());

      AppSession.await(() -> screen(activity) instanceof EditAddressFragment ? true : null);
      ((TextInputLayout) activity.findViewById(R.id.house_flat_number)).getEditText().setText("Shop 3");
      ((TextInputLayout) activity.findViewById(R.id.building_flat_name)).getEditText().setText("Depot Lane");
      // Choosing the other tag makes the custom tag field available, and it is filled next.
      click(activity.findViewById(R.id.rb_other));
      ((TextInputLayout) activity.findViewById(R.id.address_tag_other_textInputLayout)).getEditText().setText("Shop");
      click(activity.findViewById(R.id.continue_button));

      AppSession.await(() -> screen(activity) instanceof SavedAddressFragment ? true : null);
      // An exact "Shop" entry shows the custom tag, while the check below looks for the building
      // name anywhere in the joined texts.
      AppSession.await(() -> texts(toEnd(activity)).contains("Shop") ? true : null);
      assertTrue(texts(toEnd(activity)).toString().contains("Depot Lane"));
    }
  }

  /**
   * Scrolls to the last adapter position and idles so that row is laid out; it returns the list
   * itself for searching.
   */
  private static View toEnd(MainActivity activity) {
    RecyclerView list = activity.findViewById(R.id.addressList);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    AppSession.idle();
    return list;
  }
}
