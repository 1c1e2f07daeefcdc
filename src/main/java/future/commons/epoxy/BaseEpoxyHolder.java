package future.commons.epoxy;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

/**
 * Holder of the epoxy models: keeps the item view and binds the holder's @BindView fields to it.
 */
public abstract class BaseEpoxyHolder extends EpoxyHolder {

  public View itemView;

  @Override
  protected void bindView(@NonNull View itemView) {
    this.itemView = itemView;
    ButterKnife.bind(this, itemView);
  }
}
