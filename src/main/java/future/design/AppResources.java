package future.design;

/**
 * Names the resources of the chat templates and the basket rows; each constant is the R value of the
 * same name.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class ViewIds {
        public static final int action_button = R.id.action_button;
        public static final int add_btn_cart = R.id.add_btn_cart;
        public static final int avatar = R.id.avatar;
        public static final int brand = R.id.brand;
        public static final int btn_add_to_cart = R.id.btn_add_to_cart;
        public static final int buy_text = R.id.buy_text;
        public static final int cart_product_add = R.id.cart_product_add;
        public static final int chat = R.id.chat;
        public static final int chip_left = R.id.chip_left;
        public static final int chip_right = R.id.chip_right;
        public static final int constraintWeightCart = R.id.constraintWeightCart;
        public static final int containerCoupon = R.id.containerCoupon;
        public static final int conversation = R.id.conversation;
        public static final int count_tv_cart = R.id.count_tv_cart;
        public static final int delivery_type = R.id.delivery_type;
        public static final int discount_price = R.id.discount_price;
        public static final int group_cart = R.id.group_cart;
        public static final int imageViewCoupon = R.id.imageViewCoupon;
        public static final int image_view = R.id.image_view;
        public static final int item_product_variant_spinner = R.id.item_product_variant_spinner;
        public static final int iv_negative_cart = R.id.iv_negative_cart;
        public static final int iv_postive_cart = R.id.iv_postive_cart;
        public static final int iv_product_image = R.id.iv_product_image;
        public static final int iv_t7 = R.id.iv_t7;
        public static final int ll_cart_quantity = R.id.ll_cart_quantity;
        public static final int member_star = R.id.member_star;
        public static final int message = R.id.message;
        public static final int name = R.id.name;
        public static final int net_weight_cart = R.id.net_weight_cart;
        public static final int offer = R.id.offer;
        public static final int offer_text = R.id.offer_text;
        public static final int only_text_view = R.id.only_text_view;
        public static final int original_price = R.id.original_price;
        public static final int product_img = R.id.product_img;
        public static final int product_name = R.id.product_name;
        public static final int root_card_view = R.id.root_card_view;
        public static final int sub_total_group = R.id.sub_total_group;
        public static final int tag = R.id.tag;
        public static final int tag_image = R.id.tag_image;
        public static final int textViewCouponSubTitle = R.id.textViewCouponSubTitle;
        public static final int textViewCouponTitle = R.id.textViewCouponTitle;
        public static final int time = R.id.time;
        public static final int time_view = R.id.time_view;
        public static final int tv_action = R.id.tv_action;
        public static final int tv_action_button_1 = R.id.tv_action_button_1;
        public static final int tv_action_button_2 = R.id.tv_action_button_2;
        public static final int tv_add_product = R.id.tv_add_product;
        public static final int tv_delivery = R.id.tv_delivery;
        public static final int tv_delivery_charge_cart = R.id.tv_delivery_charge_cart;
        public static final int tv_disclaimer = R.id.tv_disclaimer;
        public static final int tv_discount = R.id.tv_discount;
        public static final int tv_discount_text = R.id.tv_discount_text;
        public static final int tv_items_total = R.id.tv_items_total;
        public static final int tv_membership_discount = R.id.tv_membership_discount;
        public static final int tv_membership_discount_text = R.id.tv_membership_discount_text;
        public static final int tv_offer_more_text = R.id.tv_offer_more_text;
        public static final int tv_offer_text = R.id.tv_offer_text;
        public static final int tv_or = R.id.tv_or;
        public static final int tv_pack_size = R.id.tv_pack_size;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_quantity = R.id.tv_quantity;
        public static final int tv_remove_product = R.id.tv_remove_product;
        public static final int tv_sub_total = R.id.tv_sub_total;
        public static final int tv_sub_total_text = R.id.tv_sub_total_text;
        public static final int tv_t9 = R.id.tv_t9;
        public static final int tv_total = R.id.tv_total;
        public static final int tv_total_saving_text = R.id.tv_total_saving_text;
        public static final int unread_count = R.id.unread_count;
        public static final int view_0 = R.id.view_0;
    }

    public static final class id {
        public static final int action_button_left = R.id.action_button_left;
        public static final int action_button_right = R.id.action_button_right;
        public static final int only_text_view = R.id.only_text_view;
        public static final int time_view = R.id.time_view;
    }

    public static final class LayoutIds {
        public static final int cart_recent_product_item = R.layout.cart_recent_product_item;
        public static final int conversation_row = R.layout.conversation_row;
        public static final int error_layout = R.layout.error_layout;
        public static final int item_deliverytype = R.layout.item_deliverytype;
        public static final int item_loading = R.layout.item_loading;
        public static final int layout_cart_min_max = R.layout.layout_cart_min_max;
        public static final int layout_coupon_item = R.layout.layout_coupon_item;
        public static final int no_conversation_layout = R.layout.no_conversation_layout;
        public static final int offer_row = R.layout.offer_row;
        public static final int template_t10 = R.layout.template_t10;
        public static final int template_t12 = R.layout.template_t12;
        public static final int template_t1_left = R.layout.template_t1_left;
        public static final int template_t1_right = R.layout.template_t1_right;
        public static final int template_t2_left = R.layout.template_t2_left;
        public static final int template_t2_right = R.layout.template_t2_right;
        public static final int template_t3 = R.layout.template_t3;
        public static final int template_t9 = R.layout.template_t9;
        public static final int variant_row = R.layout.variant_row;
    }

    public static final class Layouts {
        public static final int template_t7_left = R.layout.template_t7_left;
        public static final int template_t7_right = R.layout.template_t7_right;
    }

    public static final class layout {
        public static final int template_t4 = R.layout.template_t4;
    }

    public static final class StringIds {
        public static final int ic_manager = R.drawable.ic_manager;
        public static final int ic_user = R.drawable.ic_user;
        public static final int more_offers = R.string.more_offers;
        public static final int product_price = R.string.product_price;
    }

    public static final class Strings {
        public static final int quantity_not_available = R.string.quantity_not_available;
    }

    public static final class string {
        public static final int no_internet_connection = R.string.no_internet_connection;
    }

    public static final class DrawableIds {
        public static final int bot_thumbnail = R.drawable.bot_thumbnail;
        public static final int ic_manager = R.drawable.ic_manager;
        public static final int ic_user = R.drawable.ic_user;
    }

    public static final class Drawables {
        public static final int call_back = R.drawable.call_back;
        public static final int ic_manager = R.drawable.ic_manager;
        public static final int ic_user = R.drawable.ic_user;
        public static final int take_over = R.drawable.take_over;
    }
}
