/*
 * Wraps a DidYouForgetItem list, made by create through DidYouForgetValue, and inherits
 * BasketModel's untyped data slot.
 */
package future.feature.cart.network.model;

import java.util.List;

public abstract class DidYouForget extends BasketModel {
  public abstract List<DidYouForgetItem> didYouForgetItems();


  public static DidYouForget create(List<DidYouForgetItem> didYouForgetItems) {
    return new DidYouForgetValue(didYouForgetItems);
  }

}
