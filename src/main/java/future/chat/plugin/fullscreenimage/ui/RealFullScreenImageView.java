/*
 * Inflates the full-screen image layout and at once loads the given URL into its bound ImageView
 * with Glide.
 */
package future.chat.plugin.fullscreenimage.ui;

import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;

public class RealFullScreenImageView extends ListenerBase<Object> implements FullScreenImageView {
    @BindView(R.id.full_screen_chat_image)
    ImageView imageView;


    public RealFullScreenImageView(LayoutInflater inflater, String imageUrl) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        setRootView(inflater.inflate(R.layout.fragment_full_screen, null, false));
        loadImage(imageUrl);
    }

    private void loadImage(String imageUrl) {
        Glide.with(getContext())
                .load(imageUrl)
                .into(imageView);

    }
}
