/*
 * Inflates the retry layout, finds its button, image and message views, and renders one of two
 * states chosen by the apiError flag at construction. Retry clicks reach the callback through a
 * debounced listener, and close() also defers to the callback, so the view itself never dismisses
 * anything. showNoInternet switches the display to the no-internet state in place.
 */
package future.feature.retry.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.DebounceClickListener;

import com.bumptech.glide.Glide;

import future.base.res.R;
import future.commons.factory.ListenerBase;

public class LegacyRetryView extends ListenerBase<Object> implements LegacyRetryViewContract {

  private final RetryViewCallback callback;
  private final AppCompatButton retryButton;
  private final AppCompatImageView imageView;
  private final AppCompatTextView messageView;
  private final boolean apiError;

  public LegacyRetryView(
      LayoutInflater inflater,
      ViewGroup container,
      boolean apiError,
      RetryViewCallback callback) {
    this.apiError = apiError;
    this.callback = callback;
    // Inflated without attaching; the fragment returns this root from onCreateView and the dialog
    // attaches it.
    final View view = inflater.inflate(R.layout.fragment_retry, container, false);
    setRootView(view);
    retryButton = view.findViewById(R.id.retry);
    imageView = view.findViewById(R.id.something_wrong_image);
    messageView = view.findViewById(R.id.message);
    // Must follow the findViewById calls, since render writes to those fields.
    render();
  }

  private void render() {
    if (apiError) {
      messageView.setText(getString(R.string.something_wrong));
      Glide.with(getContext())
          .load(R.drawable.svg_something_wrong)
          .into(imageView);
    } else {
      messageView.setText(getString(R.string.no_internet_retry));
      Glide.with(getContext())
          .load(R.drawable.svg_no_internet)
          .into(imageView);
    }
    // The cast makes the method reference implement DebounceClickListener rather than a plain
    // click listener.
    retryButton.setOnClickListener((DebounceClickListener) this::onRetryClick);
  }

  private void onRetryClick(View view) {
    callback.onRetryClicked();
  }

  @Override public void close() {
    callback.onCloseClicked();
  }

  /**
   * Same display as render's no-internet branch; the retry button keeps its listener.
   */
  @Override public void showNoInternet() {
    messageView.setText(getString(R.string.no_internet_retry));
    Glide.with(getContext())
        .load(R.drawable.svg_no_internet)
        .into(imageView);
  }

  public interface RetryViewCallback {
    void onRetryClicked();

    void onCloseClicked();
  }
}
