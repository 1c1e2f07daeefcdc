/*
 * Binds the holder's annotated view fields to the root view with ButterKnife, then runs afterBind,
 * which subclasses override for setup that needs those fields.
 */
package future.feature.home.ui.epoxy;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BoundEpoxyHolder extends EpoxyHolder {

    @Override
    protected void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
        afterBind();
    }

    protected void afterBind() {
        // Do nothing. To be overridden by child.
    }
}
