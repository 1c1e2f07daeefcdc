/*
 * Epoxy model for a divider row whose holder adds nothing to the base holder, so binding runs only
 * the inherited logic.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class DividerModel extends EpoxyModelWithHolder<DividerModel.DividerHolder> {
  static class DividerHolder extends BaseEpoxyHolder {
  }

  @Override
  public void bind(DividerHolder holder) {
    super.bind(holder);
  }
}
