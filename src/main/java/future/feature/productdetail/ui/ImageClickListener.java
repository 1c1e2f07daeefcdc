package future.feature.productdetail.ui;

import java.util.List;

/**
 * Called by the image pager when the user taps an image.
 */
public interface ImageClickListener {

    void onImageClicked(List<String> imageUrls, String productName, int position);
}
