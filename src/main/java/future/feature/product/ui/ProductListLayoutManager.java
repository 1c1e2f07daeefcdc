package future.feature.product.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * This is a LinearLayoutManager whose supportsPredictiveItemAnimations() override always returns false. Everything else is
 * inherited.
 */
public class ProductListLayoutManager extends LinearLayoutManager {
    public ProductListLayoutManager(Context context) {
        super(context);
    }

    public ProductListLayoutManager(Context context, AttributeSet attrs, int defStyle, int grav) {
        super(context, attrs, defStyle, grav);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
