package future.feature.basket.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that always answers false to the library's supportsPredictiveItemAnimations() check.
 */
public class ProductListLayoutManager extends LinearLayoutManager {

    public ProductListLayoutManager(Context context) {
        super(context);
    }

    /**
     * RecyclerView uses this four-argument constructor when the layout manager is declared in XML.
     */
    public ProductListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Always returns false, whatever the inherited supportsPredictiveItemAnimations() would return.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
