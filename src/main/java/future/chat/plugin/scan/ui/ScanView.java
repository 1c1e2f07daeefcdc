/*
 * Contract between the scan presenter and its view: the view exposes its surface holder and the
 * callback to add to it, and forwards surface events to registered listeners.
 */
package future.chat.plugin.scan.ui;

import android.view.SurfaceHolder;

import future.commons.factory.ListenerRegistry;

public interface ScanView extends ListenerRegistry<ScanView.ScanViewListener> {

  SurfaceHolder getSurfaceHolder();

  SurfaceHolder.Callback getSurfaceCallback();

  interface ScanViewListener {

    void onSurfaceCreated(SurfaceHolder holder);

    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void onSurfaceDestroyed(SurfaceHolder holder);
  }
}
