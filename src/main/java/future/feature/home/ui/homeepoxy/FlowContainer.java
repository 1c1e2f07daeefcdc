/*
 * Epoxy model that lays out one "flow" container as tiles inside a FlowLayout. bindHolder clears
 * the layout and computes two tile sizes from the screen width and the "product_per_row"
 * constraint. It then builds shared Glide options, sets the caption title and inflates one tile
 * per widget. Each tile starts at the item size and switches to the fallback size when its image
 * request finishes, whether it succeeds or fails. The size and option fields are written in
 * bindHolder and read by addWidgetView and the Glide callbacks, so they must be set before any
 * tile is added.
 */
package future.feature.home.ui.homeepoxy;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.internal.FlowLayout;

import future.feature.home.network.model.uimodel.Constraints;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.callback.WidgetSelectionListener;
import future.feature.home.ui.epoxy.BoundEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public abstract class FlowContainer extends EpoxyModelWithHolder {

    @EpoxyAttribute Container container;
    @EpoxyAttribute WidgetSelectionListener listener;

    // layout params applied to the widget roots
    private ViewGroup.LayoutParams fallbackLayoutParams;
    private ViewGroup.LayoutParams itemLayoutParams;

    /**
     * Rebuilt on every bind: rounded corners with a 16 px radius, and the basket drawable both
     * while loading and on error.
     */
    private RequestOptions placeholderOptions;

    @Override
    public void bind(EpoxyHolder epoxyHolder) {
        Holder holder = (Holder) epoxyHolder;
        bindHolder(holder);
    }

    @Override
    public void bind(Object object) {
        Holder holder = (Holder) object;
        bindHolder(holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        // With no widgets, the layout is cleared and the title hidden, and nothing is rebuilt.
        if ( container.widgetList().isEmpty() ) {
            holder.flowLayout.removeAllViews();
            holder.title.setVisibility(View.GONE);
            return;
        }

        // A recycled holder can still hold tiles from an earlier bind; without clearing, new tiles
        // would pile up after the old ones.
        holder.flowLayout.removeAllViews();

        // These must be computed before the widget loop below, because every tile and its Glide
        // listener read these fields.
        itemLayoutParams = createItemLayoutParams(holder);
        fallbackLayoutParams = createFallbackLayoutParams(holder);

        placeholderOptions = new RequestOptions()
                .transform(new RoundedCorners(16))
                .placeholder(R.drawable.ic_placeholder_basket)
                .error(R.drawable.ic_placeholder_basket);

        // findDataValue returns "" rather than null when there is no caption, so the empty check
        // below is what hides the title.
        holder.title.setVisibility(View.GONE);
        String caption = findDataValue(container.dataList(), "caption");
        if ( caption!=null && !caption.isEmpty()) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(caption);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        for ( int i=0; i<container.widgetList().size(); i++) {
            Widgets widget = container.widgetList().get(i);

            addWidgetView(holder.flowLayout, widget, i);
        }
    }


    /**
     * Width for a tile once its image has loaded or failed. The holder's context must be an
     * Activity, or the cast throws. With n per row above 1, width = (screen − dp_20 − dp_4 × (n −
     * 1)) / n. For example, a 1080 px screen, n = 3, and those dimensions at 60 and 12 px give
     * (1080 − 60 − 24) / 3 = 332 px. With one per row it is the screen width minus dp_8. Height is
     * always wrap-content.
     */
    private ViewGroup.LayoutParams createFallbackLayoutParams(Holder holder) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) holder.flowLayout.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int productsPerRow = getProductsPerRow();
        float width;
        if ( productsPerRow > 1 ) {
            width = (displayMetrics.widthPixels
                    - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_20)
                - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_4) * (productsPerRow-1))
                    / productsPerRow;
        } else {
            width = displayMetrics.widthPixels
                - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_8);
        }
        return new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Starting tile size. With n per row above 1 the tile is square: (screen − dp_16 × n) / n on
     * each side. For example, 1080 px, n = 2 and dp_16 at 48 px give (1080 − 96) / 2 = 492 px.
     * With one per row it spans the screen minus dp_16 at a fixed dp_96 height.
     */
    private ViewGroup.LayoutParams createItemLayoutParams(Holder holder) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) holder.flowLayout.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int productsPerRow = getProductsPerRow();
        float width;
        float height;
        if ( productsPerRow > 1 ) {
            width = (displayMetrics.widthPixels
                    - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_16) * productsPerRow)
                    / productsPerRow;
            height = width;
        } else {
            width = displayMetrics.widthPixels
                    - holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_16);
            height = holder.flowLayout.getContext().getResources().getDimension(R.dimen.dp_96);
        }
        return new ViewGroup.LayoutParams((int) width, (int) height);
    }

    /**
     * Defaults to 1 when there are no constraints. There is no break, so the last
     * "product_per_row" entry wins, and the cast drops any fraction: "2.9" gives 2.
     */
    private int getProductsPerRow() {
        int productsPerRow = 1;
        List<Constraints> constraintsList = container.constraintsList();
        if ( constraintsList==null || constraintsList.isEmpty()) {
            return productsPerRow;
        }
        for (Constraints constraints : container.constraintsList()) {
            if (constraints.key().equalsIgnoreCase("product_per_row")) {
                productsPerRow = (int) Float.parseFloat(constraints.value());
            }
        }
        return productsPerRow;
    }

    /**
     * The tile is inflated with no parent, so its size comes only from the params set below. The
     * root's tag is the widget's index.
     */
    private void addWidgetView(FlowLayout flowLayout, Widgets widget, int position) {
        View view = View.inflate(flowLayout.getContext(), R.layout.home_flow_widget, null);
        ConstraintLayout root = view.findViewById(R.id.root);
        root.setTag(position);
        root.setLayoutParams(itemLayoutParams);
        root.setOnClickListener(v -> onWidgetClick(widget, position, v));

        ImageView imageView = view.findViewById(R.id.item_img);
        // Glide.with(imageView) ties the request to the tile's view. The URL is the first data
        // entry of type "image", or "" when there is none.
        Glide.with(imageView)
                .load(findImageUrl(widget.dataList()))
                .thumbnail(0.1f)
                .apply(placeholderOptions)
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // On success and on failure alike, the tile switches to the fallback size.
                        // Returning false lets Glide still place the image or the error drawable
                        // into the view.
                        return onImageReady((Drawable)resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        root.setLayoutParams(fallbackLayoutParams);
                        return false;
                    }

                    // Casts the loaded resource to Drawable for the success path and applies the
                    // fallback size.
                    boolean onImageReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        root.setLayoutParams(fallbackLayoutParams);
                        return false;
                    }
                })
                .into(imageView);

        TextView textView = view.findViewById(R.id.item_text);
        // The footer text is shown under the tile only when the widget has a non-empty "footer"
        // entry.
        String footer = findDataValue(widget.dataList(), "footer");
        if ( footer!=null && !footer.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(footer);
        } else {
            textView.setVisibility(View.GONE);
        }

        flowLayout.addView(view);
    }

    private void onWidgetClick(Widgets widget, int position, View v) {
        listener.onWidgetSelected(container, widget, position);
    }

    /**
     * Returns the value of the first entry whose label matches key, ignoring case. It returns ""
     * when the list is null, empty or has no match.
     */
    private String findDataValue(List<Data> dataList, String key) {
        if ( dataList==null || dataList.isEmpty() ) {
            return "";
        }
        for (Data data : dataList) {
            if (data.label().equalsIgnoreCase(key)) {
                return data.value();
            }
        }
        return "";
    }

    /**
     * Matches on the entry's type rather than its label, and takes the first "image" entry.
     */
    private String findImageUrl(List<Data> dataList) {
        if ( dataList==null || dataList.isEmpty() ) {
            return "";
        }
        for (Data data : dataList) {
            if (data.type().equalsIgnoreCase("image")) {
                return data.value();
            }
        }
        return "";
    }

    static class Holder extends BoundEpoxyHolder {
        @BindView(R.id.flow_title) AppCompatTextView title;
        @BindView(R.id.flow_container) FlowLayout flowLayout;
    }
}
