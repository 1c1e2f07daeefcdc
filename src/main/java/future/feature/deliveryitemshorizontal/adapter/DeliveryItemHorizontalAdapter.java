/*
 * RecyclerView adapter that shows cart items as image tiles. Each row inflates list_item, binds
 * its views through ButterKnife, hides the cancelled label and loads the item's image with Glide.
 * A null item list is treated as empty: getItemCount returns 0 and binding skips all row work.
 */
package future.feature.deliveryitemshorizontal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.cart.network.model.CartItem;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class DeliveryItemHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CartItem> items;
    private RequestOptions glideOptions;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Passing attachToRoot false lets the RecyclerView attach the row itself while the parent
     * still supplies the layout params.
     */
    public MyViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;

        if(items != null){

            CartItem item = items.get(position);

            // This is reset on every bind because holders are recycled and could carry the label's
            // state from an earlier item.
            viewHolder.itemCancelled.setVisibility(View.GONE);

            // thumbnail(0.1f) first shows the image at a tenth of its resolution while the full
            // image loads; the shared glideOptions are applied to every request.
            Glide.with(viewHolder.itemImage.getContext())
                    .load(item.image())
                    .thumbnail(0.1f)
                    .apply(glideOptions)
                    .into(viewHolder.itemImage);
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        AppCompatImageView itemImage;

        @BindView(R.id.item_cancelled)
        AppCompatTextView itemCancelled;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
