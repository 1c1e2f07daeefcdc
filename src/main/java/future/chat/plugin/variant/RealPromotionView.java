/*
 * Shows a list of offer strings in an Epoxy recycler view inflated from layout_product_promotions.
 * It sends no events to listeners.
 */
package future.chat.plugin.variant;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;

import java.util.List;

public class RealPromotionView extends ListenerBase<Object> implements PromotionView{

    @BindView(R.id.offers_recycler_view)
    EpoxyRecyclerView promotionsRecyclerView;

    public RealPromotionView(LayoutInflater inflater, ViewGroup viewGroup) {
        setRootView(inflater.inflate(R.layout.layout_product_promotions, viewGroup, false));
    }

    @Override
    public void showOffers(List<String> offers) {
        bindOffers(offers);
    }


    private void bindOffers(List<String> offers){
        // Each call builds a new controller, which builds its models straight away, and swaps it
        // onto the recycler view.
        PromotionEpoxyController epoxyController = new PromotionEpoxyController(offers);
        promotionsRecyclerView.setController(epoxyController);
    }

}
