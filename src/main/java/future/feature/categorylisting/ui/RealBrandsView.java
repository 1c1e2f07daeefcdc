package future.feature.categorylisting.ui;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.reddit.indicatorfastscroll.FastScrollItemIndicator;
import com.reddit.indicatorfastscroll.FastScrollerView;

import future.commons.factory.ListenerBase;
import future.feature.categorylisting.adapter.BrandsAdapter;
import future.feature.product.network.model.ValuesModel;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RealBrandsView extends ListenerBase<Object> implements
        BrandsAdapter.BrandSelectListener,
        BrandsView {

        @BindView(R.id.rv_brands)
        RecyclerView rvBrands;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        private final BrandsListener listener;

        private BrandsAdapter adapter;

        private final List<String> indexLetters = new ArrayList<>();

        protected RealBrandsView(LayoutInflater inflater, ViewGroup parentViewGroup, BrandsListener listener) {
                super();
                // The root view must be set before setUpRecycler, which uses the bound
                // RecyclerView.
                setRootView(inflater.inflate(R.layout.fragment_brands, parentViewGroup, false));
                this.listener = listener;
                setUpRecycler();
        }

        private void setUpRecycler() {
                rvBrands.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new BrandsAdapter(getContext(), this);
                rvBrands.setAdapter(adapter);
        }

        private void showFastScroller(Map<Character, List<ValuesModel>> items) {
                // With no brands, no index is built and any existing scroller is left as it was.
                if (items.isEmpty()) return;
                FastScrollerView fastScroller = new FastScrollerView(getContext());
                final List<String> list = indexLetters;
                list.clear();
                // Each map key becomes one index letter, in the map's iteration order, so key 'a'
                // gives "A". The English locale keeps the case mapping independent of the device
                // language.
                for (Map.Entry<Character, List<ValuesModel>> entry : items.entrySet())
                        list.add(String.valueOf(entry.getKey()).toUpperCase(Locale.ENGLISH));
                // The width of 60 and the right padding of 15 are raw pixels, because these
                // Android calls take pixels, not dp.
                fastScroller.setLayoutParams(new ViewGroup.LayoutParams(60, ViewGroup.LayoutParams.MATCH_PARENT));
                fastScroller.setPadding(0, 0, 15, 0);
                fastScroller.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                fastScroller.setTextAppearanceRes(R.style.index_style);
                fastScroller.setId(R.id.fastScrollerView);
                // The scroller is added and set up only when no view with this id is in the layout
                // yet; later showBrands calls only refresh the letter list the shown scroller reads.
                if (rootLayout.findViewById(R.id.fastScrollerView) != null)
                        return;
                rootLayout.addView(fastScroller);
                // The indicator at a position is the letter at that index, and it is shown only
                // while its indicatorPosition is below the letter count. The final false leaves scrolling
                // to the selection callback added below.
                fastScroller.setupWithRecyclerView(rvBrands, position -> getIndexItem(list, position), (indicator, indicatorPosition, totalIndicators) -> isIndexInRange(list, indicator, indicatorPosition, totalIndicators), false);
                // Selecting an index letter scrolls its first brand to the start of the list
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                        }
                };
                fastScroller.getItemIndicatorSelectedCallbacks().add((indicator, indicatorCenterY, itemPosition) -> scrollToIndex(smoothScroller, indicator, indicatorCenterY, itemPosition));
        }

        private static FastScrollItemIndicator getIndexItem(List<String> list, Integer position) {
                return new FastScrollItemIndicator.Text(list.get(position));
        }

        private static Boolean isIndexInRange(List<String> list, FastScrollItemIndicator indicator, Integer indicatorPosition, Integer totalIndicators) {
                return indicatorPosition < list.size();
        }

        /**
         * Scrolls to the adapter position given as itemPosition and snaps that item to the top of
         * the list. The indicator and indicatorCenterY arguments are not used.
         */
        private void scrollToIndex(RecyclerView.SmoothScroller smoothScroller, FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition) {
                smoothScroller.setTargetPosition(itemPosition);
                rvBrands.getLayoutManager().startSmoothScroll(smoothScroller);
        }


        @Override
        public void showBrands(Map<Character, List<ValuesModel>> itemMap) {
                adapter.setBrands(itemMap);
                // The brand list is filled on every version, but the letter index is only shown
                // from Lollipop up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        showFastScroller(itemMap);

        }

        @Override
        public void onBrandSelected(String brandName, String brandId) {
                listener.onBrandSelected(brandName, brandId);
        }

        public interface BrandsListener {
                void onBrandSelected(String brandName, String brandId);
        }
}
