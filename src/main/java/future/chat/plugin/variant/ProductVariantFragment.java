/*
 * Dialog that shows a product's variants and forwards the user's actions. newInstance stores the
 * product and base url as arguments. onCreateView builds the view from the chat provider's
 * factory, registers this fragment as its listener and renders the product. Choosing offers closes
 * the dialog and opens them through the navigator. Cart and quantity events go to the
 * TemplateListener passed to setListener, so it must be set before those events arrive.
 */
package future.chat.plugin.variant;

import static future.commons.util.Checks.checkNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.common.base.BaseDialogFragment;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;

import java.util.List;

public class ProductVariantFragment extends BaseDialogFragment implements ProductVariantView.Listener {

    private ProductVariantView view;
    private ChatNavigator navigator;
    private TemplateListener listener;

    public static ProductVariantFragment newInstance(Product product, String baseUrl) {

        ProductVariantFragment productVariantFragment = new ProductVariantFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("product_model", product);
        bundle.putString("base_url", baseUrl);

        productVariantFragment.setArguments(bundle);

        return productVariantFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getChatProvider().createViewFactory().createProductVariantView(inflater, container);
        view.registerListener(this);

        // The arguments and the product must both be present. If base_url is absent, getString
        // returns null and null is passed on.
        checkNotNull(getArguments());
        checkNotNull(getArguments().getParcelable("product_model"));
        view.showProduct(getArguments().getParcelable("product_model"), getArguments().getString("base_url"));
        navigator = getChatProvider().createChatNavigator();
        return view.getRootView();
    }

    @Override
    public void onOffersSelected(List<String> offers) {
        dismiss();
        navigator.showOffers(offers);
    }

    @Override
    public void onAddToCart(String sku, int quantity, String storeCode) {
        listener.updateCart(sku, quantity, storeCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the view from calling back into this fragment once its view is gone.
        view.unregisterListener(this);
    }

    @Override
    public void onVariantSelected() {
        listener.onMaxQuantityReached();
    }

    public void setListener(TemplateListener listener){
        this.listener = listener;
    }
}
