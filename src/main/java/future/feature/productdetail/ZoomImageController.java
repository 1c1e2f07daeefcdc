/*
 * Registers this controller as a listener on the zoom dialog view while the bound lifecycle is
 * started, and unregisters it on stop.
 */
package future.feature.productdetail;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.productdetail.ui.RealZoomImageDialogView;

public class ZoomImageController {

  private RealZoomImageDialogView view;

  void setView(RealZoomImageDialogView zoomImageDialogView) {
    this.view = zoomImageDialogView;
  }


  /**
   * setView must run first, since the observer reads view at start; each call adds another
   * observer.
   */
  void bindLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onStart(LifecycleOwner owner) {
        view.registerListener(ZoomImageController.this);
      }

      @Override
      public void onStop(LifecycleOwner owner) {
        view.unregisterListener(ZoomImageController.this);
      }
    });
  }
}
