/*
 * RecyclerView adapter for the full list of one shipment's cart items. Each row shows the name,
 * the quantity with an item suffix, the rupee price, the pack size and the image, and it hides the
 * cancelled label. An offer label appears only when the item has promotions, and tapping it opens
 * a promotions dialog through the fragment manager given at construction. The item list and the
 * manager are final, so they stay fixed for the adapter's whole life.
 */
package future.feature.deliveryitemsvertical.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.network.model.CartItem;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class DeliveryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<CartItem> items;
  private final FragmentManager fragmentManager;
  /**
   * Built once in the constructor and reused for every image request: it shows the basket
   * placeholder while loading and on error, and center-crops the image.
   */
  private final RequestOptions glideOptions;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    return newViewHolder(parent, viewType);
  }

  public DeliveryItemAdapter(FragmentManager fragmentManager, List<CartItem> deliveryItems) {
    this.fragmentManager = fragmentManager;
    this.items = deliveryItems;
    glideOptions = new RequestOptions().placeholder(R.drawable.ic_placeholder_basket).centerCrop().error(R.drawable.ic_placeholder_basket);
  }

  public DeliveryItemAdapter.MyViewHolder newViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_view_all_items, parent, false);
    return new DeliveryItemAdapter.MyViewHolder(itemView);
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    MyViewHolder viewHolder = (MyViewHolder) holder;

    // No null check here: items must be non-null, because getItemCount also calls size on it
    // directly.
    CartItem item = items.get(position);

    viewHolder.itemName.setText(item.name());

    // Joins the quantity and the item_s string with one space; for example, quantity 3 becomes
    // "3", a space, then that string.
    String itemQty = String.valueOf(item.quantity()) + " "+ viewHolder.itemImage.getContext().getResources().getString(R.string.item_s);
    viewHolder.itemCount.setText(itemQty);

    String rupee = viewHolder.productPrice.getContext().getResources().getString(R.string.rupee_symbol);
    // bestPrice is already text, so a bestPrice of "45.00" shows as the rupee symbol, a space,
    // then "45.00".
    viewHolder.productPrice.setText(rupee.concat(" ").concat(item.bestPrice()));

    viewHolder.itemWeight.setText(item.packSize());

    viewHolder.itemCancelled.setVisibility(View.GONE);

    // Both branches set visibility because holders are recycled and would otherwise keep the label
    // state of the previous item.
    if(item.promotions().size() > 0){
      viewHolder.offerApplied.setVisibility(View.VISIBLE);
      // The lambda captures this position's item, so each rebind of a promoted item replaces the
      // listener with one for the new item.
      viewHolder.offerApplied.setOnClickListener(v -> showOffers(item, v));
    }else{
      viewHolder.offerApplied.setVisibility(View.GONE);
    }

    Glide.with(viewHolder.itemImage.getContext())
        .load(item.image())
        .thumbnail(0.1f)
        .apply(glideOptions)
        .into(viewHolder.itemImage);
  }

  private void showOffers(CartItem item, View v) {
    // Each tap creates a new dialog with the item's promotion list and shows it under the tag
    // offersDialog.
    PromotionsDialogFragment.newInstance(item.promotions())
            .show(fragmentManager, "offersDialog");
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static public class MyViewHolder extends RecyclerView.ViewHolder {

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

    private MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
