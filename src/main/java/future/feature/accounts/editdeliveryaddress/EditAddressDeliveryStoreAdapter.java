/*
 * Shows deliverable stores as rows with a name, a first address line, a distance and a radio state
 * taken from each store's own selected flag. Each row keeps a summary of its store as the root
 * view's tag, and a tap hands that summary to the listener. The adapter itself does not change
 * which store is selected. The selected store can be read back from the held list.
 */
package future.feature.accounts.editdeliveryaddress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import future.feature.deliverystore.model.StoreSummary;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class EditAddressDeliveryStoreAdapter extends RecyclerView.Adapter {
    /**
     * Owned list. setStores copies into it and getStores hands out a copy, so callers never share
     * it.
     */
    private final List<HomeDeliverableStoreList.StoreDetails> stores;
    private final StoreSelectionListener listener;

    public EditAddressDeliveryStoreAdapter(StoreSelectionListener listener) {
        this.listener = listener;
        stores = new ArrayList<>();
    }

    public void setStores(List<HomeDeliverableStoreList.StoreDetails> stores) {
        // An empty list is ignored and the previous stores stay on screen, so an update cannot
        // clear the list.
        if (!stores.isEmpty()) {
            this.stores.clear();
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    @Override
    public EditAddressDeliveryStoreAdapter.StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_address_delivery_store_recycler_item, parent, false);
        return new StoreViewHolder(viewItem, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StoreViewHolder) holder).bind(stores.get(position));
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public HomeDeliverableStoreList.StoreDetails getSelectedStore() {
        // Returns the first store whose flag is set, or null if none is.
        for (HomeDeliverableStoreList.StoreDetails store: stores) {
            if (store.ifIsSelected()) {
                return store;
            }
        }
        return null;
    }

    public List<HomeDeliverableStoreList.StoreDetails> getStores() {
        return new ArrayList<>(stores);
    }

    public interface StoreSelectionListener {
        void onStoreSelected(StoreSummary storeSummary);
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_line_1)
        TextView addressTextView;

        @BindView(R.id.sub_address)
        TextView subAddressTextView;

        @BindView(R.id.root)
        ConstraintLayout rootView;

        @BindView(R.id.distance)
        TextView distanceTextView;

        @BindView(R.id.radioButton)
        RadioButton isSelectedRadioButton;

        private final StoreSelectionListener listener;

        public StoreViewHolder(View itemView, StoreSelectionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.root)
        public void onItemClick(View view) {
            // The tag is the StoreSummary set in bind, so the row must be bound before a tap.
            listener.onStoreSelected((StoreSummary) view.getTag());
        }

        public void bind(HomeDeliverableStoreList.StoreDetails storeDetails) {
            // The tag carries the store's code, name, id, status and postal code for the click
            // handler.
            rootView.setTag(new StoreSummary(
                    storeDetails.getStoreCode(),
                    storeDetails.getStoreName(),
                    storeDetails.getStoreId(),
                    storeDetails.getStoreStatus(),
                    storeDetails.getStorePostalcode()
            ));
            addressTextView.setText(storeDetails.getStoreName());
            subAddressTextView.setText(storeDetails.getStoreAddress1());
            // Puts the distance and the unit on two lines; for example, 2.4 shows as "2.4" above
            // "Km".
            distanceTextView.setText(String.format("%s\nKm", storeDetails.getStoreDistance()));
            // The radio state reflects the store's own flag, so a tap changes it only after new
            // data is bound.
            isSelectedRadioButton.setChecked(storeDetails.ifIsSelected());
        }
    }
}
