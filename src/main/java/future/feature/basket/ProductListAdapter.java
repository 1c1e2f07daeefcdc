/*
 * A RecyclerView adapter for a list of suggested products, where each product has one or more
 * variants ("simples"). On bind it picks the variant already in the cart, or else the first one.
 * It then shows the name, image, prices and offers, and either an add button or a quantity
 * stepper. Add, plus and minus clicks change the holder's cartQuantity and pass it through
 * updateCartQuantity, which logs an analytics event and tells BasketController the new quantity.
 * Each click is ignored when there is no network. The stock limit comes from the variant's
 * available quantity, and the list is filled through setProducts.
 */
package future.feature.basket;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.app.res.R;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.basket.ui.DidYouForgetView;
import future.feature.cart.CartRepository;
import future.feature.connectivity.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by setProducts. Adapter positions index straight into it, including the lookup
     * in updateCartQuantity.
     */
    private final List<ProductInfo> products = new ArrayList<>();

    private final Context context;
    private final FragmentManager fragmentManager;
    private final DidYouForgetView.DidYouForgetListener listener;
    private final BasketController basketController;
    private final CartRepository cartRepository;
    private final AnalyticsTracker analyticsTracker;
    private final String imageBaseUrl;

    public ProductListAdapter(Context context,
                              FragmentManager fragmentManager,
                              DidYouForgetView.DidYouForgetListener listener,
                              CartRepository cartRepository, String imageBaseUrl,
                              BasketController basketController,
                              AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.cartRepository = cartRepository;
        this.imageBaseUrl = imageBaseUrl;
        this.basketController = basketController;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_did_you_forget_listing, parent, false);
        return new ViewHolderProductList(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Guards against a bind request for a position past the end of the list.
        if (position >= products.size()) {
            return;
        }

        ViewHolderProductList item = (ViewHolderProductList) viewHolder;
        final ProductInfo productInfo = products.get(position);

        // Items without variants get no binding and their holder is hidden, so nothing of the
        // item it showed last stays visible.
        if (productInfo.getSimples() != null) {
            item.itemView.setVisibility(View.VISIBLE);
            // Throws IndexOutOfBoundsException if the variant list is empty, because indexInCart
            // then returns 0.
            int indexInCart = indexInCart(productInfo.getSimples());
            final SimplesItem simplesItem = productInfo.getSimples().get(indexInCart);

            // Builds "brand name" when both are non-empty, otherwise whichever one is non-empty,
            // otherwise an empty string.
            String text = "";
            if (productInfo.getBrand() != null && !productInfo.getBrand().isEmpty()) {
                if (productInfo.getName() != null && !productInfo.getName().isEmpty()) {
                    text = productInfo.getBrand().concat(" ").concat(productInfo.getName());
                } else {
                    text = productInfo.getBrand();
                }
            } else {
                if (productInfo.getName() != null && !productInfo.getName().isEmpty()) {
                    text = productInfo.getName();
                }
            }
            item.tvProductName.setText(text);

            // Loads imageBaseUrl plus the first mobile image path, or just imageBaseUrl when the
            // variant has no images. The placeholder drawable is shown while loading and on error.
            com.bumptech.glide.Glide.with(context).applyDefaultRequestOptions(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_placeholder_basket
                    ).error(R.drawable.ic_placeholder_basket)
            ).load(imageBaseUrl + getImageUrl(simplesItem)).into(item.productImage);

            // The spinner is set up with the in-cart variant pre-selected before bindItem fills
            // the row for that same variant.
            setupVariantSpinner(position, productInfo, item, simplesItem);

            bindItem(position, item, productInfo, simplesItem);

        } else {
            item.itemView.setVisibility(View.GONE);
        }
    }

    private String getImageUrl(SimplesItem simplesItem) {
        List<String> mobileImages = simplesItem.getMobileImages();
        return !mobileImages.isEmpty() ? mobileImages.get(0) : "";
    }

    /**
     * Pack sizes are collected in variant order. The spinner is shown only when there are two or
     * more; otherwise the plain pack-size text is shown. A selection rebinds the row with the
     * first variant whose pack size matches ignoring case, so duplicate pack sizes always resolve
     * to the first such variant.
     */
    private void setupVariantSpinner(final int position,
                                     final ProductInfo productInfo,
                                     final ViewHolderProductList item,
                                     SimplesItem selectedSimplesItem) {
        if (productInfo.getSimples() != null) {

            final List<String> packSizes = new ArrayList<>();
            for (SimplesItem simplesItem : productInfo.getSimples()) {
                packSizes.add(simplesItem.getPackSize());
            }

            if (packSizes.size() > 1) {
                item.tvPackSize.setVisibility(View.GONE);
                item.variantSpinner.setVisibility(View.VISIBLE);

                item.variantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int spinnerPosition, long id) {

                        // The spinner's first child is the view showing the current selection; it
                        // is recoloured on every selection.
                        TextView textView = (TextView) parent.getChildAt(0);
                        textView.setTextColor(view.getResources().getColor(R.color.spinnerSelectedTextColor));

                        if (productInfo.getSimples() != null) {
                            for (SimplesItem simplesInfo : productInfo.getSimples()) {
                                if (simplesInfo.getPackSize().equalsIgnoreCase(packSizes.get(spinnerPosition))) {
                                    bindItem(position, item, productInfo, simplesInfo);
                                    return;
                                }
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(item.variantSpinner.getContext(),
                        R.layout.list_default_spinner,
                        packSizes);

                spinnerAdapter.setDropDownViewResource(R.layout.cart_list_item_spinner);
                item.variantSpinner.setAdapter(spinnerAdapter);

                // Pre-selects the entry matching the bound variant's pack size, using the same
                // case-insensitive comparison as the listener.
                for (int i = 0; i < packSizes.size(); i++) {
                    if (packSizes.get(i).equalsIgnoreCase(selectedSimplesItem.getPackSize())) {
                        item.variantSpinner.setSelection(i);
                        break;
                    }
                }

            } else {
                item.variantSpinner.setVisibility(View.GONE);
                item.tvPackSize.setVisibility(View.VISIBLE);
            }
        } else {
            item.variantSpinner.setVisibility(View.GONE);
            item.tvPackSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes cartQuantity from the repository for this variant's SKU on every bind, so the
     * holder never keeps a quantity from an item it showed before. When the item is already in the
     * cart and a controller exists, a refresh is requested. Click listeners are replaced on each
     * call so they capture the variant that is currently bound.
     */
    private void bindItem(final int position, final ViewHolderProductList item, final ProductInfo productInfo, final SimplesItem simplesItem) {
        item.cartQuantity = cartRepository.getItemQuantity(simplesItem.getSku());

        if (basketController != null) {
            if (item.cartQuantity > 0) {
                basketController.requestRefresh(true);
            }
        }

        // The original price is set and struck through only when it differs from the nearest price
        // after trimming. The strike-through flag stays on the view, but the next check hides the
        // view when the prices are equal.
        if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
            item.tvOriginalPrice.setText(formatPrice(simplesItem.getPrice()));
            item.tvOriginalPrice.setPaintFlags(item.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
            item.tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            item.tvOriginalPrice.setVisibility(View.GONE);
        }

        // Only the original price gets the rupee prefix from formatPrice; the nearest price is
        // shown as it is.
        item.tvOfferPrice.setText(simplesItem.getNearestPrice());

        item.tvPackSize.setText(simplesItem.getPackSize());

        updateQuantityView(item);

        bindOffers(item.tvOffer, simplesItem.getPromotions());

        item.buttonAdd.setOnClickListener(v -> addToCart(simplesItem, item, position, productInfo, v));

        item.ivCartMinus.setOnClickListener(v -> removeFromCart(item, simplesItem, position, productInfo, v));

        updatePlusButton(productInfo, simplesItem, item, position);
    }

    /**
     * Does nothing when offline. Adding is allowed only while the available quantity exceeds the
     * current quantity. For example, 3 available with 2 in the cart allows one more. When no stock
     * is left, the listener gets an out-of-stock message instead.
     */
    private void addToCart(SimplesItem simplesItem, ViewHolderProductList item, int position, ProductInfo productInfo, View v) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        if (hasStock(simplesItem.getAvailableQuantity(), item.cartQuantity)) {
            item.cartQuantity++;
            showQuantityControls(item.llCartQuantity, item.buttonAdd);
            updateCartQuantity(item.cartQuantity, simplesItem.getSku(), item.tvQuantity, simplesItem, position);
            updatePlusButton(productInfo, simplesItem, item, position);
        } else {
            listener.onFilterSelected(context.getString(R.string.quantity_not_available));
        }
    }

    /**
     * Does nothing when offline or already at zero. When the quantity drops to zero, the add
     * button replaces the stepper.
     */
    private void removeFromCart(ViewHolderProductList item, SimplesItem simplesItem, int position, ProductInfo productInfo, View v) {
        if (!NetworkUtils.isNetworkConnected(context) || !isPositive(item.cartQuantity)) {
            return;
        }

        item.cartQuantity--;
        updateCartQuantity(item.cartQuantity, simplesItem.getSku(), item.tvQuantity, simplesItem, position);
        updatePlusButton(productInfo, simplesItem, item, position);

        if (!isPositive(item.cartQuantity)) {
            showAddButton(item.llCartQuantity, item.buttonAdd);
        }
    }

    /**
     * Uses the same strict comparison as addToCart. With 3 available, a quantity of 2 keeps the
     * plus enabled, and a quantity of 3 shows the disabled icon.
     */
    private void updatePlusButton(ProductInfo productInfo,
                                  SimplesItem simplesItem,
                                  ViewHolderProductList item,
                                  final int position) {
        if (hasStock(simplesItem.getAvailableQuantity(), item.cartQuantity)) {

            item.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add));
            item.ivCartPlus.setOnClickListener(v -> increaseQuantity(item, simplesItem, position, productInfo, v));

        } else {

            item.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_disabled));
            // A no-op listener replaces the active one, so a tap on the disabled plus cannot raise
            // the quantity past the stock.
            item.ivCartPlus.setOnClickListener(ProductListAdapter::ignoreClick);
        }
    }

    /**
     * Does no stock check of its own. It relies on updatePlusButton having swapped in the no-op
     * listener once the stock limit is reached.
     */
    private void increaseQuantity(ViewHolderProductList viewHolder,
                                  SimplesItem simplesItem,
                                  final int position,
                                  ProductInfo productInfo, View v) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        viewHolder.cartQuantity++;
        updateCartQuantity(viewHolder.cartQuantity, simplesItem.getSku(), viewHolder.tvQuantity, simplesItem, position);
        updatePlusButton(productInfo, simplesItem, viewHolder, position);
    }

    private static void ignoreClick(View v) {
    }

    private void updateQuantityView(ViewHolderProductList item) {
        if (item.cartQuantity > 0) {
            showQuantityControls(item.llCartQuantity, item.buttonAdd);
            item.tvQuantity.setText(String.valueOf(item.cartQuantity));
        } else {
            showAddButton(item.llCartQuantity, item.buttonAdd);
        }
    }

    /**
     * Shows the first offer only. A click opens the full list only when there are two or more, and
     * the listener is cleared otherwise so a reused row cannot open a stale dialog. offers must be
     * non-null.
     */
    private void bindOffers(final AppCompatTextView offerView, final List<String> offers) {
        if (!offers.isEmpty()) {
            offerView.setVisibility(View.VISIBLE);
            offerView.setText(offers.get(0));
            if (offers.size() > 1) {
                offerView.setOnClickListener(v -> showOffers(offers, v));
            } else {
                offerView.setOnClickListener(null);
            }
        } else {
            offerView.setVisibility(View.GONE);
        }
    }

    private void showOffers(final List offers, final View v) {
        PromotionsDialogFragment dialogFragment = PromotionsDialogFragment.newInstance(offers);
        dialogFragment.show(fragmentManager, "offersDialog");
    }

    /**
     * Returns the index of the first variant whose SKU is in the cart, or 0 when none is,
     * including for an empty list.
     */
    private int indexInCart(List<SimplesItem> simples) {
        for (int i = 0; i < simples.size(); i++) {
            if (cartRepository.containsItem(simples.get(i).getSku())) {
                return i;
            }
        }
        return 0;
    }

    private void showQuantityControls(LinearLayout llQuantity, AppCompatTextView addButton) {
        llQuantity.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.GONE);
    }

    private void showAddButton(LinearLayout llQuantity, AppCompatTextView addButton) {
        llQuantity.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
    }

    private String formatPrice(String price) {
        return context.getString(R.string.rupee_symbol) + price;
    }

    /**
     * Logs an "add_to_cart" event for every quantity change, decrements included. The product is
     * looked up by the position captured at bind time.
     */
    private void updateCartQuantity(final int cartQuantity,
                                    final String skuId,
                                    final AppCompatTextView tvQuantity,
                                    final SimplesItem simplesItem,
                                    final int position) {

        analyticsTracker.trackSuggestedItem("add_to_cart", String.valueOf(position), simplesItem, products.get(position));

        if (basketController != null) {
            basketController.refreshItem(skuId, cartQuantity);
        }
        tvQuantity.setText(String.valueOf(cartQuantity));
    }

    /**
     * Strictly greater-than, so stock equal to the ordered quantity counts as none left.
     */
    private boolean hasStock(int availableQuantity, int orderedQuantity) {
        return availableQuantity > orderedQuantity;
    }

    private boolean isPositive(int quantity) {
        return quantity > 0;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * With clearOld, the list is replaced; without it, the new products are appended.
     * notifyDataSetChanged runs after each step.
     */
    public void setProducts(List<ProductInfo> products, boolean clearOld) {
        if (clearOld) {
            this.products.clear();
            notifyDataSetChanged();
        }

        this.products.addAll(products);
        notifyDataSetChanged();
    }

    static class ViewHolderProductList extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_plp)
        AppCompatImageView productImage;

        @BindView(R.id.item_product_variant)
        AppCompatTextView tvPackSize;

        @BindView(R.id.item_product_variant_spinner)
        AppCompatSpinner variantSpinner;

        @BindView(R.id.item_product_mrp)
        AppCompatTextView tvOriginalPrice;

        @BindView(R.id.item_product_price)
        AppCompatTextView tvOfferPrice;

        @BindView(R.id.item_product_name)
        AppCompatTextView tvProductName;

        @BindView(R.id.item_offers)
        AppCompatTextView tvOffer;

        @BindView(R.id.btn_add_to_cart)
        AppCompatTextView buttonAdd;

        @BindView(R.id.ll_cart_quantity)
        LinearLayout llCartQuantity;

        @BindView(R.id.iv_cart_minus)
        AppCompatImageView ivCartMinus;

        @BindView(R.id.iv_cart_plus)
        AppCompatImageView ivCartPlus;

        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;

        /**
         * The cart quantity of the variant currently bound to this row. It is reloaded from the
         * repository in bindItem and changed by the add, plus and minus handlers.
         */
        int cartQuantity;

        ViewHolderProductList(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row before the adapter touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
