package future.chat.plugin.scan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import future.chat.plugin.common.base.BaseFragment;
import future.chat.plugin.scan.ui.ScanView;

/**
 * Acts as the lifecycle owner, permission handler and barcode listener for its own ScanPresenter.
 */
public class ScanFragment extends BaseFragment implements ScanPresenter.BarcodeProcessor.BarcodeListener,
        ScanPresenter.CameraPermission {

    private ScanPresenter presenter;
    private ScanResultListener listener;

    public ScanFragment() {
    }

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ScanView view = getChatProvider().createViewFactory().createScanView();
        // The view is passed as lifecycle owner, so the presenter ends with its view; this fragment
        // is passed as camera permission and barcode listener.
        presenter = getChatProvider().createScanPresenter(getViewLifecycleOwner(), getContext(), this, this);
        presenter.attachView(view);
        return view.getRootView();
    }

    /**
     * With no listener set, detected barcodes are dropped.
     */
    public void setListener(ScanResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked. An empty array, as when the request is interrupted,
        // asks again; a denial does not.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.startCamera();
        } else if (grantResults.length == 0) {
            requestCameraPermission();
        }
    }

    /**
     * Checks the permission of scan camera
     *
     * @return true if permission is available
     */
    @Override
    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the permission camera
     */
    @Override
    public void requestCameraPermission() {
        // 201 is the request code this request is made with.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 201);
    }

    @Override
    public void onBarcodeDetected(String barcode) {
        if (listener != null) {
            listener.onBarcodeDetected(barcode);
        }
    }

    public interface ScanResultListener {

        void onBarcodeDetected(String ean);
    }
}
