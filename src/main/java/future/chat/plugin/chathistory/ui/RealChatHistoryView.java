/*
 * Shows one chat entry as either a text card or an image, loads images with Glide and passes image
 * taps to every registered listener. The constructor inflates the layout and starts in text mode.
 * After that, showImage and showMessage switch which of the two views is visible.
 */
package future.chat.plugin.chathistory.ui;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;

public class RealChatHistoryView extends ListenerBase<ChatHistoryView.Listener> implements ChatHistoryView {
    @BindView(R.id.chat_text)
    TextView chatText;
    @BindView(R.id.chat_image)
    ImageView chatImage;
    @BindView(R.id.chat_text_card)
    CardView chatTextCard;

    private ProgressDialog progressDialog;
    /**
     * Last non-null URL passed to showImage. A later showImage(null) hides the image but leaves
     * this value in place, and it is the value listeners receive on click.
     */
    private String imageUrl;

    public RealChatHistoryView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_chat_history, null, false);
        setRootView(view);
        createProgressDialog();
        // Starts in text mode. This dereferences chatTextCard and chatImage, so those bound fields
        // must already be set when the constructor reaches here.
        updateImage(null);
    }

    @Override
    public void showImage(String imageUrl) {
        if (imageUrl != null) {
            this.imageUrl = imageUrl;
        }
        updateImage(imageUrl);
    }

    @Override
    public void showSendMessageFailure() {
        Toast.makeText(getContext(), getString(R.string.send_message_failure), Toast.LENGTH_SHORT).show();
    }

    /**
     * A null URL shows the text card and hides the image. Any other value starts the Glide load
     * and swaps the visibilities the other way.
     */
    private void updateImage(String imageUrl) {
        if (imageUrl == null) {
            chatTextCard.setVisibility(View.VISIBLE);
            chatImage.setVisibility(View.GONE);
        } else {
            loadImage(imageUrl);
            chatTextCard.setVisibility(View.GONE);
            chatImage.setVisibility(View.VISIBLE);
        }
    }

    private void loadImage(String imageUrl) {
        com.bumptech.glide.Glide.with(getContext())
                .load(imageUrl)
                .into(chatImage);
    }

    @OnClick(R.id.chat_image)
    public void onChatImageClick() {
        // Each listener gets the stored URL, not a value read back from the view.
        for (Listener listener : getListeners()) {
            listener.onImageClick(imageUrl);
        }
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
    }

    @Override
    public void hideProgress() {
        progressDialog.cancel();
    }

    @Override
    public void showMessage(String message) {
        timber.log.Timber.d("Showing Message to user : %s ", message);
        // A null message hides only the text card and leaves the image visibility unchanged.
        if (message == null) {
            chatTextCard.setVisibility(View.GONE);
        } else {
            chatText.setText(message);
            chatTextCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reset() {

    }
}
