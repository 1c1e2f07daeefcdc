/*
 * Epoxy model that shows a fixed message string in the holder's message text view. The message is
 * set once in the constructor and written to the view on each bind.
 */
package future.design.conversation.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;

/**
 * Extends the raw EpoxyModelWithHolder, so bind receives a plain EpoxyHolder and must cast it to
 * ErrorModel.Holder.
 */
public abstract class ErrorModel extends EpoxyModelWithHolder {

    final String message;

    public ErrorModel(String message) {
        super();
        this.message = message;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        // The base bind runs first; the cast on the next line works only if this model's holder is
        // an ErrorModel.Holder.
        super.bind(holder);
        ((ErrorModel.Holder) holder).messageTextView.setText(message);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.message)
        public TextView messageTextView;
    }
}
