/*
 * Describes one chat row that shows an action text, a time and a role icon, placed on the left or
 * right side. Epoxy asks it for a layout chosen by side and creates a Holder, whose views are
 * filled by Template2Model$Holder_ViewBinding. Both bind overloads then end in bindViews, which
 * writes the texts and picks the icon.
 */
package future.design.template.t2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.UserRole;
import future.design.conversation.model.MessageSide;

public class Template2Model extends EpoxyModelWithHolder {
    private final MessageSide side;
    /**
     * These fields are package-private so the builder subclass's equals and hashCode can compare
     * them. Side stays private and only picks the layout.
     */
    final String timeText;
    final String actionText;
    final UserRole role;

    @Override
    public void bind(EpoxyHolder holder) {
        bindViews((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindViews((Holder) holder);
    }

    @Override
    protected EpoxyHolder createNewHolder() {
        return createHolder();
    }

    public Template2Model(String timeText, String actionText, MessageSide side, UserRole role) {
        this.actionText = actionText;
        this.timeText = timeText;
        this.side = side;
        this.role = role;
    }

    @Override
    protected int getDefaultLayout() {
        // Side must not be null, since a switch on a null enum throws NullPointerException. Any
        // value other than LEFT or RIGHT falls back to the left layout.
        switch (side) {
            case LEFT:
                return R.layout.template_t2_left;
            case RIGHT:
                return R.layout.template_t2_right;
            default:
                return R.layout.template_t2_left;
        }
    }

    protected Holder createHolder() {
        return new Holder();
    }

    public void bindViews(Holder holder) {
        // The parent bind runs first, then the views are written from the final fields.
        super.bind(holder);
        holder.tvAction.setText(actionText);
        holder.timeView.setText(timeText);
        // Only these two roles set an icon. For any other role, or a null one, this call leaves
        // the image view untouched.
        if (role == UserRole.STOREMANAGER) {
            holder.ivThumbnail.setImageResource(R.drawable.ic_manager);
        } else if (role == UserRole.CUSTOMER) {
            holder.ivThumbnail.setImageResource(R.drawable.ic_user);
        }
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.image_view)
        AppCompatImageView ivThumbnail;

        @BindView(R.id.tv_action)
        AppCompatTextView tvAction;

        @BindView(R.id.time_view)
        AppCompatTextView timeView;
    }
}
