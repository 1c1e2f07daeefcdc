/*
 * Wires RealFeedbackView's view fields and click handling to an inflated layout. The constructor
 * looks up each required view by id, casts it into the matching field, and gives the four
 * clickable views a debouncing listener that forwards to onViewClicked. It keeps those four views
 * so unbind can detach their listeners. unbind may run only once: it clears every field and
 * listener, so the target no longer references the layout.
 */
package future.feature.feedback.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealFeedbackView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it serves as the already-cleared marker.
     */
    private RealFeedbackView target;

    /**
     * Held only so unbind can remove this view's click listener; the same holds for the three
     * fields below.
     */
    private View imageCloseView;

    private View buttonProceedView;

    private View layoutThankYouView;

    private View thankCloseView;

    @UiThread
    public RealFeedbackView_ViewBinding(final RealFeedbackView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from source.
        view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'onViewClicked'");
        // castView fails if the found view is not an ImageView.
        target.imageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
        imageCloseView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.textViewOrder = Utils.findRequiredViewAsType(source, R.id.textViewOrder, "field 'textViewOrder'", TextView.class);
        target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'textViewDateTime'", TextView.class);
        target.textItemCountAmount = Utils.findRequiredViewAsType(source, R.id.textViewItem, "field 'textItemCountAmount'", TextView.class);
        target.imageDefaultRating = Utils.findRequiredViewAsType(source, R.id.imageDefaultRating, "field 'imageDefaultRating'", ImageView.class);
        target.imageRating = Utils.findRequiredViewAsType(source, R.id.imageRating, "field 'imageRating'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.textViewDefault = Utils.findRequiredViewAsType(source, R.id.textViewDefault, "field 'textViewDefault'", TextView.class);
        target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", AppCompatEditText.class);
        target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.textCommentCount, "field 'textCommentCount'", AppCompatTextView.class);
        target.reasonsList = Utils.findRequiredViewAsType(source, R.id.reasonsList, "field 'reasonsList'", RecyclerView.class);
        // Proceed goes through the same debouncing path, so a quick double tap does not call
        // onSubmit twice.
        view = Utils.findRequiredView(source, R.id.buttonProceed, "field 'buttonProceed' and method 'onViewClicked'");
        target.buttonProceed = Utils.castView(view, R.id.buttonProceed, "field 'buttonProceed'", Button.class);
        buttonProceedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutReasons = Utils.findRequiredViewAsType(source, R.id.layoutReasons, "field 'layoutReasons'", LinearLayout.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
        target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.layout_thank_you, "field 'layoutThankYou' and method 'onViewClicked'");
        target.layoutThankYou = Utils.castView(view, R.id.layout_thank_you, "field 'layoutThankYou'", ConstraintLayout.class);
        layoutThankYouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivThankClose gets only a click listener; the target has no field for this view.
        view = Utils.findRequiredView(source, R.id.ivThankClose, "method 'onViewClicked'");
        thankCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealFeedbackView target = this.target;
        // A second unbind throws rather than failing on the already cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the layout be freed while the target itself lives on.
        target.imageViewClose = null;
        target.textViewOrder = null;
        target.textViewDateTime = null;
        target.textItemCountAmount = null;
        target.imageDefaultRating = null;
        target.imageRating = null;
        target.ratingBar = null;
        target.textViewDefault = null;
        target.editTextComment = null;
        target.textCommentCount = null;
        target.reasonsList = null;
        target.buttonProceed = null;
        target.layoutReasons = null;
        target.textViewTitle = null;
        target.textViewMessage = null;
        target.layoutFeedback = null;
        target.layoutThankYou = null;

        // Each listener holds the target, so it is removed from its clickable view before the view
        // reference is dropped.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        buttonProceedView.setOnClickListener(null);
        buttonProceedView = null;
        layoutThankYouView.setOnClickListener(null);
        layoutThankYouView = null;
        thankCloseView.setOnClickListener(null);
        thankCloseView = null;
    }
}
