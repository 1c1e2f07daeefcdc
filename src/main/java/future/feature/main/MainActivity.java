/*
 * Hosts the app's main navigation screen: it builds the main view and its controller from the
 * activity component, then routes activity results, back presses and connectivity changes. The
 * controller gets lifecycle events through its own observer. The connectivity receiver is
 * registered only between onResume and onPause. Back presses are decided from the nav host's first
 * child fragment and from a set of interceptors that screens add and remove. Connectivity changes
 * show or hide one indefinite snackbar created in onCreate.
 */
package future.feature.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.navigation.AppConfig;
import future.commons.base.BaseActivity;
import future.commons.util.LifecycleUtils;
import future.feature.accounts.editdeliveryaddress.EditAddressFragment;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.editprofile.FromScreen;
import future.feature.main.backpress.BackPressInterceptor;
import future.feature.main.view.MainView;
import future.feature.onboarding.greetingpage.GreetingPageFragment;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;
import future.feature.util.ConnectivityReceiver;

import in.pkd.easyday.futuregroup.R;

import java.util.HashSet;
import java.util.Set;

public class MainActivity extends BaseActivity implements AppConfig, ConnectivityReceiver.ConnectivityListener {

  private MainActivityController controller;

  private BroadcastReceiver connectivityReceiver;

  /**
   * A HashSet, so adding the same interceptor twice keeps one entry, one remove drops it, and the
   * order in which interceptors are asked is unspecified.
   */
  private final Set<BackPressInterceptor> backPressInterceptors = new HashSet<>();

  /**
   * Only stored and handed back through getScheduledOrdersListener; this class never invokes it.
   */
  private ScheduledOrdersDetailsFragment.BackPressListener scheduledOrdersListener;

  private Snackbar snackbar;

  /**
   * Builds an explicit intent for this activity; with null extras the intent carries none.
   */
  public static Intent createIntent(final Context context, final Bundle extras) {
    final Intent intent = new Intent();
    intent.setClass(context, MainActivity.class);
    if (extras != null) {
      intent.putExtras(extras);
    }
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // The theme is set before super.onCreate so it applies to every view inflated afterwards.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);

    final MainView view = getActivityComponent().getViewFactory().createMainView();
    setContentView(view.getRootView());

    connectivityReceiver = new ConnectivityReceiver();

    // Made once and reused; LENGTH_INDEFINITE keeps it visible until onConnectivityChanged(true)
    // dismisses it.
    snackbar = Snackbar.make(view.getRootView(), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE);
    final View snackView = snackbar.getView();
    ((TextView) snackView.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);

    // A newly added lifecycle observer receives the events up to the lifecycle's current state, so
    // the controller's onCreate still runs although registration happens inside this onCreate.
    controller = getActivityComponent().createMainController(view, getActivityComponent());
    controller.registerLifecycleObserver(getLifecycle());
  }

  @Override
  protected void onResume() {
    super.onResume();
    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // Paired with the unregister in onPause, so the receiver is active only in the foreground; the
    // pairing matters because unregistering a receiver that is not registered throws.
    registerReceiver(connectivityReceiver, intentFilter);
    FutureApp.getInstance().setAppConfig(this);
    // Connectivity changes reach this activity's no-connection snackbar, as in the other activities.
    FutureApp.getInstance().setListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    unregisterReceiver(connectivityReceiver);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Result codes are matched as literal values; under 1010 only results 100, 900 and 2001 are
    // acted on, and any other result for 1010 is dropped without reaching super.
    if (requestCode == 1010) {
      if (data != null && resultCode == 100) {
        final String extra = data.getStringExtra("txnid");
        // A missing txnid arrives as null and is ignored in handleTxnId.
        LifecycleUtils.runOnLifecycle(getLifecycle(), () -> handleTxnId(extra));
      } else if (data != null && resultCode == 900) {
        // The extra defaults to false, so a 900 result without order_merge leaves navigation
        // unchanged; with it, refresh pops back to the basket.
        boolean orderMerge = data.getBooleanExtra("order_merge",false);
        if(orderMerge){
          controller.refresh();
        }
      } else if (resultCode == 2001) {
        super.onPostResume();
        controller.refresh();
      }
    } else if (requestCode == 1000) {
      forwardResultToFragment(requestCode, resultCode, data);
    } else if (requestCode == 2010 && resultCode != RESULT_CANCELED) {
      setResult(resultCode, data);
      finish();
    } else if (requestCode == 9010) {
      if (resultCode == RESULT_OK) {
        controller.trackEvent("update_now_clicked");
      } else {
        controller.trackEvent("update_now_skipped");
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * For a non-null id, e.g. txnid "T1" from a 100 result under 1010, the controller clears the
   * cart and opens order details for "T1"; null does nothing.
   */
  private void handleTxnId(final String txtId) {
    if (txtId != null) {
      controller.openScreen(txtId);
    }
  }

  // Passes the result on to the first child fragment of the nav host when it expects one.
  private void forwardResultToFragment(final int requestCode, final int resultCode, final Intent data) {
    // With no nav host fragment nothing happens, and child fragments other than
    // ChangeLocationFragment and GreetingPageFragment do not receive the result.
    final Fragment mainFragment = getSupportFragmentManager().findFragmentById(getNavHostId());
    if (mainFragment != null) {
      final Fragment fragment = mainFragment.getChildFragmentManager().getFragments().get(0);
      if (fragment instanceof ChangeLocationFragment) {
        ((ChangeLocationFragment) fragment).onActivityResult(requestCode, resultCode, data);
      } else if (fragment instanceof GreetingPageFragment) {
        ((GreetingPageFragment) fragment).onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // On the greeting page the press is swallowed unless the page came from INACTIVE or
    // BECOME_MEMBER. Elsewhere it goes to default handling when no interceptor consumes it, and
    // also when one does but the child is ChangeLocationFragment, EditAddressFragment or
    // ScheduledOrdersDetailsFragment. Any other consumed case, or a missing nav host, swallows it.
    final Fragment mainFragment = getSupportFragmentManager().findFragmentById(getNavHostId());
    if (mainFragment != null) {
      final Fragment fragment = mainFragment.getChildFragmentManager().getFragments().get(0);
      if (fragment instanceof GreetingPageFragment) {
        GreetingPageFragment greetingPageFragment = (GreetingPageFragment) fragment;
        if (greetingPageFragment.fromScreen == FromScreen.INACTIVE || greetingPageFragment.fromScreen == FromScreen.BECOME_MEMBER) {
          super.onBackPressed();
        }
      } else {
        final boolean consumesBackPress = isBackPressConsumable();
        if (!consumesBackPress) {
          super.onBackPressed();
        } else if (fragment instanceof ChangeLocationFragment || fragment instanceof EditAddressFragment || fragment instanceof ScheduledOrdersDetailsFragment) {
          super.onBackPressed();
        }
      }
    }
  }

  // Asks every registered interceptor; true if any of them consumes the back press.
  private boolean isBackPressConsumable() {
    boolean consumesBackPress = false;

    // The loop does not stop at the first true, so every interceptor's consumesBackPress runs on
    // each back press.
    for (BackPressInterceptor backPressInterceptor : backPressInterceptors) {
      if (backPressInterceptor.consumesBackPress()) {
        consumesBackPress = true;
      }
    }
    return consumesBackPress;
  }

  public void addBackPressInterceptor(BackPressInterceptor backPressInterceptor) {
    this.backPressInterceptors.add(backPressInterceptor);
  }

  public void removeBackPressInterceptor(BackPressInterceptor backPressInterceptor) {
    this.backPressInterceptors.remove(backPressInterceptor);
  }

  public void setBackPressListener(ScheduledOrdersDetailsFragment.BackPressListener listener) {
    scheduledOrdersListener = listener;
  }

  public ScheduledOrdersDetailsFragment.BackPressListener getScheduledOrdersListener() {
    return scheduledOrdersListener;
  }

  @Override
  public void onConnectivityChanged(boolean isConnected) {
    if (isConnected)
      snackbar.dismiss();
    else
      snackbar.show();
  }

  /**
   * The nav host id that forwardResultToFragment and onBackPressed use to find the main fragment.
   */
  @Override
  public int getNavHostId() {
    return R.id.root_nav_host_fragment;
  }
}
