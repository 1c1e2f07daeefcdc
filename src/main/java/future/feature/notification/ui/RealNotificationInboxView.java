/*
 * Inflates the notification inbox layout and wires three controls to a NotificationInboxNavigator
 * supplied by the caller: the toolbar back icon, the cart action view and the clear-all button. It
 * also switches between the notification frame and an empty-state text and image. The @BindView
 * fields are not assigned in this class. setUpToolbar dereferences clearAllNotification, so the
 * bindings must already be in place when the constructor reaches it. Callers change the view
 * through updateForNotificationCount and setCartCount.
 */
package future.feature.notification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class RealNotificationInboxView extends ListenerBase<Object> {

  @BindView(R.id.clear_all_button)
  AppCompatTextView clearAllNotification;
  @BindView(R.id.imageViewEmptyNotification)
  AppCompatImageView imageViewEmptyNotification;
  @BindView(R.id.notificationFrame)
  FrameLayout notificationFrame;
  @BindView(R.id.textViewEmptyNotification)
  AppCompatTextView textViewEmptyNotification;

  private final NotificationInboxNavigator navigator;
  private Toolbar toolbar;


  /**
   * Click handlers only forward to these callbacks; the view holds no navigation logic of its own.
   */
  public interface NotificationInboxNavigator {

    void navigateBack();

    void clearAllNotifications();

    void openCart();
  }

  public RealNotificationInboxView(LayoutInflater inflater,
                                   ViewGroup container,
                                   NotificationInboxNavigator navigator) {
    this.navigator = navigator;
    // attachToRoot is false, so the inflated layout becomes the root view without being added to
    // container here.
    setRootView(inflater.inflate(R.layout.fragment_notification_inbox,
        container,
        false));
    setUpToolbar();

  }

  private void setUpToolbar() {
    toolbar = getRootView().findViewById(R.id.tool_bar);
    toolbar.setTitle(toolbar.getContext().getString(R.string.notification_inbox));
    toolbar.setNavigationIcon(R.drawable.svg_back);
    // Each method reference ignores the clicked View and just calls the matching navigator method.
    toolbar.setNavigationOnClickListener(this::onBackClicked);
    toolbar.inflateMenu(R.menu.menu_toolbar_notification);
    // The listener goes on the menu item's action view, so menu_cart must declare one; a null
    // action view would throw here.
    toolbar.getMenu().findItem(R.id.menu_cart)
        .getActionView()
        .setOnClickListener(this::onCartClicked);
    clearAllNotification.setOnClickListener(this::onClearAllClicked);
  }

  private void onBackClicked(View view) {
    navigator.navigateBack();
  }

  private void onCartClicked(View view) {
    navigator.openCart();
  }

  private void onClearAllClicked(View view) {
    navigator.clearAllNotifications();
  }

  /**
   * Only a count of exactly 0 shows the empty state and hides clear-all. Any other value,
   * including a negative such as -1, shows the list frame and the button.
   */
  public void updateForNotificationCount(int count) {
    if (count == 0) {
      clearAllNotification.setVisibility(View.GONE);
      setEmptyStateVisible(true);
    } else {
      clearAllNotification.setVisibility(View.VISIBLE);
      setEmptyStateVisible(false);
    }
  }

  /**
   * The branches are exact complements: the frame is visible exactly when the empty text and image
   * are gone.
   */
  public void setEmptyStateVisible(boolean isVisible) {
    if (isVisible) {
      textViewEmptyNotification.setVisibility(View.VISIBLE);
      imageViewEmptyNotification.setVisibility(View.VISIBLE);
      notificationFrame.setVisibility(View.GONE);
    } else {
      notificationFrame.setVisibility(View.VISIBLE);
      textViewEmptyNotification.setVisibility(View.GONE);
      imageViewEmptyNotification.setVisibility(View.GONE);
    }
  }

  /**
   * The badge is looked up on every call inside the menu inflated by setUpToolbar, so this works
   * only after construction. For example, 3 shows "3", while 0 or any negative value hides the
   * badge.
   */
  public void setCartCount(int quantity) {

    AppCompatTextView tvCartQuantity = (AppCompatTextView) toolbar.getMenu().findItem(R.id.menu_cart)
        .getActionView()
        .findViewById(R.id.tv_cart_quantity);

    if (quantity > 0) {
      tvCartQuantity.setVisibility(View.VISIBLE);
      tvCartQuantity.setText(String.valueOf(quantity));
    } else {
      tvCartQuantity.setVisibility(View.GONE);
    }
  }
}
