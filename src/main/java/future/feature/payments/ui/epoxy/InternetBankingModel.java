/*
 * Epoxy model that shows the banks held in item as a three-column grid, through a
 * NetBankingAdapter that also receives listener, plus a view-all button. A tap on that button puts
 * the same bank list into a Bundle under "bank_list", hides progress and hands the bundle to
 * listener.restoreState. item and listener are both read at bind and again on each tap, so both
 * must be set before bind.
 */
package future.feature.payments.ui.epoxy;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.NetBankingAdapter;
import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.NetBankingData;
import future.feature.payments.ui.epoxy.model.ValueHolder;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;

/**
 * Grid of net-banking choices plus a button that hands the full bank list on through listener.
 */
public abstract class InternetBankingModel extends EpoxyModelWithHolder<InternetBankingModel.Holder> {

    public ValueHolder<NetBankingData> item;

    public PaymentActionListener listener;

    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        Context context = holder.rootLayout.getContext();
        holder.netbankingList.setLayoutManager(new GridLayoutManager(context, 3));
        // Holders are reused across binds, and RecyclerView adds up the offsets of every
        // decoration. Without this check each bind would add another decoration, so two binds
        // would leave 16 pixels below each cell instead of 8.
        if (holder.netbankingList.getItemDecorationCount() == 0) {
            holder.netbankingList.addItemDecoration(new SpacingItemDecoration(8));
        }

        // item must hold a value by bind time. The adapter receives the bank list and
        // the listener that handles bank taps.
        holder.netbankingList.setAdapter(new NetBankingAdapter(item.getValue().getNetBanks(), listener));

        holder.buttonViewAllBanks.setOnClickListener(this::onViewAllBanksClicked);

    }

    private void onViewAllBanksClicked(View view) {
        Bundle bundle = new Bundle();
        // The raw cast needs getNetBanks to return an ArrayList at runtime, and any other List
        // type throws ClassCastException here.
        bundle.putParcelableArrayList("bank_list", (ArrayList) item.getValue().getNetBanks());
        // Progress is hidden before restoreState receives the bundle.
        listener.setProgressVisible(false);
        listener.restoreState(bundle);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.netbanking_list)
        RecyclerView netbankingList;
        @BindView(R.id.root)
        RelativeLayout rootLayout;
        @BindView(R.id.buttonViewAllBanks)
        Button buttonViewAllBanks;
    }

    /**
     * Adds spacing pixels below each cell only, and the other three sides keep the zero offsets
     * RecyclerView passes in.
     */
    static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        private SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
        }
    }
}
