/*
 * Fills in a shipment-group header: the title and icon depend on the delivery type, and the
 * sub-header text is built from the item count and the delivery time.
 */
package future.feature.basket;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.phrase.Phrase;

import future.basket.res.R;
import future.design.BaseHolder;

/**
 * Header above one shipment group. deliveryType must be set before bind, because equals is called on
 * it.
 */
public abstract class BasketTimeSlotModel extends EpoxyModelWithHolder<BasketTimeSlotModel.Holder> {
  /**
   * This and itemCount must both be non-null for the sub-header to be set; otherwise it keeps
   * whatever text it had before.
   */
  String deliveryTime;
  String itemCount;
  DeliveryType deliveryType;

  @Override
  public void bind(final Holder holder) {
    bindHolder(holder);
  }

  public void bindHolder(final Holder holder) {
    super.bind(holder);

    // Any type other than IN_STORE or SUPER_STORE leaves the title and icon as they were.
    if (deliveryType.equals(DeliveryType.IN_STORE)) {
      holder.tvHeader.setText(R.string.in_store_items);
      holder.ivDeliveryType.setImageResource(R.drawable.ic_store_new_with_background);
    } else if (deliveryType.equals(DeliveryType.SUPER_STORE)) {
      holder.tvHeader.setText(R.string.super_store_items);
      holder.ivDeliveryType.setImageResource(R.drawable.ic_super_store_new_with_backgrnd);
    }

    if (deliveryTime != null && itemCount != null) {
      // The keys item_count and time must match the placeholders in the delivery_time string for
      // Phrase to format it.
      holder.tvSubHeader.setText(
              Phrase.from(holder.tvSubHeader.getResources(), R.string.delivery_time)
                      .put("item_count", itemCount)
                      .put("time", deliveryTime)
                      .format()
                      .toString());
    }
  }

  static class Holder extends BaseHolder {
    @BindView(future.design.R.id.delivery_time_header)
    AppCompatTextView tvHeader;

    @BindView(future.design.R.id.delivery_time_sub_header)
    AppCompatTextView tvSubHeader;

    @BindView(future.design.R.id.iv_delivery_type)
    AppCompatImageView ivDeliveryType;
  }
}
