/*
 * Looks up the full-screen ImageView by id and assigns it to the target's field. It throws with a
 * message naming the field if the view is missing or is not an ImageView. unbind does nothing.
 */
package future.chat.plugin.fullscreenimage.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.chat.plugin.R;

public class RealFullScreenImageView_ViewBinding implements Unbinder {
    private RealFullScreenImageView target;

    public RealFullScreenImageView_ViewBinding(RealFullScreenImageView target, View view) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(view, R.id.full_screen_chat_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
