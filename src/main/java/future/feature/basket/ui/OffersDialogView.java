/*
 * Builds the offers dialog content by inflating its layout and attaching a PromotionsAdapter to
 * the layout's RecyclerView with a vertical LinearLayoutManager. showOffers then passes each list
 * of offers on to that adapter.
 */
package future.feature.basket.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.app.res.R;
import future.commons.factory.ListenerBase;
import future.feature.basket.PromotionsAdapter;

import java.util.List;

public class OffersDialogView extends ListenerBase<Object> implements OffersView {

        private final RecyclerView recyclerView;
    private PromotionsAdapter adapter;

    public OffersDialogView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so container only supplies layout parameters.
        // setupRecycler must come after the findViewById because it uses recyclerView.
        setRootView(inflater.inflate(R.layout.layout_dialog_offers, container, false));
        this.recyclerView = getRootView().findViewById(R.id.rv_offers);
        setupRecycler();

    }

    private void setupRecycler() {
        adapter = new PromotionsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


    }

    private void updateAdapter(List<String> items) {
        adapter.setPromotions(items);
    }

    @Override
    public void showOffers(List<String> items) {
        updateAdapter(items);
    }
}
