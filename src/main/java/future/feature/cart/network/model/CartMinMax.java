/*
 * A plain holder for min/max widget flags, member and non-member CartMinMaxItem lists and a
 * renewal pop-up day count, validated through CartRaveValidatorFactory.
 */
package future.feature.cart.network.model;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

@com.uber.rave.annotation.Validated(factory = CartRaveValidatorFactory.class) public class CartMinMax {

  public boolean showMinMaxWidget;
  public boolean showMinMax;
  public List<CartMinMaxItem> nonMember;
  public List<CartMinMaxItem> member;
  public int renewalPopUpDays;
}
