/*
 * Lists the purchasable variants of one product as RecyclerView rows. Each row shows the pack
 * size, the price, a struck-through MRP when it differs, promotion chips, an image, and either an
 * add button or minus/quantity/plus controls. Row quantities are read from CartRepository, and
 * every change is written back through updateQuantity. An analytics event is also sent for each
 * change, but only when both a tracker and ProductDetailsParams have been supplied. Clicking a
 * row, or binding a row that already has cart quantity, makes ProductDetailView show that variant.
 */
package future.feature.productdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.internal.FlowLayout;

import future.commons.ApiConfig;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.CartRepository;
import future.feature.productdetail.ui.ProductDetailView;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.SimplesItem;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class ProductVariantAdapter extends RecyclerView.Adapter {
    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder creates a MyViewHolder for every viewType.
        bindItem((MyViewHolder)holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * Source and sink of per-SKU quantities: read on every bind and written on every quantity
     * change.
     */
    private final CartRepository cartManager;
    private final String productName;
    private final AnalyticsTracker analyticsTracker;
    private final Context context;
    private final ProductDetailView productDetailView;
    /**
     * Copy of the constructor list; every position used below indexes into this copy.
     */
    private final List<SimplesItem> variants  = new ArrayList<>();
    private ProductDetailsParams productDetailsParams;
    /**
     * Set by inflateViewHolder from the parent's context, so it stays null until the first holder
     * is created.
     */
    private LayoutInflater inflater;
    /**
     * Row whose image gets the selected background. It starts at 0, so the first row is
     * highlighted until another row is clicked.
     */
    private int selectedPosition;

    /**
     * productName may be null. It is passed straight through to analytics.
     */
    public ProductVariantAdapter(@NonNull Context context,
                                 @NonNull List<SimplesItem> variants,
                                 @NonNull ProductDetailView productDetailView,
                                 @NonNull CartRepository  cartManager,
                                 @Nullable String productName,
                                 @Nullable AnalyticsTracker analyticsTracker) {
        this.variants.addAll(variants);
        this.context = context;
        this.productDetailView = productDetailView;
        this.cartManager = cartManager;
        this.productName = productName;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Rebuilds the chips from scratch on each bind because a recycled holder may still carry chips
     * from an earlier row. An empty list hides the layout instead. Chips are added only once
     * inflater has been set.
     */
    private void showPromotions(FlowLayout tlPromotions, List<String> promotions) {
        if (!promotions.isEmpty()) {
            tlPromotions.removeAllViews();
            tlPromotions.setVisibility(View.VISIBLE);
            if (inflater != null) {
                for (String promotion : promotions) {
                    View tv = inflater.inflate(R.layout.item_promotions, null, false);
                    AppCompatTextView tvPromotions = tv.findViewById(R.id.tv_promotions);
                    tvPromotions.setText(promotion);
                    tlPromotions.addView(tv);
                }
            }
        } else {
            tlPromotions.setVisibility(View.GONE);
        }
    }

    static class MyViewHolder  extends RecyclerView.ViewHolder  {
        @BindView(R.id.product_image)
        AppCompatImageView productVariantImage;
        @BindView(R.id.product_detail_variant)
        AppCompatTextView productVariant;
        @BindView(R.id.product_detail_price)
        AppCompatTextView productPrice;
        @BindView(R.id.product_detail_mrp)
        AppCompatTextView productMrp;
        @BindView(R.id.tl_promotions)
        FlowLayout tlPromotions;
        @BindView(R.id.ll_cart_quantity)
        LinearLayout llCartQuantity;
        @BindView(R.id.iv_cart_minus)
        AppCompatImageView ivCartMinus;
        @BindView(R.id.iv_cart_plus)
        AppCompatImageView ivCartPlus;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;
        @BindView(R.id.btn_add_to_cart)
        AppCompatTextView btnAddToCart;
        /**
         * This holder's view of its SKU's cart quantity. It is reloaded from CartRepository on
         * every bind and changed locally by the add, plus and minus handlers.
         */
        int quantity;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one row and reattaches every listener for the current position, because a recycled
     * holder keeps the previous row's listeners and visibility. Example: with price "90" and
     * nearest price "80", the row shows "80" and, struck through, the rupee_symbol string followed
     * by "90".
     */
    @SuppressLint("CheckResult")
    public void bindItem(@NonNull MyViewHolder holder, int position) {
        SimplesItem currentItem = variants.get(position);
        holder.productVariant.setText(currentItem.getPackSize());
        holder.productPrice.setText(currentItem.getNearestPrice());
        holder.quantity = cartManager.getItemQuantity(currentItem.getSku());
        // Prices are compared as strings, so "80" and "80.0" count as different and would show the
        // MRP.
        if (!currentItem.getNearestPrice().equals(currentItem.getPrice())) {
            holder.productMrp.setVisibility(View.VISIBLE);
            holder.productMrp.setText(formatPrice(currentItem.getPrice()));
            holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.productMrp.setVisibility(View.GONE);
        }
        showPromotions(holder.tlPromotions, currentItem.getPromotions());
        final RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.missing_grocery_placeholder);
        options.error(R.drawable.missing_grocery_placeholder);
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(ApiConfig.getInstance().getBaseUrl()+(currentItem.getImages().isEmpty() ? "" : currentItem.getImages().get(0)))
                .into(holder.productVariantImage);
        if (hasQuantity(holder.quantity)) {
            showQuantityControls(holder.llCartQuantity, holder.btnAddToCart);
            holder.tvQuantity.setText(String.valueOf(holder.quantity));
            // Each bound row that already has cart quantity tells the detail view to show its
            // variant, so the last such row bound is the one displayed.
            productDetailView.showSimpleItem(variants.get(position));
        } else {
            showAddButton(holder.llCartQuantity, holder.btnAddToCart);
        }
        holder.btnAddToCart.setOnClickListener(v -> onAddToCartClick(holder, currentItem, position, v));
        holder.ivCartMinus.setOnClickListener(v -> onMinusClick(holder, currentItem, position, v));
        // Sets the enabled or disabled plus icon, and its listener, from the current quantity
        // compared with available stock.
        updatePlusButton(holder, currentItem, position);
        holder.itemView.setOnClickListener(v -> onItemClick(position, holder, v));
        // Recomputed from selectedPosition on every bind, so a recycled holder does not keep
        // another row's highlight.
        if(selectedPosition==position){
            holder.productVariantImage.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.background_image_delivery_slot_selected));
        }
        else{
            holder.productVariantImage.setBackgroundDrawable(null);
        }
    }

    private void onAddToCartClick(MyViewHolder holder, SimplesItem currentItem, int position, View v) {
        addToCart(holder, currentItem, position);
    }

    private void onMinusClick(MyViewHolder holder, SimplesItem currentItem, int position, View v) {
        removeFromCart(holder, currentItem, position);
    }

    private void onItemClick(int position, MyViewHolder holder, View v) {
        productDetailView.showSimpleItem(variants.get(position));
        setSelectedPosition(holder, position);
    }

    private void addToCart(MyViewHolder holder, SimplesItem currentItem, int position) {
        // This does nothing when isNetworkAvailable() is false. No message is shown in that case.
        if (isNetworkAvailable()) {
            // Example: with 3 available and quantity 2, 3 > 2 passes and the quantity becomes 3.
            // At quantity 3 the check fails and the toast is shown instead.
            boolean isAvailableQuantity = isQuantityAvailable(currentItem.getAvailableQuantity(), holder.quantity);
            if (isAvailableQuantity) {
                // Incremented before updateQuantity so that the cart receives the new value.
                holder.quantity++;
                showQuantityControls(holder.llCartQuantity, holder.btnAddToCart);
                updateQuantity(holder.quantity, currentItem.getSku(), holder.tvQuantity, currentItem.getStoreCode());
                productDetailView.showSimpleItem(variants.get(position));
                trackAddToCart(currentItem, position);
                updatePlusButton(holder, currentItem, position);
            } else {
                AppUtils.showToast(context, context.getString(R.string.quantity_not_available));
            }
        }
    }

    private void removeFromCart(MyViewHolder holder, SimplesItem currentItem, int position) {
        if (isNetworkAvailable()) {
            holder.quantity--;
            updateQuantity(holder.quantity, currentItem.getSku(), holder.tvQuantity, currentItem.getStoreCode());
            trackRemoveFromCart(currentItem, position);
            // Re-evaluated after the decrement, so a variant that had reached its stock limit
            // becomes addable again. When the count reaches zero the row switches back to the add
            // button.
            updatePlusButton(holder, currentItem, position);
            if (!hasQuantity(holder.quantity)) {
                showAddButton(holder.llCartQuantity, holder.btnAddToCart);
            }
        }
    }

    private boolean hasQuantity(int quantity) {return quantity > 0;}

    /**
     * True while one more unit fits: with 5 available, quantity 4 gives true and quantity 5 gives
     * false.
     */
    private boolean isQuantityAvailable(int availableQuantity, int quantity) {return availableQuantity > quantity;}

    /**
     * Reattaches the plus listener every time, so the icon state and the handler always match the
     * latest quantity.
     */
    private void updatePlusButton(MyViewHolder holder, SimplesItem currentItem, int position) {
        if (isQuantityAvailable(currentItem.getAvailableQuantity(), holder.quantity)) {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add));
            holder.ivCartPlus.setOnClickListener(v -> onPlusClick(holder, currentItem, position, v));
        } else {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add_disabled));
            // A no-op listener replaces the active one, so taps on the disabled icon do nothing.
            holder.ivCartPlus.setOnClickListener(ProductVariantAdapter::ignoreClick);
        }
    }

    private static void ignoreClick(View v) {
    }

    /**
     * This handler has no stock check of its own. It is attached only while updatePlusButton found
     * stock, and each click reruns updatePlusButton, which disables the button once the limit is
     * reached.
     */
    private void onPlusClick(MyViewHolder holder, SimplesItem currentItem, int position, View v) {
        if (isNetworkAvailable()) {
            holder.quantity++;
            updateQuantity(holder.quantity, currentItem.getSku(), holder.tvQuantity, currentItem.getStoreCode());
            trackAddToCart(currentItem, position);
            updatePlusButton(holder, currentItem, position);
        }
    }

    private boolean isNetworkAvailable() {return AppUtils.isNetworkAvailable(context);}

    /**
     * Sends nothing unless both analyticsTracker and productDetailsParams are non-null. The screen
     * name is fixed, and the search fields come from productDetailsParams.
     */
    private void trackEvent(String event, String productName, String packSize, String regularPrice, String discountPrice, int index) {
        if (analyticsTracker != null && productDetailsParams != null) {
            analyticsTracker.trackProductView(event,
                    productName,
                    packSize,
                    regularPrice,
                    discountPrice,
                    "product_detail_page",
                    String.valueOf(index),
                    productDetailsParams.searchTerm,
                    String.valueOf(productDetailsParams.searchType),
                    String.valueOf(productDetailsParams.filtered));
        }
    }

    private void trackAddToCart(SimplesItem currentItem, int position) {
        // The index is one-based: the row at position 0 is reported as "1".
        trackEvent("add_to_cart", productName, currentItem.getPackSize(), currentItem.getPrice(), currentItem.getNearestPrice(), position + 1);
    }

    private void trackRemoveFromCart(SimplesItem currentItem, int position) {
        trackEvent("remove_from_cart", productName, currentItem.getPackSize(), currentItem.getPrice(), currentItem.getNearestPrice(), position + 1);
    }

    /**
     * notifyDataSetChanged rebinds the rows, so bindItem clears the old highlight. The tapped
     * holder's background is also set here directly, so it shows the highlight at once.
     */
    private void setSelectedPosition(MyViewHolder
                                             holder, int position) {
        selectedPosition =  position;
        notifyDataSetChanged();
        holder.productVariantImage.setBackgroundDrawable(
                context.getResources().getDrawable(R.drawable.background_image_delivery_slot_selected));

    }

    private void showQuantityControls(LinearLayout llCartQuantity, AppCompatTextView btnAddToCart) {
        llCartQuantity.setVisibility(View.VISIBLE);
        btnAddToCart.setVisibility(View.GONE);
    }

    private void showAddButton(LinearLayout llCartQuantity, AppCompatTextView btnAddToCart) {
        llCartQuantity.setVisibility(View.GONE);
        btnAddToCart.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the new count, then writes it to CartRepository for this SKU and store; the fourth
     * argument is passed as null.
     */
    private void updateQuantity(int quantity, String sku, AppCompatTextView tvQuantity, String storeCode) {
        tvQuantity.setText(String.valueOf(quantity));
        cartManager.updateItemQuantity(sku, quantity, storeCode, null);
    }


    private String formatPrice(String price) {
        return context.getString(R.string.rupee_symbol) + price;
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }


    /**
     * Besides creating the holder, this stores the inflater that showPromotions needs for chips.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.product_variant_list_item, parent, false);
        return new MyViewHolder(rootView);
    }

    public void setProductDetailsParams(ProductDetailsParams params) {
        this.productDetailsParams = params;
    }
}
