/*
 * Describes a chat message card that shows an image, a time label and a role icon, placed on the
 * left or right by message side. Epoxy creates a Holder through createNewHolder, picks the layout
 * from getDefaultLayout, then calls bind to fill the holder's views from the four constructor
 * values. The values are final, so a model instance always renders the same content.
 */
package future.design.template.t7;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;

import future.design.BaseHolder;
import future.design.R;
import future.design.UserRole;
import future.design.conversation.model.MessageSide;

/**
 * Message Card
 * ROLE: CUSTOMER/ STORE MANAGER
 */
public abstract class Template7Model extends EpoxyModelWithHolder<Template7Model.Holder> {

    final String timeText;
    final String imageUrl;
    private final MessageSide side;
    final UserRole userType;

    public Template7Model(String timeText, String imageUrl, MessageSide side, UserRole userType) {
        this.timeText = timeText;
        this.imageUrl = imageUrl;
        this.side = side;
        this.userType = userType;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // Glide loads imageUrl asynchronously into the same view it is scoped to, so the request
        // follows that view's lifecycle.
        Glide.with(holder.imageView)
                .load(imageUrl)
                .into(holder.imageView);

        holder.timeView.setText(timeText);
        // Only CUSTOMER and STOREMANAGER set an icon; any other role leaves ivThumbnail showing
        // whatever image it already held.
        if (userType == UserRole.CUSTOMER) {
            holder.ivThumbnail.setImageResource(R.drawable.ic_user);
        } else if (userType == UserRole.STOREMANAGER) {
            holder.ivThumbnail.setImageResource(R.drawable.ic_manager);
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Any side other than RIGHT, including LEFT, falls back to the left-hand layout.
        switch (side) {
            case RIGHT:
                return R.layout.template_t7_right;
            case LEFT:
                return R.layout.template_t7_left;
            default:
                return R.layout.template_t7_left;
        }
    }

    /**
     * The fields are filled by Template7Model$Holder_ViewBinding, which looks up these same three
     * ids.
     */
    static class Holder extends BaseHolder {

        @BindView(R.id.iv_t7)
        AppCompatImageView imageView;

        @BindView(R.id.time_view)
        AppCompatTextView timeView;

        @BindView(R.id.image_view)
        AppCompatImageView ivThumbnail;
    }
}
