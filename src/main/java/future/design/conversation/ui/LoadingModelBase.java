package future.design.conversation.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;

public abstract class LoadingModelBase extends EpoxyModelWithHolder {

    // The loading item always spans the full row.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
    /**
     * Adds nothing to BaseHolder; the loading row has no views to bind.
     */
    static class LoadingHolder extends BaseHolder {

    }
}
