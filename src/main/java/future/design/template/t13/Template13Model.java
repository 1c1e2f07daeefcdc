/*
 * Epoxy model for a message row showing an action text, a time and a role icon, placed on the left
 * or right according to its side. bindViews copies the fields into the views bound on Holder.
 * getDefaultLayout picks the layout from side.
 */
package future.design.template.t13;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.UserRole;
import future.design.conversation.model.MessageSide;

public class Template13Model extends EpoxyModelWithHolder<Template13Model.Holder> {

  final String text;
  private final MessageSide side;
  final String timeText;
  final UserRole role;
  
  public Template13Model(String timeText, String text, MessageSide side, UserRole role) {
    this.text = text;
    this.timeText = timeText;
    this.side = side;
    this.role = role;
  }
  
  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public void bind(Holder object) {
    bindViews(object);
  }

  public void bindViews(Holder object) {
    super.bind(object);
    object.tvAction.setText(text);
    object.timeView.setText(timeText);
    // Only these two roles set an icon. Any other role, or a null role, leaves the image view as
    // it was.
    if (role == UserRole.STOREMANAGER) {
      object.ivThumbnail.setImageResource(R.drawable.ic_manager);
    } else if (role == UserRole.CUSTOMER) {
      object.ivThumbnail.setImageResource(R.drawable.ic_user);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // A null side throws NullPointerException in this switch. Any value other than LEFT or RIGHT
    // falls back to the left layout.
    switch (side) {
      case LEFT: return R.layout.template_t2_left;
      case RIGHT: return R.layout.template_t2_right;

      default:
        return R.layout.template_t2_left;
    }
  }

  static class Holder extends BaseHolder {
    @BindView(R.id.tv_action)
    AppCompatTextView tvAction;
    @BindView(R.id.time_view)
    AppCompatTextView timeView;
    @BindView(R.id.image_view)
    AppCompatImageView ivThumbnail;
  }
 }
