/*
 * Shows a product's brand, name and variant list, and serves as the VariantListener for every
 * variant row. showProduct fills the text views and installs a new ProductVariantEpoxyController
 * with this view as its listener. Callbacks from the rows are then passed on to each registered
 * ProductVariantView.Listener.
 */
package future.chat.plugin.variant;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;
import future.design.template.t6.product.Product;
import future.design.variant.VariantModel;

import java.util.List;

public class RealProductVariantView extends ListenerBase<ProductVariantView.Listener> implements ProductVariantView, VariantModel.VariantListener {

  @BindView(R.id.tv_variant_recycler_view) EpoxyRecyclerView variantRecyclerView;
  @BindView(R.id.tv_brand) AppCompatTextView brand;
  @BindView(R.id.tv_name) AppCompatTextView name;

  public RealProductVariantView(LayoutInflater inflater, ViewGroup container) {
    setRootView(inflater.inflate(R.layout.layout_product_variant, container, false));
  }

  @Override
  public void showProduct(Product product, String baseUrl){
    bindProduct(product, baseUrl);
  }

  private void bindProduct(Product product, String baseUrl){
    brand.setText(product.getBrand());
    name.setText(product.getName());

      // A new controller is built on each call and replaces the previous one on the recycler view.
      ProductVariantEpoxyController epoxyController = new ProductVariantEpoxyController(product.getSimples(), baseUrl, this);
      variantRecyclerView.setController(epoxyController);
  }


    /**
     * Offers from a row go to every listener; ProductVariantFragment responds by closing and
     * showing them.
     */
    @Override
    public void onShowOffers(List<String> offers) {
        for (Listener listener : getListeners()) {
            listener.onOffersSelected(offers);
        }
    }

    @Override
    public void onAddToCart(String sku, int quantity, String storeCode) {
        for (Listener listener : getListeners()) {
            listener.onAddToCart(sku, quantity, storeCode);
        }
    }

    /**
     * A row's quantity-exceeded event reaches listeners as onVariantSelected.
     */
    @Override
    public void onQuantityExceeded() {
        for (Listener listener : getListeners()) {
            listener.onVariantSelected();
        }
    }

}
