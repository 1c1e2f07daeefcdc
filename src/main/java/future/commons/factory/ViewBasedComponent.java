/*
 * Base for components built around one root view. setRootView stores the view and binds the
 * subclass's annotated views with ButterKnife. Context, string and plural lookups all go through
 * that view.
 */
package future.commons.factory;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ViewBasedComponent implements RootViewHolder {

    private View rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    protected void setRootView(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * setRootView must have run first; otherwise getRootView returns null and this call throws.
     */
    protected Context getContext() {
        // noinspection ConstantConditions
        return getRootView().getContext();
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }

    protected String getQuantityString(int resId, int quantity) {
        return getContext().getResources().getQuantityString(resId, quantity);
    }

}
