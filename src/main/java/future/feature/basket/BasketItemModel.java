/*
 * Shows one basket row (name, prices, pack size, image, offers and a quantity stepper) and turns
 * taps on its buttons into ItemActionListener calls. bind copies the cart item, listener, key,
 * quantity and inventory onto the holder. The click handlers then change the holder's own
 * quantity, so each tap sends an updated count without waiting for a rebind. The plus button works
 * only while inventory is greater than that quantity, and this is checked again after every plus
 * or minus tap. The delete, minus and plus handlers do nothing while there is no network
 * connection.
 */
package future.feature.basket;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.design.BaseHolder;
import future.design.R;
import future.feature.cart.network.model.CartItem;
import future.feature.connectivity.NetworkUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public abstract class BasketItemModel extends EpoxyModelWithHolder<BasketItemModel.Holder> {
  /**
   * The holder keeps only a weak reference to this listener; this field holds it strongly.
   */
  private final ItemActionListener listener;
  /**
   * Sent back unchanged in every add, minus and delete callback.
   */
  private final String key;

  /**
   * Must be set before bind, which reads it without a null check.
   */
  public CartItem cartItem;

  BasketItemModel(final ItemActionListener listener, String key) {
    this.listener = listener;
    this.key = key;
  }

  @Override
  public void bind(final Holder holder) {
    bindHolder(holder);
  }

  /**
   * Each bind copies quantity and inventory from cartItem again, replacing any counts changed by
   * taps since the last bind.
   */
  public void bindHolder(final Holder holder) {
    super.bind(holder);

    holder.setCartItem(cartItem);
    holder.setListener(this.listener);
    holder.setKey(this.key);
    holder.tvProduct.setText(String.format("%s %s", cartItem.brandName(), cartItem.name()));
    // Commas are removed before parsing and the result always has two decimals, so "1,299.5"
    // becomes "1299.50"; a value that cannot be parsed throws NumberFormatException.
    final String bestPrice = new DecimalFormat("0.00").format(
        Float.parseFloat(cartItem.bestPrice().replaceAll(",", "")));
    holder.tvPrice.setText(holder.tvPrice.getContext().getString(R.string.rupee_symbol) + bestPrice);
    holder.tvPriceOriginal.setText(holder.tvPrice.getContext().getString(R.string.rupee_symbol) + cartItem.totalPrice());
    // The raw total string is compared with the formatted best price, so "1299.5" and "1299.50"
    // count as different and both prices show.
    if (bestPrice.equals(cartItem.totalPrice())) {
      holder.tvPriceOriginal.setVisibility(View.GONE);
    } else {
      holder.tvPriceOriginal.setVisibility(View.VISIBLE);
    }
    // The strike-through flag is OR-ed into the existing flags, so it is set on every bind and
    // never cleared.
    holder.tvPriceOriginal.setPaintFlags(
        holder.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    holder.setQuantity(cartItem.quantity());
    // The cast to int drops any fractional part of the inventory.
    holder.setInventory((int) cartItem.availableInventory());
    holder.tvQuantity.setText(String.valueOf(cartItem.quantity()));
    holder.tvPackSize.setText(cartItem.packSize());
    // The placeholder shows while the image loads and also when loading fails.
    Glide.with(holder.ivBasket)
        .applyDefaultRequestOptions(
              new RequestOptions()
                  .placeholder(R.drawable.ic_placeholder)
                  .error(R.drawable.ic_placeholder)
          )
          .load(cartItem.image())
          .into(holder.ivBasket);

      bindOffers(holder.tvOffers, this.cartItem.promotions());

    bindListeners(holder);
  }

  // Adding is allowed only while the inventory exceeds the current quantity.
  private boolean canAddMore(final int inventory, final int quantity) {
    return inventory > quantity;
  }

  private void bindListeners(final Holder holder) {
    // Minus does not check for zero, so a tap at quantity 1 sends 0 to the listener.
    holder.ivDelete.setOnClickListener(v -> onDeleteClick(holder, v));
    holder.ivCartMinus.setOnClickListener(v -> onMinusClick(holder, v));
    updatePlusButton(holder);
  }

  private void onDeleteClick(final Holder holder, final View view) {

    // With no connection the tap is dropped before any state changes.
    if (!isFeatureEnabled(holder.ivCartPlus.getContext())) {
      return;
    }

    // The weak reference may already be cleared; in that case the tap is ignored.
    final ItemActionListener listener =   holder.listener.get();

    if (listener != null) {
      listener.onDelete(cartItem, key, cartItem.storeCode());
    }

  }

  private void onMinusClick(final Holder holder, final View view) {
    if (!isFeatureEnabled(holder.ivCartPlus.getContext())) {
      return;
    }
    holder.quantity = holder.quantity-1;
    final ItemActionListener listener = holder.listener.get();
    if (listener != null) {
      listener.onMinusClicked(cartItem, holder.quantity, key, cartItem.storeCode());
    }
    // Going below inventory turns plus back on: with inventory 3, going from quantity 3 to 2
    // enables it.
    updatePlusButton(holder);
  }

  /**
   * Changes both the icon and the click handler; when adding is blocked, the handler does nothing,
   * so taps on the disabled icon have no effect. With inventory 5, quantity 5 disables the button
   * and quantity 4 enables it.
   */
  private void updatePlusButton(final Holder holder) {
    final Context context = holder.ivCartPlus.getContext();

    if (canAddMore(holder.inventory, holder.quantity)) {
      holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_plus_cart));
      holder.ivCartPlus.setOnClickListener(v -> onPlusClick(holder, v));
    } else {
      holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_disabled));
      holder.ivCartPlus.setOnClickListener(v -> noOp(v));
    }
  }

  private void onPlusClick(final Holder holder, final View view) {
    if (!isFeatureEnabled(holder.ivCartPlus.getContext())) {
      return;
    }

    // Incrementing first means the listener gets the new total; with inventory 4, going from 3 to
    // 4 then disables plus.
    holder.quantity = holder.quantity+1;
    final ItemActionListener listener = holder.listener.get();

    if (listener != null) {
      listener.onAddClicked(cartItem, holder.quantity, key, cartItem.storeCode());
    }
    updatePlusButton(holder);
  }

  private boolean isFeatureEnabled(final Context context) {
    return NetworkUtils.isNetworkConnected(context);
  }

  private void bindOffers(final AppCompatTextView offers, final List<String> promotions) {
    if (promotions == null || promotions.isEmpty()) {
      offers.setVisibility(View.GONE);
    } else {
      offers.setVisibility(View.VISIBLE);
    }
    // A click listener is attached even when the view is hidden, and it passes the same promotions
    // list, which may be null.
    offers.setOnClickListener(v -> onOffersClick(promotions, v));
  }

  private void onOffersClick(final List<String> offers, final View view) {
    // Uses the strongly held listener field and skips the network check that the other buttons
    // use.
    listener.onOffersClick(offers);
  }

  static private void noOp(final View view) {}

  public interface ItemActionListener {
    void onAddClicked(final CartItem cartItem, final int quantity, final String key, String storeCode);

    void onDelete(final CartItem cartItem, final String key, String storeCode);

    void onMinusClicked(final CartItem cartItem, final int quantity,  final String key, String storeCode);

    void onOffersClick(final List<String> offers);
  }

  /**
   * Besides the bound views, holds the per-row state that the click handlers change: quantity and
   * inventory, set on each bind, and the weak listener reference.
   */
  static class Holder extends BaseHolder {
    @BindView(R.id.iv_basket)
    AppCompatImageView ivBasket;

    @BindView(R.id.tv_offers)
    AppCompatTextView tvOffers;
    @BindView(R.id.tv_basket_product)
    AppCompatTextView tvProduct;
    @BindView(R.id.tv_packsize)
    AppCompatTextView tvPackSize;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_price_original)
    AppCompatTextView tvPriceOriginal;
    @BindView(R.id.iv_cart_minus)
    AppCompatImageView ivCartMinus;
    @BindView(R.id.tv_quantity)
    AppCompatTextView tvQuantity;
    @BindView(R.id.iv_cart_plus)
    AppCompatImageView ivCartPlus;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;

    WeakReference<ItemActionListener> listener;

    CartItem cartItem;

    int quantity;

    String key;

    int inventory;

    public void setCartItem(CartItem cartItem) {
      this.cartItem = cartItem;
    }

    public void setQuantity(int quantity) {
      this.quantity = quantity;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setInventory(int inventory) {
      this.inventory = inventory;
    }

    void setListener(final ItemActionListener listener) {
      this.listener = new WeakReference<>(listener);
    }
  }
}
