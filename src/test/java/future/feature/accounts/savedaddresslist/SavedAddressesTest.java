/*
 * Covers saved addresses on the account screen's row 3. The tests remove the Work address on the
 * server, make Work the default from the home screen's store address, and check that loading ends
 * when the stub server is stopped. Addresses are found by label. toEnd scrolls to the last row so
 * the later Work entry is bound, and loaded waits for the loading dialog fragment to leave.
 */
package future.feature.accounts.savedaddresslist;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static future.feature.accounts.AccountsScreens.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.accounts.AccountsScreens;
import future.feature.deliverystore.StoreChoiceTest;
import future.feature.main.MainActivity;
import future.feature.main.fragment.MainFragment;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The saved addresses are listed from the server, and one is removed there. */
@RunWith(RobolectricTestRunner.class)
public class SavedAddressesTest {

  @Test
  public void aSavedAddressIsListedAndRemoved() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 3);
      assertTrue(screen(activity) instanceof SavedAddressFragment);
      // Home is awaited first, so the list has its data before toEnd reads the adapter's item
      // count.
      AppSession.await(() -> withText(screen(activity).getView(), "Home"));
      View work = AppSession.await(() -> withText(toEnd(activity), "Work"));

      // The label's parent is the address row, which holds that row's own more and remove buttons.
      View item = (View) work.getParent();
      click(item.findViewById(R.id.address_more));
      click(item.findViewById(R.id.removeAddressBtn));
      click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button));

      // Each poll scrolls to the end again, so rebinding the last rows shows whether Work is still
      // listed.
      AppSession.await(() -> withText(toEnd(activity), "Work") == null ? true : null);
      activity.onBackPressed();
      AppSession.idle();
      // Reopened so the list is fetched again; Work being absent then shows the server dropped it,
      // not only the screen.
      row(activity, 3);
      AppSession.await(() -> withText(screen(activity).getView(), "Home"));
      assertFalse(texts(toEnd(activity)).contains("Work"));
    }
  }

  @Test
  public void anotherAddressMadeDefaultBringsItsStoreAfterTheNextSync() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = AccountsScreens.home(session);
      click(activity.findViewById(R.id.store_address_lay));
      assertTrue(screen(activity) instanceof SavedAddressFragment);
      View work = AppSession.await(() -> withText(toEnd(activity), "Work"));
      // The loading dialog is waited out before each tap, so clicks do not land while it is
      // showing.
      loaded(activity);
      click(((View) work.getParent()).findViewById(R.id.clickableLayout));
      loaded(activity);
      // Confirming returns to MainFragment, and StoreChoiceTest.picked then checks the store
      // chosen after the sync.
      click(activity.findViewById(R.id.updateAddressButton));

      AppSession.await(() -> screen(activity) instanceof MainFragment ? true : null);
      StoreChoiceTest.picked(session, activity);
    }
  }

  /** Without an answer from the server (here: none is listening), a removal's and the list's loading end. */
  @Test
  public void failedRequestsEndTheLoading() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 3);
      View item = (View) AppSession.await(() -> withText(toEnd(activity), "Work")).getParent();
      loaded(activity);
      // With the server stopped, both the removal and the reloaded list get no answer; each loaded
      // call then shows the dialog closed anyway.
      session.server.stop();
      click(item.findViewById(R.id.address_more));
      click(item.findViewById(R.id.removeAddressBtn));
      click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button));
      loaded(activity);

      activity.onBackPressed();
      AppSession.idle();
      row(activity, 3);
      assertTrue(screen(activity) instanceof SavedAddressFragment);
      loaded(activity);
    }
  }

  /** Waits until the screen's loading dialog is gone. */
  private static void loaded(MainActivity activity) {
    // The loading dialog is the fragment tagged SavedAddressController, so a null lookup means it
    // has gone.
    AppSession.await(() -> activity.getSupportFragmentManager()
        .findFragmentByTag("SavedAddressController") == null ? true : null);
  }

  /** The address list scrolled to its last row. */
  private static View toEnd(MainActivity activity) {
    RecyclerView list = activity.findViewById(R.id.addressList);
    // Expects the list to have an adapter. Scrolling to the last position and idling lays out the
    // bottom rows before they are searched by text.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    AppSession.idle();
    return list;
  }
}
