/*
 * Shows bank logos for a list of e_2 items, capped at six rows. Each row's logo is chosen by
 * bankLogoRes from the item's b() string, with a default icon when nothing matches. Tapping a row
 * shows its border and hides the border of every other bound row tracked in selectedViews. It then
 * hands the listener a PaymentInfo named "NetBanking" that carries that same b() string as its
 * card number.
 */
package future.feature.payments.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.a.c.e_2;

import future.feature.payments.ui.epoxy.listener.PaymentActionListener;
import future.feature.payments.ui.epoxy.model.PaymentInfo;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class NetBankingAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, kept as the reference passed in. Only the first six entries are ever shown
     * (see getItemCount).
     */
    private final List<e_2> items;
    private final PaymentActionListener listener;
    /**
     * Border views in the order they were first bound, each held once. onBankClicked looks up
     * the tapped border in this list.
     */
    private final List<View> selectedViews;

    /**
     * The list is not copied, so later changes to it by the caller show up at the next bind.
     */
    public NetBankingAdapter(List<e_2> items, PaymentActionListener listener) {
        this.items = items;
        this.listener = listener;
        this.selectedViews = new ArrayList<>();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a NetBankingViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NetBankingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * attachToRoot is false because RecyclerView attaches row views itself; parent only supplies
     * layout parameters.
     */
    public NetBankingViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_netbanking, parent, false);
        return new NetBankingViewHolder(v);
    }

    /**
     * The border is hidden on every bind, so a recycled row never carries over a previous
     * selection.
     */
    public void bindHolder(NetBankingViewHolder holder, int position) {
        holder.borderView.setVisibility(View.GONE);
        holder.logoView.setImageResource(bankLogoRes(items.get(position).b()));
        // The contains check keeps each border once, so the list grows to the number of distinct
        // holders, not the number of items.
        if (!this.selectedViews.contains(holder.borderView)) this.selectedViews.add(holder.borderView);

        // The lambda captures the position at bind time; rebinding the row replaces the listener
        // with one for the new position.
        holder.rootView.setOnClickListener(v -> onBankClicked(position, v));
    }

    private void onBankClicked(int position, View v) {
        PaymentInfo info = new PaymentInfo();
        info.setName("NetBanking");
        info.setCardNumber(items.get(position).b());

        // v is the tapped row's root, so this finds the border inside that row.
        View border = v.findViewById(R.id.imageviewBorder);
        border.setVisibility(View.VISIBLE);
        // The index is taken within selectedViews, not the adapter, so every other tracked border
        // is hidden and the tapped one stays visible.
        resetSelection(selectedViews.indexOf(border));

        listener.onBankSelected(info);
    }

    /**
     * position is an index into selectedViews; the view at that index is left untouched and all
     * others are set to GONE.
     */
    private void resetSelection(int position) {
        for (int i = 0; i < selectedViews.size(); i++) {
            if (i != position) selectedViews.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Maps a bank code to a drawable and falls back to icon_default_bank for any unlisted code,
     * e.g. "XXXX" gives the default. A null code throws NullPointerException at the switch.
     */
    private int bankLogoRes(String bankCode) {

        int icon = R.drawable.icon_default_bank;

        switch (bankCode) {
            case "INIB":
                icon = R.drawable.induslandbank;
                break;
            case "ICIB":
                icon = R.drawable.icicibank;
                break;
            case "BOIB":
                icon = R.drawable.bankofindia;
                break;
            case "AXIB":
                icon = R.drawable.axisbank;
                break;
            case "SBIB":
                icon = R.drawable.statebankofindia;
                break;
            case "HDFB":
                icon = R.drawable.hdfcbank;
                break;
            case "PNBB":
                icon = R.drawable.punjabnationalbank;
                break;
            case "CBIB":
                icon = R.drawable.centralbankofindia;
                break;
            case "UBIB":
                icon = R.drawable.uniounbank;
                break;
            case "YESB":
                icon = R.drawable.yesbank;
                break;
            case "CABB":
                icon = R.drawable.canarabank;
                break;
            case "KRKB":
                icon = R.drawable. karnatakabank;
                break;
            case "JAKB":
                icon = R.drawable.jammuandkashmirbank;
                break;
            case "KRVB":
                icon = R.drawable.karurvysaya;
                break;
            case "DSHB":
                icon = R.drawable. duestchebank;
                break;
            case "ADBB":
                icon = R.drawable.andhra_bank;
                break;
            case "BOMB" :
                icon = R.drawable.bank_of_maharashtra;
                break;
            case "CSBN" :
                icon = R.drawable.catholicsyrian;
                break;
            case "CRPB" :
                icon = R.drawable.corporationbank;
                break;
            case "INOB" :
                icon = R.drawable.indianoverseasbank;
                break;
            case "SOIB" :
                icon = R.drawable.southindiabank;
                break;
            case "VJYB" :
                icon = R.drawable.vijayabank;
                break;
            case "AIRNB" :
                icon = R.drawable.airtel_bank;
        }

        return icon;

    }

    /**
     * Caps the row count at six, e.g. 10 items give 6 rows and 4 items give 4.
     */
    @Override
    public int getItemCount() {
        if (items.size() > 6) {
            return 6;
        } else {
            return items.size();
        }
    }

    /**
     * Looks up the logo, border and root views once when the row is created, so binds reuse them
     * without further findViewById calls.
     */
    public static class NetBankingViewHolder extends RecyclerView.ViewHolder {

        public final ImageView logoView;
        public final ImageView borderView;
        public final View rootView;

        public NetBankingViewHolder(View v) {
            super(v);
            this.rootView = v;
            this.logoView = v.findViewById(R.id.imageview);
            this.borderView = v.findViewById(R.id.imageviewBorder);
        }
    }
}
