/*
 * Inflates the retry layout and shows either the something-wrong or the no-internet state, chosen
 * by apiError at construction. The button, image and message fields are annotated for ButterKnife
 * rather than found by id here. Retry clicks reach the callback through a debounced listener,
 * close() defers to the callback so the owning fragment does the dismissal, and showNoInternet
 * switches the display in place.
 */
package future.feature.retrydialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;

import in.pkd.easyday.futuregroup.R;

public class RealRetryView extends ListenerBase<Object> implements RetryViewContract {

  @BindView(R.id.retry)
  AppCompatButton retry;
  @BindView(R.id.something_wrong_image)
  AppCompatImageView image;
  /**
   * The message id comes from another module's R class, while the button and image ids use this
   * app's R.
   */
  @BindView(future.chat.network.R.id.message)
  AppCompatTextView message;

  private final RealRetryViewCallback callback;
  private final boolean apiError;

  public RealRetryView(
      LayoutInflater inflater,
      ViewGroup container,
      boolean apiError,
      RealRetryViewCallback callback) {
    this.apiError = apiError;
    this.callback = callback;
    final View view = inflater.inflate(R.layout.fragment_retry, container, false);
    setRootView(view);
    // render dereferences the bound fields, so they must already be populated when the constructor
    // reaches this line.
    render();
  }

  private void render() {
    if (apiError) {
      message.setText(getString(R.string.something_wrong));
      Glide.with(getContext())
          .load(R.drawable.svg_something_wrong)
          .into(image);
    } else {
      message.setText(getString(R.string.no_internet_retry));
      Glide.with(getContext())
          .load(R.drawable.svg_no_internet)
          .into(image);
    }

    retry.setOnClickListener((DebounceClickListener) this::onRetryClick);
  }

  private void onRetryClick(View view) {
    callback.onRetryClicked();
  }

  @Override public void close() {
    callback.onCloseClicked();
  }

  @Override public void showNoInternet() {
    message.setText(getString(R.string.no_internet_retry));
    Glide.with(getContext())
        .load(R.drawable.svg_no_internet)
        .into(image);
  }

  public interface RealRetryViewCallback {
    void onRetryClicked();

    void onCloseClicked();
  }
}
