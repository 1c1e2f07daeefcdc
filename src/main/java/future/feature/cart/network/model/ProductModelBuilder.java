/*
 * Declares the chainable setters used to configure a ProductModel row before it is added to an
 * Epoxy list; each method returns the builder, so calls can be strung together. The id overloads
 * give the row its identity for list diffing. The attribute setters match ProductModel's Epoxy
 * attributes. The on* methods register callbacks that receive the ProductModel_ and its Holder at
 * bind, at unbind and when visibility changes.
 */
package future.feature.cart.network.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.CartRepository;

public interface ProductModelBuilder {

    ProductModelBuilder id(long id);

    ProductModelBuilder id(long id1, long id2);

    ProductModelBuilder id(CharSequence key);

    ProductModelBuilder id(CharSequence key, long id);

    ProductModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ProductModelBuilder id(Number... ids);

    ProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * listener and cartRepository must both be supplied, because ProductModel.bind checks them for
     * null.
     */
    ProductModelBuilder listener(ProductModel.ProductClickListener listener);

    ProductModelBuilder product(Product product);

    ProductModelBuilder cartRepository(CartRepository cartRepository);

    ProductModelBuilder baseUrl(String baseUrl);

    ProductModelBuilder isFirstItem(boolean isFirstItem);

    ProductModelBuilder isEnabled(boolean isEnabled);

    ProductModelBuilder onBind(OnModelBoundListener<ProductModel_, ProductModel.Holder> listener);

    ProductModelBuilder onUnbind(OnModelUnboundListener<ProductModel_, ProductModel.Holder> listener);

    ProductModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductModel_, ProductModel.Holder> listener);

    ProductModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProductModel_, ProductModel.Holder> listener);

    ProductModelBuilder layout(int layoutRes);
}
