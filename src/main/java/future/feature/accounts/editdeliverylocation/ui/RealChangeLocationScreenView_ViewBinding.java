/*
 * Binds a location-change screen's views to the fields of a RealChangeLocationScreenView and
 * routes clicks on four of them to its single onClick method. The constructor looks up each view
 * by resource id inside the given source view and assigns it to the target. For clickable views it
 * also keeps the view in a private field. unbind may run only once: it clears every target field,
 * then detaches the click listeners through the kept views, so the target holds no view references
 * afterwards.
 */
package future.feature.accounts.editdeliverylocation.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealChangeLocationScreenView_ViewBinding implements Unbinder {
    /**
     * The bound screen; unbind sets it to null, which is how a second unbind call is detected.
     */
    private RealChangeLocationScreenView target;

    /**
     * Kept so unbind can remove the listener; the same view also sits in target.removeEnteredText,
     * but unbind nulls that field first.
     */
    private View viewRemoveEnteredText;

    private View viewUseCurrentLocation;

    private View viewChangeLocation;

    /**
     * The detect-location view has no field on the target, so this reference is the only handle
     * unbind has for removing its click listener.
     */
    private View viewDetectLocation;

    public RealChangeLocationScreenView_ViewBinding(final RealChangeLocationScreenView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the description string naming the field, when the id
        // is absent from source or the view has another type, so a layout change surfaces at
        // binding time rather than as a later null access.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.locationEntryEditText = Utils.findRequiredViewAsType(source, R.id.location_entry_editText, "field 'locationEntryEditText'", AppCompatEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.google_location_result, "field 'recyclerView'", RecyclerView.class);
        target.noLocationFoundLayout = Utils.findRequiredViewAsType(source, R.id.no_google_location_result, "field 'noLocationFoundLayout'", ConstraintLayout.class);
        // Click-bound views are found untyped first so that one View can be cast for the field,
        // stored for unbind and given a listener; the description names both the field and the
        // method for error messages.
        view = Utils.findRequiredView(source, R.id.text_delete_imageView, "field 'removeEnteredText' and method 'onClick'");
        target.removeEnteredText = Utils.castView(view, R.id.text_delete_imageView, "field 'removeEnteredText'", AppCompatImageView.class);
        viewRemoveEnteredText = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not call onClick twice; all four listeners forward to the
        // same target.onClick, which must tell the views apart by its View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.locationNotFoundTextView = Utils.findRequiredViewAsType(source, R.id.location_not_found_textView, "field 'locationNotFoundTextView'", AppCompatTextView.class);
        target.checkSpellingTextView = Utils.findRequiredViewAsType(source, R.id.helper_textView, "field 'checkSpellingTextView'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.detect_location_helper_textView, "field 'useCurrentLocationTextView' and method 'onClick'");
        target.useCurrentLocationTextView = Utils.castView(view, R.id.detect_location_helper_textView, "field 'useCurrentLocationTextView'", AppCompatTextView.class);
        viewUseCurrentLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.locationNotFoundImageView = Utils.findRequiredViewAsType(source, R.id.location_not_found_imageview, "field 'locationNotFoundImageView'", AppCompatImageView.class);
        target.locationReasonImageView = Utils.findRequiredViewAsType(source, R.id.location_reason_imageView, "field 'locationReasonImageView'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.changeLocationBtn, "field 'changeLocationBtn' and method 'onClick'");
        target.changeLocationBtn = Utils.castView(view, R.id.changeLocationBtn, "field 'changeLocationBtn'", AppCompatButton.class);
        viewChangeLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.locationNotFoundBottomSheet = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'locationNotFoundBottomSheet'", LinearLayoutCompat.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", AppCompatButton.class);
        target.feedBackSubmitIcon = Utils.findRequiredViewAsType(source, R.id.feedbackSubmitIcon, "field 'feedBackSubmitIcon'", AppCompatImageView.class);
        target.feedbackSubmittedTv = Utils.findRequiredViewAsType(source, R.id.feedbackSubmittedTv, "field 'feedbackSubmittedTv'", AppCompatTextView.class);
        target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEditText'", AppCompatEditText.class);
        target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedbackView, "field 'feedbackView'", LinearLayoutCompat.class);
        // Only a listener is attached here; no target field receives this view.
        view = Utils.findRequiredView(source, R.id.detect_location_textView, "method 'onClick'");
        viewDetectLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealChangeLocationScreenView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the state check above sees null on any later call.
        this.target = null;

        target.toolbar = null;
        target.locationEntryEditText = null;
        target.recyclerView = null;
        target.noLocationFoundLayout = null;
        target.removeEnteredText = null;
        target.locationNotFoundTextView = null;
        target.checkSpellingTextView = null;
        target.useCurrentLocationTextView = null;
        target.locationNotFoundImageView = null;
        target.locationReasonImageView = null;
        target.changeLocationBtn = null;
        target.locationNotFoundBottomSheet = null;
        target.submitBtn = null;
        target.feedBackSubmitIcon = null;
        target.feedbackSubmittedTv = null;
        target.feedbackEditText = null;
        target.feedbackView = null;

        // Listeners are removed from the kept views because each anonymous listener holds the
        // captured target, which would otherwise stay reachable from the view hierarchy.
        viewRemoveEnteredText.setOnClickListener(null);
        viewRemoveEnteredText = null;
        viewUseCurrentLocation.setOnClickListener(null);
        viewUseCurrentLocation = null;
        viewChangeLocation.setOnClickListener(null);
        viewChangeLocation = null;
        viewDetectLocation.setOnClickListener(null);
        viewDetectLocation = null;
    }
}
