/*
 * Binds RealChatView's widget fields and click handlers to an inflated chat layout. The
 * constructor looks up each widget in the root, casts it into the matching RealChatView field, and
 * wires click listeners that forward to the view's handler methods. Every listener is a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. Each view that carries a handler
 * is also kept in a private field so unbind can detach it. unbind may run only once: it nulls the
 * bound fields on the target and then removes every listener.
 */
package future.chat.plugin.chat.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import future.chat.plugin.R;

public class RealChatView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private RealChatView target;

  /**
   * This field and the similar View fields below are kept only so unbind can remove the click
   * listener they received.
   */
  private View messageActionView;

  private View fabActionView;

  private View overlayView;

  private View reorderView;

  private View retryView;

  private View backView;

  private View scanItemView;

  private View informMemberView;

  private View searchItemView;

  /**
   * Each required lookup throws an exception naming the field or method if the layout lacks that
   * id.
   */
  public RealChatView_ViewBinding(final RealChatView target, View source) {
    this.target = target;

    target.chatEpoxyRecycler = Utils.findRequiredViewAsType(source, R.id.chat_epoxy_recycler, "field 'chatEpoxyRecycler'", EpoxyRecyclerView.class);
    target.etEnterMessage = Utils.findRequiredViewAsType(source, R.id.et_enter_message, "field 'etEnterMessage'", AppCompatEditText.class);
    View view;
    // The view is found once as a plain View and then cast, so one instance serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_message_action, "field 'ivMessageAction' and method 'onSendButtonClick'");
    target.ivMessageAction = Utils.castView(view, R.id.iv_message_action, "field 'ivMessageAction'", AppCompatImageView.class);
    messageActionView = view;
    // A debounced click runs the send/camera logic in onSendButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.clFab = Utils.findRequiredViewAsType(source, R.id.cl_fab, "field 'clFab'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_action, "field 'fabAction' and method 'onFabActionClick'");
    target.fabAction = Utils.castView(view, R.id.fab_action, "field 'fabAction'", FloatingActionButton.class);
    fabActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay' and method 'onOverlayClick'");
    // Assigned without a cast because the field is a plain View.
    target.viewOverlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    target.llManagerInfo = Utils.findRequiredViewAsType(source, R.id.ll_manager_info, "field 'llManagerInfo'", LinearLayout.class);
    target.ivToolbarBot = Utils.findRequiredViewAsType(source, R.id.toolbar_bot, "field 'ivToolbarBot'", AppCompatImageView.class);
    // Both views get no click method here; RealChatView attaches their listeners in
    // setupListeners.
    target.clYourList = Utils.findRequiredViewAsType(source, R.id.cl_your_list, "field 'clYourList'", ConstraintLayout.class);
    target.buttonShoppingList = Utils.findRequiredViewAsType(source, R.id.btn_place_order, "field 'buttonShoppingList'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.btn_reorder, "field 'btnReorder' and method 'onReorder'");
    target.btnReorder = Utils.castView(view, R.id.btn_reorder, "field 'btnReorder'", AppCompatButton.class);
    reorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReorder();
      }
    });
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetryClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", AppCompatButton.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.clChat = Utils.findRequiredViewAsType(source, R.id.cl_chat, "field 'clChat'", ConstraintLayout.class);
    target.llTyping = Utils.findRequiredViewAsType(source, R.id.layout_typing, "field 'llTyping'", LinearLayout.class);
    target.cvCartCount = Utils.findRequiredViewAsType(source, R.id.cv_your_list, "field 'cvCartCount'", CardView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", AppCompatTextView.class);
    // toolbar_back has no field; it is looked up only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onBackClick();
      }
    });
    // The three floating-menu items bind methods only, with no fields on the target.
    view = Utils.findRequiredView(source, R.id.fab_scan_item, "method 'onFabScanItemClick'");
    scanItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onFabScanItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_inform_member, "method 'onFabInformMemberClick'");
    informMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onFabInformMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_search_item, "method 'onFabSearchItemClick'");
    searchItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onFabSearchItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before any cleanup, so a second unbind throws instead of repeating the
    // work.
    RealChatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the view tree.
    target.chatEpoxyRecycler = null;
    target.etEnterMessage = null;
    target.ivMessageAction = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.toolbar = null;
    target.group = null;
    target.clFab = null;
    target.fabAction = null;
    target.viewOverlay = null;
    target.llManagerInfo = null;
    target.ivToolbarBot = null;
    target.clYourList = null;
    target.buttonShoppingList = null;
    target.btnReorder = null;
    target.llRetry = null;
    target.btnRetry = null;
    target.clChat = null;
    target.llTyping = null;
    target.cvCartCount = null;
    target.tvCartCount = null;

    // Detaches each stored view's click handler, then releases the stored view.
    messageActionView.setOnClickListener(null);
    messageActionView = null;
    fabActionView.setOnClickListener(null);
    fabActionView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    reorderView.setOnClickListener(null);
    reorderView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
    scanItemView.setOnClickListener(null);
    scanItemView = null;
    informMemberView.setOnClickListener(null);
    informMemberView = null;
    searchItemView.setOnClickListener(null);
    searchItemView = null;
  }
}
