/*
 * Builds the order-feedback screen from an inflated layout. It fills in the order details, sizes
 * the rating bar to the number of RatingReasons, and on each rating change shows that rating's
 * title, message, image and selectable reasons through a new RatingOptionAdapter. A comment
 * watcher blocks submission above 512 characters. Proceed and close clicks build a FeedbackRequest
 * from the rating, the comment, the selected reasons and UserRepository data, and pass it to the
 * FeedbackListener; the host then calls showThankYou or showError. The skipped flag ties the close
 * path to showThankYou and isCompleted.
 */
package future.feature.feedback.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.factory.ListenerBase;
import future.feature.feedback.network.model.ReasonsModel;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.RatingReasons;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealFeedbackView extends ListenerBase<Object> implements FeedbackView {

    /**
     * May be null; then the order texts stay unset and prepareRequest builds nothing.
     */
    private final OrderFeedback orderFeedback;
    /**
     * One entry per star: entry i holds the reasons shown for a rating of i+1 stars.
     */
    private final List<RatingReasons> ratingReasons;
    private final FeedbackListener listener;
    private final UserRepository userRepository;
    /**
     * Set only by the close action; it makes showThankYou close at once and makes isCompleted
     * return true.
     */
    private boolean skipped;

    @BindView(R.id.imageViewClose)
    ImageView imageViewClose;
    @BindView(R.id.textViewOrder)
    TextView textViewOrder;
    @BindView(R.id.textViewDateTime)
    TextView textViewDateTime;
    @BindView(R.id.textViewItem)
    TextView textItemCountAmount;
    @BindView(R.id.imageDefaultRating)
    ImageView imageDefaultRating;
    @BindView(R.id.imageRating)
    ImageView imageRating;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.textViewDefault)
    TextView textViewDefault;
    @BindView(R.id.editTextComment)
    AppCompatEditText editTextComment;
    @BindView(R.id.textCommentCount)
    AppCompatTextView textCommentCount;
    @BindView(R.id.reasonsList)
    RecyclerView reasonsList;
    @BindView(R.id.buttonProceed)
    Button buttonProceed;
    @BindView(R.id.layoutReasons)
    LinearLayout layoutReasons;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewMessage)
    TextView textViewMessage;
    @BindView(R.id.layout_feedback)
    NestedScrollView layoutFeedback;
    @BindView(R.id.layout_thank_you)
    ConstraintLayout layoutThankYou;

    /**
     * Replaced on every rating change, so earlier reason selections are dropped when the rating
     * changes; it is null until the first change.
     */
    private RatingOptionAdapter reasonsAdapter;
    /**
     * Rebuilt by prepareRequest just before each onSubmit call.
     */
    private FeedbackRequest feedbackRequest;

    public RealFeedbackView(LayoutInflater layoutInflater,
                            ViewGroup container,
                            OrderFeedback orderFeedback,
                            List<RatingReasons> ratingReasons,
                            FeedbackListener listener,
                            UserRepository userRepository) {
        this.orderFeedback = orderFeedback;
        this.ratingReasons = ratingReasons;
        this.listener = listener;
        this.userRepository = userRepository;
        // The layout is inflated and set before setupViews, which configures the view fields.
        setRootView(layoutInflater.inflate(R.layout.layout_feedback_dialog_fragment, container, false));
        setupViews();
    }

    private void setupViews() {
        if (null != orderFeedback) {
            textViewOrder.setText(buildTitle(orderFeedback.getOrderNumber()));
            textItemCountAmount.setText(buildItemsText(orderFeedback));
            textViewDateTime.setText(String.format(getString(R.string.delivered_on), orderFeedback.getDateTime()));
        }

        // The star count equals the number of reasons lists, which keeps the index computed in
        // onRatingChanged inside ratingReasons.
        if (null != ratingReasons) {
            ratingBar.setNumStars(ratingReasons.size());
        }

        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);

        editTextComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String comment = s.toString();
                // The counter updates on every edit and shows the untrimmed length.
                textCommentCount.setText(String.format(getString(R.string.text_count), comment.length()));
                // Proceed is allowed up to 512 characters; at 513 the button is disabled and both
                // the button and the counter switch colours.
                setProceedEnabled(comment.length() <= 512);
            }
        });
    }

    /**
     * The cast truncates fractional ratings: 3.0 picks index 2, 2.5 picks index 1, and 0 or 0.5
     * pick index 0.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        showRatingOptions();
        if (null != ratingReasons) {
            // Ratings start at one star; reasons are indexed from zero.
            final RatingReasons reasons = ratingReasons.get(rating < 1 ? 0 : (int) rating - 1);
            showReasons(reasons);
        }
    }

    /**
     * The text watcher is the only caller, so the comment length alone decides whether proceed is
     * enabled.
     */
    private void setProceedEnabled(boolean enabled) {
        buttonProceed.setEnabled(enabled);
        if (enabled) {
            textCommentCount.setTextColor(getContext().getResources().getColor(R.color.black));
            buttonProceed.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
        } else {
            textCommentCount.setTextColor(getContext().getResources().getColor(R.color.multiple_mrp_error_color));
            buttonProceed.setBackgroundColor(getContext().getResources().getColor(R.color.color_bd));
        }
    }

    @SuppressLint("DefaultLocale")
    private String buildItemsText(OrderFeedback orderFeedback) {
        // Only the unit word differs: a total above 1 uses the plural string, while 0 or 1 uses
        // the singular one.
        if (orderFeedback.getTotalItems() > 1) {
            return String.format(getString(R.string.items_and_amount), orderFeedback.getTotalItems(), getString(R.string.items), orderFeedback.getTotalAmount());
        } else {
            return String.format(getString(R.string.items_and_amount), orderFeedback.getTotalItems(), getString(R.string.item), orderFeedback.getTotalAmount());
        }
    }

    private String buildTitle(String orderNumber) {
        return String.format(getString(R.string.rate_your_order), orderNumber);
    }

    /**
     * Maps each reason string to an unselected model, installs a fresh two-column adapter, and
     * loads the image with the default drawable shown while loading and on failure.
     */
    private void showReasons(RatingReasons reasons) {
        final List<ReasonsModel> reasonsModels = new ArrayList<>();
        for(String reason : reasons.getReasons()) {
            reasonsModels.add(toReasonsModel(reason));
        }
        reasonsAdapter = new RatingOptionAdapter(reasonsModels);
        reasonsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        reasonsList.setAdapter(reasonsAdapter);
        textViewTitle.setText(reasons.getTitle());
        textViewMessage.setText(reasons.getMessage());
        Context context = getContext();
        // Throws if no context is attached.
        context.getClass();
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_favourite_default)
                        .error(R.drawable.ic_favourite_default))
                .load(reasons.getImageUrl())
                .into(imageRating);
    }

    private ReasonsModel toReasonsModel(String reason) {
        return new ReasonsModel(reason, false);
    }

    /**
     * The question sent is the reasons message currently on screen; the email and store are read
     * from UserRepository at call time.
     */
    private void prepareRequest(int rating, String status, String comment) {
        // Until a rating is chosen reasonsAdapter is null and the request carries no tags.
        if (null != orderFeedback) {
            feedbackRequest = new FeedbackRequest(orderFeedback.getOrderNumber(),
                    orderFeedback.getCustomerId(),
                    rating,
                    comment,
                    status);
            feedbackRequest.setQuestion(getMessage())
                    .setTags(null != reasonsAdapter ? joinTags(reasonsAdapter.getSelectedReasons()) : "")
                    .setFeedBackType("order_feedback")
                    .setEmailId(userRepository.getProfile().getEmail())
                    .setStoreCode(userRepository.getPreferredStore().getStoreCode())
                    .setStoreType(AppUtils.getBrandCode())
                    .setTitle("");
        }
    }

    /**
     * Each tag is preceded by a comma and a space, so [Late, Cold] gives ", Late, Cold", and an
     * empty list gives an empty string.
     */
    private String joinTags(List<String> selectedReasons) {
        StringBuilder builder = new StringBuilder();
        for (String tag : selectedReasons) {
            builder.append(", ").append(tag);
        }
        return builder.toString();
    }

    private String getMessage() {
        return textViewMessage.getText().toString().trim();
    }

    /**
     * getText on an EditText may return null, so an empty string is used in that case.
     */
    private String getComment() {
        return null != editTextComment.getText()
                ? editTextComment.getText().toString().trim()
                : "";
    }

    /**
     * Both the thank-you layout itself and its close icon dismiss the screen; see
     * handleButtonClick.
     */
    @OnClick({R.id.imageViewClose, R.id.buttonProceed, R.id.layout_thank_you, R.id.ivThankClose})
    void onViewClicked(View view) {
        handleButtonClick(view.getId());
    }

    /**
     * Shared by view clicks and handleAction; ids outside the four cases are ignored.
     */
    private void handleButtonClick(int id) {
        switch (id) {
            case R.id.buttonProceed:
                // The rating is truncated to whole stars and is 0 if the user never rated.
                prepareRequest((int)ratingBar.getRating(), "submitted", getComment());
                listener.onSubmit(feedbackRequest);
                break;
            case R.id.imageViewClose:
                // The flag is set before submitting, so a later showThankYou closes directly
                // instead of showing the thank-you layout.
                skipped = true;
                // A skip sends rating 0 and a fixed comment string instead of the typed text.
                prepareRequest(0, "skipped", getContext().getString(R.string.user_skip_message));
                listener.onSubmit(feedbackRequest);
                break;
            case R.id.ivThankClose:
            case R.id.layout_thank_you:
                listener.onClose();
                break;
        }
    }

    @Override
    public boolean isCompleted() {
        // True after a successful submit has shown the thank-you layout, or after a skip.
        return layoutThankYou.getVisibility() == View.VISIBLE || skipped;
    }

    @Override
    public void handleAction(int actionId) {
        handleButtonClick(actionId);
    }

    /**
     * Swaps the placeholder rating visuals for the reasons area; calling it again on later rating
     * changes changes nothing further.
     */
    public void showRatingOptions() {
        textViewDefault.setVisibility(View.GONE);
        imageDefaultRating.setVisibility(View.GONE);
        imageRating.setVisibility(View.VISIBLE);
        layoutReasons.setVisibility(View.VISIBLE);
    }

    @Override
    public void showThankYou() {
        // After a skip the thank-you layout is never shown.
        if (skipped) {
            listener.onClose();
        } else {
            layoutFeedback.setVisibility(View.GONE);
            layoutThankYou.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
    }

    public interface FeedbackListener {
        void onSubmit(FeedbackRequest request);
        void onClose();
    }
}
