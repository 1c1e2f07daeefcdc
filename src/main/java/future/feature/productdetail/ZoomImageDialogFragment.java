/*
 * Builds the zoom image dialog from arguments packed by newInstance. onCreateView reads back the
 * image URLs, product name and active image index, then asks the composition root's view factory
 * for the zoom view. It wires the composition root's zoom controller to that view and to the
 * fragment lifecycle. A close request from the view dismisses the dialog.
 */
package future.feature.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseDialogFragment;
import future.feature.productdetail.ui.RealZoomImageDialogView;
import future.feature.productdetail.ui.ZoomCloseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZoomImageDialogFragment extends BaseDialogFragment implements ZoomCloseListener {

  private int activeImage;
  private List<String> imageUrls = new ArrayList<>();
  private String productName = "";

  /**
   * The list is cast to Serializable, so it must be a serializable list such as ArrayList; the
   * keys match those read in onCreateView.
   */
  public static ZoomImageDialogFragment newInstance(List<String> images, String name, int activeImage) {
    Bundle args = new Bundle();
    args.putSerializable("images_url", (Serializable) images);
    args.putString("product_name", name);
    args.putInt("active_image", activeImage);
    ZoomImageDialogFragment fragment = new ZoomImageDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Without arguments the defaults stay: an empty URL list, an empty name and index 0.
    if (getArguments() != null) {
      imageUrls = (List<String>) getArguments().getSerializable("images_url");
      productName = getArguments().getString("product_name");
      activeImage = getArguments().getInt("active_image");
    }
    final RealZoomImageDialogView zoomImageDialogView = getCompositionRoot().getViewFactory()
      .createZoomImageDialogView(this, imageUrls, productName, activeImage, container);
    ZoomImageController controller = getCompositionRoot().getZoomImageController();
    // The view is set before the lifecycle is bound, because the controller's start callback uses
    // it.
    controller.setView(zoomImageDialogView);
    controller.bindLifecycle(getLifecycle());
    return zoomImageDialogView.getRootView();
  }

  @Override
  public void onCloseRequested() {
    dismiss();
  }
}
