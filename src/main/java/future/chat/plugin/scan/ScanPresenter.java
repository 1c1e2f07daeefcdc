/*
 * Turns camera frames into barcode strings for a scan screen. attachView stores the view and adds
 * a lifecycle observer. On start, the presenter registers for the view's surface events and builds
 * a detector and a camera source. On stop, it unregisters and releases the camera. When the
 * surface is created, startCamera either starts the preview on the stored holder or asks the
 * permission object to request access, and each barcode the detector begins tracking gets its own
 * BarcodeProcessor, which passes the barcode's display value to the listener. The surfaceHolder
 * and cameraSource fields are shared by the lifecycle callbacks and the surface callbacks.
 */
package future.chat.plugin.scan;

import android.content.Context;
import android.view.SurfaceHolder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import future.chat.plugin.scan.ui.ScanView;

import java.io.IOException;

public class ScanPresenter implements ScanView.ScanViewListener {

  private final LifecycleOwner lifecycle;
  private final Context context;
  private final CameraPermission permission;
  private final BarcodeProcessor.BarcodeListener listener;
  /**
   * Set by initCamera and replaced by each surface created or changed event, so startCamera uses
   * the holder from the latest of these.
   */
  public SurfaceHolder surfaceHolder;
  private ScanView view;
  /**
   * Null before the first start and after each stop, which is why every use checks it first.
   */
  private CameraSource cameraSource;

  public ScanPresenter(LifecycleOwner lifecycle, Context context,
      CameraPermission permission, BarcodeProcessor.BarcodeListener listener) {
    this.lifecycle = lifecycle;
    this.context = context;
    this.permission = permission;
    this.listener = listener;
  }

  public void attachView(ScanView view) {
    this.view = view;
    observeLifecycle();
  }

  /**
   * One callback registers this presenter with the view and builds the camera; the other
   * unregisters it and releases the camera, so surface events reach the presenter only in between.
   */
  private void observeLifecycle() {
    lifecycle.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onStart(LifecycleOwner owner) {
        view.registerListener(ScanPresenter.this);
        initCamera();
      }

      @Override
      public void onStop(LifecycleOwner owner) {
        view.unregisterListener(ScanPresenter.this);
        if (cameraSource != null) {
          cameraSource.release();
          cameraSource = null;
        }
      }

    });
  }

  /**
   * Does nothing when no permission object was given. Without the permission it only requests it,
   * and a later call is needed once access is granted, as ScanFragment makes on a grant. An
   * IOException is logged and the preview stays off.
   */
  public void startCamera() {
    if (permission != null) {
      if (permission.hasCameraPermission()) {
        try {
          if (cameraSource != null) {
            cameraSource.start(surfaceHolder);
          }
        } catch (IOException exception) {
          timber.log.Timber.i(exception, "IOException");
        }
      } else {
        permission.requestCameraPermission();
      }
    }
  }

  /**
   * Must run after attachView because it reads the view's holder. The camera source is built
   * before the view's callback is added to the holder, so a surface-created event finds a camera
   * to start.
   */
  public void initCamera() {
    BarcodeDetector barcodeDetector =
        new BarcodeDetector.Builder(context)
            .build();

    // The multiprocessor asks the factory for a fresh tracker for each barcode the detector starts
    // tracking.
    barcodeDetector.setProcessor(
        new MultiProcessor.Builder<>(new BarcodeProcessorFactory()).build());

    this.surfaceHolder = view.getSurfaceHolder();

    createCameraSource(barcodeDetector);

    surfaceHolder.addCallback(view.getSurfaceCallback());
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  private void createCameraSource(BarcodeDetector barcodeDetector) {
    // The 1920 by 1080 size is a request to the builder; the camera may use a different supported
    // size.
    cameraSource = new CameraSource
        .Builder(context, barcodeDetector)
        .setRequestedPreviewSize(1920, 1080)
        .setAutoFocusEnabled(true)
        .build();
  }

  @Override
  public void onSurfaceCreated(SurfaceHolder holder) {
    this.surfaceHolder = holder;
    startCamera();
  }

  @Override
  public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    this.surfaceHolder = holder;
  }

  /**
   * Stops the preview but keeps the source, so a new surface can start it again; the source is
   * released only in onStop.
   */
  @Override
  public void onSurfaceDestroyed(SurfaceHolder holder) {
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  /**
   * Non-static, so each tracker it creates is given the presenter's listener.
   */
  public class BarcodeProcessorFactory implements MultiProcessor.Factory<Barcode> {

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
      return new BarcodeProcessor(listener);
    }
  }


  public static class BarcodeProcessor extends Tracker<Barcode> {

    private final BarcodeListener listener;

    public BarcodeProcessor(BarcodeListener listener) {
      this.listener = listener;
    }

    /**
     * Called when a barcode starts being tracked, not on every frame, so one code held in view is
     * reported once.
     */
    @Override
    public void onNewItem(int i, Barcode barcode) {
      timber.log.Timber.d("Barcode : %s ", barcode.displayValue);
      if (listener != null) {
        listener.onBarcodeDetected(barcode.displayValue);
      }
    }

    public interface BarcodeListener {

      void onBarcodeDetected(String barcode);
    }
  }

  public interface CameraPermission {

    boolean hasCameraPermission();

    void requestCameraPermission();

  }
}
