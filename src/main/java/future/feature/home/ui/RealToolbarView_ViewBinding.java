/*
 * Binds RealToolbarView's ten view fields from the toolbar layout and releases them in unbind.
 */
package future.feature.home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealToolbarView_ViewBinding implements Unbinder {
  private RealToolbarView target;

  public RealToolbarView_ViewBinding(RealToolbarView target, View source) {
    // Kept so unbind can reach the fields later; it is the only state this class holds.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the requested class, so the toolbar layout must contain all ten ids.
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.storeTag = Utils.findRequiredViewAsType(source, R.id.store_tag, "field 'storeTag'", TextView.class);
    target.storeAddressLayout = Utils.findRequiredViewAsType(source, R.id.store_address_lay, "field 'storeAddressLayout'", RelativeLayout.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.tv_cart_quantity, "field 'countTextView'", AppCompatTextView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'notificationCount'", AppCompatTextView.class);
    target.cartButton = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'cartButton'", AppCompatImageView.class);
    target.notificationButton = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'notificationButton'", AppCompatImageView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.home_search_box, "field 'searchBox'", RelativeLayout.class);
    // Only this view is looked up without a type check, so any View under notification_view is
    // accepted.
    target.parentNotification = Utils.findRequiredView(source, R.id.notification_view, "field 'parentNotification'");
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'chatButton'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RealToolbarView target = this.target;
    // Works once: target is cleared before the fields, so a repeated unbind throws here rather
    // than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any RealToolbarView method touching these views, such as setCartCount, throws
    // NullPointerException.
    target.storeAddress = null;
    target.storeTag = null;
    target.storeAddressLayout = null;
    target.countTextView = null;
    target.notificationCount = null;
    target.cartButton = null;
    target.notificationButton = null;
    target.searchBox = null;
    target.parentNotification = null;
    target.chatButton = null;
  }
}
