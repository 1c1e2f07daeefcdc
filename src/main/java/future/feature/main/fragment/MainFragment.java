/*
 * Hosts the bottom navigation bar and the child area for the home, categories and accounts tabs,
 * leaving fragment changes to MainNavigator. Tab taps are debounced for 300 ms and ignored unless
 * the activity is resumed. The selected tab id is kept in a field on stop and reopened when the
 * view is recreated, with home as default. Back presses go to the navigator, which returns home
 * from another tab or shows the exit dialog on home.
 */
package future.feature.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import future.commons.base.BarContainerProvider;
import future.commons.fragment.BaseFragment;
import future.commons.di.ActivityComponent;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class MainFragment extends BaseFragment implements LifecycleObserver, BarContainerProvider {

  private BottomNavigationView bottomNav;

  private FrameLayout barContainer;

  private MainNavigator navigator;

  private boolean navigationEnabled = true;

  /**
   * 0 matches no tab id, so the first restoreTab takes the default branch and opens home.
   */
  private int selectedTabId = 0;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Tying the callback to this fragment's lifecycle keeps it active only while the fragment is
    // started and removes it when the fragment is destroyed.
    requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        // From categories or accounts the navigator opens home and then runs goHome to move the
        // bar's selection.
        navigator.runRouteAction(MainFragment.this::goHome);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    bindViews(view);
  }

  private void bindViews(final View view) {
    bottomNav = view.findViewById(R.id.navigation);
    barContainer = view.findViewById(R.id.bar_container);

    final ActivityComponent activityComponent = getActivityComponent();
    navigator = activityComponent.createMainNavigator(getChildFragmentManager(), this);
    // LiveData delivers the current value once the view owner starts, then each change, and stops
    // with the view.
    activityComponent.getLoggedInState().observe(getViewLifecycleOwner(), this::onDataChanged);

    // Restoring before bindNavListener keeps setSelectedItemId here from reaching
    // onNavItemSelected, since the freshly inflated bar has no listener yet.
    restoreTab(selectedTabId);
    bindNavListener();
  }

  /**
   * The login value is not read; every change hands the navigator the current cart session.
   */
  private void onDataChanged(Boolean isLoggedIn) {
    navigator.setCartFlowFactory(getActivityComponent().getCartFlowFactory());
  }

  private void bindNavListener() {
    bottomNav.setOnNavigationItemSelectedListener(this::onNavItemSelected);
  }

  private boolean onNavItemSelected(final MenuItem item) {
    if (navigationEnabled) {
      // Ignore further taps for 300 ms.
      navigationEnabled = false;
      bottomNav.postDelayed(this::enableNavigation, 300);
      // Taps while the activity is below RESUMED are rejected but still start the 300 ms lockout.
      if (!((AppCompatActivity) bottomNav.getContext()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
        return false;
      }

      switch (item.getItemId()) {
        // Accounts, categories and offers need a network; without one the switch breaks out and
        // returning false leaves the tab unselected.
        case R.id.accountsFragment:
          if (AppUtils.isNetworkAvailable(getContext())){
            navigator.openAccounts();
            return true;
          }
          break;
        case R.id.categoriesFragment:
          if (AppUtils.isNetworkAvailable(getContext())) {
            navigator.openCategories();
            return true;
          }
          break;
        case R.id.offersFragment:
          if (AppUtils.isNetworkAvailable(getContext())) {
            navigator.openOffers();
            // Offers open a separate listing through the app navigator; returning false keeps the
            // previous tab highlighted.
            return false;
          }
          break;
        default:
          navigator.openHome();
          return true;
      }
    }
    return false;
  }

  private void enableNavigation() {
    navigationEnabled = true;
  }

  private void goHome() {
    // Selecting the item fires onNavItemSelected, whose default case opens home again; during the
    // 300 ms lockout it is rejected and the bar keeps its old selection.
    bottomNav.setSelectedItemId(R.id.homeFragment);
  }

  private void restoreTab(int selectedTabId) {
    switch (selectedTabId) {
      case R.id.homeFragment:
        navigator.openHome();
        bottomNav.setSelected(true);
        break;
      case R.id.categoriesFragment:
        navigator.openCategories();
        bottomNav.setSelectedItemId(R.id.categoriesFragment);
        break;
      case R.id.accountsFragment:
        navigator.openAccounts();
        bottomNav.setSelectedItemId(R.id.accountsFragment);
        break;
      default:
        navigator.openHome();
        bottomNav.setSelectedItemId(R.id.homeFragment);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Kept only in this field, not in saved state, so the tab is remembered only while this
    // fragment instance lives.
    selectedTabId = bottomNav.getSelectedItemId();
  }

  @Override
  public FrameLayout getBarContainer() {
    return barContainer;
  }
}
