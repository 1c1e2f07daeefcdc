package future.design;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

/**
 * Epoxy holder whose views are bound with ButterKnife when Epoxy binds the row.
 */
public abstract class BaseHolder extends EpoxyHolder {

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        onViewBound();
    }

    /**
     * Called once the views are bound, for holders that set them up.
     */
    protected void onViewBound() {
    }
}
