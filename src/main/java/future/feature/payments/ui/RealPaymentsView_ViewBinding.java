/*
 * Butter Knife binding for RealPaymentsView. The constructor finds each annotated view in source
 * and writes it into the target's package-private fields, which is why it sits in the same
 * package. It also attaches a debouncing listener on the pay button that calls buttonPayClick.
 * unbind reverses all of this: it nulls every field and removes the listener.
 */
package future.feature.payments.ui;

import androidx.annotation.CallSuper;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealPaymentsView_ViewBinding implements Unbinder {
  private RealPaymentsView target;

  /**
   * Held apart from target.buttonPay, which unbind nulls, so the listener can still be removed
   * afterwards.
   */
  private View buttonPayView;

  public RealPaymentsView_ViewBinding(final RealPaymentsView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in its message, when
    // the id is missing or the view has another type.
    target.tvTotalBill = Utils.findRequiredViewAsType(source, R.id.tv_total_bill, "field 'tvTotalBill'", AppCompatTextView.class);
    target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'", AppCompatTextView.class);
    // Fields declared as plain View need no cast, so findRequiredView is used directly.
    target.clBillTotal = Utils.findRequiredView(source, R.id.cl_bill_total, "field 'clBillTotal'");
    target.hideExpandLayout = Utils.findRequiredView(source, R.id.collapse_image, "field 'hideExpandLayout'");
    target.expandBillTotal = Utils.findRequiredView(source, R.id.expand_total_bill, "field 'expandBillTotal'");
    target.layoutDeliveryCharge = Utils.findRequiredView(source, R.id.ll_delivery_charge, "field 'layoutDeliveryCharge'");
    target.tvExpandTotalBill = Utils.findRequiredViewAsType(source, R.id.tv_items_total, "field 'tvExpandTotalBill'", AppCompatTextView.class);
    target.tvExpandTotalCartBill = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvExpandTotalCartBill'", AppCompatTextView.class);
    target.tvExpandDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvExpandDiscount'", AppCompatTextView.class);
    target.tvExpandDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvExpandDiscountText'", AppCompatTextView.class);
    target.tvExpandDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge, "field 'tvExpandDeliveryCharge'", AppCompatTextView.class);
    target.tvExpandDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvExpandDelivery'", AppCompatTextView.class);
    target.containerBillPay = Utils.findRequiredView(source, R.id.bill_breakup, "field 'containerBillPay'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.buttonPay, "field 'buttonPay' and method 'buttonPayClick'");
    target.buttonPay = Utils.castView(view, R.id.buttonPay, "field 'buttonPay'", AppCompatButton.class);
    buttonPayView = view;
    // The debouncing listener drops a click that comes right after one already handled, so a
    // double tap runs buttonPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled; a second unbind throws.
    RealPaymentsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalBill = null;
    target.tvDeliveryAmount = null;
    target.clBillTotal = null;
    target.hideExpandLayout = null;
    target.expandBillTotal = null;
    target.layoutDeliveryCharge = null;
    target.tvExpandTotalBill = null;
    target.tvExpandTotalCartBill = null;
    target.tvExpandDiscount = null;
    target.tvExpandDiscountText = null;
    target.tvExpandDeliveryCharge = null;
    target.tvExpandDelivery = null;
    target.containerBillPay = null;
    target.toolbar = null;
    target.buttonPay = null;

    // Removing the listener drops the button's reference, through the anonymous class, to the
    // target.
    buttonPayView.setOnClickListener(null);
    buttonPayView = null;
  }
}
