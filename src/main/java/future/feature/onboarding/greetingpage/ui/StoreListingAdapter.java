/*
 * Shows delivery stores as single-choice radio rows and reports picks to an OnStoreClickListener.
 * Each bind builds a StoreSummary for its row, saves it in displayedStores and checks the radio
 * only for selectedPosition. Binding the selected row also reports it, so the row at
 * selectedPosition is reported as soon as it appears. A tap changes selectedPosition, reports the
 * new row and redraws all rows, which clears the old radio.
 */
package future.feature.onboarding.greetingpage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSummary;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class StoreListingAdapter extends RecyclerView.Adapter<StoreListingAdapter.StoreViewHolder> {

    /**
     * stores holds the rows. displayedStores gets the row's StoreSummary set at its position on every bind and is
     * read by index in selectPosition.
     */
    private final List<DeliveryStore> stores;
    public List<StoreSummary> displayedStores;
    private final OnStoreClickListener listener;
    /**
     * Starts at 0, so the first row is preselected and reported when bound; setStores does not
     * reset it.
     */
    private int selectedPosition;

    public interface OnStoreClickListener {

        void onStoreSelected(StoreSummary summary, int position);
    }

    public StoreListingAdapter(OnStoreClickListener listener) {
        this.listener = listener;
        stores = new ArrayList<>();
        displayedStores = new ArrayList<>();
    }

    public void setStores(List<DeliveryStore> stores) {
        // An empty list is ignored and the previous rows stay. Otherwise both lists are replaced,
        // and displayedStores refills as rows bind.
        if (!stores.isEmpty()) {
            this.stores.clear();
            this.displayedStores.clear();
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.stores_listing_recycler_item, parent, false);
        return new StoreViewHolder(rootView, listener);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(stores.get(position), position);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        ConstraintLayout rootView;
        @BindView(R.id.address_line_1)
        TextView addressTextView;
        @BindView(R.id.sub_address)
        TextView subAddressTextView;
        @BindView(R.id.radioButton)
        RadioButton selectedRadioButton;
        private final OnStoreClickListener listener;

        public StoreViewHolder(View rootView, OnStoreClickListener listener) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.listener = listener;
        }

        public void bind(DeliveryStore store, int adapterPosition) {
            StoreSummary summary = new StoreSummary(store.getStoreCode(), store.getStoreName(),
                    store.getStoreId(),
                    store.getStoreStatus(), store.getStorePostalcode());
            // Pads with nulls so rows can bind out of order: binding position 3 into an empty list
            // adds four nulls, then sets index 3.
            while (displayedStores.size() <= adapterPosition) {
                displayedStores.add(null);
            }
            displayedStores.set(adapterPosition, summary);
            rootView.setTag(summary);
            addressTextView.setText(store.getStoreName());
            subAddressTextView.setText(store.getStoreAddress1());
            selectedRadioButton.setChecked(selectedPosition == adapterPosition);
            if (selectedPosition == adapterPosition) {
                // Reports the preselected row without asking for a redraw, which would rebind rows
                // while they are being bound.
                selectPosition(selectedPosition, false);
            }
            rootView.setOnClickListener(this::onRootClicked);
        }

        private void onRootClicked(View rootView) {
            selectPosition(getAdapterPosition(), true);
        }

        private void selectPosition(int position, boolean shouldNotify) {
            if (null != stores && listener != null) {
                selectedPosition = position;
                listener.onStoreSelected(displayedStores.get(selectedPosition),
                        selectedPosition);
                if (shouldNotify) {
                    // Rebinds every row so each radio matches the new selectedPosition; rebinding
                    // the newly selected row reports it to the listener a second time.
                    notifyItemRangeChanged(0, displayedStores.size());
                }
            }
        }
    }
}
