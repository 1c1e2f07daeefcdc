/*
 * Binds one product row from a Product's brand, name and first Simple, and turns its add, plus and
 * minus controls into cart updates. render fills the views and attaches click handlers that
 * capture the holder and that Simple. The handlers treat tvQuantity's text as the running cart
 * count, change it by one, and send the new count with the SKU and store code to updateCart.
 * Adding stops at the Simple's available quantity and calls onMaxQuantityReached instead. A
 * product with several Simples shows a dropdown whose tap hands the whole product to the listener.
 */
package future.design.template.t6.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;

import future.design.BaseHolder;
import future.design.R;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;
import future.design.template.t6.product.Simple;

/**
 * Epoxy row for one product that shows its first variant (Simple). The add and remove controls
 * send the new quantity to the cart listener.
 */
public abstract class ProductT6EpoxyModel extends EpoxyModelWithHolder {

  private final Product product;
  private final String imageBaseUrl;
  private final TemplateListener cartListener;

  /**
   * Both bind overloads cast to Holder, so any other holder type fails with ClassCastException.
   */
  @Override public void bind(EpoxyHolder holder) {
    render((Holder) holder);
  }

  @Override public void bind(Object holder) {
    render((Holder) holder);
  }

  public ProductT6EpoxyModel(Product product, String imageBaseUrl, TemplateListener cartListener) {
    this.product = product;
    this.imageBaseUrl = imageBaseUrl;
    this.cartListener = cartListener;
  }

  public void render(final Holder holder) {
    super.bind(holder);
    holder.tvBrand.setText(product.getBrand());
    holder.tvName.setText(product.getName());
    // With null or empty Simples, only brand and name are set and click handlers are removed.
    // Price, variant, quantity and image views keep whatever they last showed.
    if (product.getSimples() == null || product.getSimples().isEmpty()) {
      holder.btnAddToCart.setOnClickListener(null);
      holder.tvAddProduct.setOnClickListener(null);
      holder.tvRemoveProduct.setOnClickListener(null);
      holder.variantContainer.setOnClickListener(null);
      return;
    }
    final Simple simple = product.getSimples().get(0);
    holder.tvPrice.setText(simple.getSpecialPrice());
    holder.tvVariant.setText(simple.getPackSize());
    // This text is the count the click handlers later parse back and change.
    holder.tvQuantity.setText(String.valueOf(simple.getCartQuantity()));

    // Everything below sets the price, variant, label, image, quantity controls and click
    // listeners. The image loads only when the first variant has at least one mobile image.
    if (product.getSimples() != null) {
      holder.tvPrice.setText(product.getSimples().get(0).getSpecialPrice());
      holder.tvVariant.setText(product.getSimples().get(0).getPackSize());
      holder.tvPreviouslyBought.setVisibility(product.getPreviouslyBought() == 1 ? View.VISIBLE : View.GONE);
      if (product.getSimples().get(0).getMobileImages() != null
          && !product.getSimples().get(0).getMobileImages().isEmpty()) {
        // The URL joins the base and the first image name with a slash, e.g. base "img" and
        // "a.jpg" give "img/a.jpg".
        Glide.with(holder.ivProduct)
            .load(imageBaseUrl + "/" + simple.getMobileImages().get(0))
            .into(holder.ivProduct);
      }

      // A positive cart quantity shows the plus/minus counter in place of the add button; zero or
      // less shows the button.
      if (simple.getCartQuantity() > 0) {
        holder.llCartQuantity.setVisibility(View.VISIBLE);
        holder.btnAddToCart.setVisibility(View.GONE);
      } else {
        holder.llCartQuantity.setVisibility(View.GONE);
        holder.btnAddToCart.setVisibility(View.VISIBLE);
      }

      // Handlers are replaced on every bind, so a recycled row acts on the Simple it now shows.
      holder.btnAddToCart.setOnClickListener(view -> this.onAddToCartClicked(holder, simple, view));
      holder.tvAddProduct.setOnClickListener(view -> this.onAddProductClicked(holder, simple, view));
      holder.tvRemoveProduct.setOnClickListener(view -> this.onRemoveProductClicked(holder, simple, view));

      // The dropdown and its tap handler appear only when there is more than one Simple to choose
      // from.
      if (product.getSimples().size() > 1) {
        holder.ivDropDown.setVisibility(View.VISIBLE);
        holder.variantContainer.setOnClickListener(view -> this.onVariantContainerClicked(view));
      } else {
        holder.variantContainer.setOnClickListener(null);
        holder.ivDropDown.setVisibility(View.GONE);
      }
    }
  }

  private void onAddToCartClicked(final Holder holder, Simple simple, View view) {
    // The shown count is compared with stock; e.g. "2" with 5 available becomes "3" and updateCart
    // gets 3, while "5" with 5 available changes nothing and reports max reached.
    if (readQuantity(holder.tvQuantity) < simple.getAvailableQuantity()) {
      showCartQuantity(holder.llCartQuantity, holder.tvQuantity, holder.btnAddToCart,
          readQuantity(holder.tvQuantity));
      // readQuantity runs again after showCartQuantity has updated the text, so the listener gets
      // the incremented value.
      cartListener.updateCart(simple.getSku(), readQuantity(holder.tvQuantity),
          simple.getStoreCode());
    } else {
      cartListener.onMaxQuantityReached();
    }
  }

  private void onAddProductClicked(final Holder holder, Simple simple, View view) {
    if (readQuantity(holder.tvQuantity) < simple.getAvailableQuantity()) {
      showCartQuantity(holder.llCartQuantity, holder.tvQuantity, holder.btnAddToCart,
          readQuantity(holder.tvQuantity));
      cartListener.updateCart(simple.getSku(), readQuantity(holder.tvQuantity),
          simple.getStoreCode());
    } else {
      cartListener.onMaxQuantityReached();
    }
  }

  /**
   * Decrements the shown count. For example, "1" becomes "0", the counter hides, the add button
   * shows, and updateCart receives 0.
   */
  private void onRemoveProductClicked(final Holder holder, Simple simple, View view) {
    decrementCartQuantity(holder.llCartQuantity, holder.tvQuantity, holder.btnAddToCart,
        Integer.valueOf(holder.tvQuantity.getText().toString()));
    cartListener.updateCart(simple.getSku(), readQuantity(holder.tvQuantity),
        simple.getStoreCode());
  }

  private void onVariantContainerClicked(View view) {
    cartListener.onProductClicked(product, imageBaseUrl);
  }

  /**
   * Throws NumberFormatException if the text is not a plain integer, e.g. an empty string.
   */
  private int readQuantity(AppCompatTextView quantityView) {
    return Integer.valueOf(String.valueOf(quantityView.getText()));
  }

  /**
   * Shows cartQuantity plus one and switches to the counter, so the add button and the plus
   * control share this step.
   */
  private void showCartQuantity(LinearLayout llCartQuantity, AppCompatTextView tvQuantity,
      AppCompatButton btnAddToCart, int cartQuantity) {
    tvQuantity.setText(String.valueOf(cartQuantity + 1));
    llCartQuantity.setVisibility(View.VISIBLE);
    btnAddToCart.setVisibility(View.GONE);
  }

  private void decrementCartQuantity(LinearLayout llCartQuantity, AppCompatTextView tvQuantity,
      AppCompatButton btnAddToCart, int cartQuantity) {
    cartQuantity--;
    tvQuantity.setText(String.valueOf(cartQuantity));
    if (cartQuantity <= 0) {
      llCartQuantity.setVisibility(View.GONE);
      btnAddToCart.setVisibility(View.VISIBLE);
    }
  }

  static class Holder extends BaseHolder {
    @BindView(R.id.iv_product) AppCompatImageView ivProduct;
    @BindView(R.id.tv_brand) AppCompatTextView tvBrand;
    @BindView(R.id.tv_name) AppCompatTextView tvName;
    @BindView(R.id.tv_price) AppCompatTextView tvPrice;
    @BindView(R.id.tv_variant) AppCompatTextView tvVariant;
    @BindView(R.id.tv_quantity) AppCompatTextView tvQuantity;
    @BindView(R.id.btn_add_to_cart) AppCompatButton btnAddToCart;
    @BindView(R.id.tv_remove_product) AppCompatTextView tvRemoveProduct;
    @BindView(R.id.tv_add_product) AppCompatTextView tvAddProduct;
    @BindView(R.id.ll_cart_quantity) LinearLayout llCartQuantity;
    @BindView(R.id.tv_previously_bought) AppCompatTextView tvPreviouslyBought;
    @BindView(R.id.variant_container) ConstraintLayout variantContainer;
    @BindView(R.id.iv_dropdown) AppCompatImageView ivDropDown;
  }
}
