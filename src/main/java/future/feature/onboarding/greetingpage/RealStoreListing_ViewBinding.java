/*
 * Connects RealStoreListing's @BindView fields to views in a source view and clears them again,
 * implementing ButterKnife's Unbinder. The constructor assigns each field by id and expected type,
 * and fails if a required view is missing or has the wrong type. unbind nulls each of those fields
 * and can run only once per binding.
 */
package future.feature.onboarding.greetingpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealStoreListing_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private RealStoreListing target;

    @UiThread
    public RealStoreListing_ViewBinding(RealStoreListing target, View source) {
        this.target = target;

        // Each lookup names its field in the error text, so a missing id points to the field that
        // needed it.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.locationNotFoundTextView = Utils.findRequiredViewAsType(source, R.id.location_not_found_textView, "field 'locationNotFoundTextView'", AppCompatTextView.class);
        target.checkSpellingTextView = Utils.findRequiredViewAsType(source, R.id.helper_textView, "field 'checkSpellingTextView'", AppCompatTextView.class);
        target.changeLocationBtn = Utils.findRequiredViewAsType(source, R.id.changeLocationBtn, "field 'changeLocationBtn'", AppCompatButton.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", AppCompatButton.class);
        target.feedBackSubmitIcon = Utils.findRequiredViewAsType(source, R.id.feedbackSubmitIcon, "field 'feedBackSubmitIcon'", AppCompatImageView.class);
        target.feedbackSubmittedTv = Utils.findRequiredViewAsType(source, R.id.feedbackSubmittedTv, "field 'feedbackSubmittedTv'", AppCompatTextView.class);
        target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEditText'", AppCompatEditText.class);
        target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedbackView, "field 'feedbackView'", LinearLayoutCompat.class);
        target.locationNotFoundBottomSheet = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'locationNotFoundBottomSheet'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealStoreListing target = this.target;
        // A second unbind throws IllegalStateException instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the target must not use them after unbind.
        target.toolbar = null;
        target.locationNotFoundTextView = null;
        target.checkSpellingTextView = null;
        target.changeLocationBtn = null;
        target.submitBtn = null;
        target.feedBackSubmitIcon = null;
        target.feedbackSubmittedTv = null;
        target.feedbackEditText = null;
        target.feedbackView = null;
        target.locationNotFoundBottomSheet = null;
    }
}
