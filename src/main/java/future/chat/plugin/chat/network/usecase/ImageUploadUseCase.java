/*
 * Uploads a file as a multipart request for a customer and reports back to listeners. A listener
 * hears success with the stored image path, or failure when the call fails or returns no usable
 * path.
 */
package future.chat.plugin.chat.network.usecase;

import android.text.TextUtils;

import future.chat.plugin.chat.network.ImageUploadApi;
import future.chat.plugin.chat.network.schema.ImageUploadSchema;
import future.commons.factory.BaseInteractor;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadUseCase extends BaseInteractor<ImageUploadUseCase.Listener> {

    private final ImageUploadApi imageUploadApi;

    public ImageUploadUseCase(final ImageUploadApi imageUploadApi) {
        this.imageUploadApi = imageUploadApi;
    }

    public void uploadImage(final String customerId, final File file) {
        // The form part is named "file" and uses the file's own name. Its body is typed
        // multipart/form-data.
        final MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        imageUploadApi.uploadImage(filePart, customerId)
                .enqueue("api/v1/customer/reorder-cart/api/v1/customer/{customerId}/file", new CallbackX() {
            @Override
            public void onResponse(Object response) {
                // The response is cast on the assumption that the call yields an
                // ImageUploadSchema.
                handleSuccess((ImageUploadSchema) response);
            }

            @Override
            public void onFailure(Object error, Throwable e) {
                handleFailure((HttpError) error, e);
            }

            public void handleSuccess(ImageUploadSchema imageUploadModel) {
                // Success needs both response data and a non-empty image path. TextUtils.isEmpty
                // rejects both null and "", so a path of "" is reported as failure.
                if (imageUploadModel.getResponseData() != null &&
                        !TextUtils.isEmpty(imageUploadModel.getResponseData().getImagePath())) {
                    notifySuccess(imageUploadModel);
                } else {
                    notifyFailure();
                }
            }

            public void handleFailure(HttpError error, Throwable e) {
                // The HttpError and its cause are dropped; listeners only learn that the upload
                // failed.
                notifyFailure();
            }
        });

    }

    private void notifySuccess(final ImageUploadSchema imageUploadModel) {
        for (Listener listener : getListeners()) {
            listener.onImageUploadSuccess(imageUploadModel.getResponseData().getImagePath());
        }
    }

    private void notifyFailure() {
        for (Listener listener : getListeners()) {
            listener.onImageUploadFail();
        }
    }

    public static interface Listener {
        void onImageUploadSuccess(final String imagePath);

        void onImageUploadFail();
    }
}
