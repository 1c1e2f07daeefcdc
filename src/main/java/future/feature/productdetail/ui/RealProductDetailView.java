/*
 * Renders one product's detail screen and turns taps into listener callbacks. The constructor
 * inflates the layout, wires the toolbar, binds the given ProductInfo and attaches a widget
 * controller for similar items; showProduct rebinds later with fresh data. Binding fills the image
 * pager from the first variant, lists up to five attributes with a button that reveals the rest,
 * and builds the variant list. Toolbar, image, similar-product and widget taps fan out to every
 * registered ProductDetailListener, while Back goes only to the single NavigationListener.
 */
package future.feature.productdetail.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.ListenerBase;
import future.commons.di.ActivityComponent;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.CartRepository;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;
import future.feature.plp.SourceType;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.adapter.ProductImagePagerAdapter;
import future.feature.productdetail.adapter.ProductVariantAdapter;

import in.pkd.easyday.futuregroup.R;

import java.util.List;
import java.util.Map;

/**
 * Acts as the view and also as the listener for its own image pager and widget controller, so
 * callbacks from those children come back here before being relayed outward.
 */
public class RealProductDetailView extends ListenerBase<ProductDetailView.ProductDetailListener> implements
        ProductDetailView, WidgetsEpoxyController.EpoxyListener, ImageClickListener {

    /**
     * Built once in the constructor; showSimilarItems feeds it data, and it calls back through the
     * EpoxyListener methods near the end of the class.
     */
    private final WidgetsEpoxyController widgetsController;
    /**
     * Dot count and dot views for the current image pager; setupSliderDots rebuilds both each time
     * the pager gets a new adapter, and the page listener reads them.
     */
    private int dotCount;
    private ImageView[] sliderDots;
    /**
     * Kept so the previous page listener can be removed before a new one is added; otherwise every
     * rebind would stack another listener repeating the same dot update.
     */
    private ViewPager.OnPageChangeListener dotsPageListener;
    /**
     * Product currently shown; addAttributeViews reads its attribute list, including later when
     * the More button is tapped.
     */
    private ProductInfo productInfo;
    /**
     * Handed to each variant adapter when it is created; null until setProductDetailsParams is
     * called.
     */
    private ProductDetailsParams productDetailsParams;
    private final CartRepository cartManager;
    private final AnalyticsTracker analyticsTracker;
    private final NavigationListener navigationListener;
    /**
     * Read once from the store config at construction and passed to the widget controller on every
     * showSimilarItems call.
     */
    private final boolean extendedStoreEnabled;
    /**
     * Name of the last bound product, reused as the pager title when showSimpleItem switches to
     * another variant's images.
     */
    private String productTitle = "";


    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.half_bottom_sheet_title)
    LinearLayoutCompat halfBottomSheetTitle;

    @BindView(R.id.pdp_bottom_sheet_title)
    AppCompatTextView productNameTitle;

    @BindView(R.id.product_brand)
    AppCompatTextView productBrand;

    @BindView(R.id.product_name)
    AppCompatTextView productName;

    @BindView(R.id.product_details_items)
    LinearLayoutCompat productAttributes;

    @BindView(R.id.product_info_more)
    View viewMoreAttributes;

    @BindView(R.id.product_details)
    LinearLayoutCompat productAttributesParent;

    @BindView(R.id.homeDeliverySlot)
    AppCompatTextView homeDeliverySlot;

    @BindView(R.id.pickupFromStoreSlot)
    AppCompatTextView pickupFromStoreSlot;

    @BindView(R.id.productVariantListItem)
    RecyclerView productVariantRecyclerView;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.slider_dots)
    LinearLayoutCompat sliderDotsPanel;

    @BindView(R.id.similarOrInterested_rv)
    EpoxyRecyclerView epoxyRecyclerView;

    @BindView(R.id.proceed_to_basket)
    AppCompatButton proceedButton;


    protected RealProductDetailView(LayoutInflater inflater, ProductInfo productInfo, ViewGroup parent,
                                    ActivityComponent activityComponent, NavigationListener navigationListener) {
        // Inflated without attaching to the parent; the parent only supplies layout params.
        setRootView(inflater.inflate(R.layout.product_detail_main, parent, false));
        this.productInfo = productInfo;
        this.navigationListener = navigationListener;
        cartManager = activityComponent.getCartRepository();
        analyticsTracker = activityComponent.createBasketTracker();
        extendedStoreEnabled = activityComponent.getStoreConfig().getEcosystem().getValue();
        // Toolbar setup and product binding both read view fields and productInfo, so they run
        // after the layout is set as root and the field is assigned.
        setupToolbar();
        bindProduct(productInfo);
        // Created after bindProduct; the controller holds no data until showSimilarItems is
        // called.
        widgetsController = new WidgetsEpoxyController(this,
                cartManager, activityComponent.createProductDetailAnalytics());

        // Keep the list scrolled to the top when items are inserted at the start
        widgetsController.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                // Only insertions at the very top trigger the scroll, and items appended further
                // down leave the position alone; the null check covers a list that has no layout
                // manager yet.
                if (positionStart == 0 && epoxyRecyclerView.getLayoutManager() != null) {
                    epoxyRecyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });
        epoxyRecyclerView.setController(widgetsController);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupToolbar() {
        // The menu must be inflated first, because the cart item's action view is looked up from
        // it below.
        toolbar.inflateMenu(R.menu.menu_toolbar_search);
        toolbar.setTitle(productInfo.getName());
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        // The cart item uses a custom action view, so its click is caught on that view rather than
        // by the menu item listener.
        toolbar.getMenu().findItem(R.id.menu_cart).getActionView().setOnClickListener(this::onCartClicked);
        toolbar.setOnMenuItemClickListener(this::onSearchMenuClicked);
    }

    private void onBackClicked(View view) {
        navigationListener.onBackRequested();
    }

    private void onCartClicked(View view) {
        notifyCartRequested();
    }

    /**
     * Returns true for every item, marking each menu click as handled even when it is not the
     * search item.
     */
    private boolean onSearchMenuClicked(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_search) {
            notifySearchRequested();
        }
        return true;
    }

    private void bindProduct(ProductInfo productInfo) {
        this.productInfo = productInfo;
        proceedButton.setOnClickListener(this::onProceedClicked);

        // The pager shows the first variant's images; with a null or empty variant list the pager
        // keeps whatever it showed before.
        if (!CollectionUtils.isEmpty(productInfo.getSimples())) {
            SimplesItem simplesItem = productInfo.getSimples().get(0);
            setupImageSlider(simplesItem, productInfo.getName());
        }

        // Case-insensitive match on the delivery type; a null value or any other type gets the
        // standard icon.
        if (productInfo.getDeliveryType() != null && productInfo.getDeliveryType().equalsIgnoreCase("express")) {
            homeDeliverySlot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_express, 0, 0, 0);
        } else {
            homeDeliverySlot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_standard, 0, 0, 0);
        }

        // A new vertical layout manager is set on every bind, including rebinds from showProduct.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productVariantRecyclerView.setLayoutManager(layoutManager);

        productTitle = productInfo.getName();
        productNameTitle.setText(productInfo.getName());
        productName.setText(productInfo.getName());
        productBrand.setText(productInfo.getBrand());

        // A null or empty attribute list hides the whole details section.
        if (CollectionUtils.isEmpty(productInfo.getAttributes())) {
            productAttributesParent.setVisibility(View.GONE);
        } else {
            productAttributesParent.setVisibility(View.VISIBLE);
            // Cleared first so a rebind does not append rows under the previous product's rows.
            productAttributes.removeAllViews();
            int itemsSize = productInfo.getAttributes().size();
            // Above five attributes, only indices 0 to 4 are shown now, plus a More button for the
            // rest; for example, 8 attributes show rows 0..4 and then rows 5..7 on tap. Five or
            // fewer are all shown, with no button.
            if (itemsSize > 5) {
                addAttributeViews(0, 4);
                viewMoreAttributes.setVisibility(View.VISIBLE);
                viewMoreAttributes.setOnClickListener(view -> onAttributeMoreClicked(itemsSize, view));
            } else if (itemsSize > 0) {
                viewMoreAttributes.setVisibility(View.GONE);
                addAttributeViews(0, itemsSize - 1);
            }
        }
        setupVariants(productInfo);
    }

    private void onProceedClicked(View view) {
        notifyCartRequested();
    }

    /**
     * Hides the button before adding rows, so the remaining rows are added only once; itemsSize is
     * the count captured when the product was bound.
     */
    private void onAttributeMoreClicked(int itemsSize, View view) {
        viewMoreAttributes.setVisibility(View.GONE);
        addAttributeViews(5, itemsSize - 1);
    }

    /**
     * Adds one row per attribute from start to last, both bounds inclusive, reading from the
     * current productInfo.
     */
    private void addAttributeViews(int start, int last) {
        for (int i = start; i <= last; i++) {
            AttributesModel attribute = productInfo.getAttributes().get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pdp_details_item, productAttributes, false);
            TextView detailsTitle = view.findViewById(R.id.details_title);
            TextView detailsSubtitle = view.findViewById(R.id.details_subtitle);
            TextView totalView = view.findViewById(R.id.details_view_more);
            detailsTitle.setText(attribute.name());
            // Attribute values are parsed as HTML, so any markup in them is rendered rather than
            // shown as text.
            detailsSubtitle.setText(Html.fromHtml(attribute.value()));
            // Posted because a text view reports zero lines until it has been laid out; measuring
            // after layout decides whether the expander appears.
            detailsSubtitle.post(() -> updateViewMoreVisibility(detailsSubtitle, totalView));
            totalView.setOnClickListener(_view -> expandAttribute(detailsSubtitle, totalView, _view));
            productAttributes.addView(view);
        }
    }

    private static void updateViewMoreVisibility(TextView detailsSubtitle, TextView totalView) {
        // The expander appears only when the value wraps past three lines.
        if (detailsSubtitle.getLineCount() > 3) {
            totalView.setVisibility(View.VISIBLE);
        } else {
            totalView.setVisibility(View.GONE);
        }
    }

    private static void expandAttribute(TextView detailsSubtitle, TextView totalView, View view) {
        // Lifts any line cap so the full value shows; the expander is then hidden.
        detailsSubtitle.setMaxLines(Integer.MAX_VALUE);
        totalView.setVisibility(View.GONE);
    }

    private void setupVariants(ProductInfo productInfo) {
        // Each bind creates a fresh adapter over the product's variants.
        ProductVariantAdapter adapter =
                new ProductVariantAdapter(getContext(), productInfo.getSimples(),
                        this, cartManager, productInfo.getName(), analyticsTracker);
        // The adapter gets whatever the field holds at this moment; during construction that is
        // still null, so the params reach an adapter only on a showProduct call after
        // setProductDetailsParams.
        adapter.setProductDetailsParams(productDetailsParams);
        productVariantRecyclerView.setAdapter(adapter);
    }

    private void setupImageSlider(SimplesItem simplesItem, String productName) {
        viewPager.setAdapter(new ProductImagePagerAdapter(getContext(), simplesItem.getImages(),
                productName, this));
        // The dots are rebuilt right after because their count comes from this new adapter.
        setupSliderDots();
    }

    private void setupSliderDots() {
        // Old dots are removed so switching variants does not add a second row of dots.
        if (sliderDotsPanel.getChildCount() != 0) {
            sliderDotsPanel.removeAllViews();
        }
        dotCount = viewPager.getAdapter().getCount();
        sliderDots = new ImageView[dotCount];
        // One params object is shared by every dot, and each dot gets 8-pixel margins on the left
        // and right.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < dotCount; i++) {
            sliderDots[i] = createDotView();
            sliderDots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.non_active_dot));
            params.setMargins(8, 0, 8, 0);
            sliderDotsPanel.addView(sliderDots[i], params);
        }
        // With no images no dot exists, so highlighting the first dot is skipped.
        if (dotCount != 0) {
            sliderDots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
        }
        if (dotsPageListener != null) {
            viewPager.removeOnPageChangeListener(dotsPageListener);
        }
        // Resets every dot to inactive and then marks the selected page's dot; it reads the
        // fields, so it always works on the latest dot array.
        dotsPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (sliderDots != null) {
                    for (int i = 0; i < dotCount; i++) {
                        sliderDots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.non_active_dot));
                    }
                    sliderDots[position].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no impl required
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no impl required
            }
        };
        viewPager.addOnPageChangeListener(dotsPageListener);
    }

    private ImageView createDotView() {
        return new ImageView(getContext());
    }

    @Override
    public void showProduct(ProductInfo productInfo) {
        // Rebinds everything from the new product, including the images, attributes and variants.
        bindProduct(productInfo);
    }

    @Override
    public void showPickupSlot(String defaultPickUpSlot) {
        pickupFromStoreSlot.setText(formatPickupTime(defaultPickUpSlot));
    }

    private String formatPickupTime(final String defaultPickUpSlot) {
        // Joins a localized label and the slot text with one space.
        return getString(R.string.pickup_from_store_time) + " " + defaultPickUpSlot;
    }

    private String formatHomeDeliveryTime(final String defaultHomeDeliverySlot) {
        return getString(R.string.home_delivery_time) + " " + defaultHomeDeliverySlot;
    }

    @Override
    public void showHomeDeliverySlot(String defaultHomeDeliverySlot) {
        homeDeliverySlot.setText(formatHomeDeliveryTime(defaultHomeDeliverySlot));
    }

    @Override
    public void showSimpleItem(SimplesItem simplesItem) {
        // Switches the pager to this variant's images while keeping the title of the last bound
        // product.
        setupImageSlider(simplesItem, productTitle);
    }

    @Override
    public void updateCartBadge(int count, SourceType sourceType) {
        // A CHAT source hides both the cart and search items, and any other source shows them.
        if (sourceType.equals(SourceType.CHAT)) {
            toolbar.getMenu().findItem(R.id.menu_cart).setVisible(false);
            toolbar.getMenu().findItem(R.id.menu_search).setVisible(false);
        } else {
            toolbar.getMenu().findItem(R.id.menu_cart).setVisible(true);
            toolbar.getMenu().findItem(R.id.menu_search).setVisible(true);
        }
        AppCompatTextView cartBadge = toolbar.getMenu().findItem(R.id.menu_cart)
                .getActionView().findViewById(R.id.tv_cart_quantity);
        // A count above zero shows the badge with that number and shows the proceed button; zero
        // or a negative count hides both.
        if (count > 0) {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText(String.valueOf(count));
            proceedButton.setVisibility(View.VISIBLE);
        } else {
            cartBadge.setVisibility(View.GONE);
            proceedButton.setVisibility(View.GONE);
        }
    }

    public void setCartIcon(boolean isDarkmode) {
        // Does nothing while the toolbar field is null, which is the case after unbind.
        if (toolbar != null) {
            int cartIcon;
            ImageView cartIconView = toolbar.getMenu().findItem(R.id.menu_cart)
                    .getActionView().findViewById(R.id.iv_cart);
            cartIcon = R.drawable.svg_cart;
            cartIconView.setImageResource(cartIcon);
        }
    }

    @Override
    public void showSimilarItems(Map<String, HomeModel> widgets) {
        // Pushes the config flag first, then the new widget data, to the controller.
        widgetsController.setExtendedStore(extendedStoreEnabled);
        widgetsController.setData(widgets);
    }

    @Override
    public void onImageClicked(List<String> imageUrls, String productName, int position) {
        // Relays a pager image tap, with the URL list and the tapped index, to every listener.
        notifyImageClicked(imageUrls, productName, position);
    }

    private void notifyImageClicked(List<String> imageUrls, String productName, int position) {
        for (ProductDetailListener listener : getListeners()) {
            listener.onImageClicked(imageUrls, productName, position);
        }
    }

    private void notifySearchRequested() {
        for (ProductDetailListener listener : getListeners()) {
            listener.onSearchRequested();
        }
    }

    private void notifyCartRequested() {
        for (ProductDetailListener listener : getListeners()) {
            listener.onCartRequested();
        }
    }

    /**
     * The widget callbacks below are renamed on the way out: a product click becomes
     * onSimilarProductSelected, a cart change becomes onItemAction, a link click becomes
     * onCartAction and view-all becomes onShowMoreClicked.
     */
    @Override
    public void onProductClicked(String title, Product product, int position) {
        for (ProductDetailListener listener : getListeners()) {
            listener.onSimilarProductSelected(title, product, position);
        }
    }

    @Override
    public void onCartItemChanged(String id, String title, String sku, int quantity, String storeCode) {
        for (ProductDetailListener listener : getListeners()) {
            listener.onItemAction(id, title, sku, quantity, storeCode);
        }
    }

    @Override
    public void onLinkClicked(String id, String title, String source) {
        for (ProductDetailListener listener : getListeners()) {
            listener.onCartAction(id, title,source);
        }
    }

    @Override
    public void onViewAllClicked(String id, String title, String source) {
        timber.log.Timber.d("product show more clicked %s", title);
        for (ProductDetailListener listener : getListeners()) {
            listener.onShowMoreClicked(id, title, source);
        }
    }

    /**
     * Affects only variant adapters created after this call, meaning those made by the next bind.
     */
    public void setProductDetailsParams(ProductDetailsParams productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }

    @Override
    public ProductDetailsParams getProductDetailsParams() {
        return productDetailsParams;
    }

    /**
     * Single target for the Back button, separate from the fan-out listeners.
     */
    public interface NavigationListener {
        void onBackRequested();
    }
}
