/*
 * Binds one product tile in a home carousel and keeps its add-to-cart counter in step with the
 * cart. ProductModel holds the product, listener and cart repository assigned on the model, plus a
 * fixed tracking context, and bindHolder pushes all of it into the view holder. Holder fills in
 * prices, offer labels, the image and the delivery badge, and seeds its counter from the cart
 * quantity. On add, minus and plus clicks it updates the counter, sends a tracking event and
 * reports the new quantity through ClickListener, and all three button actions are ignored while
 * the network is unavailable.
 */
package future.feature.home.ui.epoxy;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.ApiConfig;
import future.commons.util.Preconditions;
import future.feature.cart.CartRepository;
import future.feature.cart.network.model.CartItem;
import future.feature.home.HomeActionDispatcher;
import future.feature.home.network.model.epoxy.Product;
import future.feature.productdetail.ProductDetailAnalytics;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.Locale;

/**
 * The public fields must be assigned before bind: clickListener and cartManager are checked, and a
 * null product leaves the tile's content unbound.
 */
public abstract class ProductModel extends EpoxyModelWithHolder {
    public Product product;
    public ClickListener clickListener;
    public CartRepository cartManager;
    public boolean isCarousel;
    private final HomeActionDispatcher actionDispatcher;
    private final ProductDetailAnalytics productDetailAnalytics;
    private final String categoryId;
    /**
     * Position of the tile within its carousel, used both as the click position and as the
     * tracking position string.
     */
    private final int index;
    private final String screenName;
    private final boolean showDeliveryType;

    public ProductModel(HomeActionDispatcher actionDispatcher, ProductDetailAnalytics productDetailAnalytics,
                        String categoryId, int index, String screenName, boolean showDeliveryType) {
        this.actionDispatcher = actionDispatcher;
        this.productDetailAnalytics = productDetailAnalytics;
        this.categoryId = categoryId;
        this.index = index;
        this.screenName = screenName;
        this.showDeliveryType = showDeliveryType;
    }
    /**
     * Both bind overloads cast to Holder and take the same path, so the layout bound to this model
     * must produce a Holder.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        Preconditions.checkNotNull(clickListener);
        Preconditions.checkNotNull(cartManager);
        // Tracking context and screen name are pushed on every bind because Epoxy reuses holders
        // across models; a stale context would credit events to another tile.
        holder.setTrackingContext(actionDispatcher, productDetailAnalytics, categoryId, index);
        holder.setScreenName(screenName);

        if (product != null) {
            // isCarousel picks the tile background: the carousel card drawable when set, the
            // dotted divider otherwise.
            if (isCarousel) {
                holder.rootView.setBackground(holder.rootView.getContext().getResources().getDrawable(R.drawable.home_product_carousel_bg));
            } else {
                holder.rootView.setBackground(holder.rootView.getContext().getResources().getDrawable(R.drawable.vertical_divider_dotted));
            }
            holder.setClickListener(clickListener);
            holder.bindProduct(product, holder.discountPriceView.getContext(), cartManager, showDeliveryType);
        }
    }


    /**
     * Holder carries the per-view state that the click handlers need, since they run later,
     * outside bind.
     */
    static class Holder extends BoundEpoxyHolder {
        @BindView(R.id.root)
        ConstraintLayout rootView;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.product_img)
        ImageView productImgView;
        @BindView(R.id.iv_delivery_type)
        ImageView delivaryType;
        @BindView(R.id.add_btn)
        TextView addBtnView;
        @BindView(R.id.buy_text)
        TextView buyTextView;
        @BindView(R.id.offer_text)
        TextView offerTextView;
        @BindView(R.id.brand)
        TextView brandTextView;
        @BindView(R.id.product_name)
        TextView productNameTextView;
        @BindView(R.id.discount_price)
        TextView discountPriceView;
        @BindView(R.id.original_price)
        TextView originalPriceView;
        @BindView(R.id.net_weight)
        TextView netWeightTextView;
        @BindView(R.id.group)
        Group group;
        @BindView(R.id.iv_packsize_arrow)
        ImageView arrowImgView;
        private HomeActionDispatcher actionDispatcher;
        private ProductDetailAnalytics productDetailAnalytics;
        private String categoryId;
        private int index;
        private ClickListener clickListener;
        private Product product;
        /**
         * Quantity shown in the counter; it is seeded from the cart in bindProduct and changed
         * only by the button handlers.
         */
        private int count;
        private String screenName = "";

        /**
         * Strikes through the original price and starts in the add-button state; bindProduct
         * switches to the counter when the cart already holds the item.
         */
        @Override
        protected void afterBind() {
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            showAddButton();
        }

        /**
         * Reports the bound index rather than the adapter position.
         */
        @OnClick(R.id.root)
        public void onItemClicked() {
            clickListener.onProductClicked(product.sku(), index);
        }

        void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public void setTrackingContext(HomeActionDispatcher actionDispatcher,
                                       ProductDetailAnalytics productDetailAnalytics, String categoryId, int index) {
            this.actionDispatcher = actionDispatcher;
            this.productDetailAnalytics = productDetailAnalytics;
            this.categoryId = categoryId;
            this.index = index;
        }

        void bindProduct(Product product, Context context, CartRepository cartManager, boolean showDeliveryType) {
            this.product = product;

            brandTextView.setText(product.brand());
            productNameTextView.setText(product.name());

            // When the nearest and original prices are equal, the struck-through price is hidden.
            // Otherwise both are shown, each prefixed with the rupee_symbol string: an original of
            // 50 and a nearest of 45 show 50 struck through beside 45.
            if (product.nearestPrice().equals(product.originalPrice())) {
                originalPriceView.setVisibility(View.GONE);
            } else {
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setText(String.format("%s%s", context.getString(R.string.rupee_symbol), product.originalPrice()));
            }

            discountPriceView.setText(String.format("%s%s", context.getString(R.string.rupee_symbol), product.nearestPrice()));
            netWeightTextView.setText(product.packSize());

            loadImage(productImgView, product.imageUrl());

            bindDeliveryType(showDeliveryType);

            arrowImgView.setVisibility(product.packArrowVisibility() ? View.VISIBLE : View.GONE);

            // The first offer string goes into buyTextView. With two or more offers it is narrowed
            // to 10 ems and offerTextView is shown. With exactly one it may take 15 ems, and
            // offerTextView is hidden but keeps its space. A null or empty list hides both the
            // same way.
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
            // The cart is queried by simpleSku, the same key later passed to onQuantityChanged; a
            // positive quantity shows the counter starting from that value.
            int quantity = cartManager.getItemQuantity(product.simpleSku());
            if (quantity > 0) {
                count = quantity;
                showCounter();
            } else {
                showAddButton();
            }
        }

        private void bindDeliveryType(boolean showDeliveryType) {
            delivaryType.setVisibility(showDeliveryType ? View.VISIBLE : View.GONE);

            // Only the shipment type "express" selects the express icon; null or any other value
            // shows the standard icon, even when the badge is hidden.
            if (product.simplesItem().getShipmentType() != null &&
                    product.simplesItem().getShipmentType().equals("express"))
                delivaryType.setImageResource(R.drawable.svg_express);
            else
                delivaryType.setImageResource(R.drawable.svg_standard);

        }

        private void loadImage(ImageView view, String imageUrl) {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_basket)
                    .centerCrop()
                    .error(R.drawable.ic_placeholder_basket);

            // imageUrl is appended to the configured base URL, so it is expected to be a path. The
            // basket placeholder shows while the image loads and on error.
            com.bumptech.glide.Glide.with(view)
                    .load(ApiConfig.getInstance().getBaseUrl() + imageUrl)
                    .apply(options)
                    .into(view);
        }

        /**
         * Add always starts the count at 1, tracks the change and reports the count; with no
         * network the tap does nothing.
         */
        @OnClick(R.id.add_btn)
        public void onAddBtnClicked() {
            if (AppUtils.isNetworkAvailable(rootView.getContext())) {
                count = 1;
                showCounter();
                notifyCartChanged();
                updateQuantity(count);
            }
        }

        @OnClick(R.id.iv_negative)
        public void onNegBtnClicked() {
            if (AppUtils.isNetworkAvailable(rootView.getContext())) {
                // A zero count only restores the add button. Otherwise the count drops by one and
                // is reported, and reaching zero hides the counter, so from 1 the tile goes back
                // to Add and reports quantity 0.
                if (count == 0) {
                    showAddButton();
                } else {
                    count--;
                    if (count == 0) {
                        showAddButton();
                    }
                    notifyCartChanged();
                    updateQuantity(count);
                }
            }
        }

        @OnClick(R.id.iv_postive)
        public void onPosBtnClicked() {
            if (AppUtils.isNetworkAvailable(rootView.getContext())) {
                // The tracking event is sent before the stock check, so a refused tap is still
                // tracked. With availableQuantity 3 and count 3, the tap shows the not-available
                // toast and the count stays 3.
                notifyCartChanged();
                if (count < product.availableQuantity()) {
                    count++;
                    updateQuantity(count);
                } else {
                    showToast(addBtnView.getContext().getString(R.string.quantity_not_available));
                }
            }
        }

        private CartItem toCartItem(Product product) {
            // Builds a cart snapshot of the product for tracking; its quantity comes from the
            // product's own in-cart field, not from the tile's count.
            return CartItem.builder()
                    .name(product.name())
                    .brandName(product.brand())
                    .image(product.imageUrl())
                    .packSize(product.packSize())
                    .quantity(product.skyQuantityInCart())
                    .totalPrice(product.originalPrice())
                    .totalMemberPrice(product.nearestPrice())
                    .bestPrice(product.nearestPrice())
                    .sku(product.sku())
                    .availableInventory(product.availableQuantity())
                    .promotions(product.simplesItem().getPromotions())
                    .deliveryTypeId(2)
                    .bestPrice(product.nearestPrice())
                    .modifiedQuantity(null)
                    .storeCode(product.simplesItem().getStoreCode())
                    .build();
        }

        private void notifyCartChanged() {
            // actionDispatcher takes precedence, and productDetailAnalytics is used only when it is
            // null. With neither set, no event is sent.
            if (actionDispatcher != null) {
                // The dispatcher event carries categoryId, while the analytics event carries
                // screenName instead.
                actionDispatcher.trackCartItem("add_to_cart", toCartItem(product), categoryId, String.valueOf(index));
            } else if (productDetailAnalytics != null) {
                productDetailAnalytics.trackCartItem("add_to_cart", toCartItem(product), String.valueOf(index), screenName);
            }
        }

        private void showToast(String message) {
            Toast.makeText(addBtnView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Updates the visible count and hands the SKU, count and store code to the ClickListener;
         * the carousel's listener forwards them to onCartItemChanged.
         */
        private void updateQuantity(int count) {
            countTv.setText(String.format(Locale.getDefault(), "%d", count));
            clickListener.onQuantityChanged(product.simpleSku(), count, product.simplesItem().getStoreCode());
        }

        private void showAddButton() {
            // group holds the counter controls, and the counter and the add button are shown one
            // at a time.
            group.setVisibility(View.GONE);
            group.requestLayout();
            addBtnView.setVisibility(View.VISIBLE);
        }

        private void showCounter() {
            countTv.setText(String.format(Locale.getDefault(), "%d", count));
            addBtnView.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            group.requestLayout();
        }


    }

    public interface ClickListener {
        /**
         * Implemented per carousel in ProductCarouselCategoryModel, which maps the SKU back to a
         * Product for clicks.
         */
        void onProductClicked(String sku, int position);
        void onQuantityChanged(String sku, int quantity, String storeCode);
    }
}
