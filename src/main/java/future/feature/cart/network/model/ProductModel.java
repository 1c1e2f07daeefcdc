/*
 * Builds one product row of an Epoxy list: the model gets a Product, a CartRepository, a click
 * listener and a base image URL as attributes, and bind pushes them into a recycled Holder. The
 * Holder fills text, prices, offer labels, image and delivery icon, and a pack-size spinner lets
 * the user switch between the product's simples. Taps on add, minus and plus change a quantity
 * stored in the Holder, shown in countTv and reported through ProductClickListener, with analytics
 * events. Quantity changes happen only while the network is connected, and the Holder's
 * selectedIndex decides which simple's SKU is reported.
 */
package future.feature.cart.network.model;

import static android.graphics.Paint.STRIKE_THRU_TEXT_FLAG;
import static com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.app.res.R;
import future.commons.util.Preconditions;
import future.design.BaseHolder;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.CartRepository;
import future.feature.connectivity.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ProductModel extends EpoxyModelWithHolder<ProductModel.Holder> {

    /**
     * DoNotHash keeps the listener out of Epoxy's equality check, so a new listener instance alone
     * does not count as a changed model.
     */
    @EpoxyAttribute(DoNotHash)
    public ProductClickListener listener;

    @EpoxyAttribute()
    public Product product;

    @EpoxyAttribute()
    public CartRepository cartRepository;

    @EpoxyAttribute()
    public String baseUrl;

    @EpoxyAttribute()
    public boolean isFirstItem;

    @EpoxyAttribute()
    public boolean isEnabled;

    /**
     * These constructor values are not declared as Epoxy attributes, so they are not part of the
     * model's equality.
     */
    private final boolean isExtendedEnable;

    private final AnalyticsTracker basketAnalyticsHelper;

    /**
     * Row index passed to analytics and to onProductClicked.
     */
    private final int position;

    public ProductModel(boolean isExtendedEnable, AnalyticsTracker basketAnalyticsHelper, int position) {
        this.isExtendedEnable = isExtendedEnable;
        this.basketAnalyticsHelper = basketAnalyticsHelper;
        this.position = position;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // listener and cartRepository must be set before binding; product may be null.
        Preconditions.checkNotNull(listener);
        Preconditions.checkNotNull(cartRepository);

        holder.setAnalytics(basketAnalyticsHelper, position);

        // With a null product the holder keeps whatever it showed before.
        if (product != null) {
            // A variant chosen for another product does not carry over to this one.
            if (holder.product == null || !TextUtils.equals(holder.product.sku(), product.sku())) {
                // -1 means no chosen variant; updateSpinner then falls back to the default
                // simple's pack size.
                holder.selectedIndex = -1;
            }
            holder.setListener(listener);
            // isAdded and quantity are looked up by the default simple's SKU here; a later spinner
            // selection rebinds them for the chosen simple.
            holder.bindProduct(
                    product,
                    holder.discountPriceView.getContext(),
                    cartRepository.containsItem(product.simpleSku()),
                    cartRepository.getItemQuantity(product.simpleSku()),
                    isExtendedEnable,
                    baseUrl);
            // Runs after bindProduct because it overrides the spinner visibility that bindProduct
            // set from packArrowVisibility.
            updateSpinner(product, holder, product.simplesItem(), product.simples());
            // A disabled row hides its details and shrinks to the short height set in
            // applyVisibility.
            if (isEnabled){
                holder.applyVisibility(View.VISIBLE, isExtendedEnable);
            }else{
                holder.applyVisibility(View.GONE, isExtendedEnable);
            }
        }
    }


    /**
     * Shows the spinner only when the product has more than one simple; with null, zero or one
     * simple the net weight text is shown instead. Pack sizes keep the order of product.simples(),
     * so spinner positions index the same list.
     */
    private void updateSpinner(final Product product, final Holder holder, final SimplesItem selectedSimplesItem, final List<SimplesItem> simples) {

        if (product.simples() != null) {
            final List<String> packSizes = new ArrayList<String>();
            for (SimplesItem item : product.simples()) {
                packSizes.add(item.getPackSize());
            }
            if (packSizes.size() > 1) {
                holder.netWeightTextView.setVisibility(View.GONE);
                holder.variantSpinner.setVisibility(View.VISIBLE);
                // Each selection, including the one restored below, rebinds price, image and cart
                // state for the simple at that position.
                holder.variantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        ((TextView) parentView.getChildAt(0)).setTextColor(selectedItemView.getResources().getColor(R.color.spinnerSelectedTextColor));

                        for (final SimplesItem item : product.simples()) {
                            // Finds the first simple whose pack size matches, ignoring case; the
                            // rebinding itself uses the simple at the selected position.
                            if (item.getPackSize().equalsIgnoreCase(packSizes.get(position))) {
                                holder.bindSimplesItem(cartRepository.containsItem(simples.get(position).getSku()), holder, cartRepository.getItemQuantity(simples.get(position).getSku()), simples, position);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });

                // cart_list_default_spinner styles the closed spinner and cart_list_item_spinner
                // each dropdown row.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(holder.variantSpinner.getContext(), R.layout.cart_list_default_spinner, packSizes);
                adapter.setDropDownViewResource(R.layout.cart_list_item_spinner);
                holder.variantSpinner.setAdapter(adapter);

                // Restore the previously chosen variant when the current pack size is offered
                for (int i = 0; i < packSizes.size(); i++) {
                    // selectedIndex is restored only when the default simple's pack size is among
                    // the offered sizes. Without a valid chosen index for this product, the default
                    // simple's pack size is selected.
                    if (packSizes.get(i).equalsIgnoreCase(selectedSimplesItem.getPackSize())) {
                        // Example: sizes [500 g, 1 kg] with a default of 1 kg give i = 1; a fresh
                        // holder (-1) then selects 1, while a holder that chose 0 earlier keeps 0.
                        if (holder.selectedIndex < 0 || holder.selectedIndex >= packSizes.size()) {
                            holder.selectedIndex = i;
                        }
                        holder.variantSpinner.setSelection(holder.selectedIndex);
                        break;
                    }
                }
            } else {
                holder.variantSpinner.setVisibility(View.GONE);
                holder.netWeightTextView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.variantSpinner.setVisibility(View.GONE);
            holder.netWeightTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the bound views plus per-row state (product, quantity, selectedIndex) that lives on
     * the recycled view between binds.
     */
    static class Holder extends BaseHolder {

        @BindView(R.id.buy_text)
        TextView buyTextView;
        @BindView(R.id.offer_text)
        TextView offerTextView;
        @BindView(R.id.product_img)
        ImageView productImgView;
        @BindView(R.id.delivery_type)
        ImageView delivaryType;
        @BindView(R.id.brand)
        TextView brandTextView;
        @BindView(R.id.product_name)
        TextView productNameTextView;
        @BindView(R.id.discount_price)
        TextView discountPriceView;
        @BindView(R.id.original_price)
        TextView originalPriceView;
        @BindView(R.id.net_weight_cart)
        TextView netWeightTextView;
        @BindView(R.id.add_btn_cart)
        TextView addBtnView;
        @BindView(R.id.group_cart)
        Group group;
        @BindView(R.id.count_tv_cart)
        TextView countTv;
        @BindView(R.id.member_star)
        AppCompatImageView memberStarImageView;
        @BindView(R.id.item_product_variant_spinner)
        Spinner variantSpinner;
        @BindView(R.id.root_card_view)
        CardView rootView;
        @BindView(R.id.constraintWeightCart)
        ConstraintLayout constraintWeight;
        @BindView(R.id.cart_product_add)
        ConstraintLayout cartAddLayout;

        /**
         * Count shown in countTv; it is set from the cart on bind and then changed by the buttons
         * without rereading the cart.
         */
        private int quantity;
        private Product product;
        private ProductClickListener listener;
        /**
         * Position in product.simples() of the chosen variant, or -1 when there is none.
         */
        private int selectedIndex;
        private AnalyticsTracker analytics;
        private int position;
        private String baseUrl;

        @Override
        protected void onViewBound() {
            // The strike-through is added once, when the views are bound, and stays on the view
            // across rebinds.
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            showAddButton();
        }

        private void setListener(final ProductClickListener listener) {
            this.listener = listener;
        }

        private void setAnalytics(final AnalyticsTracker basketAnalyticsHelper, final int position) {
            analytics = basketAnalyticsHelper;
            this.position = position;
        }

        void bindProduct(final Product product, final Context context, final boolean isAdded, final int quantity, final boolean isExtendedEnable, final String baseUrl) {
            this.product = product;
            this.baseUrl = baseUrl;
            brandTextView.setText(product.brand());
            productNameTextView.setText(product.name());

            // Equal prices mean no discount, so the struck-through original price is hidden.
            if (product.nearestPrice().equals(product.originalPrice())) {
                originalPriceView.setVisibility(View.GONE);
            } else {
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setText(
                        String.format(
                                "%s%s",
                                context.getString(R.string.rupee_symbol),
                                product.originalPrice()
                        )
                );
            }
            // The discounted price is shown without the rupee symbol, unlike the original price.
            discountPriceView.setText(
                    String.format(
                            "%s",
                            product.nearestPrice()
                    )
            );
            netWeightTextView.setText(product.packSize());
            loadImage(productImgView, product.imageUrl());
            updateDeliveryType(isExtendedEnable);
            // updateSpinner, which runs after this method in bind, can override this visibility.
            variantSpinner.setVisibility(product.packArrowVisibility() ? View.VISIBLE : View.GONE);
            // Example: two offer texts give buyTextView a maximum of 10 ems and show
            // offerTextView; one text gives 15 ems and hides offerTextView while keeping its
            // space.
            if (product.offerText() != null && !product.offerText().isEmpty()) {
                buyTextView.setVisibility(View.VISIBLE);
                buyTextView.setText(product.offerText().get(0));
                if (product.offerText().size() > 1) {
                    buyTextView.setMaxEms(10);
                    offerTextView.setVisibility(View.VISIBLE);
                } else {
                    buyTextView.setMaxEms(15);
                    offerTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                buyTextView.setVisibility(View.INVISIBLE);
                offerTextView.setVisibility(View.INVISIBLE);
            }
            // When the item is not in the cart the stored quantity is left as it was;
            // onAddBtnClicked resets it to 1.
            if (isAdded) {
                this.quantity = quantity;
                showQuantityControls();
            } else {
                showAddButton();
            }
        }

        private void bindSimplesItem(final boolean isAdded, final Holder holder, final int quantity, final List<SimplesItem> simplesItem, final int position) {
            // Storing the index makes later count changes report this simple's SKU.
            holder.selectedIndex = position;
            holder.discountPriceView.setText(
                    String.format(
                            "%s",
                            simplesItem.get(position).getMemberPrice()
                    )
            );
            holder.originalPriceView.setText(
                    String.format(
                            "%s%s",
                            holder.discountPriceView.getContext().getString(R.string.rupee_symbol),
                            simplesItem.get(position).getPrice()
                    )
            );

            // The image switches to the simple's first mobile image only when it has one;
            // otherwise the product image stays.
            if (simplesItem.get(position).getMobileImages() != null && simplesItem.get(position).getMobileImages().size() > 0) {
                loadImage(productImgView, simplesItem.get(position >= simplesItem.size() ? 0 : position).getMobileImages().get(0));
            }

            if (isAdded) {
                this.quantity = quantity;
                showQuantityControls();
            } else {
                showAddButton();
            }
        }

        /**
         * Reads this.product, so bindProduct must have run first.
         */
        private void updateDeliveryType(final boolean isExtendedEnable) {
            delivaryType.setVisibility(isExtendedEnable ? View.VISIBLE : View.GONE);
            // Only the exact lowercase "express" picks the store icon; null or any other shipment
            // type picks the super store icon.
            if(product.simplesItem().getShipmentType() != null && product.simplesItem().getShipmentType().equals("express")) {
                delivaryType.setImageResource(R.drawable.ic_store_new);
            } else {
                delivaryType.setImageResource( R.drawable.ic_super_store);
            }
        }

        /**
         * The URL is baseUrl followed by the relative path; the placeholder shows while loading
         * and also on failure.
         */
        private void loadImage(final ImageView view, final String url) {
            RequestOptions placeholder = new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_basket)
                    .centerCrop()
                    .error(R.drawable.ic_placeholder_basket);
            Glide.with(view)
                    .load(baseUrl + url)
                    .apply(placeholder)
                    .into(view);
        }

        @OnClick(R.id.add_btn_cart)
        public void onAddBtnClicked() {

            // Offline taps do nothing, leaving the display and the cart unchanged.
            if (isConnected(rootView.getContext())) {
                // Adding always starts at 1, whatever the earlier stored count was.
                quantity = 1;
                showQuantityControls();
                trackEvent("add_to_cart");
                notifyCountChanged(quantity);
            }
        }



        @OnClick(R.id.root_card_view)
        public void onItemClicked() {
            listener.onProductClicked(product.sku(), position);
        }

        @OnClick(R.id.iv_negative_cart)
        public void onNegBtnClicked() {
            if (isConnected(rootView.getContext())) {
                // A zero count only restores the add button and reports nothing.
                if (quantity == 0) {
                    showAddButton();
                    return;
                }
                // Example: 1 becomes 0, the add button returns, and 0 is reported through the
                // listener.
                quantity--;
                if (quantity == 0) {
                    showAddButton();
                }
                trackEvent("remove_from_cart");
                notifyCountChanged(quantity);
            }
        }

        private void applyVisibility(final int visibility, final boolean isExtendedEnable) {
            brandTextView.setVisibility(visibility);
            productNameTextView.setVisibility(visibility);
            memberStarImageView.setVisibility(visibility);
            discountPriceView.setVisibility(visibility);
            originalPriceView.setVisibility(visibility);
            constraintWeight.setVisibility(visibility);
            delivaryType.setVisibility(visibility);
            cartAddLayout.setVisibility(visibility);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            if (visibility == View.GONE) {
                // Example: at density 2.0 a disabled row is 222 px tall and an enabled one 358 px.
                layoutParams.height = dpToPx(111);
            } else {
                // applyVisibility has just made delivaryType visible, so updateDeliveryType runs
                // again to hide it when isExtendedEnable is false.
                updateDeliveryType(isExtendedEnable);
                layoutParams.height = dpToPx(179);
            }
            rootView.setLayoutParams(layoutParams);
        }

        private int dpToPx(int dp) {
            float density = rootView.getContext().getResources()
                    .getDisplayMetrics()
                    .density;
            // Rounds to the nearest pixel: 111 dp at density 2.75 is 305.25, giving 305.
            return Math.round((float) dp * density);
        }

        @OnClick(R.id.iv_postive_cart)
        public void onPosBtnClicked() {
            if (isConnected(rootView.getContext())) {
                // The add event is tracked even when the stock limit refuses the increase.
                trackEvent("add_to_cart");
                // The count may not exceed product.availableQuantity(); at the limit a toast is
                // shown and nothing is reported.
                if (quantity < product.availableQuantity()) {
                    quantity++;
                    notifyCountChanged(quantity);
                } else {
                    NetworkUtils.showToast(rootView.getContext(), rootView.getContext().getString(R.string.quantity_not_available));
                }
            }
        }

        private boolean isConnected(final Context context) {
            return NetworkUtils.isNetworkConnected(context);
        }

        private void trackEvent(final String action) {
            // Without a tracker no event is sent.
            if (analytics != null) {
                analytics.trackSuggestedProduct(action, String.valueOf(position), product);
            }
        }

        /**
         * The SKU comes from simples at selectedIndex. When there are no simples or selectedIndex
         * is out of range, the default simple SKU is used. The store code always comes from the
         * default simple.
         */
        private void notifyCountChanged(final int quantity) {
            // Example: three simples with selectedIndex 2 report the SKU of simples[2];
            // selectedIndex -1 reports product.simpleSku().
            countTv.setText(String.format(Locale.getDefault(), "%d", quantity));
            final List<SimplesItem> simples = product.simples();
            final String sku = simples != null && selectedIndex >= 0 && selectedIndex < simples.size()
                    ? simples.get(selectedIndex).getSku() : product.simpleSku();
            listener.onProductCountChanged(sku, quantity, product.simplesItem().getStoreCode());
        }

        private void showAddButton() {
            group.setVisibility(View.GONE);
            // requestLayout after the Group changes so the constraint layout applies the new
            // visibility to the views in the group.
            group.requestLayout();
            addBtnView.setVisibility(View.VISIBLE);
        }

        private void showQuantityControls() {
            countTv.setText(String.format(Locale.getDefault(), "%d", quantity));
            addBtnView.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            group.requestLayout();
        }

    }

    /**
     * Rows report through this: count changes carry the SKU of the selected simple and the default
     * simple's store code, and clicks carry the product SKU and row position.
     */
    public interface ProductClickListener {
        void onProductCountChanged(String simpleSku, int quantity, String storeId);

        void onProductClicked(String sku, int position);
    }
}
