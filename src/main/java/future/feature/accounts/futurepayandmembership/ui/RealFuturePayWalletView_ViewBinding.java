/*
 * Connects each @BindView field of RealFuturePayWalletView to its view in a given layout, and
 * later releases those references. The constructor looks up every field by id in the source view,
 * requiring that each view exists and has the declared type. unbind then nulls the same fields and
 * drops the target, so it can succeed only once.
 */
package future.feature.accounts.futurepayandmembership.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.pkd.easyday.futuregroup.R;

public class RealFuturePayWalletView_ViewBinding implements Unbinder {
    private RealFuturePayWalletView target;

    public RealFuturePayWalletView_ViewBinding(RealFuturePayWalletView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent or the view
        // has another type, so a layout missing any of these ids cannot be bound.
        target.transactionList = Utils.findRequiredViewAsType(source, R.id.transaction_list, "field 'transactionList'", RecyclerView.class);
        target.walletHistoryText = Utils.findRequiredViewAsType(source, R.id.wallet_history_text, "field 'walletHistoryText'", AppCompatTextView.class);
        target.addMoneyBtn = Utils.findRequiredViewAsType(source, R.id.add_money_btn, "field 'addMoneyBtn'", AppCompatButton.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.shimmerCardLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_card_layout, "field 'shimmerCardLayout'", ShimmerFrameLayout.class);
        target.futurePayScreen = Utils.findRequiredViewAsType(source, R.id.futurePayScreen, "field 'futurePayScreen'", LinearLayoutCompat.class);
        target.errorState = Utils.findRequiredViewAsType(source, R.id.ll_error_state, "field 'errorState'", LinearLayout.class);
        target.membershipRewardsCardView = Utils.findRequiredViewAsType(source, R.id.membershipRewardsCarView, "field 'membershipRewardsCardView'", CardView.class);
        target.textViewRewardTitle = Utils.findRequiredViewAsType(source, R.id.textViewRewardTitle, "field 'textViewRewardTitle'", AppCompatTextView.class);
        target.textViewRewardMessage = Utils.findRequiredViewAsType(source, R.id.textViewRewardMessage, "field 'textViewRewardMessage'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RealFuturePayWalletView target = this.target;
        // A second unbind finds the target already cleared and throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field of the wallet view is null, so the view must not touch
        // them.
        target.transactionList = null;
        target.walletHistoryText = null;
        target.addMoneyBtn = null;
        target.viewPager = null;
        target.toolbar = null;
        target.shimmerCardLayout = null;
        target.futurePayScreen = null;
        target.errorState = null;
        target.membershipRewardsCardView = null;
        target.textViewRewardTitle = null;
        target.textViewRewardMessage = null;
    }
}
