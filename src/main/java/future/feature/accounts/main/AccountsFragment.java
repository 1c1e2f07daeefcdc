/*
 * Hosts the accounts screen. onCreateView builds the view and its controller, passing this
 * fragment as the FuturePayProvider and its child fragment manager for dialogs, and onStart
 * attaches the controller to the fragment lifecycle. isFuturePayEnabled answers from the
 * CALL_PHONE permission.
 */
package future.feature.accounts.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import timber.log.Timber;
import future.commons.fragment.BaseFragment;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.accounts.main.ui.RealAccountsView;

import in.pkd.easyday.futuregroup.R;

public class AccountsFragment extends BaseFragment implements RealAccountsView.FuturePayProvider {

  private AccountsController controller;

  public static AccountsFragment newInstance() {
    Bundle args = new Bundle();
    AccountsFragment fragment = new AccountsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AccountsView accountsView = getActivityComponent().getViewFactory().createAccountsView(container, this);
    // The child fragment manager keeps the controller's loading dialog scoped to this fragment.
    controller = getActivityComponent().createAccountsController(accountsView, getChildFragmentManager(),getActivityComponent());
    return accountsView.getRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start; the controller's observer removes itself on stop, so this re-adds it
    // each time.
    controller.attachLifecycle(getLifecycle());
  }

  @Override
  public boolean isFuturePayEnabled() {
    try {
      // Returns true only when CALL_PHONE is already granted; otherwise it requests the permission
      // with code 1 and returns false at once, before the user answers.
      if (ActivityCompat.checkSelfPermission(getActivity(),
          Manifest.permission.CALL_PHONE)
          == PackageManager.PERMISSION_GRANTED) {
        return true;
      }
      ActivityCompat.requestPermissions(getActivity(),
          new String[] {Manifest.permission.CALL_PHONE},
          1);
    } catch (ActivityNotFoundException e) {
      // The exception goes to Timber, and the method falls through to false.
      Timber.i(e, getString(R.string.error));
    }
    return false;
  }
}
