/*
 * Epoxy model group that wraps the given child models in a layout. On bind it fills in the title
 * text and makes the subtitle view report link clicks to the listener.
 */
package future.feature.home.ui.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.R;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;

public class TitleSubtitleModel extends EpoxyModelGroup {

    private final String title;
    private final String subtitle;
    private final String link;
    private final WidgetsEpoxyController.EpoxyListener clickListener;

    public TitleSubtitleModel(String title, String subtitle, String link, WidgetsEpoxyController.EpoxyListener clickListener, int layoutRes, EpoxyModel<?>... models)
    {
        super(layoutRes, models);
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ModelGroupHolder epoxyHolder) {
        super.bind(epoxyHolder);

        ViewGroup viewGroup = epoxyHolder.getRootView();
        TextView textView = viewGroup.findViewById(R.id.title);
        TextView subtitleView = viewGroup.findViewById(in.pkd.easyday.futuregroup.R.id.sub_title);
        // The click listener is set again on every bind, replacing any earlier one.
        subtitleView.setOnClickListener(v -> onSubtitleClick());
        // The title is set only when the layout contains a title view.
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Passes subtitle, link and title to the listener, in that order.
     */
    private void onSubtitleClick() {
        clickListener.onLinkClicked(subtitle, link, title);
    }
}
