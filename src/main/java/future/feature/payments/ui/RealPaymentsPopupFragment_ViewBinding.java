/*
 * Butter Knife binding that wires the popup's OK button to onOnClick through a debouncing
 * listener. It keeps the button view so unbind can remove that listener.
 */
package future.feature.payments.ui;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealPaymentsPopupFragment_ViewBinding implements Unbinder {
  private RealPaymentsPopupFragment target;

  private View buttonOkView;

  public RealPaymentsPopupFragment_ViewBinding(final RealPaymentsPopupFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOnClick'");
    buttonOkView = view;
    // DebouncingOnClickListener drops a click that arrives right after one already handled, so
    // fast double taps call onOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the listener is removed so the button no longer holds a reference to
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
