// Stand-in for reddit's indicator-fast-scroll (com.reddit:indicator-fast-scroll, not served here):
// a vertical index beside a RecyclerView. It shows one entry per distinct indicator of the adapter's
// items (kept when showIndicator allows it), rebuilt when the adapter's data changes; tapping an
// entry tells the selection callbacks the first adapter position of that indicator.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import java.util.function.Function;

public class FastScrollerView extends LinearLayout {

    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
    }

    /** The library's (indicator, indicatorPosition, totalIndicators) -> Boolean filter (a Kotlin function type there). */
    public interface ShowIndicator {
        Boolean invoke(FastScrollItemIndicator indicator, Integer indicatorPosition, Integer totalIndicators);
    }

    private final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();
    private int textAppearanceRes;

    public FastScrollerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public List<ItemIndicatorSelectedCallback> getItemIndicatorSelectedCallbacks() {
        return itemIndicatorSelectedCallbacks;
    }

    public void setTextAppearanceRes(int textAppearanceRes) {
        this.textAppearanceRes = textAppearanceRes;
    }

    public void setupWithRecyclerView(RecyclerView recyclerView,
                                      Function<Integer, FastScrollItemIndicator> getItemIndicator,
                                      ShowIndicator showIndicator,
                                      boolean useDefaultScroller) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        Runnable build = () -> {
            Map<FastScrollItemIndicator, Integer> first = new LinkedHashMap<>();
            for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
                FastScrollItemIndicator indicator = getItemIndicator.apply(position);
                if (indicator != null && !first.containsKey(indicator)) {
                    first.put(indicator, position);
                }
            }
            removeAllViews();
            int index = 0;
            for (Map.Entry<FastScrollItemIndicator, Integer> e : first.entrySet()) {
                if (showIndicator == null || showIndicator.invoke(e.getKey(), index, first.size())) {
                    addView(entry(recyclerView, e.getKey(), e.getValue(), useDefaultScroller));
                }
                index++;
            }
        };
        if (adapter != null) {
            // Only a whole-data change rebuilds the index here; the library also rebuilds on item
            // range inserts, removals, moves and changes.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    build.run();
                }
            });
        }
        build.run();
    }

    private TextView entry(RecyclerView recyclerView, FastScrollItemIndicator indicator, int position, boolean scroll) {
        TextView view = new TextView(getContext());
        if (textAppearanceRes != 0) {
            view.setTextAppearance(textAppearanceRes);
        }
        view.setText(indicator instanceof FastScrollItemIndicator.Text ? ((FastScrollItemIndicator.Text) indicator).getText() : "");
        // Here an entry is selected by tapping it; the library selects by touching or dragging
        // along the whole view and reports the entry under the finger.
        view.setOnClickListener(v -> {
            if (scroll) {
                recyclerView.scrollToPosition(position);
            }
            for (ItemIndicatorSelectedCallback callback : itemIndicatorSelectedCallbacks) {
                callback.onItemIndicatorSelected(indicator, v.getTop() + v.getHeight() / 2, position);
            }
        });
        return view;
    }
}
