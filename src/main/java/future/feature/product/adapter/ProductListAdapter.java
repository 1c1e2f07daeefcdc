/*
 * Binds product listing rows to the cart. Each bind picks one variant of the product, reads its
 * cart quantity from CartRepository, and fills in the price, image, delivery badge and offers. It
 * also wires the add, plus and minus taps. A tap runs changeQuantity, which checks the network and
 * stock, writes the new absolute quantity to the cart and redraws the quantity controls. It then
 * reports an analytics event that uses the search context last stored by setProducts. The adapter
 * keeps its own copy of the rows, so changes to the caller's list show only after setProducts runs
 * again.
 */
package future.feature.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.ApiConfig;
import future.feature.basket.AnalyticsTracker;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.CartRepository;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.ui.RealProductListView;
import future.feature.search.SearchType;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per product of the listing page. A row shows the variant already in the cart, else the
 * first one, and adds or removes units of it; a tap on the row opens the product.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    /**
     * The adapter's own copy, refilled by setProducts. Indexes into it are the positions passed to
     * the navigator and to analytics.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    private final Context context;
    private final FragmentManager fragmentManager;
    private final RealProductListView.ProductListNavigator navigator;
    private final CartRepository cartManager;
    private final AnalyticsTracker tracker;
    private final boolean showDeliveryType;
    /**
     * Built once, so every image load shares the same placeholder for both loading and error.
     */
    private final RequestOptions requestOptions;
    /**
     * Sent with each cart event. The default applies until setScreenName replaces it.
     */
    private String screenName = "Product Listing Page";
    private String searchQuery = "";
    private SearchType searchType = SearchType.NA;
    /**
     * searchQuery, searchType and filtersApplied are only passed on to the tracker as strings.
     */
    private boolean filtersApplied;

    public ProductListAdapter(Context context,
                              FragmentManager fragmentManager,
                              RealProductListView.ProductListNavigator navigator,
                              CartRepository cartManager,
                              AnalyticsTracker tracker,
                              Boolean showDeliveryType) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
        this.cartManager = cartManager;
        this.tracker = tracker;
        // Boolean.TRUE.equals turns a null argument into false instead of throwing while unboxing.
        this.showDeliveryType = Boolean.TRUE.equals(showDeliveryType);
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder);
    }

    /**
     * Replaces the rows with the given (cumulative) list. The search state only feeds analytics.
     */
    public void setProducts(List<ProductInfo> products, String sortOrder, String searchQuery,
                            SearchType searchType, boolean filtersApplied) {
        // Clearing before addAll means the list passed in must hold every row to show.
        // notifyDataSetChanged then rebinds all rows, because no diff is computed.
        this.products.clear();
        this.products.addAll(products);
        this.searchQuery = searchQuery;
        this.searchType = searchType;
        this.filtersApplied = filtersApplied;
        notifyDataSetChanged();
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_product_listing, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductInfo productInfo = products.get(position);
        // The lambda captures the position as of this bind, and the navigator receives that value.
        holder.itemView.setOnClickListener(v -> navigator.onProductClicked(productInfo, position));
        holder.productName.setText(productInfo.getBrand() + " " + productInfo.getName());
        // Rows are recycled, so this branch resets every view and listener that an earlier bind
        // may have set. Otherwise an old price, image or tap handler would stay on this row.
        if (productInfo.getSimples() == null || productInfo.getSimples().isEmpty()) {
            holder.quantity = 0;
            holder.packSize.setText("");
            holder.price.setText("");
            holder.mrp.setVisibility(View.GONE);
            // Clearing the Glide request stops an earlier load from landing in this recycled view
            // after the placeholder is set.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.ic_place_holder);
            holder.deliveryType.setVisibility(View.GONE);
            holder.offers.setOnClickListener(null);
            holder.offers.setVisibility(View.GONE);
            holder.quantityText.setText(String.valueOf(holder.quantity));
            holder.quantityView.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);
            holder.addButton.setOnClickListener(null);
            holder.plus.setOnClickListener(null);
            holder.minus.setOnClickListener(null);
            return;
        }
        SimplesItem simplesItem = selectSimple(productInfo.getSimples());
        // Read from the cart on every bind, so the count follows changes made elsewhere once the
        // row is rebound.
        holder.quantity = cartManager.getItemQuantity(simplesItem.getSku());
        holder.packSize.setText(simplesItem.getPackSize());
        holder.price.setText(withRupeeSymbol(simplesItem.getNearestPrice()));
        // The MRP shows, struck through, only when it differs from the nearest price.
        if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
            // Reached with, for example, a price of "120" and a nearest price of "99 ": the
            // trimmed values "120" and "99" differ. Padding or letter case alone, as in "99"
            // against " 99", never shows the MRP.
            holder.mrp.setText(withRupeeSymbol(simplesItem.getPrice()));
            // OR-ing the flag keeps the view's other paint flags.
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mrp.setVisibility(View.VISIBLE);
        } else {
            holder.mrp.setVisibility(View.GONE);
        }
        // With no mobile image, the request is just the base URL with nothing appended.
        Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .load(ApiConfig.getInstance().getBaseUrl()
                        + (simplesItem.getMobileImages().isEmpty() ? "" : simplesItem.getMobileImages().get(0)))
                .into(holder.image);
        holder.deliveryType.setVisibility(showDeliveryType ? View.VISIBLE : View.GONE);
        // Only the exact string "express" picks the express icon. Any other value, null included,
        // gets the standard one.
        holder.deliveryType.setImageResource("express".equals(simplesItem.getShipmentType())
                ? R.drawable.svg_express : R.drawable.svg_standard);
        bindOffers(holder.offers, simplesItem.getPromotions());
        // Runs after quantity is set, so the add button or the quantity controls match the cart.
        updateCartState(holder);
        // Add and plus both add one. Each lambda captures this bind's variant and position.
        holder.addButton.setOnClickListener(v -> changeQuantity(holder, productInfo, simplesItem, position, 1));
        holder.plus.setOnClickListener(v -> changeQuantity(holder, productInfo, simplesItem, position, 1));
        holder.minus.setOnClickListener(v -> changeQuantity(holder, productInfo, simplesItem, position, -1));
    }

    /**
     * The first variant already in the cart, else the first one.
     */
    private SimplesItem selectSimple(List<SimplesItem> simples) {
        // Walks the list in order, so when two variants are in the cart the earlier one wins. The
        // list must be non-empty, and onBindViewHolder checks this before calling.
        for (SimplesItem simplesItem : simples) {
            if (cartManager.containsItem(simplesItem.getSku())) {
                return simplesItem;
            }
        }
        return simples.get(0);
    }

    /**
     * Adding stops at the available stock; removing stops at zero. Offline taps are ignored.
     */
    private void changeQuantity(ViewHolder holder, ProductInfo productInfo, SimplesItem simplesItem,
                                int position, int delta) {
        // Returns before any change and shows nothing, so the count and the cart stay as they
        // were.
        if (!AppUtils.isNetworkAvailable(context)) {
            return;
        }
        // With stock 3 and quantity 3, the toast shows and nothing changes. With quantity 2, the
        // count becomes 3.
        if (delta > 0 && simplesItem.getAvailableQuantity() <= holder.quantity) {
            AppUtils.showToast(context, context.getString(R.string.quantity_not_available));
            return;
        }
        // Keeps the count from going below zero.
        if (delta < 0 && holder.quantity <= 0) {
            return;
        }
        // The holder's count is the only source of the new total, so it changes before the cart
        // write.
        holder.quantity += delta;
        // The cart gets the absolute new quantity, not the delta. A last removal passes 0.
        cartManager.updateItemQuantity(simplesItem.getSku(), holder.quantity, simplesItem.getStoreCode(), null);
        updateCartState(holder);
        // The position is reported one-based, so the first row is sent as "1".
        tracker.trackProductView(delta > 0 ? "add_to_cart" : "remove_from_cart", productInfo.getName(),
                simplesItem.getPackSize(), simplesItem.getPrice(), simplesItem.getNearestPrice(), screenName,
                String.valueOf(position + 1), searchQuery, String.valueOf(searchType), String.valueOf(filtersApplied));
    }

    private void updateCartState(ViewHolder holder) {
        // Above zero, the counter shows and add hides. At zero it is the other way round, so only
        // one of them is visible.
        holder.quantityView.setVisibility(holder.quantity > 0 ? View.VISIBLE : View.GONE);
        holder.addButton.setVisibility(holder.quantity > 0 ? View.GONE : View.VISIBLE);
        holder.quantityText.setText(String.valueOf(holder.quantity));
    }

    /**
     * The first offer shows inline; with more than one, a tap lists them all.
     */
    private void bindOffers(AppCompatTextView offerView, List<String> offers) {
        // Cleared first because the single-offer case sets no listener, so a handler left by a
        // recycled row would otherwise stay.
        offerView.setOnClickListener(null);
        // offers must be non-null. An empty list hides the view.
        if (offers.isEmpty()) {
            offerView.setVisibility(View.GONE);
            return;
        }
        offerView.setVisibility(View.VISIBLE);
        offerView.setText(offers.get(0));
        if (offers.size() > 1) {
            offerView.setOnClickListener(v -> PromotionsDialogFragment.newInstance(offers).show(fragmentManager, "offersDialog"));
        }
    }

    /**
     * The amount is appended as given, unformatted, after the localized rupee symbol.
     */
    private String withRupeeSymbol(String amount) {
        return context.getString(R.string.rupee_symbol) + amount;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks each view up once in its constructor, so every bind reuses the same references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final AppCompatImageView image;
        final AppCompatImageView deliveryType;
        final AppCompatTextView productName;
        final AppCompatTextView packSize;
        final AppCompatTextView price;
        final AppCompatTextView mrp;
        final AppCompatTextView offers;
        final AppCompatTextView addButton;
        final LinearLayout quantityView;
        final AppCompatImageView minus;
        final AppCompatImageView plus;
        final AppCompatTextView quantityText;
        /**
         * Cart quantity of the variant this row shows, read again on every bind.
         */
        int quantity;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_product_plp);
            deliveryType = itemView.findViewById(R.id.item_delivery_type);
            productName = itemView.findViewById(R.id.item_product_name);
            packSize = itemView.findViewById(R.id.item_product_variant);
            price = itemView.findViewById(R.id.item_product_price);
            mrp = itemView.findViewById(R.id.item_product_mrp);
            offers = itemView.findViewById(R.id.item_offers);
            addButton = itemView.findViewById(R.id.btn_add_to_cart);
            quantityView = itemView.findViewById(R.id.ll_cart_quantity);
            minus = itemView.findViewById(R.id.iv_cart_minus);
            plus = itemView.findViewById(R.id.iv_cart_plus);
            quantityText = itemView.findViewById(R.id.tv_quantity);
        }
    }
}
