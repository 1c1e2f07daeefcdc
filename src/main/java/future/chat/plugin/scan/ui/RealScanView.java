/*
 * Inflates the scan layout and hands out its SurfaceView's holder. It also serves as that holder's
 * callback, relaying each surface event to every registered ScanViewListener. The presenter adds
 * this callback to the holder, so events flow only after that has happened.
 */
package future.chat.plugin.scan.ui;

import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;

public class RealScanView extends ListenerBase<ScanView.ScanViewListener>
    implements SurfaceHolder.Callback, ScanView {

  @BindView(R.id.surfaceView) public SurfaceView surfaceView;

  public RealScanView(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root view is
    // placed.
    setRootView(inflater.inflate(R.layout.chat_fragment_scan, null, false));
  }

  @Override
  public SurfaceHolder getSurfaceHolder() {
    return surfaceView.getHolder();
  }

  /**
   * With no listeners registered, as between a stop and the next start, surface events are
   * dropped.
   */
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    for (ScanView.ScanViewListener scanViewListener : getListeners()) {
      scanViewListener.onSurfaceCreated(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    for (ScanView.ScanViewListener scanViewListener : getListeners()) {
      scanViewListener.onSurfaceChanged(holder, format, width, height);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    for (ScanView.ScanViewListener scanViewListener : getListeners()) {
      scanViewListener.onSurfaceDestroyed(holder);
    }
  }

  @Override
  public SurfaceHolder.Callback getSurfaceCallback() {
    return this;
  }
}
