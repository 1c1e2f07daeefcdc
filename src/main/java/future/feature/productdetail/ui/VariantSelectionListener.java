package future.feature.productdetail.ui;

import java.util.List;

/**
 * Called by the variant list when the user picks a variant.
 */
public interface VariantSelectionListener {

    void onVariantSelected(List<String> variantColor, String id, int position);
}
