/*
 * Builds the screen that lists a fixed set of cart items vertically under a toolbar. The
 * constructor inflates the layout, keeps its arguments, and only then calls setupViews, which
 * needs both those fields and the bound toolbar and recycler views. The toolbar title depends on
 * the inStore flag, and its back arrow forwards taps to the BackListener supplied by the caller.
 * Item rows are drawn by a DeliveryItemAdapter built from the same fragment manager and item list.
 */
package future.feature.deliveryitemsvertical.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.cart.network.model.CartItem;
import future.feature.deliveryitemsvertical.adapter.DeliveryItemAdapter;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class RealDeliveryItemView extends ListenerBase<Object> implements DeliveryItemView {

    private final FragmentManager fragmentManager;
    private final boolean inStore;
    private final List<CartItem> items;
    private final BackListener listener;

    @BindView(R.id.item_recycler)
    RecyclerView recycler;

    @BindView(R.id.all_item_toolbar)
    Toolbar toolbar;

    public RealDeliveryItemView(LayoutInflater inflater, ViewGroup parent, FragmentManager fragmentManager,
                                boolean inStore, List<CartItem> items, BackListener listener) {
        // Inflating with attachToRoot false uses parent only for layout parameters and leaves
        // attaching the root view to the caller.
        setRootView(inflater.inflate(R.layout.fragment_all_items, parent, false));
        this.fragmentManager = fragmentManager;
        this.inStore = inStore;
        this.items = items;
        this.listener = listener;
        setupViews();
    }

    private void setupViews() {
        StringBuilder title = new StringBuilder();
        // When inStore is true the title is the in-store text; otherwise it is the super-store
        // text.
        if(inStore)
            title.append(getString(R.string.in_store_items));
        else
            title.append(getString(R.string.super_store_items));

        toolbar.setTitle(title.toString());
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // The listener is stored unchecked, so a null BackListener only fails when the back arrow
        // is tapped.
        toolbar.setNavigationOnClickListener(this::onToolbarBackClicked);

        // This lets the list skip a full relayout when its content changes, because the recycler's
        // own size does not depend on how many items it holds.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The adapter receives the list reference held by this view, not a copy made here.
        DeliveryItemAdapter adapter = new DeliveryItemAdapter(fragmentManager, items);
        recycler.setAdapter(adapter);
    }

    private void onToolbarBackClicked(View view) {
        listener.navigateBack();
    }

    public interface BackListener {
        void navigateBack();
    }
}
