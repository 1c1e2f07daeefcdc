/*
 * Turns a map of basket sections into the rows of the basket list and passes every tap from those
 * rows to one BasketActionListener. buildModels reads three fixed keys from the map: an optional
 * min/max banner, an optional non-member join slider, and the cart itself. When the cart is
 * missing, only the banner and the slider can appear. The loyalty flag and the two delivery times
 * are fields set from outside and are read only while models are built, so a change shows on the
 * next build. Row models get this controller as their listener, and each callback here calls the
 * matching BasketActionListener method.
 */
package future.feature.basket;

import com.airbnb.epoxy.TypedEpoxyController;

import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartMinMax;
import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.List;
import java.util.Map;

public class BasketEpoxyController extends TypedEpoxyController<Map<String, BasketModel>>
    implements BasketBillModel.ShopMoreListener,
        BasketItemModel.ItemActionListener,
        CouponItemModel.CouponActions {

    /**
     * Receives every user action from the rows, and is also handed directly to the non-member
     * slider.
     */
    private final BasketActionListener listener;
    /**
     * Passed to addIf, so the coupon row exists only when this is true.
     */
    private final Boolean couponEnabled;
    private final String baseUrl;

    /**
     * Read on every build; it picks the member or non-member limits and is passed to the bill row.
     */
    private Boolean isLoyalMember;
    /**
     * Null until setDeliveryTime stores a value; the time is also part of the header's model id.
     */
    private String inStoreTime;
    private String superStoreTime;
    private final AnalyticsTracker basketAnalyticsHelper;

    public BasketEpoxyController(
        final BasketActionListener listener,
        final Boolean couponEnabled,
        final String baseUrl,
    AnalyticsTracker basketAnalyticsHelper) {
      this.listener = listener;
      this.couponEnabled = couponEnabled;
      this.baseUrl = baseUrl;
      this.basketAnalyticsHelper = basketAnalyticsHelper;
    }

    public void setIsLoyalMember(boolean isLoyalMember) {
      this.isLoyalMember = isLoyalMember;
    }

    /**
     * Models are added in on-screen order: banner, slider, the shipment groups, coupon, bill.
     */
    @Override
    protected void buildModels(Map<String, BasketModel> modelMap) {
      // A key that is missing from the map yields null, and that section is skipped.
      final BasketModel nonMemberJoinMeModel = modelMap.get("nonMemberJoinMeView");
      final BasketModel basketModel = modelMap.get("normalItem");
      final BasketModel carMinMaxModel = modelMap.get("cartMinMaxView");

      if (carMinMaxModel != null && carMinMaxModel.getModelData() != null) {

        // The value under cartMinMaxView must be a CartMinMax, or this cast throws
        // ClassCastException.
        CartMinMax model = (CartMinMax) carMinMaxModel.getModelData();

        new CartMinMaxEpoxyModel()
            .cartMinMax(
                this.isLoyalMember
                    ? model.member
                    : model.nonMember)
            .id("car_min_max_")
            .addTo(this);
      }

      final Cart cart = basketModel != null ? (Cart) basketModel.getModelData() : null;

      if (nonMemberJoinMeModel != null) {
        addNonMemberSliderModel(nonMemberJoinMeModel);
      }

      // Without a cart, neither the coupon row nor the bill row is built.
      if (cart == null) {
        return;
      }

      addCartItem(cart);

      new CouponItemEpoxyModel(this)
              .cart(cart)
              .id("coupon_")
              .addIf(couponEnabled, this);

      new BasketBillEpoxyModel(this)
          .setCart(cart)
          .setLoyalMember(isLoyalMember)
          .withStringId("bill_")
          .addTo(this);
    }

    /**
     * Adds the express group, then the standard group, each as a header followed by its items; an
     * empty group adds neither. The header count is the sum of quantities, not the number of
     * lines: lines with quantities 2 and 3 give a count of 5, while the rows are numbered 1 and 2.
     */
    private void addCartItem(final Cart cart) {
      if (!cart.cartShipmentType().express().isEmpty()) {
        int expressItems = 0;
        for (int i = 0; i < cart.cartShipmentType().express().size(); i++) {
          expressItems += cart.cartShipmentType().express().get(i).quantity();
        }
        createTimeHeader(DeliveryType.IN_STORE, inStoreTime, String.valueOf(expressItems));
        // Item positions are 1-based within each shipment group.
        for (int i = 0; i < cart.cartShipmentType().express().size(); i++) {
          final CartItem cartItem = cart.cartShipmentType().express().get(i);
          createListItem(cartItem, String.valueOf(i + 1));
        }
      }

      if (!cart.cartShipmentType().standard().isEmpty()) {
        int standardItems = 0;
        for (int i = 0; i < cart.cartShipmentType().standard().size(); i++) {
          standardItems += cart.cartShipmentType().standard().get(i).quantity();
        }
        // Numbering starts again at 1 for the standard group.
        createTimeHeader(DeliveryType.SUPER_STORE, superStoreTime, String.valueOf(standardItems));
        for (int i = 0; i < cart.cartShipmentType().standard().size(); i++) {
          final CartItem cartItem = cart.cartShipmentType().standard().get(i);
          createListItem(cartItem, String.valueOf(i + 1));
        }
      }
    }

    /**
     * The id joins slot and time, so a new time gives the header a new identity; a null time puts
     * "null" into the id.
     */
    private void createTimeHeader(final DeliveryType slot, final String time, final String count) {
      new BasketTimeSlotEpoxyModel()
          .deliveryType(slot)
          .deliveryTime(time)
          .itemCount(count)
          .id("time_header_" + slot + "_" + time)
          .addTo(this);
    }

    /**
     * The row id is the SKU, so it follows the product and not its position; the position string
     * goes to the row model's constructor together with this controller as listener.
     */
    private void createListItem(final CartItem cartItem, final String position) {
      new BasketItemEpoxyModel(this, position)
          .setCartItem(cartItem)
          .withStringId(cartItem.sku())
          .addTo(this);
    }

    /**
     * The quantity is the row's new total after the tap, not a difference.
     */
    @Override
    public void onAddClicked(final CartItem cartItem, final int quantity, final String key, String storeCode) {
      this.listener.onAddToCart(cartItem, quantity, key, storeCode);
    }

    @Override
    public void onMinusClicked(final CartItem cartItem, final int quantity,  final String key, String storeCode) {
      // The quantity has already been decremented by the row.
      this.listener.onRemoveFromCart(cartItem, quantity, key, storeCode);
    }

    @Override
    public void onDelete(final CartItem cartItem, final String key, String storeCode) {
      this.listener.onDeleteItem(cartItem, key, storeCode);
    }

    @Override
    public void onOffersClick(final List<String> offers) {
      this.listener.onOffersSelected(offers);
    }

    @Override
    public void shopMore() {
      this.listener.onShopMore();
    }

    /**
     * Any slot other than IN_STORE or SUPER_STORE is ignored; the stored time appears only after
     * the next build.
     */
    public void setDeliveryTime(final String deliveryTime, final DeliveryType slotType) {
      if (slotType.equals(DeliveryType.IN_STORE)) {
        this.inStoreTime = deliveryTime;
      } else if (slotType.equals(DeliveryType.SUPER_STORE)) {
        this.superStoreTime = deliveryTime;
      }
    }

    /**
     * The map value must be a NonMemberData; the slider is left out when the value or its
     * container data is null.
     */
    private void addNonMemberSliderModel(final BasketModel basketModel) {
      final NonMemberViewSchema.NonMemberData data =
          (NonMemberViewSchema.NonMemberData) basketModel.getModelData();
        if (data != null && data.getContainerData() != null) {
            new BasketSliderModel()
                    .id("non_member_join_me_id")
                    .itemData(data.getContainerData())
                    .baseUrl(this.baseUrl)
                    .basketAnalyticsHelper(this.basketAnalyticsHelper)
                    .listener(this.listener)
                    .addTo(this);
        }
    }

    @Override
    public void applyCoupon() {
      this.listener.onApplyCoupon();
    }

    @Override
    public void removeCoupon() {
      this.listener.onRemoveCoupon();
    }

    /**
     * The hosting screen implements this to act on basket actions; add and remove calls carry the
     * item's new total quantity.
     */
    public interface BasketActionListener {
      void onShopMore();

      void onAddToCart(final CartItem cartItem, final int quantity, final String key, String storeCode);

      void onDeleteItem(final CartItem cartItem, final String key, String storeCode);

      void onStoreTimeSelected(final String time, final int position, final String key);

      void onOffersSelected(final List<String> offers);

      void onLoyalMemberChanged(final boolean isLoyal);

      void onApplyCoupon();

      void onRemoveFromCart(final CartItem cartItem, final int quantity, final String key, String storeCode);

      void onRemoveCoupon();

      void onProceed();
    }
}
