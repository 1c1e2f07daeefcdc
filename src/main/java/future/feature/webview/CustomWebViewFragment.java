package future.feature.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.dialog.LoadingDialog;
import future.feature.main.MainActivity;
import future.feature.main.backpress.BackPressInterceptor;
import future.feature.webview.ui.CustomWebViewContract;

import in.pkd.easyday.futuregroup.R;

public class CustomWebViewFragment extends BaseFragment
		implements BackPressInterceptor, CustomWebViewContract.Listener {

  private CustomWebViewContract webViewHolder;
  private final LoadingDialog loadingDialog = LoadingDialog.newInstance();

  private boolean backPressHandling;

  @Override
  public void onStart() {
    super.onStart();
    ((MainActivity) getActivity()).addBackPressInterceptor(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    webViewHolder = getCompositionRoot().getViewFactory().createCustomWebView(container);
    webViewHolder.registerListener(this);
    if (getArguments() != null) {
      // Interception stays off unless the arguments set back_press_handling.
      backPressHandling = getArguments().getBoolean("back_press_handling", false);
      // A missing or null title falls back to the club_name string.
      webViewHolder.setTitle(getArguments().getString("title", getString(R.string.club_name)));
      webViewHolder.loadUrl(getArguments().getString("url"));
    }
    return webViewHolder.getRootView();
  }

  @Override
  public void onStop() {
    super.onStop();
    ((MainActivity) getActivity()).removeBackPressInterceptor(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    webViewHolder.unregisterListener(this);
  }

  @Override
  public boolean isBackPressHandlingEnabled() {
    return backPressHandling;
  }

  @Override
  public void onBackClicked() {
    // Bottom bar is restored before navigating away from this screen.
    getCompositionRoot().getBottomBarController().show();
    getCompositionRoot().getScreenNavigator().navigateUp();
  }

  @Override
  public void onLoadingStateChanged(boolean show) {
    if (show) {
      // show() is called only for a dialog not yet added, since adding the same fragment twice
      // throws.
      if (loadingDialog.isAdded()) {
        getChildFragmentManager().beginTransaction().show(loadingDialog).commitAllowingStateLoss();
      } else {
        loadingDialog.show(getChildFragmentManager(), "CustomWebViewFragment");
      }
    } else if (loadingDialog.isVisible()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dismissed here so the loading dialog does not outlive the fragment.
    if (loadingDialog.isVisible()) {
      loadingDialog.dismiss();
    }
  }
}
