/*
 * Shows the scanned cart items in a RecyclerView, one row per CartDatum, and sends the user's row
 * actions to a CartActionListener. Each bind fills the row with the image (loaded with Glide),
 * name, brand, pack size, prices and quantity. It shows the multiple-MRP section only when the
 * item has lesser MRPs. The plus and minus buttons report a quantity change by the item's EAN. The
 * edit button logs an analytics event and opens MultipleMrpDialogFragment, whose chosen MRP is
 * passed on together with the item's current quantity. The list is kept as the reference given to
 * the constructor.
 */
package future.feature.scan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.scan.analytics.ScanAnalytics;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.ui.MultipleMrpDialogFragment;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class ScanAndGoAdapter extends RecyclerView.Adapter<ScanAndGoAdapter.ViewHolder> {

    public interface CartActionListener {
        /**
         * Called with increase true for the plus button and false for the minus button.
         */
        void onQuantityChanged(String itemEan, boolean increase);

        void onMrpUpdated(String itemEan, String newMrp, String quantity);
    }

    /**
     * The caller's list itself, not a copy; changes made by the caller appear only after the
     * adapter is notified.
     */
    private final List<CartDatum> cartItems;
    private final RequestOptions requestOptions;
    private final Context context;
    private final CartActionListener listener;

    private final ScanAnalytics analytics;

    @Override
    public ScanAndGoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ScanAndGoAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    public ScanAndGoAdapter(List<CartDatum> cartItems, Context context, CartActionListener listener
    , ScanAnalytics analytics) {
        this.cartItems = cartItems;

        // A single default RequestOptions instance is applied to every image load.
        requestOptions = new RequestOptions();
        this.context = context;
        this.listener = listener;
        this.analytics = analytics;
    }

    public ScanAndGoAdapter.ViewHolder createItemViewHolder(
            ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_checkout_cart, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(ViewHolder holder, final int position) {

        // Records the position on the holder; the click handlers below use the position captured
        // in their lambdas.
        holder.setPosition(holder, position);
        Glide.with(context).applyDefaultRequestOptions(requestOptions).load(cartItems.get(position).getImage()).into(holder.imageView);
        holder.textviewProductname.setText(cartItems.get(position).getName());
        holder.textviewBrandName.setText(cartItems.get(position).getBrand());
        holder.textviewItemQuantity.setText(cartItems.get(position).getPackSize());
        holder.textviewDiscountPrice.setText(context.getResources().getString(R.string.rupee_symbol) + cartItems.get(position).getUnitPrice());
        // The flag is ORed into the existing paint flags, so other flags are kept and repeated
        // binds of a recycled row leave it set.
        holder.textviewDiscountPrice.setPaintFlags(holder.textviewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.textviewPrice.setText(context.getResources().getString(R.string.rupee_symbol) + cartItems.get(position).getUnitMemberPrice());
        holder.textviewItemCount.setText(String.valueOf(cartItems.get(position).getQuantity()));

        // Both branches set the visibility, because a recycled row would otherwise keep the state
        // of the item it showed before.
        if (cartItems.get(position).getLesserMrps().size() > 0) {
            holder.layoutMultipleMrp.setVisibility(View.VISIBLE);
        } else {
            holder.layoutMultipleMrp.setVisibility(View.GONE);
        }

        // The listeners are replaced on each bind, so a recycled holder reports the position it
        // was last bound to.
        holder.buttonEditMrp.setOnClickListener(view -> onEditMrpClicked(position, view));

        holder.buttonMinus.setOnClickListener(view -> onMinusClicked(position, view));

        holder.buttonPlus.setOnClickListener(view -> onPlusClicked(position, view));

    }

    private void onEditMrpClicked(int position, View view) {
        analytics.trackScreen("sng_edit_price");
        // The dialog gets the tapped view and the item, and its callback returns the chosen SKU
        // and MRP for this position.
        new MultipleMrpDialogFragment(view, cartItems.get(position), (sku, newMrp) ->
                notifyMrpUpdated(position, sku, newMrp), analytics).show();
    }

    private void notifyMrpUpdated(int position, String sku, String newMrp) {
        if (listener != null) {
            // The quantity is read when the dialog calls back and is sent as text; for example, a
            // quantity of 3 becomes "3".
            listener.onMrpUpdated(sku, newMrp, String.valueOf(cartItems.get(position).getQuantity()));
        }
    }

    private void onMinusClicked(int position, View view) {
        // Without a listener, taps on the row buttons have no effect.
        if (listener != null) {
            listener.onQuantityChanged(cartItems.get(position).getEan(), false);
        }
    }

    private void onPlusClicked(int position, View view) {
        if (listener != null) {
            listener.onQuantityChanged(cartItems.get(position).getEan(), true);
        }
    }

    /**
     * Holds the views of one cart row; its public fields are filled by
     * ScanAndGoAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_item_image)
        public ImageView imageView;
        @BindView(R.id.iv_postive)
        public AppCompatImageView buttonPlus;

        @BindView(R.id.iv_negative)
        public AppCompatImageView buttonMinus;

        @BindView(R.id.tv_productName)
        public TextView textviewProductname;

        @BindView(R.id.tv_itemquantity)
        public TextView textviewItemQuantity;

        @BindView(R.id.textViewProductBrand)
        public TextView textviewBrandName;

        @BindView(R.id.tv_discountprice)
        public TextView textviewDiscountPrice;

        @BindView(R.id.tv_price)
        public TextView textviewPrice;

        @BindView(R.id.count_tv_bp)
        public AppCompatTextView textviewItemCount;

        int position;

        @BindView(R.id.multipleMrpLayout)
        public LinearLayout layoutMultipleMrp;

        @BindView(R.id.edit_mrp_button)
        public Button buttonEditMrp;

        public ViewHolder(View view) {
            super(view);


            // Looks up each annotated view in the row; a missing id makes the bind fail.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {

        }

        void setPosition(ViewHolder holder, int position) {
            this.position = position;

        }
    }
}
