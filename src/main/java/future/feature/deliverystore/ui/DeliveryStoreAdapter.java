/*
 * Shows a list of delivery stores in a RecyclerView and reports taps on a store to one listener as
 * a StoreSummary. setStores replaces the adapter's own copy of the list and asks for a full
 * redraw. Each row holder stores a summary of its store in the root view's tag during bind, and on
 * click it reads that tag back and passes it to the listener given when the holder was created.
 */
package future.feature.deliverystore.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSummary;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryStoreAdapter extends RecyclerView.Adapter<DeliveryStoreAdapter.StoreViewHolder> {

    private final OnStoreClickListener listener;

    private final List<DeliveryStore> stores;

    public DeliveryStoreAdapter(OnStoreClickListener listener) {
        this.listener = listener;
        stores = new ArrayList<>();
    }

    /**
     * An empty list leaves the rows already shown untouched, and a null list throws
     * NullPointerException on isEmpty.
     */
    public void setStores(List<DeliveryStore> stores){
        if(!stores.isEmpty()){
            this.stores.clear();
            // The items are copied into the adapter's own list, so later changes to the caller's
            // list do not reach the adapter until setStores is called again.
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    @Override
    public DeliveryStoreAdapter.StoreViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.delivery_store_recycler_item, parent, false);
        // Every holder receives the same adapter-level listener, so all rows report to one place.
        return new DeliveryStoreAdapter.StoreViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(DeliveryStoreAdapter.StoreViewHolder holder,
                                 int position) {
        // Binding rewrites the text and the tag on each call, so a recycled holder never keeps the
        // previous store's summary.
        holder.bind(stores.get(position));
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address)
        TextView addressTextView;
        @BindView(R.id.sub_address)
        TextView subAddressTextView;
        @BindView(R.id.root)
        ConstraintLayout rootView;
        @BindView(R.id.distance)
        TextView distanceTextView;

        private final OnStoreClickListener listener;

        public StoreViewHolder(View itemView, OnStoreClickListener listener) {
            super(itemView);
            // Binding runs before the listener is stored, but a click cannot arrive during the
            // constructor, so onItemClick always finds the listener set.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.root)
        public void onItemClick(View view){
            // The cast relies on bind having put a StoreSummary in the root view's tag; a row
            // clicked before bind would pass null to the listener.
            listener.onStoreClicked((StoreSummary) view.getTag());
        }

        public void bind(DeliveryStore store) {
            // The tag carries the summary handed to the listener on click.
            rootView.setTag(
                    new StoreSummary(
                            store.getStoreCode(),
                            store.getStoreName(),
                            store.getStoreId(),
                            store.getStoreStatus(),
                            store.getStorePostalcode()
                    ));
            // The name goes into the view called addressTextView, and the first address line goes
            // into the sub-address view.
            addressTextView.setText(store.getStoreName());
            subAddressTextView.setText(store.getStoreAddress1());
            distanceTextView.setText(store.getStoreDistance());
        }
    }

    public interface OnStoreClickListener{
        void onStoreClicked(StoreSummary storeId);
    }

}
