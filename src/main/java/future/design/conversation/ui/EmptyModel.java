/*
 * Abstract Epoxy model whose holder binds no views, so its layout is shown as inflated;
 * EmptyModelBuilder supplies that layout.
 */
package future.design.conversation.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;

public abstract class EmptyModel extends EpoxyModelWithHolder<EmptyModel.EmptyHolder> {
    public EmptyModel() {
        super();
    }

    static class EmptyHolder extends BaseHolder {
    }
}
