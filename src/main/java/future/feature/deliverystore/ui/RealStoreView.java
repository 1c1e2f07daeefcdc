/*
 * Drives the delivery store screen by inflating its layout, showing a shimmer placeholder while
 * loading and filling a store list. It registers itself as the adapter's click listener, so a
 * store tap comes back through onStoreClicked and is passed to every registered
 * DeliveryStoreViewListener. The edit button reaches those same listeners through
 * onEditBtnClicked. showLoading starts the shimmer, and either hideLoading or stopShimmer ends it,
 * with only hideLoading also hiding the layout.
 */
package future.feature.deliverystore.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import future.commons.factory.ListenerBase;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSummary;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class RealStoreView extends ListenerBase<DeliveryStoreView.DeliveryStoreViewListener> implements DeliveryStoreAdapter.OnStoreClickListener, DeliveryStoreView {

    @BindView(R.id.store_recycler)
    RecyclerView storeRecyclerView;

    @BindView(R.id.address_text)
    TextView addressTextView;

    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.delivery_layout)
    android.view.View deliveryView;

    @BindView(R.id.area_title)
    AppCompatTextView locationArea;

    private DeliveryStoreAdapter adapter;

    public RealStoreView(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated without attaching it to the parent, so whoever hosts this view
        // adds the root to the hierarchy.
        setRootView(inflater.inflate(R.layout.fragment_delivery_store, parent, false));

        // setupRecyclerView reads storeRecyclerView, so that field must already be bound by the
        // time setRootView returns, or the call fails with NullPointerException.
        setupRecyclerView();
    }

    @OnClick(R.id.edit_btn)
    public void onEditBtnClicked() {
        // Every registered listener is told about the edit request, in the order getListeners
        // returns them.
        for (DeliveryStoreViewListener listener : getListeners()) {
            listener.onEditRequested();
        }
    }

    private void setupRecyclerView() {
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(storeRecyclerView.getContext()));
        // Passing this as the listener makes row taps arrive at onStoreClicked, which forwards
        // them to this view's own listeners.
        adapter = new DeliveryStoreAdapter(this);
        storeRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
    }

    @Override
    public void hideLoading() {
        // hideLoading calls stopShimmer() and then hides the layout. stopShimmer only calls stopShimmer(), leaving the
        // layout visible.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void stopShimmer() {
        shimmerLayout.stopShimmer();
    }

    @Override
    public void showStores(List<DeliveryStore> stores) {
        // The list is made visible even for an empty list, in which case the adapter keeps
        // whatever rows it already had.
        storeRecyclerView.setVisibility(View.VISIBLE);
        adapter.setStores(stores);
    }

    @Override
    public void showAddress(String address) {
        addressTextView.setText(address);
    }

    @Override
    public void hideDeliveryView() {
        // Hides only the delivery layout; the list and the shimmer keep their current visibility.
        deliveryView.setVisibility(View.GONE);
    }

    @Override
    public void onStoreClicked(StoreSummary storeId) {
        // Passes the same summary object to each registered listener.
        for (DeliveryStoreViewListener listener: getListeners()) {
            listener.onStoreSelected(storeId);
        }
    }
}
