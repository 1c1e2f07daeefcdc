/*
 * Callback contract the template models report through; the action-button template calls
 * onActionClick with the tapped action.
 */
package future.design.template;

import future.design.conversation.model.Action;
import future.design.template.t6.product.Product;

public interface TemplateListener {
    void onActionClick(Action action);
    void onProductClicked(Product product, String url);
    void updateCart(String sku, int quantity, String storeCode);
    void onMaxQuantityReached();
}
