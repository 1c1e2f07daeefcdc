/*
 * Implements the main view by inflating main_activity as its root and showing messages as short
 * toasts.
 */
package future.feature.main.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class MainViewImpl extends ListenerBase<Object> implements MainView {

  @SuppressLint("InflateParams")
  public MainViewImpl(final LayoutInflater inflater) {
    super();
    // Inflated without a parent, so the layout root's layout params are not applied; the lint
    // warning for that is suppressed.
    final View rootView = inflater.inflate(R.layout.main_activity, null, false);
    setRootView(rootView);
  }

  @Override
  public void showMessage(String msg) {
    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
  }

}
