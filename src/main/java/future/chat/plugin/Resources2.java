package future.chat.plugin;

/**
 * Names the resources of the chat search, scan and variant screens; each constant is the R value of
 * the same name.
 */
public final class Resources2 {

    private Resources2() {
    }

    public static final class drawable {
        public static final int ic_back_black = R.drawable.ic_back_black;
    }

    public static final class id {
        public static final int bottom_sheet_root_view = R.id.bottom_sheet_root_view;
        public static final int offers_recycler_view = R.id.offers_recycler_view;
        public static final int scan_again = R.id.scan_again;
        public static final int search_epoxy_recycler = R.id.search_epoxy_recycler;
        public static final int search_error_message = R.id.search_error_message;
        public static final int search_progress = R.id.search_progress;
        public static final int search_result_scroll = R.id.search_result_scroll;
        public static final int search_view = R.id.search_view;
        public static final int tool_bar = R.id.tool_bar;
        public static final int tv_brand = R.id.tv_brand;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_variant_recycler_view = R.id.tv_variant_recycler_view;
    }

    public static final class layout {
        public static final int activity_search = R.layout.activity_search;
        public static final int carousel_epoxy_model = R.layout.carousel_epoxy_model;
        public static final int fragment_search_result = R.layout.fragment_search_result;
        public static final int layout_product_promotions = R.layout.layout_product_promotions;
        public static final int layout_product_variant = R.layout.layout_product_variant;
    }

    public static final class string {
        public static final int add_to_cart_failure = R.string.add_to_cart_failure;
        public static final int qty_not_available = R.string.qty_not_available;
        public static final int search_response_no_results = R.string.search_response_no_results;
        public static final int send_message_failure = R.string.send_message_failure;
        public static final int setting_direct_line = R.string.setting_direct_line;
    }
}
