/*
 * Hosts the product detail screen. It reads the product, source and event params from its
 * arguments, builds the view through the composition root, and creates the controller for that
 * view. The controller is created in onCreateView and attached to the lifecycle in onStart, which
 * runs later, so it already exists when it is attached.
 */
package future.feature.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.productdetail.ui.RealProductDetailView;

public class ProductDetailFragment extends BaseFragment implements RealProductDetailView.NavigationListener {

  private ProductDetailController controller;

  @Override
  public void onStart() {
    super.onStart();
    controller.observeLifecycle(getLifecycle());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Arguments must be present. The source is read as a Serializable, and the product and params
    // as Parcelables.
    ProductInfo info = getArguments().getParcelable("product_item");
    SourceType sourceType = (SourceType) getArguments().getSerializable("source");
    ProductDetailsParams params = getArguments().getParcelable("eventParams");
    RealProductDetailView view =
        getCompositionRoot().getViewFactory().newProductDetailView(info, container, getCompositionRoot(), this);
    view.setProductDetailsParams(params);
    // The cart icon follows the logged-in state for as long as this fragment's view is the
    // observing owner.
    getCompositionRoot().getLoggedInState().observe(getViewLifecycleOwner(), isCartIconVisible -> updateCartIcon(view,
        isCartIconVisible));
    controller = getCompositionRoot().newProductDetailController(getContext(), view, sourceType, info);
    return view.getRootView();
  }

  private static void updateCartIcon(RealProductDetailView view, Boolean isCartIconVisible) {
    view.setCartIcon(isCartIconVisible);
  }

  /**
   * A back request from the view is handled as the activity's back press.
   */
  @Override
  public void onBackRequested() {
    requireActivity().onBackPressed();
  }
}
