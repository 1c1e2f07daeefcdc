// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served here): the zoomable image view
// of the product image pager. Shows its image like a plain ImageView; pinch zoom is not replaced.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
