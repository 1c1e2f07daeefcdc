/*
 * Renders one item of a placed order from the cartItem attribute: name, quantity, price, pack
 * size, an offers link, a cancelled label and the product image. Tapping the offers link opens a
 * PromotionsDialogFragment with the item's promotions on the supplied fragmentManager. The
 * cancelled label is hidden on every bind and shown again only for the listed status ids.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.network.model.CartItem;

import in.pkd.easyday.futuregroup.R;

public abstract class OrderItemsModel extends EpoxyModelWithHolder<OrderItemsModel.Holder> {

  @EpoxyAttribute
  CartItem cartItem;

  @EpoxyAttribute
  boolean cancelled;

  /**
   * Used only when the offers link is tapped, so it must still be usable at that moment.
   */
  @EpoxyAttribute
  FragmentManager fragmentManager;

  /**
   * Binding routes to bindViews.
   */
  @Override
  public void bind(OrderItemsModel.Holder holder) {
    bindViews((Holder) holder);
  }

  public void bindViews(Holder holder) {
    super.bind(holder);
    holder.itemName.setText(cartItem.name());
    // A non-zero modified quantity takes precedence over the ordered quantity
    String quantityText = String.valueOf(cartItem.modifiedQuantity() != null
        && cartItem.modifiedQuantity().floatValue() != 0.0f ? cartItem.modifiedQuantity() : cartItem.quantityInFloat())
        .concat(" ").concat(holder.itemImage.getContext().getResources().getString(R.string.item_s));
    holder.itemCount.setText(quantityText);
    String rupeeSymbol = holder.productPrice.getContext().getResources().getString(R.string.rupee_symbol);
    // Shows the rupee_symbol string, a space, then bestPrice exactly as received.
    holder.productPrice.setText(rupeeSymbol.concat(" ").concat(cartItem.bestPrice()));
    holder.itemWeight.setText(cartItem.packSize());
    // Reset first because holders are recycled; otherwise an item bound after a cancelled one
    // could keep the label.
    holder.itemCancelled.setVisibility(View.GONE);

    // promotions() must not be null here, and an empty list hides the link.
    if (cartItem.promotions().size() > 0) {
      holder.offerApplied.setVisibility(View.VISIBLE);
      holder.offerApplied.setOnClickListener(view -> showOffersDialog(view));
    } else {
      holder.offerApplied.setVisibility(View.GONE);
    }

    // Status ids for which the item is shown as cancelled
    if (cartItem.statusId().equalsIgnoreCase("9") || cartItem.statusId().equalsIgnoreCase("19") ||
            cartItem.statusId().equalsIgnoreCase("8") || cartItem.statusId().equalsIgnoreCase("13")) {
      holder.itemCancelled.setVisibility(View.VISIBLE);
    }

    // Uses the same placeholder for loading and for failure, and crops the image to fill the view.
    RequestOptions options = new RequestOptions()
        .placeholder(R.drawable.ic_placeholder_basket)
        .centerCrop()
        .error(R.drawable.ic_placeholder_basket);
    // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image loads.
    Glide.with(holder.itemImage.getContext())
        .load(cartItem.image())
        .thumbnail(0.1f)
        .apply(options)
        .into(holder.itemImage);
  }

  /**
   * Opens a new dialog tagged offersDialog on fragmentManager on each tap.
   */
  private void showOffersDialog(View view) {
    PromotionsDialogFragment
        .newInstance(cartItem.promotions())
        .show(fragmentManager, "offersDialog");
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.item_image)
    AppCompatImageView itemImage;

    @BindView(R.id.item_cancelled)
    AppCompatTextView itemCancelled;

    @BindView(R.id.offer_applied)
    AppCompatTextView offerApplied;

    @BindView(R.id.item_name)
    AppCompatTextView itemName;

    @BindView(R.id.item_weight)
    AppCompatTextView itemWeight;

    @BindView(R.id.item_count)
    AppCompatTextView itemCount;

    @BindView(R.id.product_price)
    AppCompatTextView productPrice;
  }
}
