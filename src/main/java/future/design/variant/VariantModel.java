/*
 * Epoxy row for one product variant. bindHolder fills the price, pack size, cart count, first
 * image and offer texts from a Simple, and wires the click handlers. The count shown in tvQuantity
 * is the working state. The add, increment and remove handlers read it, update it and report the
 * new count through VariantListener.onAddToCart. Adding is refused through onQuantityExceeded once
 * the count reaches the available quantity. A rebind resets the count from the variant's cart
 * quantity, and subclasses such as VariantRowModel supply the layout and holder.
 */
package future.design.variant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;

import future.design.BaseHolder;
import future.design.R;
import future.design.template.t6.product.Simple;

import java.util.List;

public abstract class VariantModel extends EpoxyModelWithHolder {

    /**
     * Set once by the constructor, this product data is read on every bind and every click.
     */
    private final Simple variant;
    private final String imageBaseUrl;
    private final VariantListener listener;

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((Holder) holder);
    }


    /**
     * onAddToCart always receives the new absolute count for the SKU, not a change. Remove also
     * reports through it, including a count of 0.
     */
    public interface VariantListener {
        void onAddToCart(String sku, int qty, String storeCode);

        void onShowOffers(List<String> offers);

        void onQuantityExceeded();
    }

    public VariantModel(Simple variant, String imageBaseUrl, VariantListener listener) {
        super();

        this.variant = variant;
        this.imageBaseUrl = imageBaseUrl;
        this.listener = listener;
    }

    /**
     * This also overwrites any count a click left on screen, because tvQuantity is reset from
     * getCartQuantity.
     */
    public void bindHolder(VariantModel.Holder holder) {
        super.bind(holder);
        holder.tvPackSize.setText(variant.getPackSize());
        holder.tvQuantity.setText(String.valueOf(variant.getCartQuantity()));
        // The price text is the product_price string resource formatted with the special price.
        holder.tvPrice.setText(String.format(holder.tvPrice.getContext().getString(R.string.product_price), variant.getSpecialPrice()));
        if (variant.getCartQuantity() > 0) {
            holder.llCartQuantity.setVisibility(View.VISIBLE);
            holder.btnAddToCart.setVisibility(View.GONE);
        } else {
            holder.btnAddToCart.setVisibility(View.VISIBLE);
            holder.llCartQuantity.setVisibility(View.GONE);
        }

        if (variant.getMobileImages() != null && !variant.getMobileImages().isEmpty()) {
            // Only the first image is loaded. For example, base "img" and image "a.png" give
            // "img/a.png". With no images, any earlier load into the view is cleared.
            Glide.with(holder.ivProductImage).load(imageBaseUrl+"/"+variant.getMobileImages().get(0)).into(holder.ivProductImage);
        } else {
            Glide.with(holder.ivProductImage).clear(holder.ivProductImage);
        }

        // The listeners are replaced on each bind, so they capture the holder that is currently
        // showing this model.
        holder.btnAddToCart.setOnClickListener(view -> onAddToCartClick(holder, view));
        holder.tvAddProduct.setOnClickListener(view -> onAddProductClick(holder, view));
        holder.tvRemoveProduct.setOnClickListener(view -> onRemoveProductClick(holder, view));
        bindOffers(holder.offerText, holder.moreOfferText);
    }

    /**
     * Example with an available quantity of 5: "2" on screen becomes "3" and 3 is reported. At "5"
     * the view is left as it is and onQuantityExceeded fires.
     */
    private void onAddToCartClick(Holder holder, View view) {

        if (parseQuantity(holder.tvQuantity) < variant.getAvailableQuantity()) {
            showIncrementedQuantity(holder.llCartQuantity, holder.tvQuantity, holder.btnAddToCart, parseQuantity(holder.tvQuantity));
            // Parsing again after the display update is what makes the reported count the
            // incremented one.
            listener.onAddToCart(variant.getSku(), parseQuantity(holder.tvQuantity), variant.getStoreCode());
        } else {
            listener.onQuantityExceeded();
        }
    }

    /**
     * Follows the same path as the add-to-cart button.
     */
    private void onAddProductClick(Holder holder, View view) {
        if (parseQuantity(holder.tvQuantity) < variant.getAvailableQuantity()) {
            showIncrementedQuantity(holder.llCartQuantity, holder.tvQuantity, holder.btnAddToCart, parseQuantity(holder.tvQuantity));
            listener.onAddToCart(variant.getSku(), parseQuantity(holder.tvQuantity), variant.getStoreCode());
        } else {
            listener.onQuantityExceeded();
        }
    }

    /**
     * Example: "1" becomes "0", the quantity panel gives way to the add button, and onAddToCart
     * reports 0.
     */
    private void onRemoveProductClick(Holder holder, View view) {
        showDecrementedQuantity(holder.llCartQuantity, holder.tvQuantity, holder.btnAddToCart, Integer.valueOf(holder.tvQuantity.getText().toString()));
        listener.onAddToCart(variant.getSku(), parseQuantity(holder.tvQuantity), variant.getStoreCode());
    }

    /**
     * getPromotions() must not be null. Example: with three promotions, the first is shown and the
     * more-offers line is formatted with 2. With one, the more line is hidden. With none, both are
     * hidden.
     */
    private void bindOffers(AppCompatTextView textView, AppCompatTextView moreOffers){
        if (!variant.getPromotions().isEmpty()) {
            textView.setText(variant.getPromotions().get(0));
            textView.setVisibility(View.VISIBLE);
            if (variant.getPromotions().size() > 1) {
                moreOffers.setVisibility(View.VISIBLE);
                moreOffers.setText(String.format(moreOffers.getContext().getString(R.string.more_offers), variant.getPromotions().size() - 1));
            } else {
                moreOffers.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
            moreOffers.setVisibility(View.GONE);
        }

        // These are set even when the views are hidden, and both pass the whole promotion list,
        // not just the shown entry.
        textView.setOnClickListener(this::onOfferClicked);
        moreOffers.setOnClickListener(this::onMoreOffersClicked);
    }

    private void onOfferClicked(View view){
        listener.onShowOffers(variant.getPromotions());
    }

    private void onMoreOffersClicked(View view){
        listener.onShowOffers(variant.getPromotions());
    }

    /**
     * Integer.valueOf throws NumberFormatException unless the text is a plain integer, which
     * bindHolder and the show methods keep true.
     */
    private int parseQuantity(AppCompatTextView tv) {
        return Integer.valueOf(String.valueOf(tv.getText()));
    }

    /**
     * Only the view changes, because quantity is a local copy. Callers therefore re-read
     * tvQuantity to get the new value.
     */
    private void showIncrementedQuantity(LinearLayout linearLayout, AppCompatTextView quantityTV, AppCompatButton addToCart, int quantity) {
        quantity++;
        quantityTV.setText(String.valueOf(quantity));
        linearLayout.setVisibility(View.VISIBLE);
        addToCart.setVisibility(View.GONE);

    }

    private void showDecrementedQuantity(LinearLayout linearLayout, AppCompatTextView quantityTV, AppCompatButton
            addToCart, int quantity) {
        quantity--;
        quantityTV.setText(String.valueOf(quantity));
        // The panel stays visible until the count reaches zero or below.
        if (quantity <= 0) {
            linearLayout.setVisibility(View.GONE);
            addToCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fields are package-private so that VariantModel$Holder_ViewBinding can fill and clear
     * them.
     */
    static class Holder extends BaseHolder {

        @BindView(R.id.btn_add_to_cart)
        AppCompatButton btnAddToCart;
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.ll_cart_quantity)
        LinearLayout llCartQuantity;
        @BindView(R.id.tv_offer_more_text)
        AppCompatTextView moreOfferText;
        @BindView(R.id.tv_offer_text)
        AppCompatTextView offerText;
        @BindView(R.id.tv_add_product)
        AppCompatTextView tvAddProduct;
        @BindView(R.id.tv_pack_size)
        AppCompatTextView tvPackSize;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;
        @BindView(R.id.tv_remove_product)
        AppCompatTextView tvRemoveProduct;
    }


}
