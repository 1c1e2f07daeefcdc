/*
 * Reads QR codes from the device camera and turns a code of the form id||name into a StoreInfo
 * that is handed to every registered StoreScanListener. initScanner builds a QR-only detector and
 * the camera source, then adds a surface callback that stores the holder and starts the camera
 * once the surface exists. setDetectionListener attaches the processor, which posts the first
 * decoded value to the UI thread. The scanEnabled flag lets one code through at a time, and a
 * camera start failure releases the camera and sends an error message to each listener.
 */
package future.feature.scan.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import future.commons.factory.ListenerBase;
import future.feature.scan.network.model.StoreInfo;

import in.pkd.easyday.futuregroup.R;

import java.io.IOException;

public class RealScanStoreView extends ListenerBase<StoreScanView.StoreScanListener> implements SurfaceHolder.Callback, StoreScanView {
    @BindView(R.id.scannerLayout)
    public LinearLayout qrCodeScannerLayout;
    @BindView(R.id.scannerBar)
    public View scannerBar;

    /**
     * Both stop in surfaceDestroyed and release in stopCamera check for null, so either can run
     * before the camera has been created.
     */
    private CameraSource cameraSource;
    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    /**
     * Written by each surface callback and passed to cameraSource.start, so the camera draws into
     * whichever surface reported last.
     */
    public SurfaceHolder holder;
    private BarcodeDetector barcodeDetector;
    public String storeId;
    /**
     * Starts true, so the first code seen after setup is reported.
     */
    private boolean scanEnabled = true;

    public RealScanStoreView(LayoutInflater inflater, ViewGroup container) {
        setRootView(inflater.inflate(R.layout.fragment_store_scan, container, false));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // cameraSource stays null until createCameraSource has run.
        if (cameraSource != null) cameraSource.stop();
    }

    public void startScanAnimation() {
        // The bar moves from 0 to the dimension resource minus 20 px and back, 2000 ms each way,
        // without stopping; for example, a dimension that resolves to 284 px gives a 264 px
        // travel.
        ObjectAnimator anim = ObjectAnimator.ofFloat(scannerBar, "translationY", 0f, getContext().getResources().getDimension(R.dimen.dp_142dp) - 20f);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(2000);
        anim.start();
    }

    public void initScanner() {
        // Only the QR format is decoded, so other barcode types in view produce no detections.
        barcodeDetector = new BarcodeDetector.Builder(getContext()).setBarcodeFormats(Barcode.QR_CODE).build();
        // surfaceView is bound as optional, so it may be null; holder then keeps whatever value it
        // already had.
        if (surfaceView != null) {
            holder = surfaceView.getHolder();
        }
        // The camera source is built before the callback is added, so surfaceCreated finds it
        // ready to start.
        if (barcodeDetector != null) createCameraSource(barcodeDetector);
        // The camera starts from this callback only when the surface is created; surfaceDestroyed
        // here does nothing with the camera.
        if (holder != null) holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                RealScanStoreView.this.holder = holder;
                RealScanStoreView.this.startCameraIfPermitted();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                RealScanStoreView.this.holder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    public void setDetectionListener() {
        if (barcodeDetector != null) {
            // Detections arrive on the detector's own thread, so the result is posted through
            // scannerBar to reach the UI thread, where handleScanResult changes view visibility.
            barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
                @Override
                public void receiveDetections(Detector.Detections<Barcode> detections) {
                    final SparseArray<Barcode> items = detections.getDetectedItems();
                    // The flag is cleared before posting, so detections from later frames cannot
                    // report a second store. It is set back to true only when the code is not a
                    // store code.
                    if (scanEnabled && items.size() > 0) {
                        scanEnabled = false;
                        scannerBar.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first code in the frame is used; any other codes
                                // detected in the same frame are ignored.
                                handleScanResult(items.valueAt(0).displayValue);
                            }
                        });
                    }
                }

                @Override
                public void release() {
                }
            });
        }
    }

    // The scanned code holds the store id and the store name separated by "||".
    private void handleScanResult(String results) {
        // The separator is escaped because split takes a regex. For example, "S12||Main" gives two
        // parts and is accepted. "S12" gives one part and "a||b||c" gives three, so both are
        // rejected. "S12||" also gives one part, because split drops trailing empty strings.
        String[] dataArray = results.split("\\|\\|");
        if (dataArray.length == 2) {
            storeId = dataArray[0];
            // The scanner layout is shown only after a well-formed store code has been read.
            qrCodeScannerLayout.setVisibility(View.VISIBLE);
            StoreInfo storeInfo = new StoreInfo();
            storeInfo.setStoreId(dataArray[0]);
            storeInfo.setStoreName(dataArray[1]);
            for (StoreScanView.StoreScanListener listener : getListeners()) {
                listener.onStoreScanned(storeInfo);
            }
        } else {
            scanEnabled = true;
        }
    }

    public void createCameraSource(@NonNull BarcodeDetector barcodeDetector) {
        // Frames from this camera are fed to the given detector; a 1920x1080 preview with
        // autofocus is requested.
        cameraSource = new CameraSource.Builder(getContext(), barcodeDetector).setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true).build();
    }

    /**
     * Starts the camera preview if the camera permission is granted.
     */
    @SuppressLint("MissingPermission")
    public void startCameraIfPermitted() {
        // The runtime check applies only on API 23 and above. If permission is denied, the method
        // returns without starting the camera or telling any listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int rc = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
            if (rc != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        try {
            // If createCameraSource has not run, nothing starts and no error is reported.
            if (cameraSource != null) cameraSource.start(holder);
        } catch (IOException exception) {
            timber.log.Timber.d(exception);
            // The camera is released before listeners are told, so each listener receives the
            // string resource message after the camera has been freed.
            stopCamera();
            for (StoreScanView.StoreScanListener listener : getListeners()) {
                listener.onScanError(getString(R.string.camera_start_failed));
            }
        }
    }

    public void stopCamera() {
        // Unlike surfaceDestroyed, which only stops the camera, this releases it.
        if (cameraSource != null) cameraSource.release();
    }
}
