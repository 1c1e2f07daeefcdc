/*
 * Shows quick-buy products in a RecyclerView under a single header row and lets the user put each
 * product's matching pack into the cart or change its count. Position 0 is always the header and
 * position p shows items[p - 1], so getItemCount, getItemViewType and onBindViewHolder all depend
 * on that one-row offset. On bind, a row reads the cart quantity for its SKU into the holder's
 * quantity field. The click handlers then change that field, push it to the CartRepository through
 * updateQuantity, redraw the checkbox and stepper with updateCartState, and send an analytics
 * event. Every cart change is skipped when no network is available.
 */
package future.feature.quickbuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.ApiConfig;
import future.commons.listener.DebounceClickListener;
import future.feature.basket.AnalyticsTracker;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.CartRepository;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.quickbuy.ui.RealQuickBuyFragment;
import future.feature.search.SearchType;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class QuickBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final CartRepository cartManager;
    private final boolean showDeliveryType;
    /**
     * The adapter's own list: the constructor and updateItems copy into it, so later changes to a
     * list passed in don't reach the rows until updateItems is called.
     */
    private final List<ProductInfo> items = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private final RealQuickBuyFragment.Navigator callback;
    private final AnalyticsTracker tracker;
    /**
     * Set to NA in the constructor and only passed through to analytics.
     */
    private final SearchType searchType;
    /**
     * Shared Glide options: the placeholder drawable is shown while an image loads and also when
     * the load fails.
     */
    private final RequestOptions requestOptions;


    public QuickBuyAdapter(Context context,
                           FragmentManager fragmentManager,
                           RealQuickBuyFragment.Navigator callback,
                           CartRepository cartManager,
                           AnalyticsTracker tracker,
                           boolean showDeliveryType,
                           List<ProductInfo> items) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        this.tracker = tracker;
        this.cartManager = cartManager;
        this.searchType = SearchType.NA;
        this.showDeliveryType = showDeliveryType;
        this.items.addAll(items);
        requestOptions =
                new RequestOptions()
                        .placeholder(R.drawable.ic_place_holder)
                        .error(R.drawable.ic_place_holder);
    }

    /**
     * Replaces the whole list and rebinds every row, header included, so the header message
     * switches when the list becomes empty or non-empty.
     */
    public void updateItems(List<ProductInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 comes from getItemViewType for position 0, the header.
        if (viewType == 0) {//header
            View contactItemView = inflater.inflate(R.layout.view_header_quick_buy, parent, false);
            return new HeaderViewHolder(contactItemView);
        }
        View contactItemView = inflater.inflate(R.layout.list_quick_buy, parent, false);
        return new ViewHolder(contactItemView);
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            // An empty list still renders the header, since the item count is 1, and shows the
            // no-product message.
            if (items.isEmpty()) {
                headerViewHolder.headerMessage.setText(R.string.quick_buy_noi_product_description);
            } else {
                headerViewHolder.headerMessage.setText(R.string.quick_buy_description2);
            }
            return;
        }
        ViewHolder viewHolder = (ViewHolder)holder;
        // Subtracting one skips the header: adapter position 1 shows items[0].
        ProductInfo productInfo = items.get(position - 1);
        SimplesItem simplesItem = findSimple(productInfo);
        // A row shows a product only when a simple with the product's SKU is found; otherwise it
        // is cleared so a recycled holder keeps nothing from the last row.
        if (simplesItem != null) {
            viewHolder.radioButton.setEnabled(true);
            // The count is read from the cart for this SKU rather than kept from the holder,
            // because holders are reused across rows.
            viewHolder.quantity = cartManager.getItemQuantity(simplesItem.getSku());
            String productName = productInfo.getBrand() + " " + productInfo.getName();
            viewHolder.productName.setText(productName);
            viewHolder.productQuantity.setText(simplesItem.getPackSize());
            viewHolder.productPrice.setText(withRupeeSymbol(simplesItem.getNearestPrice()));
            Glide.with(this.context)
                    .applyDefaultRequestOptions(this.requestOptions)
                    .load(ApiConfig.getInstance().getBaseUrl() + getFirstImage(simplesItem))
                    .into(viewHolder.productImage);
            // The MRP is prefixed and struck through only when the list price differs from the
            // nearest price after trimming, ignoring case. For example, price "120" and nearest
            // "99" show a struck "120" beside the price "99".
            if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
                viewHolder.productMrp.setText(withRupeeSymbol(simplesItem.getPrice()));
                viewHolder.productMrp.setPaintFlags(viewHolder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
                viewHolder.productMrp.setVisibility(View.VISIBLE);
            } else {
                viewHolder.productMrp.setVisibility(View.GONE);
            }
            bindDeliveryType(viewHolder, simplesItem.getShipmentType());
            bindOffers(viewHolder, simplesItem.getPromotions());
            // This must follow the quantity read above so the checkbox and the price or stepper
            // panels match the cart.
            updateCartState(viewHolder);
            // The listeners capture this bind's simple, product and position, and they are
            // replaced on every rebind.
            bindClickListeners(viewHolder, simplesItem, productInfo, position);
        } else {
            viewHolder.quantity = 0;
            viewHolder.productName.setText("");
            viewHolder.productQuantity.setText("");
            viewHolder.productPrice.setText("");
            Glide.with(this.context).clear(viewHolder.productImage);
            viewHolder.productMrp.setVisibility(View.GONE);
            viewHolder.deliveryType.setVisibility(View.GONE);
            viewHolder.productOffer.setVisibility(View.GONE);
            viewHolder.productOfferMore.setVisibility(View.GONE);
            updateCartState(viewHolder);
            // With no simple, the checkbox is disabled and all four listeners are removed, so taps
            // can't act on the product that a recycled holder showed before.
            viewHolder.radioButton.setEnabled(false);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.radioButton.setOnClickListener(null);
            viewHolder.addProduct.setOnClickListener(null);
            viewHolder.removeProduct.setOnClickListener(null);
        }
    }

    /**
     * Position is the adapter position including the header offset and is used only for analytics.
     */
    private void bindClickListeners(ViewHolder viewHolder, SimplesItem simplesItem, ProductInfo productInfo, int position) {
        viewHolder.itemView.setOnClickListener((DebounceClickListener)view -> onItemClick(viewHolder, simplesItem, productInfo, position, view));
        viewHolder.radioButton.setOnClickListener((DebounceClickListener)view -> onRadioChanged(viewHolder, simplesItem, productInfo, position, view));
        viewHolder.addProduct.setOnClickListener((DebounceClickListener)view -> onAddClicked(viewHolder, simplesItem, productInfo, position, view));
        viewHolder.removeProduct.setOnClickListener((DebounceClickListener)view -> onRemoveClicked(viewHolder, simplesItem, productInfo, position, view));
    }

    private void onItemClick(ViewHolder viewHolder, SimplesItem simplesItem, ProductInfo productInfo, int position, View view) {
        // Tapping the row adds only when the box isn't checked: it sets the count to 1 and never
        // increments. A tap while offline does nothing.
        if (AppUtils.isNetworkAvailable(viewHolder.itemView.getContext()) && !viewHolder.radioButton.isChecked()) {
            viewHolder.quantity = 1;
            updateQuantity(viewHolder, simplesItem, viewHolder.quantity);
            updateCartState(viewHolder);
            trackAddToCart(productInfo, simplesItem, position, searchType);
        }
    }

    private void onRadioChanged(ViewHolder viewHolder, SimplesItem simplesItem, ProductInfo productInfo, int position, View view) {
        if (AppUtils.isNetworkAvailable(viewHolder.radioButton.getContext())) {
            // The click has already toggled the checkbox, so its new state decides the action:
            // checked puts 1 in the cart, and unchecked writes 0 and reports a removal.
            if (((CompoundButton)view).isChecked()) {
                viewHolder.quantity = 1;
                updateQuantity(viewHolder, simplesItem, viewHolder.quantity);
                updateCartState(viewHolder);
                trackAddToCart(productInfo, simplesItem, position, searchType);
            } else {
                viewHolder.quantity = 0;
                updateQuantity(viewHolder, simplesItem, viewHolder.quantity);
                updateCartState(viewHolder);
                trackRemoveFromCart(productInfo, simplesItem, position, searchType);
            }
        } else {
            // Offline, the toggle is undone by setting the opposite of the new state; for example,
            // a box just checked goes back to unchecked, and the cart is left unchanged.
            viewHolder.radioButton.setChecked(!((CompoundButton)view).isChecked());
        }
    }

    private void onAddClicked(ViewHolder viewHolder, SimplesItem simplesItem, ProductInfo productInfo, int position, View view) {
        if (AppUtils.isNetworkAvailable(viewHolder.addProduct.getContext())) {
            // Adds one only while the available stock exceeds the current count. With 3 available,
            // counts 0 to 2 step up, and at 3 the quantity_not_available message goes to the
            // navigator's onError.
            if (isGreaterThan(simplesItem.getAvailableQuantity(), viewHolder.quantity)) {
                viewHolder.quantity++;
                updateQuantity(viewHolder, simplesItem, viewHolder.quantity);
                trackAddToCart(productInfo, simplesItem, position, searchType);
            } else {
                callback.onError(context.getString(R.string.quantity_not_available));
            }
        }
    }

    private void onRemoveClicked(ViewHolder viewHolder, SimplesItem simplesItem, ProductInfo productInfo, int position, View view) {
        if (AppUtils.isNetworkAvailable(viewHolder.removeProduct.getContext())) {
            // Stops at zero; going from 1 to 0 makes updateCartState uncheck the box and swap the
            // stepper back for the price panel.
            if (isPositive(viewHolder.quantity)) {
                viewHolder.quantity--;
                updateQuantity(viewHolder, simplesItem, viewHolder.quantity);
                updateCartState(viewHolder);
                trackRemoveFromCart(productInfo, simplesItem, position, searchType);
            }
        }
    }

    /**
     * Returns the simple whose SKU equals the product's simple SKU, ignoring case. With no simples
     * list or no match it returns defaultItem(), which is null, so the row is shown empty.
     */
    private SimplesItem findSimple(ProductInfo productInfo) {
        SimplesItem defaultSimple = (SimplesItem) defaultItem();
        List<SimplesItem> simples = productInfo.getSimples();
        if (simples == null) {
            return defaultSimple;
        }
        for (SimplesItem simplesItem : simples) {
            if (productInfo.getSimpleSku().equalsIgnoreCase(simplesItem.getSku())) {
                return simplesItem;
            }
        }
        return defaultSimple;
    }

    private void bindDeliveryType(ViewHolder holder, String shipmentType) {
        // Visibility comes only from the constructor flag, and the icon is still set while hidden.
        // Only the exact lowercase "express" picks the express icon; null or any other value picks
        // the standard one.
        holder.deliveryType.setVisibility(showDeliveryType ? View.VISIBLE : View.GONE);
        if (shipmentType != null && shipmentType.equals("express")) {
            holder.deliveryType.setImageResource(R.drawable.svg_express);
        } else {
            holder.deliveryType.setImageResource(R.drawable.svg_standard);
        }
    }

    private void updateCartState(ViewHolder holder) {
        // A count above zero means the pack is in the cart: the box is checked and the quantity
        // stepper replaces the price panel. Zero or less shows the price panel with an unchecked
        // box.
        if (holder.quantity > 0) {
            holder.radioButton.setChecked(true);
            holder.productPriceView.setVisibility(View.GONE);
            holder.productCartView.setVisibility(View.VISIBLE);
        } else {
            holder.radioButton.setChecked(false);
            holder.productPriceView.setVisibility(View.VISIBLE);
            holder.productCartView.setVisibility(View.GONE);
        }
        holder.productCount.setText(String.valueOf(holder.quantity));
    }

    private void trackAddToCart(ProductInfo productInfo, SimplesItem simplesItem, int position, SearchType searchType) {
        sendAnalytics("add_to_cart", productInfo.getName(), simplesItem.getPrice(), simplesItem.getNearestPrice(),
                simplesItem.getPackSize(), position, searchType);
    }

    private void trackRemoveFromCart(ProductInfo productInfo, SimplesItem simplesItem, int position, SearchType searchType) {
        sendAnalytics("remove_from_cart", productInfo.getName(), simplesItem.getPrice(), simplesItem.getNearestPrice(),
                simplesItem.getPackSize(), position, searchType);
    }

    /**
     * The tracker receives productSize before price and nearestPrice.
     */
    private void sendAnalytics(String action, String productName, String price, String nearestPrice, String productSize, int index, SearchType searchType) {
        // A null tracker skips the event. The index is the adapter position, so the first product
        // reports "1". The search type is the constructor's NA, and the last argument is always
        // "false".
        AnalyticsTracker tracker = this.tracker;
        if (tracker != null) {
            tracker.trackProductView(action, productName, productSize, price, nearestPrice, "express_cart", String.valueOf(index), "Express Cart", String.valueOf(searchType), String.valueOf(false));
        }
    }


    private void bindOffers(ViewHolder holder, List<String> offers) {
        // Only the first offer is printed. The more link appears only with two or more offers and
        // opens a dialog listing all of them.
        if (!offers.isEmpty()) {
            holder.productOffer.setVisibility(View.VISIBLE);
            holder.productOffer.setText(offers.get(0));
            if (offers.size() > 1) {
                holder.productOfferMore.setOnClickListener(view -> showOffersDialog(offers, view));
                holder.productOfferMore.setVisibility(View.VISIBLE);
            } else {
                holder.productOfferMore.setVisibility(View.GONE);
            }
        } else {
            holder.productOffer.setVisibility(View.GONE);
            holder.productOfferMore.setVisibility(View.GONE);
        }
    }

    private void showOffersDialog(List<String> offers, View view) {
        PromotionsDialogFragment.newInstance(offers).show(fragmentManager, "offersDialog");
    }

    private String getFirstImage(SimplesItem simplesItem) {
        // The first mobile image path, or "" when there are none; then only the base URL is
        // requested, and the error drawable shows if that load fails.
        return !simplesItem.getMobileImages().isEmpty() ? simplesItem.getMobileImages().get(0) : "";
    }

    private void updateQuantity(ViewHolder holder, SimplesItem simplesItem, int quantity) {
        // Writes the count to the cart repository for this SKU and store code, then updates the
        // shown count. A count of 0 is written too, from the uncheck and remove paths.
        cartManager.updateItemQuantity(simplesItem.getSku(), quantity, simplesItem.getStoreCode(), null);
        holder.productCount.setText(String.valueOf(quantity));
    }

    private String withRupeeSymbol(String amount) {
        // Prepends the rupee_symbol string resource to the amount string as given, without any
        // number formatting.
        return this.context.getString(R.string.rupee_symbol) + amount;
    }

    @Override
    public int getItemCount() {
        // The one extra slot is the header at position 0.
        return items.size() + 1;
    }

    // Fallback when no simple matches the product's SKU: there is none.
    private Object defaultItem() {
        return null;
    }

    private boolean isGreaterThan(int available, int quantity) {
        return available > quantity;
    }

    private boolean isPositive(int value) {
        return value > 0;
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Product row holder; quantity mirrors the cart count for the bound SKU, is reset on each bind
     * and is changed by the click handlers.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.quick_product_img)
        AppCompatImageView productImage;
        @BindView(R.id.quick_buy_delivery_type)
        AppCompatImageView deliveryType;
        @BindView(R.id.quick_price_lay)
        RelativeLayout productPriceView;
        @BindView(R.id.quick_add_cart_lay)
        LinearLayout productCartView;
        @BindView(R.id.product_price)
        AppCompatTextView productPrice;
        @BindView(R.id.product_mrp)
        AppCompatTextView productMrp;
        @BindView(R.id.product_quantity)
        AppCompatTextView productQuantity;
        @BindView(R.id.quick_remove_product)
        AppCompatImageButton removeProduct;
        @BindView(R.id.quick_add_product)
        AppCompatImageButton addProduct;
        @BindView(R.id.quick_product_count)
        AppCompatTextView productCount;
        @BindView(R.id.quick_buy_radio_button)
        AppCompatCheckBox radioButton;
        @BindView(R.id.product_name)
        AppCompatTextView productName;
        @BindView(R.id.product_offer)
        AppCompatTextView productOffer;
        @BindView(R.id.product_more)
        AppCompatTextView productOfferMore;
        int quantity;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView through the matching binding class, which
            // fails if the list_quick_buy row lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder; its only view is the message text, which onBindViewHolder sets from
     * whether the list is empty.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_message)
        AppCompatTextView headerMessage;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
