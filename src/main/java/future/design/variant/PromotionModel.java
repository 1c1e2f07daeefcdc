/*
 * Base Epoxy model for a single line of promotion text: either bind overload casts to Holder, and
 * bindHolder writes text into the holder's offer view. Subclasses supply the layout and the
 * holder.
 */
package future.design.variant;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;

public abstract class PromotionModel extends EpoxyModelWithHolder {

    String text;

    public PromotionModel(String text) {
        this.text = text;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    public void bindHolder(PromotionModel.Holder holder) {
        super.bind(holder);
        // offer must already be filled by PromotionModel$Holder_ViewBinding, or this call throws
        // NullPointerException.
        holder.offer.setText(text);
    }

    static class Holder extends BaseHolder {

        @BindView(R.id.offer)
        public AppCompatTextView offer;
    }
}
