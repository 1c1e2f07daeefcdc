/*
 * Callback that the zoom image view fires when its close button is tapped.
 */
package future.feature.productdetail.ui;

public interface ZoomCloseListener {
    void onCloseRequested();
}
