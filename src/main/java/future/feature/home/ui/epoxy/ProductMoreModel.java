/*
 * Binds the view-all tile that ends a product carousel. bindHolder requires a listener and a
 * non-empty categoryId and shows screenName as the tile label. It then installs a root click
 * listener that reports categoryId, typeLabel and screenName through onViewAllClicked.
 */
package future.feature.home.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.util.Preconditions;

import in.pkd.easyday.futuregroup.R;

public abstract class ProductMoreModel extends EpoxyModelWithHolder {
    public String categoryId;
    public String screenName;
    public String typeLabel;
    public WidgetsEpoxyController.EpoxyListener listener;

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        Preconditions.checkNotNull(listener);
        Preconditions.checkNotEmpty(categoryId);

        holder.productTypeView.setText(screenName);
        // The root listener is reinstalled on every bind, so a reused holder reports this model's
        // values rather than a previous one's.
        holder.rootView.setOnClickListener(this::onRootClicked);
    }

    private void onRootClicked(View v) {
        listener.onViewAllClicked(categoryId, typeLabel, screenName);
    }

    static class Holder extends BoundEpoxyHolder {
        @BindView(R.id.product_type)
        TextView productTypeView;
        @BindView(R.id.root)
        ConstraintLayout rootView;
    }
}
